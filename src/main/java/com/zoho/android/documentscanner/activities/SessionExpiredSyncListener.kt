/*
 * Listens for sync results and opens SessionExpiredActivity when a failure carries error code
 * 1000; success and all other failures are ignored.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class SessionExpiredSyncListener(private val activity: DocumentListActivity) : SyncListener {
    override fun onSuccess(success: Any?, headers: Headers) {
    }

    override fun onFailure(
        errorCode: Int?, errorMessage: String?
    ) {
        // A null code fails the first check, so failures without a code never open the screen.
        if (errorCode != null && errorCode == 1000) {
            Log.logDebug("SessionExpired", "SessionExpiry ::> Starting SessionExpiredActivity")
            activity.startActivity(
                Intent(
                    activity, SessionExpiredActivity::class.java
                )
            )
        }
    }
}
