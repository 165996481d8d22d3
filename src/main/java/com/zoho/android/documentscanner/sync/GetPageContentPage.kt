/*
 * Hands a page-content sync on to the page's own PAGE sync record. The current record is first
 * marked -1, then the PAGE record is found by the page's local id, or else by the remote id, and
 * processed with the final flag false.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.getPageContentPage(syncRecord: Sync, page: Page?, userDetails: UserDetails, apiCallListener: ApiCallListener) {
    syncHelper.updateSyncStatus(-1, syncRecord._id)
    // Prefer the record of the local page, fall back to the one matching the remote id
    val piggySyncFinal: Sync? = page?._id?.let { syncHelper.findSyncByLocalId(it.toLong(), "PAGE")
    } ?: syncHelper.findSyncByRemoteIdAndModel(syncRecord.remoteId, "PAGE")
    if (piggySyncFinal != null)
        processSyncRecord(piggySyncFinal, userDetails, apiCallListener, false)
    else {
        // With no PAGE record to delegate to, the record is stored with error status 5031 and the
        // listener is told its sync type.
        syncRecord.status = 5031
        syncHelper.updateSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
