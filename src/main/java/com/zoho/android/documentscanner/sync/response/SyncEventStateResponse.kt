/*
 * Adds only the time an event was received to the BaseResponse fields.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class SyncEventStateResponse : BaseResponse() {

    @SerializedName("event_received_time")
    var eventReceivedTime: Long? = null

}
