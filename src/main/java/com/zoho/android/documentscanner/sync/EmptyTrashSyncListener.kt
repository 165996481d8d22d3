/*
 * Applies a successful empty-trash call to the local database, or records a failed one. On
 * success, trashed folders and documents whose modified time is at or before the sync record's
 * modelId are deleted, and then the record itself. On failure, the error status and time are saved
 * on the record. Each path passes its coroutine's completion cause to a SyncErrorHandler, with 14
 * after success and 13 after failure.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class EmptyTrashSyncListener(
    private val syncRecord: Sync, private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener, private val requestId: String,
    private val networkCallKey: String) : SyncListener {

    override fun onSuccess(response: Any?, headers: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // If the database instance or a DAO is null, the safe calls leave the list null and
            // that pass is skipped.
            val trashFolders =
                DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getTrashedFolders()
            // Only remove items trashed before the time recorded in the sync record
            trashFolders?.forEach { folder ->
                if (folder.modifiedDate != null) {
                    // modelId serves as a millisecond cutoff. With modelId 1500, folders modified
                    // at 1000 or 1500 are deleted and one modified at 2000 is kept. Folders with a
                    // null date are never deleted.
                    if (folder.modifiedDate!!.time <= syncRecord.modelId) {
                        syncProcessor.folderHelper.deleteFolder(
                            folder = folder
                        )
                    }
                }
            }
            val trashDocuments =
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getTrashedDocuments()
            trashDocuments?.forEach { document ->
                if (document.modifiedDate != null) {
                    if (document.modifiedDate!!.time <= syncRecord.modelId) {
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(document)
                    }
                }
            }
            // This line is reached only if both passes finish. An exception leaves the record in
            // place and reaches the completion handler as its cause.
            syncProcessor.syncHelper.deleteSync(syncRecord)
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 14).invoke(it) }
    }

    override fun onFailure(code: Int?, message: String?) {
        Log.logError("DocScanSync", "API CALL : emptyTrash, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message")
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 13).invoke(it) }
    }
}
