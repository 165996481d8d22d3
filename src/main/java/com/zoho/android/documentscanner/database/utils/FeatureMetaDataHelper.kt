/*
 * Reads and deletes per-key feature rows through the feature metadata DAO, with nothing cached
 * between calls.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.FeatureMetaData

class FeatureMetaDataHelper {
    companion object {
        suspend fun saveFeatureMetaData(key: String) {
            DocScannerDatabase.getOrCreateInstance()?.getFeatureMetaDataDao()?.deleteByKey(key)
        }

        suspend fun getFeatureMetaData(key: String): FeatureMetaData? {
            return DocScannerDatabase.getOrCreateInstance()?.getFeatureMetaDataDao()?.getByKey(key)
        }
    }

    /**
     * Only the existence of a row for the key is checked; its contents are never read, and a
     * missing database yields false.
     */
    suspend fun isFeatureEnabled(key: String): Boolean {
        val featureMetaData = DocScannerDatabase.getOrCreateInstance()?.getFeatureMetaDataDao()?.getByKey(key) ?: return false
        return true
    }
}
