/*
 * Wraps the storage-data DAO of the shared database instance. Get, insert and update suspend the
 * caller while the DAO call runs on the IO dispatcher. Any exception is printed and swallowed, so
 * a failed read returns null, just as a missing row or database does. Delete instead starts a
 * coroutine in a new IO scope and returns before the row is removed.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.StorageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 class StorageDataHelper {

    suspend fun getStorageData(): StorageData? {
        return try {
            withContext(Dispatchers.IO) {
                DocScannerDatabase.getOrCreateInstance()?.getStorageDataDao()?.getStorageData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun insertStorageData(data: StorageData) {
        try {
            withContext(Dispatchers.IO) {
                DocScannerDatabase.getOrCreateInstance()?.getStorageDataDao()?.insert(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateStorageData(data: StorageData) {
        try {
            withContext(Dispatchers.IO) {
                DocScannerDatabase.getOrCreateInstance()?.getStorageDataDao()?.update(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteStorageData(data: StorageData) {
        // Nothing keeps or cancels this scope, and exceptions from the delete are not caught here.
        CoroutineScope(Dispatchers.IO).launch {
            DocScannerDatabase.getOrCreateInstance()?.getStorageDataDao()?.delete(data)
        }
    }
}
