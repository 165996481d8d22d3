/*
 * Schedules local reminder alarms when the lifecycle owner stops, and cancels them along with
 * every posted notification when it starts or resumes. Each reminder is a broadcast PendingIntent
 * to DraftReminderReceiver, keyed by a request code, with its kind in the "reminder_type" extra;
 * cancelling rebuilds an intent with the same code and component so the system matches the same
 * PendingIntent. On stop, 7- and 14-day inactivity alarms (codes 7001 and 7002) are set, and an IO
 * coroutine adds a 24-hour draft reminder only when TempPageHelper holds temp pages. draftJob and
 * this object's monitor are shared so that a resume can stop that coroutine or undo its alarm. The
 * companion also posts immediate notifications on a high-importance channel.
 */
package com.zoho.android.documentscanner.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ZSNotificationHandler(private val context: Context) : DefaultLifecycleObserver {

    /**
     * Coroutine started by the latest onStop to check for drafts; handleAppOpened2 cancels it
     * while holding this object's lock.
     */
    private var draftJob: Job? = null

    companion object {
        /**
         * Request codes for the draft reminders; only the 24h one is scheduled here, and both are
         * cancelled when the app opens.
         */
        private const val DRAFT_REMINDER_3H_ID = 301
        private const val DRAFT_REMINDER_24H_ID = 302
        private const val CHANNEL_ID = "zs_notification_channel"
        private const val CHANNEL_NAME = "Acme Docs Reminders"

        /** The shared instance */
        lateinit var shared: ZSNotificationHandler

        private const val DOC_DELETE_20D_ID = 8001
        private const val DOC_DELETE_25D_ID = 8002
        private const val DOC_DELETE_29D_ID = 8003

        // Helper function to format time
        private fun formatTime(timeMillis: Long): String {
            // Builds a new formatter on each call because SimpleDateFormat is not thread-safe, and
            // this runs on both the main thread and the IO coroutine; the result only feeds log
            // lines.
            return SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(timeMillis))
        }

        // 24-hour reminder
        private fun scheduleDraftReminder24h(handler: ZSNotificationHandler) {
            try {
                val intent = Intent(handler.context, DraftReminderReceiver::class.java).apply {
                    putExtra("reminder_type", "draft_24h")
                }
                // FLAG_UPDATE_CURRENT with the fixed code 302 means a later schedule replaces this
                // PendingIntent's extras, and AlarmManager replaces the earlier alarm that used
                // it.
                val pendingIntent = PendingIntent.getBroadcast(
                     handler.context,
                    DRAFT_REMINDER_24H_ID,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // 24 * 60 * 60 * 1000 = 86,400,000 fits in an Int before it is added to the Long
                // clock value.
                val triggerTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000
                val alarmManager = handler.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                scheduleAlarm(alarmManager, triggerTime, pendingIntent!!, "24h draft reminder")
                Log.d("ZSNotificationHandler", "📅 24h draft reminder scheduled for ${formatTime(triggerTime)} (real)")
            } catch (e: Exception) { Log.e("ZSNotificationHandler", "❌ Error scheduling 24h draft reminder", e) }
        }

        private fun scheduleGuestDocDeletionReminders(handler: ZSNotificationHandler) {
            Log.d("ZGuestTest", "🗓 Checking guest doc deletion reminders...")

            val alarms = listOf(
                Triple(DOC_DELETE_20D_ID, "doc_delete_20d", 20_000L to 20 * 24 * 60 * 60 * 1000L),
                Triple(DOC_DELETE_25D_ID, "doc_delete_25d", 25_000L to 25 * 24 * 60 * 60 * 1000L),
                Triple(DOC_DELETE_29D_ID, "doc_delete_29d", 29_000L to 29 * 24 * 60 * 60 * 1000L)
            )

            val prefs = handler.context.getSharedPreferences("guest_doc_reminders", Context.MODE_PRIVATE)
            val alarmManager = handler.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            for ((id, action, times) in alarms) {
                if (prefs.getBoolean("active_$id", false)) {
                    Log.d("ZGuestTest", "✅ Alarm for $action already active, skipping")
                    continue
                }

                val intent = Intent(handler.context, DraftReminderReceiver::class.java).apply {
                    putExtra("reminder_type", action)
                    putExtra("alarm_id", id)
                }
                val pendingIntent = PendingIntent.getBroadcast(
                    handler.context, id, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val triggerTime = System.currentTimeMillis() + times.second
                scheduleAlarm(alarmManager, triggerTime, pendingIntent!!, "Guest deletion $action")

                prefs.edit().putBoolean("active_$id", true).apply()

                Log.d("ZGuestTest", "📅 Scheduled $action for ${formatTime(triggerTime)} (real)")
            }
        }



        /**
         * Picks the alarm API: exact and allowed in Doze when permitted, otherwise an inexact
         * set() that the system may defer. A SecurityException gets one more try with set(); any
         * other exception reaches the caller's own try.
         */
        private fun scheduleAlarm(alarmManager: AlarmManager, triggerTime: Long, pendingIntent: PendingIntent, reminderName: String) {
            try {
                // From Android 12 (API 31), exact alarms need the user-granted permission, which
                // canScheduleExactAlarms reports.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            pendingIntent
                        )
                        Log.d("ZSNotificationHandler", "⏰ $reminderName using setExactAndAllowWhileIdle (S+ exact allowed)")
                    } else {
                        // Can't schedule exact alarms without user permission
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            pendingIntent
                        )
                        Log.w("ZSNotificationHandler", "⚠️ $reminderName falling back to set() (no exact alarm permission)")
                    }
                } else {
                    // Below API 31 no exact-alarm permission is checked, so the exact call is made
                    // directly.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                    )
                    Log.d("ZSNotificationHandler", "⏰ $reminderName using setExactAndAllowWhileIdle (M+)")
                }
            } catch (e: SecurityException) {
                try {
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                    )
                    Log.w("ZSNotificationHandler", "⚠️ $reminderName SecurityException; used set() fallback")
                } catch (e2: Exception) {
                    Log.e("ZSNotificationHandler", "❌ $reminderName failed to schedule even with fallback", e2)
                }
            }
        }

        fun showNotification(context: Context, title: String, message: String) {
            try {
                Log.d("ZSNotificationHandler", "🔔 Showing notification: $title - $message")

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Create notification channel
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Acme Docs Notifications",
                    NotificationManager.IMPORTANCE_HIGH // High importance for heads-up display
                )
                // Creating a channel whose id already exists leaves its importance as the user set
                // it, so calling this for every notification does not reset settings.
                notificationManager.createNotificationChannel(channel)

                // Create intent to open app when notification is tapped
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one tap
                // PendingIntent that opens the app's launch activity.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(message)
                    )
                    .setAutoCancel(true) // Dismiss notification when tapped
                    .setContentIntent(pendingIntent)

                val notification = builder.build()
                // The id is the clock in ms modulo 10,000, so it lies in 0..9999; for example
                // 123,456,789 gives 6789. Times exactly 10,000 ms apart give the same id, and
                // notify with an existing id updates that notification.
                val notificationId = (System.currentTimeMillis() % 10000).toInt()

                // Show the notification
                notificationManager.notify(notificationId, notification)

                Log.d("ZSNotificationHandler", "✅ Notification displayed successfully (ID=$notificationId)")

            } catch (e: Exception) {
                Log.e("ZSNotificationHandler", "❌ Error showing notification", e)
            }
        }


    }

    /**
     * Clears only the inactivity alarms (7001, 7002); the draft alarms are cancelled separately in
     * handleAppOpened2.
     */
    fun cancelAllReminders() {
        try {
            cancelReminder(7001)
            cancelReminder(7002)

            Log.d("ZSNotificationHandler", "🧹 All reminders cancelled successfully")
        } catch (e: Exception) {
            Log.e("ZSNotificationHandler", "❌ Error cancelling reminders", e)
        }
    }

    // Simplified cancel function for DraftReminderReceiver
    fun cancelReminder(requestCode: Int) {
        // Extras are ignored when PendingIntents are matched, so this bare intent finds the
        // scheduled one by component and request code.
        val intent = Intent(context, DraftReminderReceiver::class.java)
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so nothing is created
        // and the cancel is skipped.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        pendingIntent?.let {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(it)
            Log.d("ZSNotificationHandler", "🛑 Reminder with code $requestCode cancelled (DraftReminderReceiver)")
        }
    }

    // Lifecycle methods (handleAppOpened / handleAppWillTerminate)
    fun handleAppOpened2() {
        // Runs on both onStart and onResume, so twice per return to the foreground; each step here
        // gives the same result when repeated.
        Log.d("ZSNotificationHandler", "🏁 handleAppOpened() — cancelling all reminders")
        cancelAllReminders()
        Log.d("ZSNotificationHandler", "🧹 Cancelling 24hrs reminder")
        // Shares the lock with the draft coroutine: if that coroutine has not reached its lock,
        // the cancelled job sees isActive false and schedules nothing; if it already scheduled,
        // cancelReminder(302) removes that alarm.
        synchronized(this) {
            draftJob?.cancel()
            cancelReminder(DRAFT_REMINDER_24H_ID)
        }
        Log.d("ZSNotificationHandler", "🧹 Cancelling 3hrs reminder")
        cancelReminder(DRAFT_REMINDER_3H_ID)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app has posted, including ones shown through
        // showNotification.
        notificationManager.cancelAll()
    }

    fun handleAppWillTerminate2() {
        Log.d("ZSNotificationHandler", "📲 handleAppWillTerminate() called — scheduling reminders")
        // Each stop restarts the countdowns from the current time: old alarms under 7001 and 7002
        // are cleared, then set again below.
        cancelAllReminders()


        try {
            val intent = Intent(context, DraftReminderReceiver::class.java).apply {
                putExtra("reminder_type", "inactivity_7d")
            }
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                7001,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // 7 days is 604,800,000 ms from now; a failure here is logged and does not stop the
            // 14-day alarm below.
            val triggerTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            scheduleAlarm(alarmManager, triggerTime, pendingIntent!!, "7-day inactivity reminder")
            Log.d("ZSNotificationHandler", "⏰ 7-day inactivity reminder scheduled for ${formatTime(triggerTime)} (real)")
        } catch (e: Exception) { Log.e("ZSNotificationHandler", "❌ Error scheduling 7-day inactivity reminder", e) }

        try {
            val intent = Intent(context, DraftReminderReceiver::class.java).apply {
                putExtra("reminder_type", "inactivity_14d")
            }
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                7002,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // 14 days is 1,209,600,000 ms from now.
            val triggerTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(14) // 14 days
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            scheduleAlarm(alarmManager, triggerTime, pendingIntent!!, "14-day inactivity reminder")
            Log.d("ZSNotificationHandler", "⏰ 14-day inactivity reminder scheduled for ${formatTime(triggerTime)} (real)")
        } catch (e: Exception) { Log.e("ZSNotificationHandler", "❌ Error scheduling 14-day inactivity reminder", e) }

        // A new scope on each call that no lifecycle bounds; cancelling it from outside goes only
        // through draftJob.
        val scope = CoroutineScope(Dispatchers.IO)
        draftJob = scope.launch {
            val helper = TempPageHelper
            // The temp-page query runs on Dispatchers.IO; the 24-hour draft reminder is set only
            // if at least one temp page exists.
            if (helper.getAllTempPages().isNotEmpty()) {
                synchronized(this@ZSNotificationHandler) {
                    // Checked inside the lock so that it cannot run at the same time as
                    // handleAppOpened2's cancel-and-clear block.
                    if (isActive) {
                        Log.d("ZSNotificationHandler", "Scheduling draft follow-up reminder 24hrs.")
                        scheduleDraftReminder24h(this@ZSNotificationHandler)
                    }
                }
            }
        }
    }

    /**
     * Resuming calls handleAppOpened2 again after onStart.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.d("ZSNotificationHandler", "🏁 App moved to onResume — cancelling reminders")
        handleAppOpened2()
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.d("ZSNotificationHandler", "🏁 App moved to foreground — cancelling reminders")
        handleAppOpened2()
    }

    /**
     * Stopping schedules the inactivity alarms and starts the draft check.
     */
    override fun onStop(owner: LifecycleOwner) {
        Log.d("ZSNotificationHandler", "📴 App moved to background — scheduling reminders")
        handleAppWillTerminate2()
    }
}
