/*
 * Non-suspending counterpart of the crash reset: reverts attempt state for non-fatal rows using
 * previousSyncNonFatalStatsTimestamp, then logs the row ids.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

private fun ExceptionManagerImpl.resetNonFatalAttemptsInDb(
    db: AppticsDB,
    rowIds: ArrayList<Int>
) = db.nonFatalDao().apply {
    revertUnprocessedNonFatalAttempts(
        rowIds = rowIds,
        timeStamp = previousSyncNonFatalStatsTimestamp
    )
    DebugLogger.logDebug("AppticsCrashTracker - Reset attempts for rows: $rowIds")
}
