package com.zoho.android.documentscanner.compose.helper

import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService

/**
 * Login and logout send code 1007. Started, completed, loaded items and failures produce no
 * handler call.
 */
class ZohoExpenseLoginCallback(private val onLoginSuccess: CloudAutoUploadToggleHandler?) :
    ZohoExpenseClientService.ZohoExpenseCallback {
    override fun logFailed() {
    }

    override fun loginSuccess() {
        onLoginSuccess?.invoke(1007)
    }

    override fun onLogoutDone() {
        onLoginSuccess?.invoke(1007)
    }

    override fun onOperationFailed() {
    }

    override fun onItemsLoaded(list: List<*>?) {
    }

    override fun onCompleted() {
    }

    override fun onStarted() {
    }

}
