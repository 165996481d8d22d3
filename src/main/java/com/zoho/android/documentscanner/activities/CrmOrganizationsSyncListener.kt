/*
 * Handles the result of the CRM organizations request for the business card screen. On success,
 * each non-null entry becomes an unselected CrmOrganization. An empty list dismisses the progress
 * indicator and shows an error toast. Otherwise, an IO coroutine replaces the stored organizations
 * and then returns to the main thread to dismiss the indicator and pass the list to the activity.
 * On failure, the listener dismisses the indicator, logs the request id with the error code and
 * message, and shows a toast.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.CrmOrganization
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.CrmOrgsResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers

class CrmOrganizationsSyncListener(
    val activity: BusinessCardDetailsActivity,
    val requestId: String?
) : SyncListener {

    override fun onSuccess(response: Any, headers: Headers) {
        val organizations: ArrayList<CrmOrganization> = ArrayList()
        // A response of any other type yields no organizations and takes the empty-list path
        // below.
        val orgsResponse = response as? CrmOrgsResponse
        orgsResponse?.data?.organizations?.forEach { organization ->
            if (organization != null) {
                val org = CrmOrganization(
                    name = organization.name,
                    userStatus = organization.userStatus,
                    type = organization.type,
                    administrator = organization.administrator,
                    isDefault = organization.default,
                    id = organization.id,
                    isSelected = false
                )
                organizations.add(org)
            }
        }
        if (organizations.isEmpty()) {
            ProgressIndicator.dismiss()
            Toast.makeText(
                BusinessCardDetailsActivity.getActivityContext(activity),
                activity.getString(R.string.error_crm_organization_empty_msg),
                Toast.LENGTH_LONG
            ).show()

        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // Clearing before inserting leaves the table holding only this response's
                // organizations.
                DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()?.deleteAll()

                // A lone organization is preselected, both in storage and in the list handed to
                // the activity.
                if (organizations.size == 1) {
                    organizations[0] = organizations[0].copy(isSelected = true)
                }
                DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()?.insertAll(organizations)
                // Dismissing the indicator and updating the activity touch the UI, so they wait
                // for the database writes and then run on the main thread.
                withContext(Dispatchers.Main) {
                    ProgressIndicator.dismiss()
                    BusinessCardDetailsActivity.onCrmOrganizationsLoaded(activity, organizations)
                }
            }
        }

    }

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        ProgressIndicator.dismiss()
        Log.logError(
            "DocScanSync", "API CALL : getCrmOrganizations, REQUEST ID : " + requestId +
                    ", ERROR CODE : " + errorCode + ", ERROR MESSAGE : " + errorMessage
        )
        Toast.makeText(
            BusinessCardDetailsActivity.getActivityContext(activity),
            activity.getString(R.string.crm_org_failed),
            Toast.LENGTH_LONG
        ).show()
    }
}
