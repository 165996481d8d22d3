/*
 * Carries tag IDs under the JSON key "tag_ids"; null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssociateNoteWithTagModel(
    @SerialName("tag_ids") var tagIds: List<String>? = null
)
