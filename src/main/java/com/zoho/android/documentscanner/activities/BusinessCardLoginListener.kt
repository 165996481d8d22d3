/*
 * Dismisses the given dialog when the login flow ends, whether it succeeds or fails.
 */
package com.zoho.android.documentscanner.activities

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class BusinessCardLoginListener(
    private val dialog: DialogInterface,
    private val activity: BusinessCardDetailsActivity
) : ZLoginHelper.LoginListener {
    override fun onLoginSuccess(token: String, baseDomain: String) {
        dialog.dismiss()
        // Only a successful login turns off the login alert preference.
        activity.appPreferences.setShowLoginAlert(false)
    }

    override fun onLoginFailure(errMsg: String) {
        dialog.dismiss()
    }
}
