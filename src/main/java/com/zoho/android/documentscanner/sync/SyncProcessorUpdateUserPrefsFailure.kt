package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Suspends until the status is saved, so onErrorCode runs only afterwards; a null errorCode
 * becomes 5031.
 */
internal suspend fun SyncProcessor.updateUserPrefsFailure(
        syncRecord: Sync,
        apiCallListener: ApiCallListener,
        errorCode: Int?
    ) {
    syncRecord.updateSyncStatus(
        errorCode ?: 5031,
        syncHelper
    )
    apiCallListener.onErrorCode(syncRecord.syncType)
}
