/*
 * Handles sign-in for the e-signature flow: success clears the guest flag, calls initSignSDK when
 * the application instance exists, then starts the flow, while failure is only logged.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log

class ESignatureLoginListener(
    private val fragment: NewSettingsFragment
) : ZLoginHelper.LoginListener {

    override fun onLoginSuccess(token: String, baseDomain: String) {
        fragment.getAppPreferences().setGuestUser(false)
        DocScanApplication.getDocScanApplication()?.initSignSDK()
        fragment.startESignatureFlow()
    }

    override fun onLoginFailure(errMsg: String) {
        Log.logError("SignInError ", errMsg)
    }
}
