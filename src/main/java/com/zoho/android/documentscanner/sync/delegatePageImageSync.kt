package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.utils.Log

/**
 * Hands a page image record over to the PAGE sync row of its page, looked up by local id first
 * and by remote id second.
 */
internal suspend fun SyncProcessor.delegatePageImageSync(
    syncRecord: Sync,
    null_page: Page?,
    userDetails: UserDetails,
    apiCallListener: ApiCallListener,
) {
    SyncHelper.updateSyncStatus(-1, syncRecord._id)
    // A null null_page, a null _id, or no row found by local id, falls back to the
    // remote id lookup.
    val parentByModel = null_page?._id?.let { mId ->
        syncHelper.findSyncByLocalId(mId, "PAGE")
    }
        ?: syncHelper.findSyncByRemoteIdAndModel(syncRecord.remoteId, "PAGE")
    if (parentByModel != null) {
        processSyncRecord(parentByModel, userDetails, apiCallListener, false)
    } else {
        // With no PAGE row found, nothing is processed. A warning is logged and -1 is reported.
        Log.logWarning(
            "DocScanSync",
            "SYNC_DELEGATE_MISSING child=PAGE_IMAGE parent=PAGE " +
                    "modelId=${null_page?._id} remoteId=${syncRecord.remoteId}"
        )
        apiCallListener.onErrorCode(-1)
    }
}
