/*
 * Makes sure a page's parent DOCUMENT is synced before the page. If an existing DOCUMENT record
 * has a positive status, this record fails with that status. Otherwise both records are set to -1,
 * the document gets priority 30 and the sync queue is restarted with defaults. Without one, a type
 * 1009 DOCUMENT record is inserted and processed at once.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.getPageRecord(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
    val piggySync = syncHelper.findSyncByRemoteIdAndModel(syncRecord.parentRemoteId, "DOCUMENT")
    if (piggySync != null) {
        if (piggySync.status > 0) {
            syncHelper.updateSyncStatus(piggySync.status, syncRecord._id)
            apiCallListener.onErrorCode(syncRecord.syncType)
        } else {
            syncHelper.updateSync(syncRecord.apply { status = -1 })
            syncHelper.updateSync(piggySync.apply { status = -1; priority = 30 })
            DocScanApplication.syncHandler?.queueSyncWithDefaults()
        }
    }
    else {
        syncHelper.updateSyncStatus(-1, syncRecord._id)
        val piggySyncInit = Sync().apply {
            remoteId = syncRecord.parentRemoteId
            syncType = 1009
            syncModel = "DOCUMENT"
        }
        // The insert returns the new record's local id, or null when nothing was stored
        syncHelper.insertSync(piggySyncInit)?.let {
            // Copying the returned id ties the processed record to the stored row.
            piggySyncInit._id = it
            processSyncRecord(piggySyncInit, userDetails, apiCallListener, false)
        }
    }
}
