package com.zoho.android.documentscanner.sync.utils

/**
 * All three values are negative: -1 not started, -2 in progress, -3 waiting for a parent.
 */
class SyncStatus {
    companion object {
        const val NOT_STARTED = -1
        const val IN_PROGRESS = -2

        /**
         * Used for a request that waits until its parent has synced.
         */
        const val WAITING_FOR_PARENT = -3
    }
}
