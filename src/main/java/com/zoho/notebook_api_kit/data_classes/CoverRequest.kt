/*
 * Request body naming a cover and its file, visible only inside this module.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys differ from property names: modelId is written as cover_id, fileName as filename.
 */
@Serializable
internal data class CoverRequest(
    @SerialName("cover_id")
    private val modelId: String? = null,
    @SerialName("filename")
    private val fileName: String? = null
)
