/*
 * Handles the login result for the settings screen: success clears the guest-user flag in app
 * preferences, and failure only logs the message.
 */
package com.zoho.android.documentscanner.settings

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log

class SettingsLoginListener(private val fragment: SettingsFragment) : ZLoginHelper.LoginListener {
    override fun onLoginSuccess(token: String, baseDomain: String) {
        fragment.appPreferences?.setGuestUser(false)
    }

    override fun onLoginFailure(errMsg: String) {
        Log.logError("SignInError ", errMsg)
    }
}
