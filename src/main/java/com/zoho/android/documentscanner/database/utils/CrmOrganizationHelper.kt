package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.CrmOrganization

object CrmOrganizationHelper {

    /**
     * Returns null if the database instance can't be obtained.
     */
    fun getCrmOrganization(): CrmOrganization? {
        return DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()?.getSelected()
    }

}
