package com.zoho.android.documentscanner.sync.response

/**
 * Unlike its neighbours it does not extend BaseResponse, and its fields use snake_case names
 * directly.
 */
class SyncEventsResponse {

    private var event_id: String? = null

    /**
     * Kept as a raw String, so any structure inside must be parsed by the caller.
     */
    var event_properties: String? = null

    var event_received_time: Long? = null

    private var operation_by: String? = null

    var operation_name: String? = null

    private var operation_time: Long? = null

    var registration_ids: List<String>? = null

    var resource_id: String? = null

    var resource_type: String? = null

    var sync_type: String? = null

}
