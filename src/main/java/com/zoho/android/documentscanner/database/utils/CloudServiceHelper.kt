package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.CloudItems

/**
 * When the database instance can't be obtained, every call here does nothing, and getters return
 * null.
 */
object CloudServiceHelper {

    fun getCloudService(): CloudItems? {
        return DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.getDefault()
    }

    fun clearCloudServices() {
        DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.deleteAll()
    }

    fun deleteCloudService(id: Int) {
        DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.deleteById(id)
    }

    fun updateFolderName(fId: String, fName: String) {
        DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.updateFolder(fId, fName)
    }
}
