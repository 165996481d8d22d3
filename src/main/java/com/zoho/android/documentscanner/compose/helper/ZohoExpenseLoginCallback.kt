/*
 * Carries Zoho Expense service events to an optional handler. Both calls go through a safe call,
 * so a null handler turns them into no-ops. Because login and logout share one code, a handler
 * that receives it cannot tell them apart from the code alone.
 */
package com.zoho.android.documentscanner.compose.helper

import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations

/**
 * Login and logout send code 1007. Uploads, organization lists, errors and failures produce no
 * handler call.
 */
class ZohoExpenseLoginCallback(private val onLoginSuccess: CloudAutoUploadToggleHandler?) :
    ZohoExpenseClientService.ZohoExpenseCallback {
    override fun logFailed() {
    }

    override fun loginSuccess() {
        onLoginSuccess?.invoke(1007)
    }

    override fun onLogoutSuccess() {
        onLoginSuccess?.invoke(1007)
    }

    override fun onTaskFailure() {
    }

    override fun onOrganizationsFetched(data: List<Organizations>?) {
    }

    override fun onUploadSuccess() {
    }

    override fun onError() {
    }

}
