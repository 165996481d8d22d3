package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.CrmOrganization

interface CrmOrganizationDao {
    fun insertAll(organizations: List<CrmOrganization>)

    fun deleteAll()

    fun resetSelection()

    fun getSelected(): CrmOrganization?

    fun getAll(): List<CrmOrganization>

    /**
     * Matches the crmOrgId column, not the row id.
     */
    fun deleteByOrgId(orgId: String)

    /**
     * Stores the organization's current fields (its row is replaced, keyed by crmOrgId). A
     * selected organization becomes the only selected one.
     */
    fun update(organization: CrmOrganization) {
        if (organization.isSelected) resetSelection()
        organization.crmOrgId?.let { deleteByOrgId(it) }
        insertAll(listOf(organization))
    }
}
