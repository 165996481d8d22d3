/*
 * Applies a sync response to sent non-fatal rows: success deletes them, while failure raises their
 * sync-failure count.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.network.AppticsResponse

internal suspend fun AppticsDB.updateNonFatalsAfterSync(
    response: AppticsResponse,
    processedRows: ArrayList<Int>,
    manager: ExceptionManagerImpl
) {
    if (response.isSuccess) {
        nonFatalDao().deleteNonFatalsByIds(processedRows)
        DebugLogger.logDebug("AppticsCrashTracker - Sent Non fatal have been cleared.")
    } else {
        nonFatalDao().updateSyncFailedCounter(processedRows)
        DebugLogger.logDebug("AppticsCrashTracker - Sync failed counter called. Non fatal process rows: $processedRows")
        // An unknown-host failure also has the manager reset these rows' attempts; other failures
        // only raise the counter.
        if (response.statusCode == AppticsResponse.StatusCodes.UNKNOWN_HOST) {
            manager.resetNonFatalAttempts(processedRows)
        }
    }
}
