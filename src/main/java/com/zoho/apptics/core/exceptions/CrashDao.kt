/*
 * Declares storage operations for crash records. Inserting returns a Long. Other members fetch the
 * next crash for a device and user after a row id and session start, read exception groups, and
 * mark, reset, update or delete by nullable row-id lists, thresholds or cutoff times.
 */
package com.zoho.apptics.core.exceptions

/**
 * Every member suspends.
 */
interface CrashDao {

    suspend fun insertCrashStats(crashStats: CrashStats): Long

    suspend fun markCrashesSynced(ids: List<Int?>)

    suspend fun getNextCrash(deviceId: Int, userId: Int, rowId: Int, sessionStartTime: Long): CrashStats?

    suspend fun getExceptionGroups(): List<ExceptionGroups>

    suspend fun deleteCrashStatsBefore(timeInMillisBefore: Long)

    suspend fun getCrashesWithRowIds(ids: List<Int?>): List<CrashStats>

    suspend fun update(crashes: List<CrashStats>)

    suspend fun resetAttempts(rowIds: List<Int?>, lastAttemptTime: Long)

    /**
     * Nullable, so callers must treat null as a possible count.
     */
    suspend fun getCount(): Int?

    suspend fun updateCrashGroupTimestamps(rowIds: List<Int?>, lastAttemptTime: Long)

    suspend fun deleteCrashesWithSyncFailedThreshold(threshold: Int)

    suspend fun updateSyncFailedCounter(ids: List<Int?>)

    suspend fun deleteAttemptsExceed()
}
