/*
 * Dismisses the dialog when login ends either way; only on success does it also clear the
 * first-time flag and have the settings view model refresh login state.
 */
package com.zoho.android.documentscanner.fragments

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

internal class DialogLoginListener2(
    private val dialog: DialogInterface,
    private val fragment: DocumentListFragment
) : ZLoginHelper.LoginListener {

    override fun onLoginSuccess(token: String, baseDomain: String) {
        dialog.dismiss()
        fragment.appPref.setFirstTime(false)
        fragment.settingsViewModel.refreshLoginState()
    }

    override fun onLoginFailure(errMsg: String) {
        dialog.dismiss()
    }
}
