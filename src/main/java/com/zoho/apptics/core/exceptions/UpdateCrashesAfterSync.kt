package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.network.AppticsResponse

/**
 * Applies a sync response to the sent crash rows: success marks them synced, any failure raises
 * their sync-failure count.
 */
internal suspend fun AppticsDB.updateCrashesAfterSync(
    response: AppticsResponse,
    processedRows: ArrayList<Int>,
    manager: ExceptionManagerImpl
) {
    if (response.isSuccess) {
        crashDao().markCrashesSynced(processedRows)
        DebugLogger.logDebug("AppticsCrashTracker - Sent crashes have been cleared.")
    } else {
        crashDao().updateSyncFailedCounter(processedRows)
        // Only an unknown-host failure resets the attempt count for these rows; other failures do
        // not reset it here.
        if (response.statusCode == AppticsResponse.StatusCodes.UNKNOWN_HOST) {
            manager.resetCrashAttempts(processedRows)
        }
        DebugLogger.logDebug("AppticsCrashTracker - Sync failed counter called. Crash process rows: $processedRows")
    }
}
