/*
 * Serializable request body holding a last event time and a registration id, both optional and
 * null by default.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventRequest(
    @SerialName("last_event_time")
    private var lastEventTime: Long? = null,
    @SerialName("registration_id")
    private var registrationId: String? = null)
