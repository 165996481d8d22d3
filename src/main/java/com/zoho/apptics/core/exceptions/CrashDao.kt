package com.zoho.apptics.core.exceptions

/**
 * Every member suspends. deleteAllCrashStats has no counterpart in ANRDao.
 */
interface CrashDao {

    suspend fun getAllCrashGroups(): List<ExceptionGroups>

    suspend fun getCrashesSince(ids: List<Int>, timestamp: Long): List<CrashStats>

    suspend fun getCrashStatsById(id: Int): CrashStats?

    suspend fun insertCrashStats(stats: CrashStats): Long

    suspend fun deleteCrashGroupsByIds(ids: List<Int>)

    suspend fun updateCrashGroupTimestamps(ids: List<Int>, timestamp: Long)

    suspend fun getCrashesByIds(ids: List<Int>): List<CrashStats>

    suspend fun updateCrashStats(rowId: Int, retryCount: Int, syncFailedCounter: Int, lastAttemptTimestamp: Long)

    suspend fun deleteCrashesByIds(ids: List<Int>)

    suspend fun deleteAllCrashStats()

    suspend fun getAllCrashes(): List<CrashStats>

    suspend fun markCrashesSynced(ids: List<Int>)

    suspend fun deleteCrashStatsBefore(timestamp: Long)
}
