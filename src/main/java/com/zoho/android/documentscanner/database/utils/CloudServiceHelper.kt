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

    /**
     * With false, no stored service stays the auto-upload default (setDefault with an id no row
     * has clears the flag on every row). True leaves the rows as they are: one default is chosen
     * with the DAO's setDefault(id).
     */
    fun setAllDefault(isDefault: Boolean) {
        if (!isDefault) {
            DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.setDefault(-1)
        }
    }

    fun updateFolderName(fId: String, fName: String) {
        DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.updateFolder(fId, fName)
    }
}
