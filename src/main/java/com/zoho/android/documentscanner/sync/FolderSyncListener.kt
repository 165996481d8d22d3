/*
 * Reconciles one local Folder with a fetched remote folder record, or passes a failed fetch to
 * SyncProcessorGetFolderCallOnFailure. Both callbacks first drop the network call key from the
 * processor, then do their database work inside the processor's coroutine scope. A resource status
 * below 61 creates or updates the folder and cascades restore or trash to its documents and
 * subfolders; any other status deletes the local folder. When the response names a parent that is
 * not stored locally, a sync for the parent is started and the current record is kept, so it is
 * neither deleted nor reported.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.converters.FolderConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.FolderResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers
import java.util.Date

class FolderSyncListener(
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String?,
) : SyncListener {
    override fun onSuccess(o: Any?, headers: Headers) {
        // The key is removed before the coroutine starts, so the call is no longer tracked even if
        // the database work later throws.
        processor.removeAPICall(networkCallKey)

        // A null or differently typed payload becomes null and skips all reconciliation; the
        // record is then deleted and reported by whether a local folder already exists.
        val folderResponse = o as? FolderResponse

        processor.getCoroutineScope().launch {
            var parentPending = false
            // Looked up before the response is read, so this same object is used for modelId and
            // onSync at the end, even after it has been deleted.
            var folderEntity: Folder? = processor.folderHelper.getFolderByRemoteId(syncRecord.remoteId)

            folderResponse?.let { response ->
                val isNew = folderEntity == null
                response.resourceStatus?.let { status ->
                    if (status.toInt() < 61) {
                        response.parentId?.let {
                            if (!it.contentEquals("-1")) {
                                // Parent folder is not stored locally yet, so it is synced first
                                if (processor.folderHelper.getFolderByRemoteId(it) == null) {
                                    processor.syncHelper.run {
                                        // The record is updated with status -1 instead of deleted,
                                        // because parentPending later skips the final delete.
                                        syncRecord.status = -1
                                        updateSync(syncRecord)
                                    }
                                    // An existing FOLDER sync for the parent is reused; otherwise
                                    // a new Sync with sync type 1009 is built here and handed to
                                    // processSyncRecord.
                                    var parentSync =
                                        processor.syncHelper.findSyncByRemoteIdAndModel(
                                            it,
                                            "FOLDER"
                                        )
                                    if (parentSync == null) {
                                        parentSync = Sync()
                                        parentSync.remoteId = it
                                        parentSync.syncType = 1009
                                        parentSync.syncModel = "FOLDER"
                                    }
                                    processor.processSyncRecord(
                                        parentSync,
                                        userDetails,
                                        apiCallListener,
                                        false
                                    )
                                    parentPending = true
                                }
                            }
                        }

                        if (isNew) {
                            folderEntity = processor.folderHelper.createNewFolder()
                        }
                        // Non-null here: it was either found by remote id or created just above.
                        val folder = folderEntity!!
                        response.name?.let { folder.folderName = it }
                        folder.locked = response.isLocked ?: false
                        // Date reads the value as milliseconds since the epoch.
                        response.createdTime?.let { folder.createdDate = Date(it.toLong()) }
                        response.modifiedTime?.let { folder.modifiedDate = Date(it.toLong()) }
                        response.folderId?.let { folder.remoteFolderFileId = it }
                        // While the parent is still missing locally, as in the pending case above,
                        // parentFolderId keeps its previous value.
                        response.parentId?.let {
                            processor.folderHelper.getFolderByRemoteId(it)?.let { parent ->
                                folder.parentFolderId = parent._id
                            }
                        }
                        response.resourceStatus?.let { resourceStatus ->
                            when (resourceStatus.toInt()) {
                                // Restore runs only if the folder is currently trashed or removed,
                                // in this order: the folder's documents, its child folders and
                                // their documents when getSubFolders returns a list, then the
                                // folder row. Each DAO call is skipped when the database instance
                                // is null.
                                1 -> if (folder.trashed || folder.removed) {
                                    folder.trashed = false
                                    folder.removed = false
                                    DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.restoreDocumentsInFolder(folder._id, Date())
                                    processor.folderHelper.getSubFolders(folder._id)?.let { subFolders ->
                                        DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.restoreByParentId(folder._id, Date())
                                        for (subFolder in subFolders) {
                                            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.restoreDocumentsInFolder(subFolder._id, Date())
                                        }
                                    }
                                    DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.restoreById(folder._id, Date())
                                }

                                // Trash runs in the reverse order: the folder row, its child
                                // folders and their documents, then the folder's own documents.
                                // The in-memory flags are set too, so the entity saved below
                                // carries the same state.
                                51, 52 -> {
                                    folder.trashed = true
                                    folder.removed = false
                                    DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.trashById(folder._id, Date())
                                    processor.folderHelper.getSubFolders(folder._id)?.let { subFolders ->
                                        DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.trashByParentId(folder._id, Date())
                                        for (subFolder in subFolders) {
                                            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.trashByFolderId(Date(), subFolder._id)
                                        }
                                    }
                                    DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.trashByFolderId(Date(), folder._id)
                                }

                                61, 62 -> {
                                    folder.trashed = true
                                    folder.removed = true
                                }
                            }
                        }
                        folder.uploadFolderLocalVer = folder.modifiedDate
                        folder.uploadFolderRemoteVer = folder.modifiedDate
                        if (isNew) {
                            folder.isNewlyCreated = true
                            // The id returned by saveFolder replaces _id, so the modelId fallback
                            // below gets the stored row's id.
                            folder._id = processor.folderHelper.saveFolder(folder)
                        } else {
                            processor.folderHelper.updateFolder(folder)
                        }
                    } else {
                        // Status 61 or above: the remote id goes to updateRemoteId, an existing
                        // folder's sync rows are updated by its local id, and the local folder is
                        // deleted.
                        response.folderId?.let {
                            processor.syncHelper.updateRemoteId("FOLDER", it)
                        }
                        val folder = folderEntity
                        if (!isNew && folder != null) {
                            processor.syncHelper.updateSyncById(folder._id, "FOLDER")
                        }

                        // folderEntity still holds the deleted object, so the step below still
                        // calls onSync with its id.
                        if (folder != null) processor.folderHelper.deleteFolder(folder)
                    }
                }
            }
            // Skipped when a parent sync was started; the record then stays with status -1 and no
            // callback fires for it.
            if (!parentPending) {
                processor.syncHelper.deleteSync(syncRecord)
                val folder = folderEntity
                if (folder != null) {
                    syncRecord.run {
                        // modelId is filled only when it is 0, so a record already linked to a
                        // local row keeps that link.
                        if (modelId == 0L) modelId = folder._id
                    }
                    apiCallListener.onSync(syncRecord)
                } else {
                    // Reached when no local folder exists, for example a null payload for an
                    // unknown remote id.
                    apiCallListener.onErrorCode(syncRecord.syncType)
                }
            }
        }
    }

    /**
     * Logs the request id and error, stops tracking the call, then runs
     * SyncProcessorGetFolderCallOnFailure with the error code inside the processor's scope.
     */
    override fun onFailure(integer: Int?, s: String?) {
        Log.logError("DocScanSync", "API CALL : getFolder, REQUEST ID : $requestId, ERROR CODE : $integer, ERROR MESSAGE : $s")
        processor.removeAPICall(networkCallKey)
        processor.getCoroutineScope().launch {
            SyncProcessorGetFolderCallOnFailure(syncRecord, processor, apiCallListener, integer).execute()
        }
    }
}
