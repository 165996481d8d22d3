/*
 * Runs one sync pass; StatsSyncWorker schedules a retry when this returns false.
 */
package com.zoho.apptics.core.sync

internal interface SyncManager {
    suspend fun doSync(): Boolean
}
