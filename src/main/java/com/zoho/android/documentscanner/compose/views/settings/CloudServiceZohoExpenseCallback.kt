package com.zoho.android.documentscanner.compose.views.settings

import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

/**
 * Expense events for the settings list. Only loginSuccess and onLogoutSuccess refresh the model's
 * services. Upload, organization and failure events are ignored here.
 */
class CloudServiceZohoExpenseCallback(private val cloudServiceViewModel: CloudServiceViewModel) : ZohoExpenseClientService.ZohoExpenseCallback {
    override fun onTaskFailure()  {
        // do nothing
    }

    override fun onLogoutSuccess() {
        cloudServiceViewModel.loadCloudServiceItems()
    }

    override fun onUploadSuccess()  {
        // do nothing
    }

    override fun logFailed()  {
        // do nothing
    }

    override fun loginSuccess() {
        cloudServiceViewModel.loadCloudServiceItems()
    }

    override fun onError()  {
        // do nothing
    }

    override fun onOrganizationsFetched(data: List<Organizations>?) {
        // do nothing
    }
}
