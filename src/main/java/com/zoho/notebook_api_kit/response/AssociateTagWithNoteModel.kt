/*
 * Carries notecard IDs under the JSON key "notecard_ids"; null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssociateTagWithNoteModel(
    @SerialName("notecard_ids") var notecardIds: List<String>? = null
)
