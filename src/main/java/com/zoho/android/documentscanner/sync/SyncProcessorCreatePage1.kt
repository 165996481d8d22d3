package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * The page is first saved as pending with waitForParent set, so it stays blocked until the
 * DOCUMENT record is done.
 */
internal suspend fun SyncProcessor.createPage1(document: Document, syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
    // The page waits until its parent document has been synced
    syncRecord.status = -1
    syncRecord.waitForParent = true
    syncRecord.parentId = document._id
    syncHelper.updateSync(syncRecord)
    val syncForDoc = syncHelper.findSyncByLocalId(document._id, "DOCUMENT")
    if (syncForDoc != null) {
        val networkCallDoc = getApiCall("${syncForDoc.syncModel}_${syncForDoc._id}")
        // The document counts as done if its live call has executed, was not cancelled and
        // remoteDocFileId is set. With no call, it counts as done only when remoteDocFileId is set.
        val doneForDoc = when {
            networkCallDoc != null -> networkCallDoc.isExecuted && networkCallDoc.isCanceled.not() && document.remoteDocFileId != null
            document.remoteDocFileId != null -> true
            else -> false
        }
        // Not done: the document record is reset to pending at priority 30 and the caller gets -1,
        // while the page keeps waiting.
        if (!doneForDoc) {
            syncForDoc.priority = 30
            syncForDoc.status = -1
            syncHelper.updateSync(syncForDoc)
            apiCallListener.onErrorCode(-1)
        } else {
            processSyncRecord(syncRecord, userDetails, apiCallListener, false)
        }
    } else {
        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
            "DOCUMENT", document._id, 1000, priority = 30
        )
        apiCallListener.onErrorCode(-1)
    }
}
