package com.zoho.android.documentscanner.sync.models

/**
 * Every field, including the reminder and completed due times, starts null and must be set
 * explicitly.
 */
class APIReminder {

    /* Resource ID */
    var resource_id: String? = null

    /* Reminder status */
    var reminder_status: String? = null

    /*Reminder Type*/
    var reminder_type: String? = null

    /*(Optional)Time when reminder was created*/
    var created_time: Long? = null

    /*(Optional)Time when reminder was modified*/
    var modified_time: Long? = null

    /*Reminder time in the long*/
    var reminder_time: Long? = null

    /*completed due time*/
    var completed_due_time: Long? = null
}
