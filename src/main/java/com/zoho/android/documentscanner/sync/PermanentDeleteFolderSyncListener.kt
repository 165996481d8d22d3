package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import coroutines.launchCoroutine
import okhttp3.Headers

/**
 * Same flow as the document listener, but for one folder. All lateinit fields must be set before
 * the callback fires.
 */
class PermanentDeleteFolderSyncListener: SyncListener {
    lateinit var networkCallKey: String
    lateinit var folder: Folder
    lateinit var syncRecord: Sync
    lateinit var apiCallListener: ApiCallListener
    lateinit var processor: SyncProcessor
    override fun onFailure(code: Int?, message: String?) {
        // Unregister the pending call before any coroutine work, on both paths.
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launchCoroutine {
            // A failure with a null code is recorded with 5031.
            W_2.x(
                syncRecord,
                code ?: 5031,
                this@PermanentDeleteFolderSyncListener.processor.syncHelper,
                syncRecord
            )
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers?) {
        processor.removeAPICall(networkCallKey)
        val resourceResponse = result as? ResourceResponse
        // A result that is not a ResourceResponse leaves the sync record unchanged.
        processor.coroutineScope.launchCoroutine {
            resourceResponse?.let {
                // The folder row and its sync row are deleted only when the server lists this id.
                // remoteFolderFileId must be non-null, or !! throws.
                if (it.resourceIds != null && it.resourceIds.contains(folder.remoteFolderFileId!!))
                    processor.syncHelper.deleteSync(syncRecord).also {
                        processor.folderHelper.deleteFolder(folder)
                        apiCallListener.onErrorCode(syncRecord.syncType)
                    }
                else {
                    // If the id is not listed, the record goes through W_2.y with 5007.
                    W_2.y(
                        syncRecord,
                        this@PermanentDeleteFolderSyncListener.processor.syncHelper,
                        5007
                    ).also {
                        apiCallListener.onErrorCode(syncRecord.syncType)
                    }
                }
            }
        }
    }
}
