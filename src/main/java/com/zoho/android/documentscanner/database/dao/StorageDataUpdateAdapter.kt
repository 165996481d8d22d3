/*
 * Overwrites all five StorageData columns of the row whose id matches the entity. It uses UPDATE
 * OR ABORT, so a constraint conflict fails the statement.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import com.zoho.android.documentscanner.database.model.StorageData

public class StorageDataUpdateAdapter : EntityDeleteOrUpdateAdapter<StorageData>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `StorageData` SET `id` = ?,`storageType` = ?,`storageValue` = ?,`premiumPlanValue` = ?,`basicPlanValue` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StorageData) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.storageType)
    val _tmpStorageValue: String? = entity.storageValue
    if (_tmpStorageValue == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpStorageValue)
    }
    val _tmpPremiumPlanValue: String? = entity.premiumPlanValue
    if (_tmpPremiumPlanValue == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpPremiumPlanValue)
    }
    val _tmpBasicPlanValue: String? = entity.basicPlanValue
    if (_tmpBasicPlanValue == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpBasicPlanValue)
    }
    // Parameter 6 is the WHERE key and repeats parameter 1. The id column is set to its own value,
    // so only the other four columns actually change.
    statement.bindLong(6, entity.id)
  }
}
