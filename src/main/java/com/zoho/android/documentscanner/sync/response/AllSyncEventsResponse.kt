package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

class AllSyncEventsResponse : BaseResponse() {

    @JsonFieldName("last_event_received_time")
    var lastEventReceivedTime: Long? = null
        private set

    /**
     * limit and offset are Long here, unlike Int in AllPagesResponse; each stays null when absent.
     */
    @JsonFieldName("limit")
    var limit: Long? = null
        private set

    @JsonFieldName("offset")
    var offset: Long? = null
        private set

    @JsonFieldName("sync_events")
    var syncEvents: List<SyncEventsResponse>? = null
        private set

}
