/*
 * Forwards a reminder alarm broadcast to ReminderAlarmService, copying the reminder id and model
 * type into a new intent and starting the service under a wake lock.
 */
package com.zoho.android.documentscanner.reminder

import android.content.Context
import android.content.Intent
import androidx.legacy.content.WakefulBroadcastReceiver

class ReminderAlarmReceiver : WakefulBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, ReminderAlarmService::class.java).apply {
            // A missing reminderId arrives as 0 and a missing model type as -1.
            putExtra(
                "reminderId",
                intent.getLongExtra("reminderId", 0L)
            )
            putExtra(
                "REMINDER_MODEL_TYPE",
                intent.getIntExtra("REMINDER_MODEL_TYPE", -1)
            )
        }
        WakefulBroadcastReceiver.startWakefulService(context, serviceIntent)
    }
}
