/*
 * Resolves a page-content sync through a PAGE sync record, found by remote id when modelId is 0
 * and by local id otherwise. If that record has a positive status, the status is copied here as an
 * error. Otherwise this record is marked -1 and the found record is processed. With no record, an
 * empty parentRemoteId deletes this record; any other value leads to processing a fresh,
 * uninserted PAGE record built from this record's remote ids.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.getPageContentRecord(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
    val piggySync: Sync? = if (syncRecord.modelId == 0L) {
        syncHelper.findSyncByRemoteIdAndModel(syncRecord.remoteId, "PAGE")
    } else {
        syncHelper.findSyncByLocalId(syncRecord.modelId, "PAGE")
    }
    when {
        piggySync != null -> {
            if (piggySync.status > 0) {
                syncHelper.updateSyncStatus(piggySync.status, syncRecord._id)
                apiCallListener.onErrorCode(syncRecord.syncType)
            } else {
                syncHelper.updateSyncStatus(-1, syncRecord._id)
                processSyncRecord(piggySync, userDetails, apiCallListener, false)
            }
        }
        syncRecord.parentRemoteId.isEmpty() -> {
            syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
        else -> {
            syncHelper.updateSyncStatus(-1, syncRecord._id)
            processSyncRecord(
                Sync().apply {
                    remoteId = syncRecord.remoteId
                    parentRemoteId = syncRecord.parentRemoteId
                    syncType = syncRecord.syncType
                    syncModel = "PAGE"
                },
                userDetails,
                apiCallListener,
                false
            )
        }
    }
}
