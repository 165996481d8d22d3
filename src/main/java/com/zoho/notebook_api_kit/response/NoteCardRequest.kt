/*
 * Serializable note card payload whose properties map to snake_case JSON keys, with a VersionNote
 * nested under the notes key.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so under default Json settings unset fields are left out when
 * encoded; boardlist_id matches its key without SerialName.
 */
@Serializable
data class NoteCardRequest(
    @SerialName("created_time")
    var createdTime: String? = null,
    var notes: VersionNote? = null,
    @SerialName("is_locked")
    var isLocked: Boolean? = null,
    @SerialName("client_id")
    var clientId: String? = null,
    var favorite: Boolean? = null,
    @SerialName("parse_smart")
    var parseSmart: Boolean? = null,
    @SerialName("is_conflict")
    var isConflict: Boolean? = null,
    var boardlist_id: String? = null,
    var order: Double? = null,
    @SerialName("all_notes_order")
    var all_notes_order: Double? = null
)
