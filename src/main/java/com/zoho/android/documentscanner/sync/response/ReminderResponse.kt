package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * Times are nullable Longs. A missing value is null, not 0.
 */
class ReminderResponse : BaseResponse() {

    @c_2("created_time")
    var createdTime: Long? = null

    @c_2("modified_time")
    var modifiedTime: Long? = null

    @c_2("reminder_id")
    var reminderId: String? = null

    @c_2("reminder_status")
    var reminderStatus: String? = null

    @c_2("reminder_time")
    var reminderTime: Long? = null

    /**
     * Private with no accessor, so the type cannot be read from outside.
     */
    @c_2("reminder_type")
    private var reminder_type: String? = null

    @c_2("resource_id")
    var resourceId: String? = null

}
