/*
 * Starts the connection chain once an IAM token fetch finishes. On success it passes the token to
 * a BdtDetailsListener and requests BDT data. On failure it logs the error and clears the
 * application's isPexConnectionAttemptInProgress flag, so a later attempt can begin.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log

class ConnectPexTokenCallback(private val activity: BaseActivity) : IAMTokenCallback() {
    override fun onTokenFetchInitiated() {
    }

    override fun onTokenFetchComplete(token: IAMToken?) {
        // The token may be null here; it is passed on unchanged.
        val fetchUserDetailsListener = BdtDetailsListener(activity, token)
        ZLoginHelper.getBDTData(activity, fetchUserDetailsListener)
    }

    override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
        Log.logDebug("DocScanSync", "onTokenFetchFailed - " + errorCodes?.description + "\n" + errorCodes?.trace?.toString())
        DocScanApplication.getDocScanApplication().isPexConnectionAttemptInProgress = false

    }

}
