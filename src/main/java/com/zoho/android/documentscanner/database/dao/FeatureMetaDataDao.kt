package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.FeatureMetaData

/**
 * Every call suspends, so it must be made from a coroutine or another suspend function.
 */
public interface FeatureMetaDataDao {
  public suspend fun insert(metaData: FeatureMetaData)

  public suspend fun getByKey(key: String): FeatureMetaData?

  public suspend fun getAll(): List<FeatureMetaData>

  public suspend fun deleteByKey(key: String)
}
