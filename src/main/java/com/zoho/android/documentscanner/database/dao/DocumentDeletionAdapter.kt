package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.i_2
import com.zoho.android.documentscanner.database.model.Document

/** Binds the id of a [Document] to the delete statement. */
class DocumentDeletionAdapter : i_2<Document>() {
  override fun b(): String = "DELETE FROM `Document` WHERE `_id` = ?"

  override fun a(statement: SQLiteStatement, entity: Document) {
    // Only `_id` is bound, so the delete matches the row by id alone and ignores every other
    // field.
    statement.bindLong(1, entity._id)
  }
}
