package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the reminder and completed due times, starts null and must be set
 * explicitly.
 */
class APIReminder {

    /* Resource ID */
    @SerializedName("resource_id")
    var resourceId: String? = null

    /* Reminder status */
    @SerializedName("reminder_status")
    var reminderStatus: String? = null

    /*Reminder Type*/
    @SerializedName("reminder_type")
    var reminderType: String? = null

    /*(Optional)Time when reminder was created*/
    @SerializedName("created_time")
    var createdTime: Long? = null

    /*(Optional)Time when reminder was modified*/
    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    /*Reminder time in the long*/
    @SerializedName("reminder_time")
    var reminderTime: Long? = null

    /*completed due time*/
    @SerializedName("completed_due_time")
    var completedDueTime: Long? = null
}
