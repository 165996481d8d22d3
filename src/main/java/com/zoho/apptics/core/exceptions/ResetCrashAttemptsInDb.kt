/*
 * Reverts the attempt state of the given crash rows through the crash DAO, passing
 * previousSyncCrashTimestamp, then logs which row ids were reset.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

private suspend fun ExceptionManagerImpl.resetCrashAttemptsInDb(
    db: AppticsDB,
    rowIds: ArrayList<Int>
) = db.crashDao().apply {
    revertUnprocessedCrashAttempts(
        rowIds = rowIds,
        timeStamp = previousSyncCrashTimestamp
    )
    DebugLogger.logDebug("AppticsCrashTracker - Reset attempts for rows: $rowIds")
}
