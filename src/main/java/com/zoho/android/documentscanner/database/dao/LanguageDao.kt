package com.zoho.android.documentscanner.database.dao

import kotlinx.coroutines.flow.Flow
import com.zoho.android.documentscanner.database.model.Language

interface LanguageDao {

    /**
     * getAll, getByCode and getByName are plain functions and block the calling thread.
     * fetchByCode and fetchAll suspend instead.
     */
    fun getAll(): List<Language>


    // ----------------------------
    // 🔹 Insert
    // ----------------------------
    fun insert(language: Language)

    /**
     * Adds the whole list in one call.
     */
    fun insertAll(languages: List<Language>)

    // ----------------------------
    // 🔹 Sync Fetch Methods
    // ----------------------------
    fun getByCode(code: String): Language?

    fun getByName(name: String): Language?

    // ----------------------------
    // 🔹 Coroutine / Async Methods
    // ----------------------------
    suspend fun fetchByCode(code: String): Language?

    suspend fun fetchAll(): List<Language>


    // ----------------------------
    // 🔹 Delete
    // ----------------------------
    fun delete(language: Language)

    /**
     * deleteAllSync blocks the caller, while clearAll suspends.
     */
    fun deleteAllSync()

    suspend fun clearAll()

    // ----------------------------
    // 🔹 Observable
    // ----------------------------

    fun observeByCode(code: String): Flow<Language?>

    fun observeAll(): Flow<List<Language>>
}
