package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.TempPage

/**
 * DAO for TempPage rows.
 */
interface TempPageDao {

    /**
     * insertTempPage and deleteAll are plain blocking calls, unlike the suspend members, so the
     * caller picks the thread.
     */
    fun insertTempPage(tempPage: TempPage) : Long

    suspend fun updateTempPage(tempPage: TempPage)

    fun deleteAll()

    suspend fun getTempPage(id: Long): TempPage?

    suspend fun getAllTempPages(): List<TempPage>

    suspend fun countTempPages(): Int

    /**
     * Matches on both name and path; null when no row has both.
     */
    suspend fun findTempPage(name: String, path: String): TempPage?
}
