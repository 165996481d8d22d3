/*
 * Schedules background work through WorkManager: a network-gated auto-upload job and a Google
 * Drive sync job. Both use unique work with KEEP, so while a job of the same name is still pending
 * or running, a new request is dropped. Drive sync first checks connectivity against the user's
 * Wi-Fi-only setting and returns without scheduling when that check fails. Otherwise the sync type
 * is passed to the worker as input data and the request id is stored in AppPreferences.
 */
package com.zoho.android.documentscanner.helpers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.NetworkType
import androidx.work.WorkManager
import com.zoho.android.documentscanner.gdrive.GDriveWorkManager
import com.zoho.android.documentscanner.services.receiver.AutoUploadWorkManger
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences

class FunctionalHelper {
    companion object {
        /**
         * Queues the auto-upload worker when auto upload is on; it waits for a network and an
         * earlier unfinished run is kept.
         */
        fun startAutoUploadingListener(context: Context) {
            // Does nothing when auto upload is turned off in LocalPrefs.
            if (!LocalPrefs(context).isAutoUpload()) return
            val request = OneTimeWorkRequestBuilder<AutoUploadWorkManger>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(AutoUploadWorkManger.AUTO_UPLOAD_TAG)
                .build()
            WorkManager.getInstance(context)
                .beginUniqueWork(AutoUploadWorkManger.AUTO_UPLOAD_TAG, ExistingWorkPolicy.KEEP, request).enqueue()
        }
    }

    /**
     * handleDriveAction and syncToGDrive both pass their arguments unchanged to scheduleDriveSync.
     */
    fun handleDriveAction(driveSyncType: Int, mContext: Context) = scheduleDriveSync(driveSyncType, mContext)

    fun syncToGDrive(driveSyncType: Int, mContext: Context) = scheduleDriveSync(driveSyncType, mContext)

    fun scheduleDriveSync(
        driveSyncType: Int,
        mContext: Context
    ) {

        val isBackUpOnlyWifi = UserPreferences(mContext).getBoolean2(
            "driveBackupOnlyWifiEnabled",
            true
        )

        // Goes on only if Wi-Fi is connected in Wi-Fi-only mode, or any internet is available
        // otherwise; for example, Wi-Fi-only with Wi-Fi down returns here and queues nothing.
        if (!((isBackUpOnlyWifi && InternetStateReceiver.isWifiConnected(mContext)) || (!isBackUpOnlyWifi && InternetStateReceiver.isInternetAvailable(
                mContext
            )))
        ) {
            return
        }

        try {
            val inputData = Data.Builder()
                .putInt("driveSyncType", driveSyncType)
                .build()

            val uploadWorkerRequest = OneTimeWorkRequestBuilder<GDriveWorkManager>()
                .setInputData(inputData)
                .addTag("driveSyncStatus")
                .build()

            AppPreferences(mContext).setCurrentWorkManagerId(uploadWorkerRequest.id)
            WorkManager.getInstance(mContext).beginUniqueWork(
                "driveSyncStatus",
                ExistingWorkPolicy.KEEP,
                uploadWorkerRequest
            ).enqueue()
        } catch (e: Exception) {
            // Scheduling errors are printed and not rethrown, so the caller gets no result either
            // way.
            e.printStackTrace()
        }

    }
}
