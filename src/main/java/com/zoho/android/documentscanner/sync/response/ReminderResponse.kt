/*
 * Maps a reminder reply on top of BaseResponse: the reminder id, status, time, linked resource id,
 * and creation and modification times. The reminder type is read into a private field only.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class ReminderResponse : BaseResponse() {

    @SerializedName("created_time")
    var createdTime: Long? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    @SerializedName("reminder_id")
    var reminderId: String? = null

    @SerializedName("reminder_status")
    var reminderStatus: String? = null

    @SerializedName("reminder_time")
    var reminderTime: Long? = null

    @SerializedName("reminder_type")
    private var reminderType: String? = null

    @SerializedName("resource_id")
    var resourceId: String? = null

}
