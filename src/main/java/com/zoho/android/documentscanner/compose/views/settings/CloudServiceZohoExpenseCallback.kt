package com.zoho.android.documentscanner.compose.views.settings

import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel

/**
 * Expense events for the settings list. Only loginSuccess and onLogoutDone refresh the model's
 * services. Expense, list and failure events are ignored here.
 */
class CloudServiceZohoExpenseCallback(private val cloudServiceViewModel: CloudServiceViewModel) : ZohoExpenseClientService.ZohoExpenseCallback {
    override fun onOperationFailed()  {
        // do nothing
    }

    override fun onLogoutDone() {
        cloudServiceViewModel.refreshCloudServices()
    }

    override fun onExpenseCreated()  {
        // do nothing
    }

    override fun logFailed()  {
        // do nothing
    }

    override fun loginSuccess() {
        cloudServiceViewModel.refreshCloudServices()
    }

    override fun onExpenseCreationFailed()  {
        // do nothing
    }

    override fun onListLoaded(items: List<*>) {
        // do nothing
    }
}
