/*
 * Closes the login dialog on either outcome. On success it turns off skip-login, replays the menu
 * selection the activity was holding by passing it to onOptionsItemSelected, and then clears that
 * pending item.
 */
package com.zoho.android.documentscanner.activities

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class LoginResultListener(
    private val dialog: DialogInterface,
    private val activity: DocumentListActivity
) : ZLoginHelper.LoginListener {
    override fun onLoginSuccess(token: String, baseDomain: String) {
        dialog.dismiss()
        activity.appPreferences.setSkipLogin(false)
        val pendingMenuItem = activity.getPendingMenuItem()
        if (pendingMenuItem != null) {
            activity.onOptionsItemSelected(pendingMenuItem)
            activity.clearPendingMenuItem()
        }
    }

    override fun onLoginFailure(errMsg: String) {
        dialog.dismiss()
    }

}
