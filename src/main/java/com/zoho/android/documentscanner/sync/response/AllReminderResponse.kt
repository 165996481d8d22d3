/*
 * Reminder list returned together with the inherited status fields.
 */
package com.zoho.android.documentscanner.sync.response

class AllReminderResponse : BaseResponse() {

    /**
     * With no SerializedName, the key is matched to the field name reminders.
     */
    var reminders: List<ReminderResponse>? = null
        private set

}
