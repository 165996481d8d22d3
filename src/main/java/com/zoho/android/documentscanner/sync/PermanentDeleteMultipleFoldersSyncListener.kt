/*
 * Handles the reply to a batch permanent delete of folders. On success, each returned remote id
 * gets its own coroutine. That coroutine deletes the matching sync row with the batch's model and
 * the mapped local folder, or marks the row 5007 if the id was not requested. A missing response
 * marks the batch's sync row 5007. A failure stores the error code and the execution time. Every
 * path first removes the network call key and ends by reporting the batch's syncType to
 * apiCallListener.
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

/**
 * Sync listener for permanent batch deletion of multiple folders.
 * Deletes local records for successfully deleted folders.
 *
 * @param apiCallListener Listener for API call completion
 * @param folderMap Map of remote folder IDs to Folder entities
 * @param listOfRemoteIds List of remote folder IDs
 * @param networkCallKey Key for tracking network call
 * @param syncRecord Sync entity
 * @param syncProcessor SyncProcessor
 */
class PermanentDeleteMultipleFoldersSyncListener(
    private val apiCallListener: ApiCallListener,
    private val folderMap: HashMap<String, Folder>,
    private val listOfRemoteIds: List<String>,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor
) : SyncListener {

    override fun onSuccess(result: Any?, headers: Headers) {
        // This runs first, so the call stops being tracked whatever the outcome.
        syncProcessor.removeAPICall(networkCallKey)
        // The as? cast turns a result of any other type into null, which takes the 5007 path.
        val resourceResponse = result as? ResourceResponse
        syncProcessor.getCoroutineScope().launch {
            if (resourceResponse != null) {
                // A null resourceIds list launches nothing, but the batch still reports below.
                resourceResponse.resourceIds?.forEach { remoteResourceId ->
                    syncProcessor.getCoroutineScope().launch {
                        val syncHelper = syncProcessor.getSyncHelper()
                        // This local var shadows the batch's syncRecord property for the rest of
                        // this block.
                        var syncRecord = syncHelper.findSyncByRemoteIdAndModel(remoteResourceId, syncRecord.syncModel)
                        if (syncRecord != null) {
                            val idx = listOfRemoteIds.indexOf(remoteResourceId)
                            // indexOf returns -1 for an id that was not requested, so only
                            // requested ids are deleted. A found index is always below size.
                            if (idx >= 0 && idx < listOfRemoteIds.size) {
                                syncHelper.deleteSync(syncRecord)
                                folderMap[remoteResourceId]?.let {
                                    syncProcessor.getFolderHelper().deleteFolder(it)
                                    folderMap.remove(remoteResourceId)
                                }
                            } else {
                                syncHelper.updateSyncStatus(5007, syncRecord._id)
                            }
                        }
                    }
                }
                // This runs right after the launches and does not wait for the per-id coroutines
                // to finish.
                apiCallListener.onErrorCode(syncRecord.syncType)
            } else {
                SyncHelper.updateSyncStatus(5007, syncRecord._id)
                apiCallListener.onErrorCode(syncRecord.syncType)
            }
        }
    }

    override fun onFailure(code: Int?, message: String?) {
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.getCoroutineScope().launch {
            // A null code stores 5031 and a code of 404 stores 404; lastExecutedTime is the
            // current epoch milliseconds.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
