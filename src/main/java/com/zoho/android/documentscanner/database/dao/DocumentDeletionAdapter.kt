/*
 * Deletes one Document row by primary key: createQuery gives the SQL, and bind fills the single
 * placeholder with the entity's _id, so no other field of the entity matters.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import com.zoho.android.documentscanner.database.model.Document

/** Binds the id of a [Document] to the delete statement. */
class DocumentDeletionAdapter : EntityDeleteOrUpdateAdapter<Document>() {
  protected override fun createQuery(): String = "DELETE FROM `Document` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Document) {
    statement.bindLong(1, entity._id)
  }
}
