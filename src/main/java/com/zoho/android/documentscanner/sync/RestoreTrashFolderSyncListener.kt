/*
 * Handles the outcome of a call that restores one trashed folder, in the same way as the document
 * listener. Each callback unregisters the call under networkCallKey, then updates the sync record
 * in the processor's coroutine scope and reports its sync type through onErrorCode. All lateinit
 * properties must be assigned first.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import kotlinx.coroutines.launch
import okhttp3.Headers

class RestoreTrashFolderSyncListener : SyncListener {

    lateinit var processor: SyncProcessor
    lateinit var networkCallKey: String
    lateinit var syncRecord: Sync
    lateinit var apiCallListener: ApiCallListener
    lateinit var folder: Folder

    override fun onFailure(code: Int?, message: String?) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        processor.getCoroutineScope().launch {
            // When code is null the record gets status 5031, along with the current time in
            // milliseconds.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        // Null or non-ResourceResponse data makes the launched block do nothing.
        val response = data as? ResourceResponse
        processor.getCoroutineScope().launch {
            response?.let {
                // A null resourceIds list counts as not found; remoteFolderFileId must be non-null
                // or !! throws.
                if (it.resourceIds?.contains(folder.remoteFolderFileId!!) == true) {
                    processor.syncHelper.deleteSync(syncRecord)
                    apiCallListener.onErrorCode(syncRecord.syncType)
                    // Leaving the coroutine here stops the 5008 update below from also running.
                    return@launch
                }
                SyncHelper.updateSyncStatus(5008, syncRecord._id)
                apiCallListener.onErrorCode(syncRecord.syncType)
            }
        }
    }
}
