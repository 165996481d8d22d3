/*
 * Both resource_id and format are required, so JSON lacking either fails to decode.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartEmbeddedResourceResponse (
    @SerialName("resource_id")
    var resourceId: String,
    @SerialName("format")
    var format: String
)
