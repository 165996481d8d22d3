/*
 * Stores and reads uploaded documents in the UploadedDocument table through Room's connection API.
 * One private adapter class serves both insert methods, differing only in its conflict clause.
 * Writes run as blocking transactions. loadAllDocuments reads once and blocks the caller, while
 * loadUploadedDocuments returns LiveData that re-runs the shared queryAll whenever Room marks the
 * table changed.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.sign.sdk.database.entity.DatabaseUploadedDocument

/**
 * DocumentDao over the in-memory `UploadedDocument` table that SignSDKInMemoryDatabase_Impl
 * creates (keyed by documentId).
 */
public class DocumentDao_Impl(
  private val __db: RoomDatabase,
) : DocumentDao {
  /**
   * Each instance builds its own statement text from the clause it is given, so both conflict
   * policies share one column binding.
   */
  private class InsertAdapter(private val conflict: String) : EntityInsertAdapter<DatabaseUploadedDocument>() {
    override fun createQuery(): String =
      "INSERT $conflict INTO `UploadedDocument` (`documentId`,`documentName`,`thumbnail`,`documentSize`,`isNewlyAdded`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DatabaseUploadedDocument) {
      statement.bindText(1, entity.documentId)
      statement.bindText(2, entity.documentName)
      val _tmpThumbnail = entity.thumbnail
      // A null thumbnail is bound as SQL NULL; queryAll checks isNull before reading it, so null
      // comes back as null and not as empty text.
      if (_tmpThumbnail == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpThumbnail)
      }
      statement.bindLong(4, entity.documentSize)
      // The flag is stored as 1 or 0, and queryAll treats any non-zero value as true.
      statement.bindLong(5, if (entity.isNewlyAdded) 1L else 0L)
    }
  }

  // insert aborts on a repeated documentId; insertList replaces the stored row.
  private val __insertAdapterOfDatabaseUploadedDocument = InsertAdapter("OR ABORT")
  private val __insertAdapterOfDatabaseUploadedDocument_1 = InsertAdapter("OR REPLACE")

  /**
   * A documentId that is already stored makes the OR ABORT statement fail and throw, and the
   * stored row stays as it was.
   */
  public override fun insert(document: DatabaseUploadedDocument) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseUploadedDocument.insert(_connection, document)
    }
  }

  /**
   * The whole list goes in one transaction; if the list holds the same documentId twice, the later
   * entry is the one kept.
   */
  public override fun insertList(documents: List<DatabaseUploadedDocument>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseUploadedDocument_1.insert(_connection, documents)
    }
  }

  public override fun deleteById(documentId: String) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM UploadedDocument WHERE documentId = ?")
      try {
        _stmt.bindText(1, documentId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row, whereas deleteById removes at most one, since documentId is the key.
   */
  public override fun delete() {
    performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM UploadedDocument")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun loadAllDocuments(): List<DatabaseUploadedDocument> =
    performBlocking(__db, true, false) { _connection -> queryAll(_connection) }

  public override fun loadUploadedDocuments(): LiveData<List<DatabaseUploadedDocument>> =
    __db.invalidationTracker.createLiveData(arrayOf("UploadedDocument"), false) { _connection -> queryAll(_connection) }

  private fun queryAll(_connection: SQLiteConnection): List<DatabaseUploadedDocument> {
    val _stmt = _connection.prepare("SELECT * FROM UploadedDocument")
    try {
      val _result = mutableListOf<DatabaseUploadedDocument>()
      while (_stmt.step()) {
        // The thumbnail index is looked up before building the object because that column is read
        // twice, once for isNull and once for getText.
        val _thumbnailIndex = getColumnIndexOrThrow(_stmt, "thumbnail")
        _result.add(
          DatabaseUploadedDocument(
            documentId = _stmt.getText(getColumnIndexOrThrow(_stmt, "documentId")),
            documentName = _stmt.getText(getColumnIndexOrThrow(_stmt, "documentName")),
            thumbnail = if (_stmt.isNull(_thumbnailIndex)) null else _stmt.getText(_thumbnailIndex),
            documentSize = _stmt.getLong(getColumnIndexOrThrow(_stmt, "documentSize")),
            isNewlyAdded = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isNewlyAdded")) != 0L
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
