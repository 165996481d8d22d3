/*
 * Holds one event decoded from JSON, mapping snake_case keys to nullable fields that stay null
 * when a key is missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only properties lacks SerialName, so its JSON key is properties itself.
 */
@Serializable
class EventResponse(
    @SerialName("operation_name")
    private var operationName: String? = null,
    @SerialName("operation_time")
    private var operationTime: Long? = null,
    @SerialName("resource_type")
    private var resourceType: String? = null,
    @SerialName("event_id")
    private var eventId: String? = null,
    @SerialName("resource_name")
    private var resourceName: String? = null,
    @SerialName("resource_id")
    private var resourceId: String? = null,
    private var properties: Properties? = null,
)
