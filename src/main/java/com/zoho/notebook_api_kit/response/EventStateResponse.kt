/*
 * Decodes a last event time and registration id from JSON into a BaseResponse subclass; absent
 * keys leave null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventStateResponse(
    @SerialName("last_event_time")
    private var lastEventTime: Long? = null,
    @SerialName("registration_id")
    private var registrationId: String? = null,
) : BaseResponse()
