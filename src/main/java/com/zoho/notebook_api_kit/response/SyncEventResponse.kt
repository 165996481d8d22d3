/*
 * Decodes a sync reply into the last event id, the last operation time and the list of events,
 * each null when its key is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SyncEventResponse(
    @SerialName("last_event_id_injson")
    private var lastEventIdInJson: Long? = null,
    @SerialName("last_operation_time_injson")
    private var lastOperationTimeInJson: Long? = null,
    @SerialName("events")
    private var events: List<EventResponse>? = null
): BaseResponse()
