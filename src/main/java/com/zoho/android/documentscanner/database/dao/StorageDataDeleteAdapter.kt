/*
 * Deletes one StorageData row by its id column. entity.id is bound as the only parameter, and
 * every other field is ignored.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import com.zoho.android.documentscanner.database.model.StorageData

public class StorageDataDeleteAdapter : EntityDeleteOrUpdateAdapter<StorageData>() {
  protected override fun createQuery(): String = "DELETE FROM `StorageData` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StorageData) {
    statement.bindLong(1, entity.id)
  }
}
