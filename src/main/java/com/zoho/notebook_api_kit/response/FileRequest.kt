/*
 * Pairs a name with a resource_id; either stays null if its key is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileRequest(
    val name: String? = null,
    @SerialName("resource_id")
    val resourceId: String? = null
)
