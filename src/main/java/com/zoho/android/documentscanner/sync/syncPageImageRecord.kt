package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Resolves the PAGE sync row behind a page image record and processes it; without one, the page
 * is synced through a new PAGE record built from the remote ids, or the record is dropped when no
 * parent remote id is known.
 */
internal suspend fun SyncProcessor.syncPageImageRecord(
    syncRecord: Sync,
    userDetails: UserDetails,
    apiCallListener: ApiCallListener,
) {
    // A modelId of 0 means no local page id is known, so the lookup uses the remote id.
    val existingRecord = if (syncRecord.modelId == 0L) {
        syncHelper.findSyncByRemoteIdAndModel(syncRecord.remoteId, "PAGE")
    } else {
        syncHelper.findSyncByLocalId(syncRecord.modelId, "PAGE")
    }

    if (existingRecord != null) {
        // A positive status on the PAGE row is copied onto this record and reported instead of
        // processing it.
        if (existingRecord.status > 0) {
            syncHelper.updateSyncStatus(existingRecord.status, syncRecord._id)
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }
        SyncHelper.updateSyncStatus(-1, syncRecord._id)
        processSyncRecord(
            existingRecord,
            userDetails,
            apiCallListener,
            false,
        )
        return
    }

    // Without a parent remote id no PAGE record can be built, so this record is deleted.
    if (syncRecord.parentRemoteId.isEmpty()) {
        syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
        return
    }

    SyncHelper.updateSyncStatus(-1, syncRecord._id)
    // The new PAGE record carries only the remote ids and sync type of the image record.
    val parentSync = Sync().apply {
        this.remoteId = syncRecord.remoteId
        this.parentRemoteId = syncRecord.parentRemoteId
        this.syncType = syncRecord.syncType
        this.syncModel = "PAGE"
    }
    processSyncRecord(parentSync, userDetails, apiCallListener, false)
}
