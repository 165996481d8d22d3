package com.zoho.android.documentscanner.reminder

/**
 * Reminder codes sit at 100–102 and notification codes at 1–2, so the two sets never collide.
 */
class StatusUtil {
    private val STATUS_NOTIFICATION_READ = 1
    private val STATUS_NOTIFICATION_UNREAD = 2

    private val STATUS_REMINDER_READ = 102
    private val STATUS_REMINDER_DONE = 100
    private val STATUS_REMINDER_UNDONE = 101


    fun getStatusReminderRead(): Int {
        return STATUS_REMINDER_READ
    }

    fun getStatusNotificationUnread(): Int {
        return STATUS_NOTIFICATION_UNREAD
    }

    fun getStatusReminderDone(): Int {
        return STATUS_REMINDER_DONE
    }

    fun getStatusReminderUndone(): Int {
        return STATUS_REMINDER_UNDONE
    }

}
