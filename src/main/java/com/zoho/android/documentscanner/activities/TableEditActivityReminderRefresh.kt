/*
 * Refreshes the activity's cached reminder and its formatted action text from the reminder store,
 * clearing both when no reminder is found for the given id.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.utils.Log
import java.text.SimpleDateFormat
import java.util.Locale

fun TableEditActivity.refreshReminderText(reminderId: Long) {
    val latestReminder = reminderHelper.getReminderByFolder(reminderId)
    if (latestReminder != null) {
        docReminder = latestReminder
        docReminder!!.reminder_time!!.let {
            // Day-month-year, 12-hour time with AM/PM, device locale.
            mDocumentActions.action_reminder_text = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).format(it)
        }
    } else {
        Log.logDebug("DocScanSync", "Reminder 1 is made null")
        docReminder = null
        mDocumentActions.action_reminder_text = null
    }
}
