/*
 * Callbacks carrying a sync model string, a remote id with an optional local id, or an updated
 * Sync record.
 */
package com.zoho.android.documentscanner.sync.listeners

import com.zoho.android.documentscanner.database.model.Sync

interface SyncUpdateListener {
    fun onSyncModel(syncModel: String)

    fun onUpdate(remoteId: Long, localId: String?)

    fun onSyncUpdated(sync: Sync)
}
