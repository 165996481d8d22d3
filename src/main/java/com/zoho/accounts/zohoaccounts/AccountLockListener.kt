/*
 * Handles the result of an app-lock check for one stored user. Success fetches that user's token
 * through the shared token callback. A failure is routed by its error code to one of three places:
 * the login screen, the device-credential fallback screen, or the token callback as an
 * authorization failure.
 */
package com.zoho.accounts.zohoaccounts

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.AppLockListener
import com.zoho.accounts.zohoaccounts.utils.BiometricFallbackVerificationActivity

class AccountLockListener(
    val impl: IAMOAuth2SDKImpl,
    val userData: UserData,
    val activity: FragmentActivity,
    val isPinAllowed:Boolean
):AppLockListener {
    override fun onAuthenticationFailed(errorCode: Int, errorString: String) {
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The branches are checked in order. Code 12 reaches the fallback only if the device is
        // secure and PIN is allowed; otherwise it falls through to the failure branch.
        if (11 == errorCode) {
            IAMConfig.Builder.getBuilder().setLocation(userData.getLocation())
            impl.showLoginScreen(activity, mapOf("login_id" to userData.getLoginId()))
        } else if (keyguardManager.isDeviceSecure && 12 == errorCode && isPinAllowed) {
            // fall back to the device credential screen
            val intent = Intent(activity, BiometricFallbackVerificationActivity::class.java)
            intent.putExtra("mzuid", userData.getZuid())
            activity.startActivity(intent)
        } else {
            val tempErrCode = IAMErrorCodes.authorization_failed
            tempErrCode.setDescription(errorString)
            // The trace keeps the raw code and message, e.g. "7--Cancelled".
            tempErrCode.trace = Throwable("$errorCode--$errorString")
            // With no registered token callback, the failure is dropped.
            IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchFailed(tempErrCode)
        }

    }

    override fun onAuthenticationSuccess() {
        impl.fetchTokenForUser(userData, IAMOAuth2SDKImpl.tokenCallback())
    }
}
