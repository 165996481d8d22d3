/*
 * Models one registration record read from JSON by kotlinx.serialization, mapping snake_case keys
 * onto camelCase properties.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every field defaults to null, so missing keys still decode.
 */
@Serializable
data class Registration(
    @SerialName(value = "last_synced_time") val lastSyncedTime: String? = null,
    val os: String? = null,
    val properties: String? = null,
    @SerialName(value = "registration_id") val registrationId: String? = null,
    @SerialName(value = "registration_time") val registrationTime: String? = null
)
