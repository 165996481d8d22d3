/*
 * Login callback that only writes a fixed debug line under the "Zillum" tag; the error text, token
 * and domain are neither logged nor kept.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log

class ZillumLoginListener : ZLoginHelper.LoginListener {
    override fun onLoginFailure(errMsg: String) {
        Log.logDebug("Zillum", "Login Failure")
    }

    override fun onLoginSuccess(token: String, baseDomain: String) {
        Log.logDebug("Zillum", "Login Successful")
    }
}
