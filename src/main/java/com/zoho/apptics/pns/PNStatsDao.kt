/*
 * Suspending storage for push notification stats: add a row, read the newest batch, count failed
 * syncs and prune rows.
 */
package com.zoho.apptics.pns

internal interface PNStatsDao {
    suspend fun insert(stats: PNStats)

    suspend fun getLatest(): List<PNStats>

    suspend fun incrementSyncFailedCounter(rows: List<Int?>)

    suspend fun deleteWithSyncFailedThreshold(threshold: Int)

    suspend fun deleteOlderData(timeInMillisBefore: Long)

    suspend fun deleteByRowIds(rows: List<Int?>)
}
