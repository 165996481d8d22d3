package com.zoho.android.documentscanner.reminder

import android.app.IntentService
import android.content.Intent
import com.zoho.android.documentscanner.utils.Log

/**
 * An [IntentService] subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
class ReminderAlarmService() : IntentService("ReminderAlarmService") {

    /**
     * Runs on the service's worker thread. A null intent is ignored. A missing reminderId reads as
     * 0 and a missing type as -1.
     */
    override fun onHandleIntent(intent: Intent?) {
        Log.logDebug("Reminder", "onReceived alarm from Alarm service ")
        intent?.let {
            val showNotification :Boolean = it.getBooleanExtra("KEY_ALARAAM_CANCEL", false)
            val reminderId:Long = it.getLongExtra("reminderId", 0)
            val type: Int = it.getIntExtra("REMINDER_MODEL_TYPE", -1)
            ReminderUtils.onReceiveReminder(showNotification,reminderId,type)
        }
    }

}
