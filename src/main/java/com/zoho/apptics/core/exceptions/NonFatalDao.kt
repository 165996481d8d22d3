package com.zoho.apptics.core.exceptions

interface NonFatalDao {

    suspend fun getAllNonFatalGroups(): List<ExceptionGroups>

    suspend fun getNonFatalsSinceId(ids: List<Int>, timestamp: Long): List<NonFatalStats>

    suspend fun getNonFatalStatsById(id: Int): NonFatalStats?

    suspend fun insertNonFatalStats(stats: NonFatalStats)

    suspend fun deleteNonFatalGroups(ids: List<Int>)

    /**
     * Unlike the crash and ANR variants, this takes no timestamp argument.
     */
    suspend fun updateNonFatalGroupTimestamps(ids: List<Int>)

    suspend fun getNonFatalStatsByIds(ids: List<Int>): List<NonFatalStats>

    suspend fun updateNonFatalStats(rowId: Int, retryCount: Int, syncFailedCounter: Int, lastAttemptTimestamp: Long)

    suspend fun deleteNonFatalsByIds(ids: List<Int>)

    /**
     * This and markNonFatalsSynced are the only members that do not suspend, so they can be called
     * outside a coroutine.
     */
    fun filterNonFatalGroups(
        nonFatals: ArrayList<ExceptionGroups>
    ): ArrayList<ExceptionGroups>

    suspend fun getAllNonFatals() : List<NonFatalStats>

    fun markNonFatalsSynced(untilEpochMills:Long,ids:List<Int>)

    suspend fun deleteNonFatalsBefore(timestamp: Long)

    suspend fun deleteNonFatalGroupsBefore(timestamp: Long)
}
