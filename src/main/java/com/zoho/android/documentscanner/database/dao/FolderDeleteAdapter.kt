/*
 * Deletes one Folder row matched by _id. Only the entity's _id is bound, so all of its other
 * fields are ignored.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Folder

// FolderDeleteAdapter - Delete
class FolderDeleteAdapter(
) : EntityDeleteOrUpdateAdapter<Folder>() {
  protected override fun createQuery(): String = "DELETE FROM `Folder` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Folder) {
    statement.bindLong(1, entity._id)
  }
}
