/*
 * Handles the server's reply to a request that deletes the user password. Both outcomes release
 * the pending call key first. Failure records a status and time on the sync record and notifies
 * the listener. Success resets the lock preferences when the reply has the expected type, deletes
 * the sync record and hands the job's outcome to SyncErrorHandler.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class DeleteUserPasswordSyncListener(
    private val syncRecord: Sync, private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String,
    private val networkCallKey: String
) :
    SyncListener {
    override fun onFailure(integer: Int?, s: String?) {
        Log.logError(
            "DocScanSync",
            "API CALL : deleteUserPassword, REQUEST ID : $requestID, ERROR CODE : $integer, ERROR MESSAGE : $s"
        )
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // 5031 is used when the server gave no error code
            run { syncRecord.status = integer ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(o: Any?, headerMap: Headers) {
        processor.removeAPICall(networkCallKey)
        // A reply of any other type yields null, which skips the preference reset but not the
        // record deletion.
        val response = o as? UserPasswordResponse
        val job = processor.coroutineScope.launch {
            response?.let {
                processor.resetLockPreferences()
            }
            processor.syncHelper.deleteSync(syncRecord)
        }

        // Runs after the job ends, whether it finishes normally with a null cause or with the
        // exception that stopped it.
        job.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 12).invoke(it) }
    }
}
