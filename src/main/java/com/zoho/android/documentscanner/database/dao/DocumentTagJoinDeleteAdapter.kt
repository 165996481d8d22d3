/*
 * Deletes DocumentTagJoin rows by their documentId and tagId pair. createQuery supplies a DELETE
 * with two placeholders, and bind fills them from the entity, ignoring its name.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.DocumentTagJoin

internal class DocumentTagJoinDeleteAdapter : EntityDeleteOrUpdateAdapter<DocumentTagJoin>() {
  public override fun createQuery(): String =
      "DELETE FROM `DocumentTagJoin` WHERE `documentId` = ? AND `tagId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DocumentTagJoin) {
    statement.bindLong(1, entity.documentId)
    statement.bindLong(2, entity.tagId)
  }
}
