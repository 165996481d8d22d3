/*
 * Builds Android notifications for push messages, reminders and generic actionable alerts, and
 * cancels them by id. Every build path first registers its channel (push or reminder) through the
 * lazily cached system NotificationManager, then applies the same icon, accent colour, category
 * and title fallback rules. Reminder and action notifications share createReminderBuilder and get
 * their buttons from createAction, which wraps a caller-supplied service Intent in an immutable
 * PendingIntent. Built notifications are returned without being posted, so the caller decides when
 * to notify.
 */
package com.zoho.android.documentscanner.reminder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.ColorUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationUtils(context: Context) {
    /**
     * Mutable inputs for buildReminderNotification; notificationId must be set whenever
     * actionIntent is non-null, because it is force-unwrapped there and becomes the PendingIntent
     * request code.
     */
    class ReminderNotificationParams {
        var title: String? = null
        var content: String? = null
        var isImageNote: Boolean = false
        var isLocked: Boolean = false
        var bitmap: Bitmap? = null
        var notificationId: Int? = null
        var defaultTitle: String = ""

        var actionIntent: Intent? = null
    }

    private val mContext: Context = context

    private var mNotificationManager: NotificationManager? = null

    fun createPushNotification(
        title: String?,
        content: String?,
        defaultTitle: String
    ): Notification {
        val channelId = "FCM_NOTIFICATION_CHANNEL_ID"
        val channel = NotificationChannel(
            channelId,
            "PushNotification",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "This is a channel for push notifications"
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        // Registering on every call makes sure the channel exists before the builder refers to it;
        // creating a channel whose id already exists does not reset the user's settings for it.
        notificationManager.createNotificationChannel(channel)
        val builder = NotificationCompat.Builder(mContext, channelId)
        builder.setSmallIcon(R.drawable.ic_logo_custom)
        // -1 is Notification.DEFAULT_ALL, which turns on the default sound, vibration and lights.
        builder.setDefaults(-1)
        builder.setPriority(Notification.PRIORITY_MAX)
        builder.setColor(ColorUtils.getThemeAccentColor(mContext))
        // Title fallback: title "A" with empty content gives title "A" only; null title with
        // content "Buy milk" shows "Buy milk" as the title and no text; both empty shows
        // defaultTitle.
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title)
            if (!TextUtils.isEmpty(content)) {
                builder.setContentText(content)
            }
        } else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            builder.setContentTitle(defaultTitle)
        } else if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            builder.setContentTitle(content)
        }
        builder.setCategory("reminder")
        builder.setPriority(NotificationManager.IMPORTANCE_HIGH)
        builder.setAutoCancel(true)
        return builder.build()
    }

    fun buildReminderNotification(reminderParams: ReminderNotificationParams): Notification {
        val builder: NotificationCompat.Builder = createReminderBuilder(
            reminderParams.title,
            reminderParams.content,
            reminderParams.defaultTitle
        )
        builder.setAutoCancel(true)
        // Both buttons reuse the same Intent and request code; createAction sets a different
        // intent action for each, and since actions count in PendingIntent matching, the two
        // PendingIntents stay distinct.
        reminderParams.actionIntent?.let {
            builder.addAction(
                createAction(
                    reminderParams.notificationId!!,
                    it,
                    mContext.getString(R.string.reminder_completed)
                )
            )
            builder.addAction(
                createAction(
                    reminderParams.notificationId!!,
                    it,
                    mContext.getString(R.string.reminder_snooze)
                )
            )
        }
        // Any bitmap becomes the large icon, but the expanded picture is shown only for image
        // notes that are not locked.
        if (reminderParams.bitmap != null) builder.setLargeIcon(reminderParams.bitmap)
        if (reminderParams.isImageNote && !reminderParams.isLocked && reminderParams.bitmap != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigPicture(reminderParams.bitmap)
            builder.setStyle(bigPictureStyle)
        }
        builder.setSmallIcon(R.drawable.ic_logo_custom)
        return builder.build()
    }

    fun buildActionNotification(
        title: String?,
        content: String?,
        defaultTitle: String,
        actionIntent: Intent
    ): Notification? {
        // Returns null instead of a notification when the user has turned notifications off for
        // the app; buildReminderNotification does not make this check.
        if (!notificationManager.areNotificationsEnabled()) return null
        val builder: NotificationCompat.Builder = createReminderBuilder(title, content, defaultTitle)
        builder.setAutoCancel(true)
        actionIntent.let {
            // Request code 0 is used for every open action, so with FLAG_UPDATE_CURRENT a later
            // call replaces the extras of an earlier matching PendingIntent.
            builder.addAction(
                createAction(
                    0,
                    it,
                    mContext.getString(R.string.open)
                )
            )
        }
        builder.setSmallIcon(R.drawable.ic_logo_custom)
        return builder.build()
    }

    private fun createAction(
        notificationId: Int,
        actionIntent: Intent,
        actionTitle: String
    ): NotificationCompat.Action {
        // The button label is written into the Intent as its action, so the service that receives
        // the tap sees which button was pressed.
        actionIntent.action = actionTitle
        val actionPendingIntent = PendingIntent.getService(
            mContext,
            notificationId,
            actionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The action has no icon and no inputs
        return NotificationCompat.Action(null as IconCompat?, actionTitle, actionPendingIntent)
    }

    private fun createReminderBuilder(
        title: String?,
        content: String?,
        defaultTitle: String
    ): NotificationCompat.Builder {
        val channelId = "NOTIFICATION_CHANNEL_ID"
        val channel: NotificationChannel =
            NotificationChannel(channelId, "Reminders", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "This is a channel for reminder notifications"
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(channel)
        val builder = NotificationCompat.Builder(mContext, channelId)
        builder.setSmallIcon(R.drawable.ic_logo_custom)
        builder.setDefaults(-1)
        builder.setPriority(Notification.PRIORITY_MAX)
        builder.setColor(ColorUtils.getThemeAccentColor(mContext))
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title)
            if (!TextUtils.isEmpty(content)) {
                builder.setContentText(content)
            }
        } else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            builder.setContentTitle(defaultTitle)
        } else if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            builder.setContentTitle(content)
        }
        builder.setCategory("reminder")
        builder.setPriority(NotificationManager.IMPORTANCE_HIGH)
        return builder
    }

    /**
     * Fetches the system service on first access and caches it in mNotificationManager for later
     * calls.
     */
    val notificationManager: NotificationManager
        get() {
            if (mNotificationManager == null) {
                mNotificationManager = mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            return mNotificationManager as NotificationManager
        }

    companion object {

        private const val MARK_AS_DONE = "MARK AS DONE"
        private const val REMIND_ME_TOMORROW = "REMIND ME TOMORROW"
        private const val KEY_DELETE_INTENT = "Notification_Delete"

        /**
         * Uses the application context so it can be called without an instance; the null tag means
         * only notifications posted without a tag are cancelled.
         */
        fun cancelNotification(notificationId: Int) {
            NotificationManagerCompat.from(DocScanApplication.context).cancel(null, notificationId)
        }
    }
}
