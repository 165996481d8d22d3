/*
 * Sign-up token callback that hands a fetched token to ZLoginHelper.onTokenFetchCompleted, so
 * sign-up finishes through the same account saving and premium checks as login. A failure shows a
 * dialog when the access-token limit is reached, then always reports onLoginFailure.
 */
package com.zoho.android.documentscanner.services.zoho_login

import android.app.Activity
import android.app.AlertDialog
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.Log

class ZLoginHelperSignUpCallback(
    private val activity: Activity,
    private val callback: ZLoginHelper.LoginListener
) : IAMTokenCallback() {
    override fun onTokenFetchInitiated() {
        Log.logDebug("DocScanSync", "SignUp onTokenFetchInitiated")
    }

    override fun onTokenFetchComplete(iamToken: IAMToken?) {
        ZLoginHelper.onTokenFetchCompleted(activity, iamToken, callback)
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
        Log.logDebug(
            "DocScanSync",
            "onTokenFetchFailed - ${iamErrorCodes?.description}\n${iamErrorCodes?.trace}"
        )
        // The dialog only informs the user; onLoginFailure runs right after it is shown, without
        // waiting for OK.
        if (iamErrorCodes == IAMErrorCodes.access_token_limit_reached) {
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.access_limit_reached))
                .setPositiveButton(activity.getString(R.string.ok)) { dialog, _ ->
                    dialog?.dismiss()
                }
                .show()
        }
        // A null code gives the message "null", because both parts of the fallback are then null.
        callback.onLoginFailure(
            iamErrorCodes?.description ?: iamErrorCodes?.name.toString()
        )
    }
}
