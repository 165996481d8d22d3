/*
 * Receives the result of a sign-in started from SessionExpiredActivity. Success clears the guest
 * flag and closes that screen. Failure logs the error, shows a toast and leaves the screen open,
 * so the user can retry or continue as a guest.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log

class SessionExpiredLoginListener(private val activity: SessionExpiredActivity) :
    ZLoginHelper.LoginListener {
    override fun onLoginSuccess(token: String, baseDomain: String) {
        Log.logDebug("SessionExpired", "SessionExpiry ::> Login Success in SessionExpiredActivity")
        // The guest flag is cleared before finishing, so the screen that resumes sees a signed-in
        // user.
        activity.getAppPreferences().setGuestUser(false)
        activity.finish()
    }

    override fun onLoginFailure(errMsg: String) {
        Log.logDebug(
            "SessionExpired",
            "SessionExpiry ::> Login Failed in SessionExpiredActivity : $errMsg"
        )
        // The activity is not finished here, so its buttons stay usable after the toast.
        Toast.makeText(activity, "Login Failed: $errMsg", Toast.LENGTH_LONG).show()
    }
}
