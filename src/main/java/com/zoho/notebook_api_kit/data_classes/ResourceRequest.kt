/*
 * Serializable body naming a resource by name and resource_id, both optional and null by default.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ResourceRequest(
    val name: String? = null,
    @SerialName("resource_id")
    val resourceId: String? = null
)
