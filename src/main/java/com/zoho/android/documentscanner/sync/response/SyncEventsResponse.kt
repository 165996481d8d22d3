/*
 * Describes one sync event: the resource it touches, the operation performed, when it was
 * received, its properties and the registration ids tied to it.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike its neighbours it does not extend BaseResponse; its fields carry the event's snake_case
 * JSON names.
 */
class SyncEventsResponse {

    @SerializedName("event_id")
    private var eventId: String? = null

    /**
     * The event properties arrive as a single string, and this class does not parse them.
     */
    @SerializedName("event_properties")
    var data: String? = null

    @SerializedName("event_received_time")
    var eventReceivedTime: Long? = null

    @SerializedName("operation_by")
    private var operationBy: String? = null

    @SerializedName("operation_name")
    var action: String? = null

    @SerializedName("operation_time")
    private var operationTime: Long? = null

    @SerializedName("registration_ids")
    var registrationIds: List<String>? = null

    /**
     * The property names differ from the JSON keys: resource_id fills modelId, resource_type fills
     * model, and operation_name fills action.
     */
    @SerializedName("resource_id")
    var modelId: String? = null

    @SerializedName("resource_type")
    var model: String? = null

    @SerializedName("sync_type")
    var syncType: String? = null

}
