/*
 * Decodes a resource path as a chain of nodes, each able to nest the next under child_resource
 * until that is null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourcePath(
    val name: String,
    @SerialName("resource_type")
    val resourceType: String,
    @SerialName("resource_id")
    val resourceId: String,
    @SerialName("child_resource")
    val childResource: ResourcePath?=null
)
