package com.zoho.apptics.core.exceptions

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDB

internal suspend fun ANRManagerImpl.resetAttemptsANR(
    db: AppticsDB,
    rowIdList: ArrayList<Int>
): ANRDao {
    val dao = db.anrDao()
    // Lowers each row's retry count and sets its last attempt back to the previous sync time; the dao is returned.
    dao.updateRetryCountsForAnrGroups(rowIdList, previousSyncANRStatsTimestamp.get())
    DebugLogger.logDebug("AppticsCrashTracker - " + "Reset attempts for rows: $rowIdList")
    return dao
}
