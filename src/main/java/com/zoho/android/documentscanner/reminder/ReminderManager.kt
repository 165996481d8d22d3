/*
 * Schedules a device alarm for a document reminder whose time has not yet passed, replacing any
 * alarm already registered under the same id. The id is built from the model type and reminder id,
 * and the alarm calls themselves go to cancelAlarm and scheduleAlarm from BaseReminder.
 */
package com.zoho.android.documentscanner.reminder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.utils.Log
import java.util.Calendar
import java.util.Date

class ReminderManager(mContext: Context) : BaseReminder(mContext) {

    fun scheduleReminder(reminder: Reminder?) {
        reminder?.reminder_time?.let {
            val calendar = Calendar.getInstance()
            // Only time-based document reminders are scheduled; a time equal to now still passes,
            // because !before is true for it.
            if (reminder.modelType == ZModelType.modelDocument && reminder.type == "reminder/time" && !it.before(
                    Date()
                )
            ) {
                calendar.time = reminder.reminder_time
                // The id concatenates strings instead of adding numbers, and toInt below throws
                // NumberFormatException if the result is not numeric or exceeds Int range.
                val alarmId = reminder.modelType!!.toString() + reminder.reminderId
                val intent: Intent = Intent(mContext, ReminderAlarmReceiver::class.java)
                // Only looks up an existing alarm, does not create one
                val pendingIntent = PendingIntent.getBroadcast(
                    mContext,
                    alarmId.toInt(),
                    intent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                )
                // A non-null result means a matching alarm is already registered, so it is
                // cancelled under the same id before the new time is set.
                if (pendingIntent != null) {
                    Log.logDebug("Reminder", "cancelReminder")
                    cancelAlarm(alarmId)
                }
                scheduleAlarm(alarmId, reminder.reminderId, calendar)
            }
        }
    }
}
