/*
 * Declares persistence operations for EngagementStats records. Records are addressed by row id, by
 * a count, or by a cutoff time. Lookups return nullable stats. Every member suspends, so it must
 * be called from a coroutine.
 */
package com.zoho.apptics.core.engage

interface EngagementDao {

    suspend fun insertStats(engagementStats: EngagementStats)

    suspend fun updateStats(engagementStats: EngagementStats)

    suspend fun updateFirstAttemptTimestamp(id: Int, lastAttemptTime: Long)

    suspend fun markStatsSynced(id: Int)

    suspend fun updateLastAttemptTimestamp(id: Int, lastAttemptTime: Long)

    suspend fun deleteStats(errorCount: Int)

    suspend fun getFirstEngagementStats(): EngagementStats?

    suspend fun getStatsForDevice(rowId: Int): EngagementStats?

    suspend fun nextEngagementStats(rowId: Int): EngagementStats?

    suspend fun deleteStatsOlderThan(timeInMillisBefore: Long)

    suspend fun getStats(status: Int)

    /**
     * Returns a nullable Int rather than records, so callers must handle null.
     */
    suspend fun getAllStats(): Int?

    suspend fun clearEngagementStats()

}
