/*
 * Keeps notification constants, a volatile single-instance slot, and a lazily fetched system
 * NotificationManager.
 */
package com.zoho.android.documentscanner.utils

import android.app.NotificationManager
import android.content.Context

class AppNotificationManager {
    companion object {
        private const val CHANNEL_ID = "app_notifications"
        private const val INACTIVITY_REQUEST_CODE = 7007
        private const val NOTIFICATION_ID_INACTIVITY = 1002

        @Volatile private var INSTANCE: AppNotificationManager? = null
    }

    private lateinit var context: Context
    /**
     * First access needs context already assigned, since the lateinit read throws otherwise; the
     * fetched service is then cached.
     */
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
