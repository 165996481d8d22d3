/*
 * Reads and changes stored CRM organization rows through the DAO, including which one is selected;
 * each call fetches the database instance anew and yields null when the database or DAO is null.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.CrmOrganization

object CrmOrganizationHelper {

    fun getCrmOrganization(): CrmOrganization? {
        return DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()?.getSelected()
    }

    /**
     * Gives Java callers crmOrganization() as the getter name.
     */
    val crmOrganization: CrmOrganization?
        @JvmName("crmOrganization") get() = getCrmOrganization()

    private fun dao() = DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()

    fun getAllCrmOrganizations() = dao()?.getAll()

    fun insertCrmOrganizations(organizations: List<CrmOrganization>) = dao()?.insertAll(organizations)

    fun deleteAll() = dao()?.deleteAll()

    fun clearSelection() = dao()?.resetSelection()

    fun deleteSeleectedOrg(crmOrgId: String) = dao()?.deleteByOrgId(crmOrgId)

}
