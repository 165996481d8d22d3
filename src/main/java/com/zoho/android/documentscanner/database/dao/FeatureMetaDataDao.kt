/*
 * Declares suspending operations that insert, fetch and delete FeatureMetaData records by a
 * nullable string key.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.FeatureMetaData

public interface FeatureMetaDataDao {

    suspend fun insert(entity: FeatureMetaData): Long

    suspend fun getByKey(fId: String?): FeatureMetaData?

    suspend fun deleteByKey(fId: String?)

    suspend fun deleteAll()
}
