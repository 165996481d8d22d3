/*
 * Login callback tied to an open dialog. Either outcome dismisses the dialog, and only a
 * successful login also stores false for the show-login-alert preference.
 */
package com.zoho.android.documentscanner.documentList

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class NewDocumentListFragmentShowLoginAlertListener(private val dialog: DialogInterface, private val fragment: NewDocumentListFragment) : ZLoginHelper.LoginListener {
    override fun onLoginFailure(errMsg: String) {
        dialog.dismiss()
    }

    override fun onLoginSuccess(token: String, baseDomain: String) {
        dialog.dismiss()
        // The token and base domain are not used here.
        fragment.getAppPreferences().setShowLoginAlert(false)
    }
}
