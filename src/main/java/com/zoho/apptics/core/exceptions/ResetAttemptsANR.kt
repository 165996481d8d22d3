package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal suspend fun ANRManagerImpl.resetAttemptsANR(
    db: AppticsDB,
    rowIdList: ArrayList<Int>
): ANRDao {
    val dao = db.anrDao()
    // The query's result is discarded; only the dao is returned.
    dao.getAnrsSince(rowIdList, previousSyncANRStatsTimestamp)
    DebugLogger.logDebug("AppticsCrashTracker - " + "Reset attempts for rows: $rowIdList")
    return dao
}
