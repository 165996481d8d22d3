package com.zoho.apptics.core.exceptions

/**
 * Every member suspends, so it can only be called from a coroutine or another suspending function.
 */
interface ANRDao {

    suspend fun getAllAnrGroups(): List<ANRGroups>

    suspend fun getAnrsSince(ids: List<Int>, timestamp: Long): List<ANRStats>

    suspend fun getAnrStatsById(id: Int): ANRStats?

    suspend fun insertAnrStats(stats: ANRStats): Long

    suspend fun deleteAnrGroupsByIds(ids: List<Int>)

    suspend fun updateAnrGroupTimestamps(ids: List<Int>, timestamp: Long)

    suspend fun getAnrsByIds(ids: List<Int>): List<ANRStats>

    suspend fun updateAnrStats(rowId: Int, retryCount: Int, syncFailedCounter: Int, lastAttemptTimestamp: Long)

    suspend fun deleteAnrStatsByIds(ids: List<Int>)

    suspend fun getAllAnrStats(): List<ANRStats>

    suspend fun markAnrsSynced(ids: List<Int>)

    suspend fun deleteAnrStatsBefore(timestamp: Long)
}
