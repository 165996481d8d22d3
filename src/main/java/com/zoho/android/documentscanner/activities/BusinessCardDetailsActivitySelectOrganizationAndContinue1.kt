/*
 * Clears the stored CRM organization and CRM module records, then switches to the main thread and
 * passes the chosen organization to the activity's selectOrganizationUi. The database calls run on
 * whatever dispatcher calls run. If getOrCreateInstance returns null, every delete is skipped, but
 * the UI step still runs.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.CrmOrganization
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Used by: BusinessCardDetailsActivity.selectOrganizationAndContinue
internal class BusinessCardDetailsActivitySelectOrganizationAndContinue1(
    private val activity: BusinessCardDetailsActivity,
    private val organization: CrmOrganization
) {
    suspend fun run() {
        DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()?.deleteAll()
        DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()?.deleteByCrmOrgId(organization.crmOrgId ?: "")
        DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.deleteAll()

        // UI work must happen on the main thread, so control leaves the caller's dispatcher only
        // after all three deletes have finished.
        withContext(Dispatchers.Main) {
            activity.selectOrganizationUi(organization)
        }
    }
}
