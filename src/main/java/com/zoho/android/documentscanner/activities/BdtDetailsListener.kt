/*
 * When user details arrive, this listener asks the sync API for the WMS domain of that user and
 * hands the reply to a PexTokenSyncListener, which keeps the activity and the IAM token it was
 * built with. It sits between ConnectPexTokenCallback, which creates it after a token fetch, and
 * PexTokenSyncListener, which uses the domain reply to connect.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.WMSDomainCallback
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID

class BdtDetailsListener (
    private val activity: BaseActivity,
    private val iamToken: IAMToken?
        ) : FetchUserDetailsListener {
    override fun onSuccess(userDetails: UserDetails) {
            val syncHandler1 = DocScanApplication.getSyncHandler()
            if (syncHandler1 != null) {
                val syncListener = PexTokenSyncListener(activity, iamToken)

                val syncProcessor = syncHandler1.syncProcessor
                // A new random id for each call tags this request, so the debug log line can be
                // matched to the API call.
                val requestId = UUID.randomUUID().toString()
                Log.logDebug("DocScanSync", "API CALL : getWMSDomain, REQUEST ID : $requestId")
                // The safe calls mean that if createSyncApi or wmsDomain gives null, nothing is
                // enqueued and nothing is logged.
                syncProcessor.syncExecutor.apiClient.createSyncApi(
                    userDetails,
                    requestId
                )?.wmsDomain?.enqueue(
                    WMSDomainCallback(
                        syncListener
                    )
                )
            }
    }

    override fun onFailure(errMsg: String) {
        Log.logDebug("DocScanSync", "bdt data fetch error : $errMsg")
    }
}
