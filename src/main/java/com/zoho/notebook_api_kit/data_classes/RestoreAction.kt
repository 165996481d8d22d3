/*
 * Holds one resource id and its destination id, each optional, under snake_case JSON keys.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RestoreAction(

    @SerialName("resource_id") val resourceId: String? = null,
    @SerialName("destination_id") val destinationId: String? = null
)
