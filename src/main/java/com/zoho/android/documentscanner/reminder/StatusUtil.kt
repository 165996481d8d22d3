/*
 * Holds fixed integer status codes for notifications and reminders, exposing each reminder code
 * and the unread notification code both as a property and as a getter method.
 */
package com.zoho.android.documentscanner.reminder

class StatusUtil {
    private val STATUS_NOTIFICATION_READ = 1
    private val STATUS_NOTIFICATION_UNREAD = 2

    /**
     * Reminder codes sit in the 100s while notification codes are 1 and 2, so the two sets never
     * collide.
     */
    private val STATUS_REMINDER_READ = 102
    private val STATUS_REMINDER_DONE = 100
    private val STATUS_REMINDER_UNDONE = 101


    /**
     * The JvmName keeps the property getter from clashing on the JVM with the explicit
     * getStatusReminderRead method of the same signature.
     */
    @get:JvmName("statusReminderReadValue")
    val statusReminderRead: Int
        get() = STATUS_REMINDER_READ

    fun getStatusReminderRead(): Int = STATUS_REMINDER_READ

    @get:JvmName("statusNotificationUnreadValue")
    val statusNotificationUnread: Int
        get() = STATUS_NOTIFICATION_UNREAD

    fun getStatusNotificationUnread(): Int = STATUS_NOTIFICATION_UNREAD

    @get:JvmName("statusReminderDoneValue")
    val statusReminderDone: Int
        get() = STATUS_REMINDER_DONE

    fun getStatusReminderDone(): Int = STATUS_REMINDER_DONE

    @get:JvmName("statusReminderUndoneValue")
    val statusReminderUndone: Int
        get() = STATUS_REMINDER_UNDONE

    fun getStatusReminderUndone(): Int = STATUS_REMINDER_UNDONE

    /** A reminder that is set and not yet done. */
    fun getActiveStatus(): Int = STATUS_REMINDER_UNDONE

}
