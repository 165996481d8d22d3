/*
 * Keeps a pending count and publishes a PendingSyncStatus through LiveData; whenever the count is
 * cleared or drops to zero or below, NONE is posted on the main thread one second later.
 */
package com.zoho.android.documentscanner.helpers

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

class SyncStatusObserver {

    private val status = MutableLiveData<PendingSyncStatus?>()
    private var count = -1

    fun clearCount() {
        count = 0
        Handler(Looper.getMainLooper()).postDelayed({ setSyncStatus(PendingSyncStatus.NONE) },
            1000)
    }

    fun decreaseCount() {
        // A count of 1 becomes 0 and schedules NONE; -1 stays -1.
        if (count >= 0) {
            count--
        } else {
            count = -1
        }
        if (count <= 0) {
            Handler(Looper.getMainLooper()).postDelayed({ setSyncStatus(PendingSyncStatus.NONE) },
                1000)
        }
    }

    fun getSyncStatus() = status
    fun incrementCount() {
        count++
    }

    fun setSyncStatus(syncStatus: PendingSyncStatus) {
        if (status.value != syncStatus) {
            status.value = syncStatus
        }
    }

}
