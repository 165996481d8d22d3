/*
 * Handles an unregister-device call that was queued as a sync record. On failure the record is
 * kept, stamped with the error code and the time, and the listener gets its sync type. On success
 * the stored registration values in LocalPrefs are set to null, the record is deleted, and the
 * listener is called with 1019.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class UnRegisterDeviceSyncListener (val syncRecord: Sync,
                                             private val processor: SyncProcessor,
                                             val apiCallListener: ApiCallListener, val requestId: String)
    : SyncListener {
    override fun onFailure(code: Int?, message: String?) {

        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : unRegisterDevice, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())

        val coroutineScope = processor.getCoroutineScope()

        coroutineScope.launch {
            // 5031 is used when the server gave no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(success: Any?, headers: Headers) {

        // These values are set to null on the calling thread before the coroutine is launched, so
        // they are already null even if the later deletion fails.
        val localPrefs = LocalPrefs(processor.context)

        localPrefs.setRegisteredServerId(null)
        localPrefs.setZsoid(null)
        localPrefs.setZuid(null)
        localPrefs.setOrgid(null)
        localPrefs.setEmail(null)

        val coroutineScope = processor.getCoroutineScope()

        coroutineScope.launch {
            processor.syncHelper.deleteSync(syncRecord)
            // The fixed value 1019 is passed here, not syncRecord.syncType as the failure path
            // passes.
            apiCallListener.onErrorCode(1019)
        }

    }
}
