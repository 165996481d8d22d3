/*
 * Handles the reply to the sync event state request. On failure, it saves the error code, or 5031
 * if there is none, as the record's status and reports the sync type. On success, it saves the
 * event received time as the last synced time. Then, on the processor's scope, it clears
 * waitForParent on the pending syncs of types 1022 and 1025, deletes this record and reports -1.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.SyncEventStateResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class SyncEventStateListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String
) :
    SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logDebug("DocScanSync", "API CALL : getSyncEventState, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage")
        processor.getCoroutineScope().launch {
            val syncHelper = processor.getSyncHelper()
            syncRecord.status = errorCode ?: 5031
            syncHelper.updateSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        // A reply of another type skips the time update but still releases the waiting syncs
        // below.
        val syncEventStateResponse = response as? SyncEventStateResponse
        syncEventStateResponse?.eventReceivedTime?.let {
            (it.toLong()).let { it1 ->
                processor.getAppPref().setLastSyncedTime(it1)
            }
        }
        processor.getCoroutineScope().launch {
            // Release the syncs that were waiting for the event state
            processor.getSyncHelper()
                .findSync(1022, "ALL_RESOURCES", 0L)
                ?.let {
                    it.waitForParent = false
                    processor.getSyncHelper().updateSync(it)
                }
            processor.getSyncHelper()
                .findSync(1025, "STORAGE_CONSUMPTION", 0L)
                ?.let {
                    it.waitForParent = false
                    processor.getSyncHelper().updateSync(it)
                }
            // This record is deleted only after both waiting records have been updated, because
            // all three steps run in sequence in the same coroutine.
            processor.getSyncHelper().deleteSync(syncRecord)
            apiCallListener.onErrorCode(-1)
        }
    }
}
