/*
 * Declares blocking insert, update and delete of a StorageData record, plus a nullable
 * single-record read.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.StorageData

interface StorageDataDao {

    fun insert(storageData: StorageData)

    fun update(storageData: StorageData)

    fun delete(storageData: StorageData)

    fun getStorageData(): StorageData?
}
