package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing the ZNReminder model.
 */
@Serializable
data class ZNReminder(
    /** The time when the reminder was created */
    @SerialName("created_time")
    var createdTime: String? = null,

    @SerialName("email_enabled")
    var emailEnabled: Boolean = false,

    /** To define the reminder is completed or not */
    @SerialName("is_reminder_completed")
    var isReminderCompleted: Int? = null,

    /** Whether the reminder is read or not */
    @SerialName("is_reminder_read")
    var isReminderRead: Int? = null,

    /** The time when the reminder was last modified */
    @SerialName("modified_time")
    var modifiedTime: String? = null,

    @SerialName("next_reminder_time")
    var nextReminderTime: Long? = null,

    /** Notebook id associated with the reminder */
    @SerialName("notebook_id")
    var notebookId: String? = null,

    /** Notecard ID associated with the reminder */
    @SerialName("notecard_id")
    var notecardId: String? = null,

    /** This represents the parent of the reminder */
    @SerialName("parent_type")
    var parentType: String? = null,

    /** The unique identifier for the reminder */
    @SerialName("reminder_id")
    var reminderId: String? = null,

    @SerialName("reminder_time")
    var reminderTime: Long? = null,

    @SerialName("resource_id")
    var resourceId: String? = null,

    /** The type of the reminder */
    var type: String? = null,

    /** Recurring reminder */
    var rrule: String? = null,

    /** Note card associated with the reminder */
    var notecard: ZNNoteCard? = null,

    @SerialName("completed_due_time")
    var completedDueTime: Long? = null
) : BaseResponse()
