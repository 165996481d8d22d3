/*
 * Stores and reads attachments in the Attachment table through Room's connection API, turning each
 * page list into JSON text with Gson on write and back on read. Writes go through performBlocking
 * as blocking write transactions. getCurrentAttachmentList reads once and blocks the caller, while
 * loadAttachments returns LiveData that re-runs the same query whenever Room marks the table
 * changed. Both reads share queryAll, so rows map to objects the same way in each.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.entity.DatabaseAttachment
import com.zoho.sign.sdk.database.entity.DatabaseAttachmentPage

/**
 * AttachmentDao over the in-memory `Attachment` table that SignSDKInMemoryDatabase_Impl creates
 * (keyed by attachmentId); the pages are stored as one JSON text column.
 */
public class AttachmentDao_Impl(
  private val __db: RoomDatabase,
) : AttachmentDao {
  /**
   * With OR REPLACE, an attachment whose attachmentId is already stored overwrites the whole row,
   * so within one insertAll call the later of two equal ids wins.
   */
  private val __insertAdapterOfDatabaseAttachment: EntityInsertAdapter<DatabaseAttachment> =
    object : EntityInsertAdapter<DatabaseAttachment>() {
      override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Attachment` (`attachmentId`,`attachmentName`,`fieldId`,`createdTime`,`modifiedTime`,`totalPages`,`attachmentSize`,`pages`) VALUES (?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
        statement.bindText(1, entity.attachmentId)
        statement.bindText(2, entity.attachmentName)
        statement.bindText(3, entity.fieldId)
        statement.bindLong(4, entity.createdTime)
        statement.bindLong(5, entity.modifiedTime)
        // Int and Float widen to SQLite's long and double; queryAll narrows them back, and a float
        // survives the round trip through double unchanged.
        statement.bindLong(6, entity.totalPages.toLong())
        statement.bindDouble(7, entity.attachmentSize.toDouble())
        statement.bindText(8, Gson().toJson(entity.pages))
      }
    }

  /**
   * All attachments go in one transaction, so a failure part way through leaves none of them
   * inserted.
   */
  public override fun insertAll(attachments: List<DatabaseAttachment>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseAttachment.insert(_connection, attachments)
    }
  }

  /**
   * An id with no matching row deletes nothing and raises no error.
   */
  public override fun deleteAttachment(attachmentId: String) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM Attachment WHERE attachmentId = ?")
      try {
        _stmt.bindText(1, attachmentId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM Attachment")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getCurrentAttachmentList(): List<DatabaseAttachment> =
    performBlocking(__db, true, false) { _connection -> queryAll(_connection) }

  public override fun loadAttachments(): LiveData<List<DatabaseAttachment>> =
    __db.invalidationTracker.createLiveData(arrayOf("Attachment"), false) { _connection -> queryAll(_connection) }

  /**
   * Works on the connection the caller holds and closes only its own statement, in the finally
   * block, even when a row fails to map.
   */
  private fun queryAll(_connection: SQLiteConnection): List<DatabaseAttachment> {
    val _stmt = _connection.prepare("SELECT * FROM Attachment")
    try {
      // The TypeToken keeps the element type that erasure drops, so Gson builds
      // DatabaseAttachmentPage objects rather than generic maps.
      val _pagesType = object : TypeToken<List<DatabaseAttachmentPage>>() {}.type
      val _result = mutableListOf<DatabaseAttachment>()
      // step() returns false past the last row, so an empty table gives an empty list.
      while (_stmt.step()) {
        // getColumnIndexOrThrow throws if a column is missing, and a pages text that Gson parses
        // to null, such as the JSON null, becomes an empty list.
        _result.add(
          DatabaseAttachment(
            attachmentId = _stmt.getText(getColumnIndexOrThrow(_stmt, "attachmentId")),
            attachmentName = _stmt.getText(getColumnIndexOrThrow(_stmt, "attachmentName")),
            fieldId = _stmt.getText(getColumnIndexOrThrow(_stmt, "fieldId")),
            createdTime = _stmt.getLong(getColumnIndexOrThrow(_stmt, "createdTime")),
            modifiedTime = _stmt.getLong(getColumnIndexOrThrow(_stmt, "modifiedTime")),
            totalPages = _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalPages")).toInt(),
            attachmentSize = _stmt.getDouble(getColumnIndexOrThrow(_stmt, "attachmentSize")).toFloat(),
            pages = Gson().fromJson<List<DatabaseAttachmentPage>>(_stmt.getText(getColumnIndexOrThrow(_stmt, "pages")), _pagesType) ?: emptyList()
          )
        )
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /** The type converter classes this DAO reads and writes with (Room asks at build). */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
