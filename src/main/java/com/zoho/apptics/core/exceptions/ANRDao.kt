/*
 * Declares suspend storage operations for ANR records. Inserting returns a Long. Other members
 * fetch the next record for a device and user past a row id and time, read groups, and
 * batch-update or delete by id lists, thresholds or cutoff times.
 */
package com.zoho.apptics.core.exceptions

interface ANRDao {

    suspend fun insertAnrStats(anrStats: ANRStats): Long

    suspend fun getNextAnrStats(deviceRowId: Int, userRowId: Int, rowId: Int, timeStamp: Long): ANRStats?

    suspend fun deleteANRWithSyncFailedThreshold(threshold: Int)

    suspend fun updateAnrGroupTimestamps(rowIds: List<Int>, lastAttemptTime: Long)

    suspend fun updateAnrStats(anrStats: List<ANRStats>)

    suspend fun updateRetryCountsForAnrGroups(rowIds: List<Int>, lastAttemptTime: Long)

    suspend fun incrementSyncFailedCounter(ids: List<Int>)

    suspend fun deleteAnrGroupsByIds(ids: List<Int>)

    suspend fun deleteOldANR(timeInMillisBefore: Long)

    suspend fun deleteAttemptsExceed()

    suspend fun getANRGroups(): List<ANRGroups>

    suspend fun getAnrsByIds(rowIds: List<Int>): List<ANRStats>
}
