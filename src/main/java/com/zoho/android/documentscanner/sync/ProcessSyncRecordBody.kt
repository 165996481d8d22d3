/*
 * Runs before a sync record is processed: the new status is written to the stored row by id and
 * also set on the object itself, so the record passed to processSyncRecord matches its stored
 * copy.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Sets the record's status to -1, then hands it on to [SyncProcessor.processSyncRecord].
 */
internal suspend fun SyncProcessor.processSyncRecordBody(
    syncRecord: Sync, user: UserDetails, callback: ApiCallListener, isManualSync: Boolean
) {
    SyncHelper.updateSyncStatus(-1, syncRecord._id)
    syncRecord.status = -1
    processSyncRecord(syncRecord, user, callback, isManualSync)
}
