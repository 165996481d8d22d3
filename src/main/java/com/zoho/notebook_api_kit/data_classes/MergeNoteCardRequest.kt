/*
 * Serializable request of a required list of ids and a modified time string, keyed as
 * modified_time.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MergeNoteCardRequest(
    private var ids: List<String>,
    @SerialName("modified_time") private var modifiedTime: String,
)
