/*
 * Turns a successful user-details fetch into a user-preferences request. It logs a new request ID
 * and calls getUserPrefs on the sync executor. The UserPreferencesSyncListener it passes carries
 * the caller's callBack and the processor.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID

class UserPrefsFetchListener(
    val handler: SyncHandler,
    val callBack: (ApiResultCallBack) -> Unit
) : FetchUserDetailsListener {
    override fun onFailure(errMsg: String) {
    }

    override fun onSuccess(bdtData: UserDetails) {
        val processor = handler.syncProcessor
        // The same ID goes to the log line, the listener and getUserPrefs.
        val requestID = UUID.randomUUID().toString()
        // Log the API call and get the executor for this request
        run { Log.Companion.logDebug("DocScanSync", "API CALL : getUserPreferences, REQUEST ID : " + requestID); processor.getSyncExecutor() }
            .getUserPrefs(
                bdtData,
                UserPreferencesSyncListener(requestID, callBack, processor),
                requestID
            )
    }
}
