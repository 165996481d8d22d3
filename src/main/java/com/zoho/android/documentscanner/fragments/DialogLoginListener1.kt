/*
 * Dismisses the dialog whether login succeeds or fails; on success it also clears the first-time
 * flag and asks the settings view model to refresh its login state.
 */
package com.zoho.android.documentscanner.fragments

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

internal class DialogLoginListener1(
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
