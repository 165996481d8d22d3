/*
 * Writes a new StorageData row with INSERT OR ABORT. It binds id, the non-null storageType and
 * three nullable text values in column order.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import com.zoho.android.documentscanner.database.model.StorageData

public class StorageDataInsertAdapter : EntityInsertAdapter<StorageData>() {
  /**
   * nullif(?, 0) stores an id of 0 as NULL so SQLite can assign one. Any other id is inserted as
   * given, and a clash with an existing key aborts instead of replacing.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `StorageData` (`id`,`storageType`,`storageValue`,`premiumPlanValue`,`basicPlanValue`) VALUES (nullif(?, 0),?,?,?,?)"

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
  }
}
