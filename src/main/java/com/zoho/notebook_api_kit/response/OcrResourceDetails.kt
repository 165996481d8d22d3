/*
 * Maps OCR resource metadata from snake_case JSON keys onto private mutable properties; every
 * field has a default, so each one is optional in the JSON.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OcrResourceDetails(
    private var name: String? = null,
    @SerialName("created_time") private var createdTime: String? = null,
    @SerialName("modified_time") private var modifiedTime: String? = null,
    @SerialName("ocr_resource_id") private var ocrResourceId: String? = null,
    @SerialName("is_ocr_edited") private var isOcrEdited: Boolean = false,
    @SerialName("content_type") private var contentType: String? = null
) : BaseResponse()
