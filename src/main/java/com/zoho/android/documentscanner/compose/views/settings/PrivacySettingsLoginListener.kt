/*
 * Links a sign-in started from the privacy screen to the app lock: only a successful login opens
 * it, using the stored context.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class PrivacySettingsLoginListener(private val mContext: Context) :
    ZLoginHelper.LoginListener {

    override fun onLoginSuccess(token: String, baseDomain: String) {
        launchAppLock(mContext)
    }

    override fun onLoginFailure(errMsg: String) {
    }
}
