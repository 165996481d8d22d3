/*
 * Declares storage operations for TempPage records. Every member except insertTempPage and
 * deleteAll is a suspend function and must be called from a coroutine.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.TempPage

interface TempPageDao {

    fun insertTempPage(tempPage: TempPage): Long

    suspend fun updateTempPage(tempPage: TempPage): Unit

    suspend fun deleteByTempId(tempId: Long)

    suspend fun getAllTempPages(): List<TempPage>

    suspend fun updateMarkupPath(markupPath: String, originalPath: String)

    fun deleteAll()

    suspend fun countTempPages(): Int
}
