/*
 * Login callback for the share sheet: either outcome closes the given dialog, and only success
 * also clears the sheet's login-required preference.
 */
package com.zoho.android.documentscanner.utils.share

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class NewShareBottomSheetLoginListener(
    private val dialog: DialogInterface,
    private val sheet: NewShareBottomSheet
) : ZLoginHelper.LoginListener {
    override fun onLoginSuccess(token: String, baseDomain: String) {
        dialog.dismiss()
        sheet.appPreferences.setLoginRequired(false)
    }

    override fun onLoginFailure(errMsg: String) {
        dialog.dismiss()
    }
}
