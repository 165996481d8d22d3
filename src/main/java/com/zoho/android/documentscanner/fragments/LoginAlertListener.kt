/*
 * Login callback tied to an open dialog: both outcomes dismiss it, and only a successful login
 * also marks login as no longer required in the fragment's preferences.
 */
package com.zoho.android.documentscanner.fragments

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

internal class LoginAlertListener(
    private val dialog: DialogInterface,
    private val fragment: PageEditFragment
) : ZLoginHelper.LoginListener {

    override fun onLoginFailure(errMsg: String) {
        this.dialog.dismiss()
    }

    override fun onLoginSuccess(token: String, baseDomain: String) {
        this.dialog.dismiss()
        this.fragment.appPref.setLoginRequired(false)
    }
}
