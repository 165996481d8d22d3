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


    val statusReminderRead: Int
        get() = STATUS_REMINDER_READ

    val statusNotificationUnread: Int
        get() = STATUS_NOTIFICATION_UNREAD

    val statusReminderDone: Int
        get() = STATUS_REMINDER_DONE

    val statusReminderUndone: Int
        get() = STATUS_REMINDER_UNDONE

    /** A reminder that is set and not yet done. */
    fun getActiveStatus(): Int = STATUS_REMINDER_UNDONE

}
