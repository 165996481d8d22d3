/*
 * Declares language table operations. clearAll, loadAll and updateByCode are suspend functions,
 * the rest are blocking calls, and observeAll and observeByCode return Flows of nullable Language
 * lists.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Language
import kotlinx.coroutines.flow.Flow

interface LanguageDao {

    suspend fun clearAll()

    fun insert(language: Language)

    fun insertAll(language: List<Language>)

    fun update(language: Language)

    fun getAll(): List<Language?>

    fun getByCode(code: String?): Language?

    fun getByName(name: String?): Language?

    fun observeAll(): kotlinx.coroutines.flow.Flow<List<Language?>>

    /**
     * Takes a non-null searchText, while getByCode accepts a null code.
     */
    fun observeByCode(searchText: String): kotlinx.coroutines.flow.Flow<List<Language?>>

    suspend fun loadAll(): List<Language?>

    suspend fun updateByCode(code: String?)

    fun deleteAll()
}
