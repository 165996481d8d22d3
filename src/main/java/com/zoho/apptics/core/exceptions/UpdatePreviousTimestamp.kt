/*
 * Sends a last-attempt timestamp update to the crash or non-fatal DAO, chosen by exception type,
 * then logs the rows.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

/**
 * Stores the last attempt time for the given rows of the given exception type.
 */
internal suspend fun AppticsDB.updatePreviousTimestamp(crashType: ExceptionManagerImpl.ExceptionType, rowIds: ArrayList<Int>, lastAttemptTime: Long) {
    when (crashType) {
        ExceptionManagerImpl.ExceptionType.CRASH -> {
            crashDao().updateCrashGroupTimestamps(rowIds, lastAttemptTime)
        }

        ExceptionManagerImpl.ExceptionType.NONFATAL -> {
            nonFatalDao().updateNonFatalGroupTimestamps(rowIds, lastAttemptTime)
        }

        else -> {
            // Any other type returns here, so nothing is written and the log line below is
            // skipped.
            return
        }
    }
    DebugLogger.logDebug("AppticsCrashTracker - Updated the last attempt time for rows: $rowIds")
}
