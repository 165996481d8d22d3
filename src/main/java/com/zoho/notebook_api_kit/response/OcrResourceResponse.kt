/*
 * Pairs a resource id with its OCR resource id; either stays null when the JSON omits it.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OcrResourceResponse(
    @SerialName("resource_id") private val resourceId: String? = null,
    @SerialName("ocr_resource_id") private val ocrResourceId: String? = null,
): BaseResponse()
