/*
 * Cancels a WorkManager job when a broadcast with the cancel-download action arrives, taking the
 * work id from its "cancel_uuid" string extra; other actions or a missing extra are ignored, and a
 * malformed id makes UUID.fromString throw.
 */
package com.zoho.sign.sdk.downloadworker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import java.util.UUID

/**
 * This class cancels downloadWorker when user presses the cancel download button
 */
internal class NotificationActionReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == "com.zohoSign.cancel_download") {
            val workManager = WorkManager.getInstance(context)
            intent?.getStringExtra("cancel_uuid")?.let {
                workManager.cancelWorkById(UUID.fromString(it))
            }
        }
    }
}
