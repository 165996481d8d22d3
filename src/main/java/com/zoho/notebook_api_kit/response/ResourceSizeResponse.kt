/*
 * Serializable resource size reply; both fields default to null when their JSON keys are absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceSizeResponse(
    @SerialName("resource_id")
    val resourceId:String? = null,
    val size:Int?=null
)
