/*
 * Wraps one notebook id under JSON key notebook_id; decoding requires that key.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrashNoteBookId(
    @SerialName("notebook_id") var trashedNotebookId: String
)
