/*
 * Writes DocumentTagJoin rows for the DAO's insert. createQuery supplies an INSERT OR REPLACE over
 * name, documentId and tagId, and bind fills the three placeholders in that column order.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.DocumentTagJoin

internal class DocumentTagJoinInsertAdapter : EntityInsertAdapter<DocumentTagJoin>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `DocumentTagJoin` (`name`,`documentId`,`tagId`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DocumentTagJoin) {
    statement.bindText(1, entity.name)
    statement.bindLong(2, entity.documentId)
    statement.bindLong(3, entity.tagId)
  }
}
