package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.utils.Log

/**
 * Hands a page image record over to the DOCUMENT sync row of its document, looked up by local id
 * first and by parent remote id second.
 */
internal suspend fun SyncProcessor.delegatePageImageToDocument(
    syncRecord: Sync,
    document: Document?,
    userDetails: UserDetails,
    apiCallListener: ApiCallListener,
) {
    SyncHelper.updateSyncStatus(-1, syncRecord._id)
    // A null document, a null _id, or no row found by local id falls back to the parent remote id,
    // which names the document.
    val parentByModel = document?._id?.let { docId ->
        syncHelper.findSyncByLocalId(docId, "DOCUMENT")
    } ?: syncHelper.findSyncByRemoteIdAndModel(
        syncRecord.parentRemoteId,
        "DOCUMENT",
    )
    if (parentByModel != null) {
        processSyncRecord(parentByModel, userDetails, apiCallListener, false)
    } else {
        // With no DOCUMENT row found, nothing is processed. A warning is logged and -1 is
        // reported.
        Log.logWarning(
            "DocScanSync",
            "SYNC_DELEGATE_MISSING child=PAGE_IMAGE parent=DOCUMENT " +
                    "modelId=${document?._id} parentRemoteId=${syncRecord.parentRemoteId}"
        )
        apiCallListener.onErrorCode(-1)
    }
}
