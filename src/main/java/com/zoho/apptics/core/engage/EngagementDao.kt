package com.zoho.apptics.core.engage

/**
 * Every member suspends, so it can only be called from a coroutine or another suspending function.
 */
interface EngagementDao {

    suspend fun insertStats(stats: EngagementStats)

    suspend fun getAllStats(): List<EngagementStats>

    suspend fun getPendingStats(): List<EngagementStats>

    suspend fun getStatsById(id: Int): EngagementStats?

    suspend fun getStatsForDevice(deviceRowId: Int): EngagementStats?

    suspend fun deleteStatsOlderThan(timestamp: Long)

    suspend fun getStatsCount(deviceRowId: Int): Int

    suspend fun updateStats(stats: EngagementStats)

    suspend fun deleteStats(rowId: Int)

    suspend fun updateFirstAttemptTimestamp(id: Int, rowId: Long)

    suspend fun updateLastAttemptTimestamp(id: Int, rowId: Long)

    suspend fun getStats(engagementId: Int): EngagementStats?

    suspend fun clearEngagementStats()

}
