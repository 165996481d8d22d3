/*
 * Runs queued cloud sync as a foreground service. Each start command enters the foreground, checks
 * the sync preconditions, queues a sync and launches two coroutines on a main-thread scope. One
 * observes the sync table, shows the pending count in the notification and stops the service when
 * the table is empty. The other polls a stall watch every 30 seconds and, if it reports a stall,
 * sets the hold flag and stops. The companion's volatile flags let other code read whether the
 * service is alive and whether sync is held, and onDestroy cancels both jobs and the scope.
 */
package com.zoho.android.documentscanner.sync

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.utils.SyncStallWatch
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.core.app.NotificationCompat

/**
 * Foreground service that keeps cloud sync running while documents are pending.
 *
 * Shows the pending count in an ongoing notification and stops once the queue is empty. If the
 * queue makes no progress, the service sets [holdUntilForeground] and stops.
 */
class SyncForegroundService : Service() {

    companion object {
        private const val CHANNEL_ID = "cloud_sync_foreground"
        private const val NOTIFICATION_ID = 12001
        private const val ACTION_STOP = "com.zoho.android.documentscanner.sync.STOP"

        /** Time without queue progress after which the sync is treated as stalled. */
        const val STALL_TIMEOUT_MS: Long = 5 * 60 * 1000L

        /** How often we verify that progress is still being made. */
        private const val STALL_CHECK_INTERVAL_MS: Long = 30 * 1000L

        /** Whether the service is currently alive (between onCreate and onDestroy). */
        fun isRunning(): Boolean = isRunning

        /**
         * Set true in onCreate and false in onDestroy; volatile so reads from other threads see
         * the latest write.
         */
        @Volatile
        private var isRunning: Boolean = false

        fun getHoldUntilForeground(): Boolean = holdUntilForeground

        fun setHoldUntilForeground(value: Boolean) {
            holdUntilForeground = value
        }

        /**
         * Set true when startForeground is refused, on a stall or on timeout; cleared through
         * requestStop or setHoldUntilForeground(false).
         */
        @Volatile
        private var holdUntilForeground: Boolean = false

        /** Clears [holdUntilForeground] and stops the service only if it is currently running. */
        fun requestStop(context: Context) {
            // The hold is cleared before the running check, so it is reset even when no stop
            // intent is sent.
            setHoldUntilForeground(false)
            if (!isRunning) return
            // The stop request arrives through onStartCommand, which still calls startForeground
            // before it sees ACTION_STOP and then stops.
            val stopIntent = Intent(context, SyncForegroundService::class.java).apply { action = ACTION_STOP }
            context.startService(stopIntent)
        }
    }

    /**
     * SupervisorJob keeps a failure in one child from cancelling the other; Dispatchers.Main runs
     * table collection and notification updates on the main thread.
     */
    private val serviceScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pendingMonitorJob: Job? = null
    private var stallJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        // The channel must exist before startForeground posts on CHANNEL_ID; low importance keeps
        // the ongoing notification quiet.
        val channel =
            NotificationChannel(
                CHANNEL_ID,
                getString(R.string.sync_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = getString(R.string.sync_notification_channel_description)
                setShowBadge(false)
            }
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        pendingMonitorJob?.cancel()
        stallJob?.cancel()
        serviceScope.cancel()
        isRunning = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Enter the foreground first; if the system refuses, mark the sync as held and stop.
        try {
            // A null count builds the notification with only its title, since no queue size is
            // known yet.
            startForeground(NOTIFICATION_ID, buildNotification(null))
        } catch (e: IllegalStateException) {
            Log.logError("DocScanSync", "SYNC_BACKGROUND_SERVICE startForeground refused: ${e.message}")
            holdUntilForeground = true
            stopSelf()
            return START_NOT_STICKY
        }
        if (intent?.action == ACTION_STOP) {
            stopForegroundAndSelf()
            return START_NOT_STICKY
        }
        // Only run when background sync is allowed, sync is enabled, the user is signed in and the internet is available.
        val canRun = DocScanApplication.getSyncHandler()?.isBackgroundSyncAllowed() == true &&
            AppPreferences(applicationContext).isSyncEnabled() &&
            ZLoginHelper.isSignedIn(applicationContext) &&
            InternetStateReceiver.isInternetAvailable(applicationContext)
        if (!canRun) {
            stopForegroundAndSelf()
            return START_NOT_STICKY
        }
        if (DocScanApplication.getSyncHandler()?.isBackgroundSyncAllowed() != true) {
            Log.logDebug("DocScanSync", "SYNC_BACKGROUND_SERVICE skip — not allowed")
            stopForegroundAndSelf()
            return START_NOT_STICKY
        }
        Log.logDebug("DocScanSync", "SYNC_BACKGROUND_SERVICE started")
        DocScanApplication.getSyncHandler()?.queueSyncWithDefaults()
        // elapsedRealtime is monotonic and counts time spent in sleep, so stall timing is
        // unaffected by wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        val stallWatch = SyncStallWatch(startTime)

        // A repeated start command cancels the previous monitor and starts a new one with a fresh
        // stall watch, so only one monitor and one stall job run at a time.
        pendingMonitorJob?.cancel()
        pendingMonitorJob = serviceScope.launch {
            val db = DocScannerDatabase.getOrCreateInstance()
            val syncDao = db?.getSyncDao()
            // Without a database or DAO there is nothing to observe, so the service stops at once.
            if (db == null || syncDao == null) {
                 stopForegroundAndSelf()
                 return@launch
            }
            // distinctUntilChanged drops emissions equal to the previous list, so the stall watch
            // and notification are updated only when the table contents change. Each change passes
            // the row count with the current time.
            syncDao.observeAll().distinctUntilChanged().collect { value ->
                val items = value.size
                 stallWatch.updateProgress(items, SystemClock.elapsedRealtime())
                // An empty table ends the service. For example, 3 rows instead post the plural
                // text for 3 under the same notification id, replacing the previous text.
                if (items <= 0) {
                    Log.logDebug("DocScanSync", "SYNC_BACKGROUND_SERVICE stopping — queue empty")
                    stopForegroundAndSelf()
                } else {
                     val manager = getSystemService(NotificationManager::class.java)
                     manager?.notify(NOTIFICATION_ID, buildNotification(items))
                }
            }
        }

        stallJob?.cancel()
        // The watch is checked only every 30 seconds, so a stop can come up to 30 seconds after
        // the stall watch would first report a stall.
        stallJob =            serviceScope.launch {
                while (isActive) {
                    delay(STALL_CHECK_INTERVAL_MS)
                    val now = SystemClock.elapsedRealtime()
                    if (stallWatch.isStalled(now)) {
                        Log.logDebug("DocScanSync", "SYNC_BACKGROUND_SERVICE stopping, no progress for 5 min")
                        // The hold is set before stopping, so getHoldUntilForeground returns true
                        // after a stall stop; the empty-queue stop leaves the flag as it was.
                        setHoldUntilForeground(true)
                        stopForegroundAndSelf()
                        return@launch
                    }
                }
            }

        // START_NOT_STICKY: if the system kills the service, do not recreate it.
        return START_NOT_STICKY
    }

    /** Resets the sync handler's state and stops the service when the task is removed. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.logDebug("DocScanSync", "SYNC_BACKGROUND_SERVICE onTaskRemoved")
        // The sync handler's background work is stopped before the service removes its
        // notification and stops.
        DocScanApplication.getSyncHandler()?.stopBackgroundSync()
        stopForegroundAndSelf()
        super.onTaskRemoved(rootIntent)
    }

    /** Called when the foreground service time limit is reached; marks the sync as held and stops. */
    override fun onTimeout(startId: Int, fgsType: Int) {
        Log.logDebug("DocScanSync", "SYNC_BACKGROUND_SERVICE onTimeout, stopping")
        setHoldUntilForeground(true)
        stopForegroundAndSelf()
    }

    fun stopForegroundAndSelf() {
        // STOP_FOREGROUND_REMOVE removes the notification as well as leaving the foreground, so no
        // stale count is left behind.
        @Suppress("DEPRECATION")
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    fun buildNotification(pendingCount: Int?): Notification {
        // Tapping the notification opens DocumentListActivity. CLEAR_TOP with SINGLE_TOP delivers
        // the intent to an existing instance instead of stacking a new one.
        val launch =
            Intent(this, DocumentListActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every build reuse one PendingIntent.
        // FLAG_IMMUTABLE is required for apps targeting Android 12 or later.
        val pending =
            PendingIntent.getActivity(
                this,
                0,
                launch,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_foreground_24dp)
            .setContentTitle(getString(R.string.sync_notification_title))
            .setContentIntent(pending)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .setShowWhen(false)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setPriority(NotificationCompat.PRIORITY_LOW)
        // Text is added only for a positive count. For example, null or 0 leaves just the title,
        // while 2 uses the plural resource with 2 substituted.
        if (pendingCount != null && pendingCount > 0) {
            builder.setContentText(resources.getQuantityString(R.plurals.sync_notification_pending, pendingCount, pendingCount))
        }
        return builder.build()
    }
}
