package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.OcrLanguage

/**
 * Here languageCode is a number, unlike Language, where it is text.
 */
interface OcrLanguageDao {
  fun insertOcrLanguages(language: List<OcrLanguage>)

  fun searchOcrLanguages(searchText: String): kotlinx.coroutines.flow.Flow<List<OcrLanguage?>>

  fun observeOcrLanguages(): kotlinx.coroutines.flow.Flow<List<OcrLanguage?>>

  fun getAllOcrLanguages(): List<OcrLanguage>

  suspend fun clearOcrLanguages()

  fun getOcrLanguageByName(languageName: String): OcrLanguage?

  abstract fun getOcrLanguagesByName(languageName: String?) : List<OcrLanguage?>

  /**
   * The update matches on languageCode and overwrites every other column.
   */
  suspend fun updateOcrLanguage(language: OcrLanguage?)

  fun getSelectedOcrLanguages(): List<OcrLanguage?>

  fun deleteAllOcrLanguages()

  fun deleteOcrLanguage(id: Int)
}
