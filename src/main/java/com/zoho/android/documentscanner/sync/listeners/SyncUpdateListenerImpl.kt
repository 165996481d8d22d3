/*
 * Provides no-op bodies for all three SyncUpdateListener callbacks, so an abstract subclass
 * overrides only the ones it needs.
 */
package com.zoho.android.documentscanner.sync.listeners

import com.zoho.android.documentscanner.database.model.Sync

abstract class SyncUpdateListenerImpl : SyncUpdateListener {

    override fun onSyncModel(syncModel: String) {

    }

    override fun onUpdate(remoteId: Long, localId: String?) {

    }

    override fun onSyncUpdated(sync: Sync) {

    }
}
