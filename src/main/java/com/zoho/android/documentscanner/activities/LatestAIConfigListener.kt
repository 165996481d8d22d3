/*
 * Bridges a login-data fetch into a config feature request: once user details arrive they are
 * passed with the listener and request id to SyncExecutor.getConfigFeatures, and a failed fetch
 * only logs an error tagged with the request id.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log

class LatestAIConfigListener(private val syncExecutor: SyncExecutor, private val syncListener: SyncListener, private val requestID: String) : FetchUserDetailsListener {
    override fun onSuccess(bdtData: UserDetails) {
        syncExecutor.getConfigFeatures(bdtData, syncListener, requestID)
    }

    override fun onFailure(errMsg: String) {
        Log.logError("DocScanSync", "API CALL : getLatestAIConfig, REQUEST ID : $requestID, FAILED TO FETCH USER DETAILS : $errMsg")
    }
}
