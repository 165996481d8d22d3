/*
 * Serializable body carrying a required list of resource ids under the resource_ids key.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ResourceIdsRequest(
    @SerialName("resource_ids")
    val resourceIds: List<String>,
)
