package com.zoho.android.documentscanner.sync

import org.json.JSONException

interface SyncHandleListener {
    /**
     * Implementations may throw JSONException while handling a batch of queue items.
     */
    @Throws(JSONException::class)
    fun handleItems(items: List<SyncQueueEntity>)
}
