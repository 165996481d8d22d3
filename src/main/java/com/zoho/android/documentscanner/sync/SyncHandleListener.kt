package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.sync.response.SyncEventsResponse
import org.json.JSONException

interface SyncHandleListener {
    /**
     * Implementations may throw JSONException while handling a batch of fetched events.
     */
    @Throws(JSONException::class)
    fun onSyncEventsFetched(syncEvents: List<SyncEventsResponse>?)
}
