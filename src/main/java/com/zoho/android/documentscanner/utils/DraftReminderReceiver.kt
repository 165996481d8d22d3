/*
 * Handles reminder broadcasts. It reads a reminder_type string and an alarm_id int from the
 * intent, and for each known type shows a fixed title and message through
 * ZSNotificationHandler.showNotification; unknown types are only logged. Afterwards, when an alarm
 * id was supplied, it stores false under active_<id> in the guest_doc_reminders preferences. A
 * null intent is treated as type unknown with no id.
 */
package com.zoho.android.documentscanner.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DraftReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Missing extras default to "unknown" and -1, so an intent without a type falls into the
        // else branch, and one without an id skips the preference reset.
        val reminderType = intent?.getStringExtra("reminder_type") ?: "unknown"
        val alarmId = intent?.getIntExtra("alarm_id", -1) ?: -1
        android.util.Log.d("DraftReminderReceiver", "📩 Received draft reminder: $reminderType")

        val backgroundOnly = context.applicationContext
        val notificationHandler = ZSNotificationHandler(backgroundOnly)

        when (reminderType) {
            "draft_3h" -> {
                ZSNotificationHandler.showNotification(
                    context,
                    "Continue Editing?",
                    "You started editing a document but didn’t finish editing. Want to continue?"
                )
            }
            "draft_24h" -> {
                ZSNotificationHandler.showNotification(
                    context,
                    "Continue Scanning?",
                    "You started scanning a document but didn’t finish scanning. Want to continue?"
                )
            }

            "inactivity_7d", "inactivity_14d" -> {
                ZSNotificationHandler.showNotification(
                    context,
                    "Scan Reminder",
                    "You haven’t scanned any document in a while. Keep your records up-to-date!"
                )
            }

            "doc_delete_20d" -> {
                ZSNotificationHandler.showNotification(
                    context,
                    "Keep your scans safe!",
                    "Sign in or export them now to secure your documents."
                )
            }

            "doc_delete_25d" -> {
                ZSNotificationHandler.showNotification(
                    context,
                    "Your documents will be deleted soon.",
                    "Sign in or export them now to secure your documents."
                )
            }

            "doc_delete_29d" -> {
                ZSNotificationHandler.showNotification(
                    context,
                    "Last chance to keep your scans!",
                    "Your documents will be permanently deleted tomorrow. Sign in or export now."
                )
            }

            else -> {
                android.util.Log.w("DraftReminderReceiver", "⚠️ Unknown reminder type: $reminderType")
            }
        }

        // Reset alarm active flag
        if (alarmId != -1) {
            val prefs = context.getSharedPreferences("guest_doc_reminders", Context.MODE_PRIVATE)
            prefs.edit().putBoolean("active_$alarmId", false).apply()
            android.util.Log.d("DraftReminderReceiver", "🧹 Reset alarm active state for id=$alarmId ($reminderType)")
        }

    }
}
