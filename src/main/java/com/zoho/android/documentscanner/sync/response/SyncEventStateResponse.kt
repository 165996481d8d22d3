package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * Null when the time is absent, never 0.
 */
class SyncEventStateResponse : BaseResponse() {

    @c_2("event_received_time")
    var eventReceivedTime: Long? = null

}
