/*
 * Closes the sign-in prompt dialog when a login attempt ends. On success it also clears the
 * guest-user flag in app preferences; on failure it only dismisses the dialog.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.DialogInterface

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences

class DismissingLoginListener(private val dialog: DialogInterface, private val fragment: NameTemplateFragment) :
    ZLoginHelper.LoginListener {
    override fun onLoginSuccess(token: String, baseDomain: String) {
        dialog.dismiss()
        AppPreferences(fragment.requireContext()).setGuestUser(false)
    }

    override fun onLoginFailure(errMsg: String) {
        dialog.dismiss()
    }
}
