/*
 * Serializable request body that carries a VersionNote payload together with note metadata: times,
 * lock, favorite and conflict flags, notebook and collection ids, location and ordering values.
 */
package com.zoho.notebook_api_kit.data_classes

import com.zoho.notebook_api_kit.response.VersionNote
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null; all_notes_order has no SerialName, so its JSON key is the
 * property's own name.
 */
@Serializable
class UpdateOrPushNoteRequest(
    @SerialName("modified_time") var modifiedTime: Long? = null,
    @SerialName("last_accessed_time") var lastAccessedTime: Long? = null,
    var notes: VersionNote? = null,
    @SerialName("is_locked") var isLocked: Boolean? = null,
    var favorite: Boolean? = null,
    @SerialName("parse_smart") var parseSmart: Boolean? = null,
    @SerialName("notebook_id") var notebookId: String? = null,
    @SerialName("collection_id") var collectionId: String? = null,
    @SerialName("data_conflict") var dataConflict: Boolean? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var location: String? = null,
    var order: Double? = null,
    var all_notes_order: Double? = null
)
