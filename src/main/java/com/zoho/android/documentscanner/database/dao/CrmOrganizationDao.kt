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
}
