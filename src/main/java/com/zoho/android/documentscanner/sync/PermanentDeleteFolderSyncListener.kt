/*
 * Handles the server's answer to a request that permanently deletes one folder, removing the
 * folder through processor.folderHelper. Each callback removes the pending call by networkCallKey.
 * It then updates the database in processor.coroutineScope and reports the sync type to
 * apiCallListener. The lateinit fields must all be assigned before a callback fires.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import okhttp3.Headers

class PermanentDeleteFolderSyncListener: SyncListener {
    lateinit var networkCallKey: String
    lateinit var folder: Folder
    lateinit var syncRecord: Sync
    lateinit var apiCallListener: ApiCallListener
    lateinit var processor: SyncProcessor
    override fun onFailure(code: Int?, message: String?) {
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // On failure the record keeps the server code, or 5031 when none is given, plus the
            // current time.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val resourceResponse = result as? ResourceResponse
        processor.coroutineScope.launch {
            // A result that is not a ResourceResponse leaves the sync record untouched once the
            // call is removed.
            resourceResponse?.let {
                if (it.resourceIds?.contains(folder.remoteFolderFileId!!) == true)
                    processor.syncHelper.deleteSync(syncRecord).also {
                        processor.folderHelper.deleteFolder(folder)
                        apiCallListener.onErrorCode(syncRecord.syncType)
                    }
                else {
                    // If the id is not listed, the record goes through the status update with 5007.
                    SyncHelper.updateSyncStatus(5007, syncRecord._id).also {
                        apiCallListener.onErrorCode(syncRecord.syncType)
                    }
                }
            }
        }
    }
}
