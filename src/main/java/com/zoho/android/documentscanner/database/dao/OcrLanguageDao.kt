/*
 * Declares the OcrLanguage operations: bulk insert, single update, resetting the selection, list
 * and flow reads, and deletion by id or of all rows. Two members suspend.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.OcrLanguage

interface OcrLanguageDao {

    suspend fun clearOcrLanguages()

    fun insertOcrLanguages(language: List<OcrLanguage>)

    suspend fun updateOcrLanguage(language: OcrLanguage?)

    fun getSelectedOcrLanguages(): List<OcrLanguage?>

    fun observeOcrLanguages(): kotlinx.coroutines.flow.Flow<List<OcrLanguage?>>

    fun searchOcrLanguages(searchText: String): kotlinx.coroutines.flow.Flow<List<OcrLanguage?>>

    fun getOcrLanguagesByName(languageName: String?): List<OcrLanguage?>

    fun getAllOcrLanguages(): List<OcrLanguage>

    fun getOcrLanguageByName(languageName: String): OcrLanguage?

    fun deleteOcrLanguage(id: Int)

    fun deleteAllOcrLanguages()
}
