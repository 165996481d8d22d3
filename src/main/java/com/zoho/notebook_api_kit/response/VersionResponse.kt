/*
 * Serializable version record that maps the snake_case keys created_time and created_by onto
 * camelCase properties; every field is optional.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionResponse(
    val version: String? = null,
    val size: String? = null,
    @SerialName("created_time") val createdTime: String? = null,
    val notes: String? = null,
    @SerialName("created_by") val createdBy: CreatedBy? = null,
)
