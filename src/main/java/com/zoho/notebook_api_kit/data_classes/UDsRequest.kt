/*
 * Serializable request body that maps its nullable properties to the JSON keys resource-type,
 * compress-size, is_shared and notecard_id, each defaulting to null.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UDsRequest(
    @SerialName("resource-type") var resourceType: String? = null,
    @SerialName("compress-size") var compressSize: String? = null,
    @SerialName("is_shared") var isShared: Boolean? = null,
    @SerialName("notecard_id") var noteCardId: String? = null
)
