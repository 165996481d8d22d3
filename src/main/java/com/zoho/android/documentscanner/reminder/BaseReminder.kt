/*
 * Schedules and cancels reminder broadcasts to ReminderAlarmReceiver through AlarmManager. Each
 * broadcast is keyed by a numeric id string, which is used as the PendingIntent request code.
 * scheduleAlarm prefers an exact alarm and falls back to an inexact one when exact alarms are not
 * allowed, whether canScheduleExactAlarms reports that or a SecurityException is thrown.
 */
package com.zoho.android.documentscanner.reminder

import timber.log.Timber

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.utils.Log

import java.util.Calendar

open class BaseReminder(context: Context?) {

    /**
     * A null context falls back to the application context.
     */
    var mContext: Context = context ?: DocScanApplication.getContext()
        private set

    /**
     * The id is parsed with toInt, so a non-numeric id throws NumberFormatException. Intent
     * matching ignores extras, so the cancel extra does not stop this intent from matching the
     * alarm set with the same request code.
     */
    fun cancelAlarm(reminderId: String) {
        Log.logDebug("Reminder", "cancelAlarmManager")
        val am = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(mContext, ReminderAlarmReceiver::class.java)
        i.putExtra("KEY_ALARAAM_CANCEL", true)

        // Only looks up an already scheduled broadcast; null when there is none
        val flags: Int = PendingIntent.FLAG_NO_CREATE.or(PendingIntent.FLAG_IMMUTABLE)

        val pi = PendingIntent.getBroadcast(mContext, reminderId.toInt(), i, flags)
        if (pi != null) {
            am.cancel(pi)
        }
    }

    fun scheduleAlarm(alarmId: String, reminderId: Long, calendar: Calendar) {
        val tag = "Reminder"
        Log.logDebug(tag, "setReminderBasedOnAlarmManager : ${calendar.time}")

        val am = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(mContext, ReminderAlarmReceiver::class.java)
        i.putExtra("reminderId", reminderId)

        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same id.
        // Rescheduling an id therefore keeps a single alarm that carries the latest reminderId.
        val flags: Int = PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_UPDATE_CURRENT)

        val pi = PendingIntent.getBroadcast(mContext, alarmId.toInt(), i, flags)

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (am.canScheduleExactAlarms()) {
                    am.setExactAndAllowWhileIdle(0, calendar.timeInMillis, pi)
                } else {
                    am.setAndAllowWhileIdle(0, calendar.timeInMillis, pi)
                }
            } else {
                am.setExactAndAllowWhileIdle(0, calendar.timeInMillis, pi)
            }
        } catch (se: SecurityException) {
            val logger = Timber.Forest
            logger.tag("Reminder")
            logger.w(se, "Exact alarm not allowed, using inexact fallback")
            am.setAndAllowWhileIdle(0, calendar.timeInMillis, pi)
        }
    }
}
