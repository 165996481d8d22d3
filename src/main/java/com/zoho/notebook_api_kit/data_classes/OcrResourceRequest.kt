/*
 * Holds a resource's name, string timestamps and OCR-edited flag, all nullable and mutable with
 * null defaults.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OcrResourceRequest(
    @SerialName("name")
    var name: String? = null,
    @SerialName("created_time")
    var createdTime: String? = null,
    @SerialName("modified_time")
    var modifiedTime: String? = null,
    @SerialName("is_ocr_edited")
    var isOcrEdited: Boolean? = null
)
