package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Sets the record's status to -1, then hands it on to [SyncProcessor.processSyncRecord].
 */
internal suspend fun SyncProcessor.processSyncRecordBody(
    syncRecord: Sync, user: UserDetails, callback: ApiCallListener, isManualSync: Boolean
) {
    W_2.y(syncRecord, syncHelper, -1)
    // The in-memory object gets -1 as well, so processSyncRecord receives the record already at
    // that status.
    syncRecord.status = -1
    processSyncRecord(syncRecord, user, callback, isManualSync)
}
