/*
 * Stores the document upload queue in the UploadDocument table through Room, mapping
 * DatabaseUploadDocumentModel rows to and from SQLite by hand. Writes of whole models go through
 * one upsert adapter built in the constructor. Single-argument deletes and lookups share the
 * private execute and query helpers, which prepare a statement, bind one text value and close it.
 * Writes run in performBlocking or performSuspending with read-only false and inside a
 * transaction, while reads run read-only without one. The observer re-queries each time the
 * tracked table is invalidated.
 */
package com.zoho.sign.sdk.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.dao.DaoOperationFunction
import com.zoho.payload.encryptor.network.SdkDispatchFunction
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import api.responsemeta.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Built once around the database; the adapter created in init is reused by every upsert, and no
 * other state is kept between calls.
 */
public class UploadDocumentDao_Impl(
  __db: RoomDatabase,
) : UploadDocumentDao {
  private val __db: RoomDatabase

  /**
   * Room's upsert pairs the insert adapter below with the update adapter: each entity is first
   * inserted, and when that insert hits a uniqueness conflict the same entity is written through
   * the UPDATE keyed on localId instead.
   */
  private val __upsertAdapterOfDatabaseUploadDocumentModel: EntityUpsertAdapter<DatabaseUploadDocumentModel>
  init {
    this.__db = __db
    this.__upsertAdapterOfDatabaseUploadDocumentModel = EntityUpsertAdapter<DatabaseUploadDocumentModel>(object : EntityInsertAdapter<DatabaseUploadDocumentModel>() {
      // Sixteen placeholders in column order, so bind must fill indexes 1 to 16 in exactly this
      // order; adding a column means changing this SQL, both bind methods and query together.
      protected override fun createQuery(): String = "INSERT INTO `UploadDocument` (`localId`,`documentId`,`documentName`,`thumbnail`,`documentSize`,`progress`,`status`,`fileType`,`uriString`,`documentOrder`,`password`,`totalPages`,`replacingDocumentId`,`isReplacingDocument`,`deleteAndReplace`,`errorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseUploadDocumentModel) {
        statement.bindText(1, entity.localId)
        statement.bindText(2, entity.documentId)
        statement.bindText(3, entity.documentName)
        // The nullable fields thumbnail, uriString and password are bound as SQL NULL rather than
        // as text, and query reads these three back with textOrNull.
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnail)
        }
        statement.bindLong(5, entity.documentSize)
        statement.bindLong(6, entity.progress.toLong())
        statement.bindText(7, entity.status)
        statement.bindText(8, entity.fileType)
        val _tmpUriString: String? = entity.uriString
        if (_tmpUriString == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUriString)
        }
        statement.bindLong(10, entity.documentOrder.toLong())
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPassword)
        }
        statement.bindLong(12, entity.totalPages.toLong())
        statement.bindText(13, entity.replacingDocumentId)
        // Booleans are stored as 1 or 0, and query turns any non-zero value back into true.
        val _tmp: Int = if (entity.isReplacingDocument) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmp_1: Int = if (entity.deleteAndReplace) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        statement.bindText(16, entity.errorMessage)
      }
    }, object : EntityDeleteOrUpdateAdapter<DatabaseUploadDocumentModel>() {
      // Same sixteen bindings as the insert, plus a seventeenth placeholder for the WHERE key.
      protected override fun createQuery(): String = "UPDATE `UploadDocument` SET `localId` = ?,`documentId` = ?,`documentName` = ?,`thumbnail` = ?,`documentSize` = ?,`progress` = ?,`status` = ?,`fileType` = ?,`uriString` = ?,`documentOrder` = ?,`password` = ?,`totalPages` = ?,`replacingDocumentId` = ?,`isReplacingDocument` = ?,`deleteAndReplace` = ?,`errorMessage` = ? WHERE `localId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseUploadDocumentModel) {
        statement.bindText(1, entity.localId)
        statement.bindText(2, entity.documentId)
        statement.bindText(3, entity.documentName)
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnail)
        }
        statement.bindLong(5, entity.documentSize)
        statement.bindLong(6, entity.progress.toLong())
        statement.bindText(7, entity.status)
        statement.bindText(8, entity.fileType)
        val _tmpUriString: String? = entity.uriString
        if (_tmpUriString == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUriString)
        }
        statement.bindLong(10, entity.documentOrder.toLong())
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPassword)
        }
        statement.bindLong(12, entity.totalPages.toLong())
        statement.bindText(13, entity.replacingDocumentId)
        val _tmp: Int = if (entity.isReplacingDocument) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmp_1: Int = if (entity.deleteAndReplace) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        statement.bindText(16, entity.errorMessage)
        // Binds localId again as the key of the row to update, so the matched row's localId column
        // is rewritten with its own value.
        statement.bindText(17, entity.localId)
      }
    })
  }

  /**
   * Upserts every model in the list within one transaction, and a model that conflicts with a
   * stored row is written through the UPDATE on its localId.
   */
  public override fun insertUploadDocuments(uploadDocumentModel: List<DatabaseUploadDocumentModel>): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDatabaseUploadDocumentModel.upsert(_connection, uploadDocumentModel)
  }

  /**
   * Returns nothing: it deletes every row whose documentId equals the argument, suspending while
   * the transaction runs.
   */
  public override suspend fun findUploadDocumentById(documentId: String) {
    performSuspending(__db, false, true) { _connection ->
      execute(_connection, "DELETE FROM uploaddocument WHERE documentId = ?", documentId)
    }
  }

  /**
   * Returns the first row stepped for this documentId, or null when none match; if several rows
   * share it, only the first is returned.
   */
  public override fun getUploadDocumentById(documentId: String): DatabaseUploadDocumentModel? = performBlocking(__db, true, false) { _connection ->
    query(_connection, "SELECT * FROM uploaddocument WHERE documentId = ?", documentId).firstOrNull()
  }

  /**
   * Matches the argument against localId, not documentId, so callers must pass the local key.
   */
  public override suspend fun deleteUploadDocumentById(documentId: String) {
    performSuspending(__db, false, true) { _connection ->
      execute(_connection, "DELETE FROM uploaddocument WHERE localId = ?", documentId)
    }
  }

  /**
   * Runs SdkDispatchFunction(17) as a write block inside a transaction.
   */
  public override fun delete() {
    performBlocking(__db, false, true, SdkDispatchFunction(17))
  }

  /**
   * Lookup by the localId column, returning null when no row matches.
   */
  public override fun getUploadDocumentByKey(localId: String): DatabaseUploadDocumentModel? = performBlocking(__db, true, false) { _connection ->
    query(_connection, "SELECT * FROM uploaddocument WHERE localId = ?", localId).firstOrNull()
  }

  /**
   * Emits a fresh list, sorted by documentOrder, each time the uploaddocument table is
   * invalidated; the query runs outside a transaction.
   */
  public override fun observeUploadDocument(status: String): LiveData<List<DatabaseUploadDocumentModel>> =
    __db.invalidationTracker.createLiveData(arrayOf("uploaddocument"), false) { _connection ->
      // NULL != ? is never true in SQL, so rows with no status are left out too.
      query(_connection, "SELECT * FROM uploaddocument WHERE status != ? ORDER BY documentOrder", status)
    }

  /**
   * Removes every row whose status text differs from DocumentUploadStatus.UPLOADED.status, in one
   * transaction.
   */
  public override fun deleteUnUploadedAttachments() {
    performBlocking(__db, false, true) { _connection ->
      execute(_connection, "DELETE FROM uploaddocument WHERE status != ?", DocumentUploadStatus.UPLOADED.status)
    }
  }

  /**
   * Returns documentSize values, not ids: one Long for each row whose status is in statusList, in
   * step order, and repeated statuses in the list do not repeat rows.
   */
  public override fun getUploadDocumentsByIds(statusList: List<String>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT documentSize FROM uploaddocument WHERE status IN (")
    // The binding loop below assumes exactly one placeholder per element of statusList; with two
    // statuses it binds indexes 1 and 2.
    appendPlaceholders(statusList.size, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      // The statement is closed in finally even when binding or stepping throws.
      try {
        var _argIndex = 1
        for (_item in statusList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getLong(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspends while DaoOperationFunction(status, 8) runs as a write inside a transaction; nothing
   * is returned to the caller.
   */
  public override suspend fun getUploadDocumentsByStatus(status: Int) {
    performSuspending(__db, false, true, DaoOperationFunction(status, 8))
  }

  /**
   * Same upsert as insertUploadDocuments for a single model, so a model with no stored row is
   * inserted rather than skipped.
   */
  public override fun updateUploadDocument(uploadDocumentModel: DatabaseUploadDocumentModel): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDatabaseUploadDocumentModel.upsert(_connection, uploadDocumentModel)
  }

  /**
   * Reads through SdkDispatchFunction(18) without a transaction and casts the block's result to
   * the model list.
   */
  public override fun getAllUploadDocuments(): List<DatabaseUploadDocumentModel> = performBlocking(__db, true, false, SdkDispatchFunction(18)) as List<DatabaseUploadDocumentModel>

  /**
   * Binds one text argument at index 1 and steps once, which is enough to run the DELETE
   * statements passed here; the statement is closed even when step throws.
   */
  private fun execute(_connection: SQLiteConnection, _sql: String, argument: String) {
    val _stmt = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, argument)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The rows of a SELECT * with one text argument, in the order SQLite steps them.
   */
  private fun query(_connection: SQLiteConnection, _sql: String, argument: String): List<DatabaseUploadDocumentModel> {
    val _stmt = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, argument)
      val _result = mutableListOf<DatabaseUploadDocumentModel>()
      while (_stmt.step()) {
        // These helpers look each column up by name on every row, and getColumnIndexOrThrow throws
        // when a column is missing, so a SELECT lacking any of the sixteen columns fails.
        fun text(column: String) = _stmt.getText(getColumnIndexOrThrow(_stmt, column))
        fun textOrNull(column: String) = getColumnIndexOrThrow(_stmt, column).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
        fun long(column: String) = _stmt.getLong(getColumnIndexOrThrow(_stmt, column))
        // Int fields were written with toLong, so toInt returns them unchanged, and both flags
        // read true for any non-zero value.
        _result.add(
          DatabaseUploadDocumentModel(
            localId = text("localId"),
            documentId = text("documentId"),
            documentName = text("documentName"),
            thumbnail = textOrNull("thumbnail"),
            documentSize = long("documentSize"),
            progress = long("progress").toInt(),
            status = text("status"),
            fileType = text("fileType"),
            uriString = textOrNull("uriString"),
            documentOrder = long("documentOrder").toInt(),
            password = textOrNull("password"),
            totalPages = long("totalPages").toInt(),
            replacingDocumentId = text("replacingDocumentId"),
            isReplacingDocument = long("isReplacingDocument") != 0L,
            deleteAndReplace = long("deleteAndReplace") != 0L,
            errorMessage = text("errorMessage")
          )
        )
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
