/*
 * Holds a deserialized response that splits notecard ids into the notecard_ids and
 * failed_notecard_ids lists, each null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class NoteCardIdsResponse(
    @SerialName("notecard_ids")
    var noteCardIdsList: List<String>? = null,

    @SerialName("failed_notecard_ids")
    var failedNoteCardIdsList: List<String>? = null
    ) : BaseResponse()
