/*
 * Maps a JSON object of ids, timestamps, reminder, location and sharing fields onto a
 * kotlinx.serialization model. Every property has an initial value, so the generated serializer
 * treats each key as optional and keeps that value when the key is absent. Nested objects decode
 * through the ExtraSettings and VersionNote serializers.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Properties {
    @SerialName("notecard_id")
    private var noteCardId: String? = null
    @SerialName("notebook_id")
    private var notebookId: String? = null
    @SerialName("collection_id")
    private var collectionId: String? = null
    @SerialName("parent_id")
    private var parentId: String? = null
    @SerialName("smart_id")
    private var smartId: String? = null
    @SerialName("upload_id")
    private var uploadId: String? = null
    @SerialName("parent_type")
    private var parentType: String? = null
    @SerialName("destination_type")
    private var destinationType: String? = null
    @SerialName("destination_id")
    private var destinationId: String? = null
    @SerialName("source_type")
    private var sourceType: String? = null
    @SerialName("source_id")
    private var sourceId: String? = null
    @SerialName("default_notebook_id")
    private var defaultNotebookId: String? = null
    @SerialName("default_notecard_color")
    private var defaultNoteCardColor: String? = null
    @SerialName("default_notebook_cover_image_id")
    private var defaultNotebookCoverImageId: String? = null
    @SerialName("default_cover_image_id")
    private var defaultCoverImageId: String? = null
    @SerialName("extra_settings")
    private var extraSettings: ExtraSettings? = null
    @SerialName("created_time")
    private var createdTime: String? = null
    @SerialName("cover_image_id")
    private var coverImageId: String? = null
    private var name: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private var location: String? = null
    private var description: String? = null
    @SerialName("reminder_time")
    private var reminderTime: String? = null
    /**
     * An Int rather than a Boolean, so the value arrives as a number; null means the key was
     * missing, which is different from 0.
     */
    @SerialName("is_reminder_read")
    private var isReminderRead: Int? = null
    @SerialName("modified_time")
    private var modifiedTime: String? = null
    @SerialName("reminder_type")
    private var reminderType: String? = null
    @SerialName("completed_status")
    private var completedStatus: Int? = null
    @SerialName("read_status")
    private var readStatus: Int? = null
    /**
     * Non-nullable with a default, so a missing key gives false, but a JSON null is rejected
     * unless the decoder coerces input values.
     */
    @SerialName("is_locked")
    private var isLocked = false
    @SerialName("tag_id")
    private var tagId: String? = null
    @SerialName("temporary_id")
    private var temporaryId: String? = null
    @SerialName("is_shared_private")
    private var isSharedPrivate = false
    @SerialName("is_shared_public")
    private var isSharedPublic = false
    @SerialName("edited_by")
    private var editedBy: String? = null
    private var color: String? = null
    private var type: String? = null
    @SerialName("suggested_parent_ids")
    private val suggestedParentIds = emptyArray<String>()
    @SerialName("version_notes")
    private var versionNote: VersionNote? = null
    private var service: String? = null
}
