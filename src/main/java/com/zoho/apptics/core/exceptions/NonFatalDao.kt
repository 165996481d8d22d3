package com.zoho.apptics.core.exceptions

internal interface NonFatalDao {

    suspend fun updateSyncFailedCounter(ids: List<Int?>)

    suspend fun deleteAttemptsExceed()

    suspend fun updateNonFatalGroupTimestamps(rowIds: List<Int?>, lastAttemptTime: Long)

    suspend fun update(nonFatalStats: List<NonFatalStats>)

    suspend fun deleteNonFatalsWithSyncFailedThreshold(threshold: Int)

    suspend fun deleteNonFatalsByIds(ids: List<Int?>)

    /**
     * This and resetAttempts are the only members that do not suspend, so they can be called
     * outside a coroutine.
     */
    fun getNonFatalsWithRowIds(rowIds: List<Int?>): ArrayList<NonFatalStats>

    suspend fun deleteNonFatalStatsBefore(timeInMillisBefore: Long)

    fun resetAttempts(lastAttemptTimestamp: Long, rowIds: List<Int?>)

    suspend fun getExceptionGroups(): ArrayList<ExceptionGroups>

    /**
     * Returns the rowIds recorded for a session, oldest first; nothing is deleted.
     */
    suspend fun deleteNonFatalsBefore(sessionId: Long): ArrayList<Int?>

    suspend fun getNonFatalStatsByIds(rowIds: List<Int?>)

    suspend fun getNextNonFatal(deviceId: Int, userId: Int, sessionStartTime: Long, rowId: Long): NonFatalStats?

    suspend fun insertNonFatalStats(nonFatalStats: NonFatalStats)
}
