/*
 * Handles the outcome of a user password settings update request for a SyncProcessor. On failure
 * it logs the error and marks the sync record with the error code (5031 if none) and the execution
 * time. On success it only deletes the record. Both paths remove the call's key from the processor
 * first. Both notify the listener from invokeOnCompletion once the launched coroutine finishes,
 * even by failure or cancellation.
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

internal class SyncProcessorUpdateUserPasswordSettingsCall(
        private val requestId: String?,
        val processor: SyncProcessor,
        val networkCallKey: String?,
        val syncRecord: Sync,
        val apiCallListener: ApiCallListener): SyncListener {

    override fun onFailure(errorCode: Int?, errorMsg: String?) {
        Log.logError(
            "DocScanSync",
            "API CALL : updateUserPasswordSetting, REQUEST ID : " + requestId + ", ERROR CODE : " + errorCode
                    + ", ERROR MESSAGE : " + errorMsg
        )
        // Unlike the password call, a null key is passed through as null.
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        }.invokeOnCompletion {
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(responseObj: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val userPasswordResponse = responseObj as? UserPasswordResponse
        processor.coroutineScope.launch {
            // The response content is not read. Success only removes the pending sync record.
            processor.syncHelper.deleteSync(syncRecord)

        }.invokeOnCompletion {
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
