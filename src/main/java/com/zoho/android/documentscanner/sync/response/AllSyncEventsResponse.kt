/*
 * One batch of sync events, together with paging values and the time of the last event received,
 * all nullable and read-only to callers.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class AllSyncEventsResponse : BaseResponse() {

    @SerializedName("last_event_received_time")
    var lastEventReceivedTime: Long? = null
        private set

    @SerializedName("limit")
    var limit: Long? = null
        private set

    /**
     * The limit and offset here are Long, while in AllPagesResponse they are Int.
     */
    @SerializedName("offset")
    var offset: Long? = null
        private set

    @SerializedName("sync_events")
    var syncEvents: List<SyncEventsResponse>? = null
        private set

}
