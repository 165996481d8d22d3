/*
 * On each timer tick, queues a default sync with arguments true and 1.
 */
package com.zoho.android.documentscanner.sync

import java.util.TimerTask

class SyncCheckTimerTask(
    val handler: SyncHandler
) : TimerTask(){
    override fun run() {
        handler.queueSyncWithDefaults(true, 1)
    }
}
