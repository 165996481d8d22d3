/*
 * Wraps a nullable list of RestoreAction entries under the key resource_ids.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RestoreRequest(

    @SerialName("resource_ids") val resourceIds: List<RestoreAction>? = null
)
