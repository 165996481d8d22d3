/*
 * Routes temporary-page queries and writes through the shared database's DAO, which is looked up
 * on every call. If the instance or DAO is null, queries return an empty list or zero and writes
 * do nothing.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.TempPage

object TempPageHelper {

    suspend fun getAllTempPages(): List<TempPage> {
        return DocScannerDatabase.getOrCreateInstance()?.getTempPageDao()?.getAllTempPages() ?: emptyList()
    }

    suspend fun deleteTempPage(id: Long) {
        DocScannerDatabase.getOrCreateInstance()?.getTempPageDao()?.deleteByTempId(id);
    }

    fun insertTempPage(tempPage: TempPage) {
        val id: Long? = DocScannerDatabase.getOrCreateInstance()?.getTempPageDao()?.insertTempPage(tempPage);
        // Stores the generated row id on the caller's object, or null when no database was
        // available.
        tempPage._id = id;
    }

    suspend fun getTempPageCount(): Int {
        return DocScannerDatabase.getOrCreateInstance()?.getTempPageDao()?.countTempPages() ?: 0
    }

    fun clearTempPages(){
        DocScannerDatabase.getOrCreateInstance()?.getTempPageDao()?.deleteAll();
    }
}
