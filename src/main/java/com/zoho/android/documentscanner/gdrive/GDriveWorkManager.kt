/*
 * Runs a background Google Drive job: doWork reads a sync type from the input data, starts a
 * GoogleDriveManager with this worker as its retrieve listener, and then either runs a complete
 * backup or retrieves all Drive files before backing up. The user sees progress through one
 * notification with ID 120. buildNotification sets the manager, builder and notification fields
 * that the dismiss, resend and download-progress methods reuse, so those calls do nothing until it
 * has run. The listener and start time live in the companion object and are shared by all
 * instances.
 */
package com.zoho.android.documentscanner.gdrive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class GDriveWorkManager(val mContext: Context, workerParameters: WorkerParameters) : Worker(mContext, workerParameters),
    GoogleDriveManager.GDriveRetrieveListener {
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notification: Notification? = null

    companion object {
        @set:JvmName("assignGDriveListener")
        var gDriveListener: GDriveServiceListener? = null

        fun setGDriveListener(listener: GDriveServiceListener?) {
            gDriveListener = listener
        }
        /**
         * Epoch milliseconds at which the latest doWork began, later passed to doCompleteBackUp.
         */
        var workMangerStartedTime : Long = 0

    }

    /**
     * Recreates the channel and builder on each call and posts under ID 120, so a later call
     * replaces the visible notification; with needProgress it shows an indeterminate, ongoing bar
     * that the user cannot swipe away.
     */
    private fun buildNotification(
        contentTitle: String, contentText: String,
        isAutoCancel: Boolean, needProgress: Boolean
    ) {
        notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel =
            NotificationChannel("WorkManager_01", "WorkManager", importance)
        notificationChannel.setSound(null, null)
        notificationManager?.createNotificationChannel(notificationChannel)
        val builder = NotificationCompat.Builder(mContext, "WorkManager_01")
        builder.setContentTitle(contentTitle)
        builder.setContentText(contentText)
        builder.setSmallIcon(R.drawable.ic_launcher_notification)
        builder.setAutoCancel(isAutoCancel)
        notificationBuilder = builder
        if (needProgress) {
            notificationBuilder!!.setProgress(0, 0, true)
            notificationBuilder!!.setOngoing(true)
        }
        notification = notificationBuilder!!.build()
        notificationManager?.notify(120, notification)
    }

    private fun dismissNotification() {
        notificationManager?.cancel(120)
    }

    private fun sendNotification() {
        notificationManager?.notify(120, notification)
    }

    private fun showAuthenticationFailed() {
        val userPreferences = UserPreferences(DocScanApplication.getContext())
        userPreferences.saveBoolean("driveBackupEnabled", false)
        Log.logError(
            "DocScannerGDService",
            "Authorization failed"
        )
        buildNotification("Google Drive Backup", "Authentication Failed", true, false)
        if (gDriveListener != null) {
            gDriveListener!!.failed("Google Drive Authentication Failed")
        }
    }

    /**
     * Checks the driveContentRetrieve preference every 2000 ms, starting at once; when it reads
     * true, the notification is dismissed and both the task and the timer are cancelled, and until
     * then the timer keeps running on its own thread.
     */
    private fun startTimer() {
        val timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val userPreferences = UserPreferences(mContext)
                if (userPreferences.getBoolean2("driveContentRetrieve", false)) {
                    dismissNotification()
                    cancel()
                    timer.cancel()
                }
            }
        }, 0, 2000)
    }

    override fun doWork(): Result {
        Log.logError("DocScannerGDService", " do work started")
        workMangerStartedTime = Date().time
        // A missing value falls back to 200, the complete-backup branch.
        val driveSyncType = inputData.getInt("driveSyncType", 200)
        val googleDriveManager = GoogleDriveManager(applicationContext, this)
        val success = googleDriveManager.initializeGDrive(false)
        // A failed initialization ends the work before any authentication check or notification.
        if (!success) {
            Log.logError("DocScannerGDService", "initialize gdrive failed")
            return Result.failure()
        }

        when (driveSyncType) {
            // complete backup
            200 -> {
                if (!googleDriveManager.isDriveAuthenticationSuccess()) {
                    showAuthenticationFailed()
                    return Result.failure()
                } else {
                    // runBlocking holds this worker thread until the suspend backup returns, so
                    // success is reported only after it finishes.
                    runBlocking {
                        val workMangerStartedTime = Companion.workMangerStartedTime
                        googleDriveManager.doCompleteBackUp(workMangerStartedTime)
                    }
                }
            }
            // retrieve drive content, then back up
            201 -> {
                if (!googleDriveManager.isDriveAuthenticationSuccess()) {
                    showAuthenticationFailed()
                    return Result.failure()
                } else if (!AppPreferences(mContext).isRetrieveNotification) {
                    runBlocking {
                        val workMangerStartedTime = Companion.workMangerStartedTime
                        startTimer()
                        val title = DocScanApplication.getContext().getString(R.string.retrieve_drive_data)
                        val message = DocScanApplication.getContext().getString(R.string.please_wait_message)
                        // The notification is built before retrieveAllFiles, so onFileDownloaded
                        // finds a builder to update.
                        buildNotification(title, message, false, true)
                        AppPreferences(mContext).isRetrieveNotification = true
                        googleDriveManager.retrieveAllFiles()
                        googleDriveManager.doCompleteBackUp(workMangerStartedTime)
                    }
                }
            }
        }
        Log.logError("DocScannerGDService", " do work ended")
        return Result.success()
    }

    /**
     * Raises the total to the downloaded count when the count is larger, so 5 of 3 shows "5/5" and
     * a full bar; this determinate bar replaces the indeterminate one on notification 120.
     */
    override fun onFileDownloaded(filesDownloaded: Int, totalFiles: Int) {
        var tf: Int = totalFiles
        if (filesDownloaded > tf){
            tf = filesDownloaded
        }

        notificationBuilder?.setContentInfo("$filesDownloaded/$tf Downloaded")
        notificationBuilder?.setProgress(tf, filesDownloaded, false)
        notificationManager?.notify(120, notificationBuilder?.build())
        Log.logDebug("DocScannerGDService", "$filesDownloaded of $tf files Downloaded")
    }
}
