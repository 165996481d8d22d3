/*
 * Stores, reads and deletes attachment rows in the ZSSDKAttachment table through blocking Room
 * calls, plus one LiveData query that re-runs when the table changes. All writes go through a
 * single upsert adapter built in init. That adapter binds each model to an INSERT, and on a
 * unique-constraint conflict it binds the same model to an UPDATE keyed by localId. The page list
 * is stored as JSON: Gson writes it and the page-list converter reads it back, so both sides must
 * agree on the format. Every read path maps the thirteen columns positionally into the
 * DatabaseAttachmentModel constructor.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Implements ZSSDKAttachmentDao against the given RoomDatabase. Every public method except
 * observeAttachments blocks the calling thread until its SQL finishes.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ZSSDKAttachmentDao_Impl(
  __db: RoomDatabase,
) : ZSSDKAttachmentDao {
  /**
   * Backing database for every connection and for the invalidation tracker. It is set once in init
   * from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Used only when reading pages back, while writes serialize with Gson directly, so whatever JSON
   * Gson writes must stay parseable by stringToDbAttachmentPageList.
   */
  private val __zSSDKAttachmentPageListConverter: ZSSDKTypeConverter.ZSSDKAttachmentPageListConverter =
      ZSSDKTypeConverter.ZSSDKAttachmentPageListConverter()

  /**
   * Shared by insert and insertAll. A change to the column list must be made in both queries and
   * both bind methods below.
   */
  private val __upsertAdapterOfDatabaseAttachmentModel: EntityUpsertAdapter<DatabaseAttachmentModel>

  init {
    this.__db = __db
    // The first adapter inserts. The second runs only when the insert fails with a
    // unique-constraint conflict, which is how Room's upsert chooses between a new row and an
    // existing one.
    this.__upsertAdapterOfDatabaseAttachmentModel = EntityUpsertAdapter<DatabaseAttachmentModel>(object : EntityInsertAdapter<DatabaseAttachmentModel>() {
      // There is no ON CONFLICT clause, so a duplicate key raises an error that the upsert adapter
      // catches and answers with the UPDATE below.
      protected override fun createQuery(): String =
          "INSERT INTO `ZSSDKAttachment` (`localId`,`attachmentId`,`attachmentName`,`fieldId`,`createdTime`,`modifiedTime`,`progress`,`status`,`totalPages`,`attachmentSize`,`uriString`,`pages`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and follow the column order in the query above. Reordering
      // either side shifts values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAttachmentModel) {
        statement.bindText(1, entity.localId)
        statement.bindText(2, entity.attachmentId)
        statement.bindText(3, entity.attachmentName)
        statement.bindText(4, entity.fieldId)
        // Int and Long fields are widened to SQLite integers; the read paths narrow progress and
        // totalPages back with toInt.
        statement.bindLong(5, entity.createdTime.toLong())
        statement.bindLong(6, entity.modifiedTime.toLong())
        statement.bindLong(7, entity.progress.toLong())
        statement.bindText(8, entity.status)
        statement.bindLong(9, entity.totalPages.toLong())
        statement.bindLong(10, entity.attachmentSize.toLong())
        // Copied to a local so the null check and the bind see one value. A null becomes SQL NULL
        // rather than text.
        val _tmpUriString: String? = entity.uriString
        if (_tmpUriString == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUriString)
        }
        // Pages are stored as JSON.
        val _tmpPagesType: Type = object : TypeToken<List<DatabaseAttachmentPageModel>>() {}.type
        // A new Gson is built on every bind, and the explicit TypeToken keeps the element type for
        // serialization. An empty page list is written as [].
        val _tmp: String = Gson().toJson(entity.pages, _tmpPagesType)
        statement.bindText(12, _tmp)
        // password follows the same nullable pattern as uriString.
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPassword)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DatabaseAttachmentModel>() {
      // Overwrites all thirteen columns of the row with the same localId, including localId itself
      // with an unchanged value. If no row has that localId, nothing changes.
      protected override fun createQuery(): String =
          "UPDATE `ZSSDKAttachment` SET `localId` = ?,`attachmentId` = ?,`attachmentName` = ?,`fieldId` = ?,`createdTime` = ?,`modifiedTime` = ?,`progress` = ?,`status` = ?,`totalPages` = ?,`attachmentSize` = ?,`uriString` = ?,`pages` = ?,`password` = ? WHERE `localId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAttachmentModel) {
        statement.bindText(1, entity.localId)
        statement.bindText(2, entity.attachmentId)
        statement.bindText(3, entity.attachmentName)
        statement.bindText(4, entity.fieldId)
        statement.bindLong(5, entity.createdTime.toLong())
        statement.bindLong(6, entity.modifiedTime.toLong())
        statement.bindLong(7, entity.progress.toLong())
        statement.bindText(8, entity.status)
        statement.bindLong(9, entity.totalPages.toLong())
        statement.bindLong(10, entity.attachmentSize.toLong())
        val _tmpUriString: String? = entity.uriString
        if (_tmpUriString == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUriString)
        }
        // Pages are stored as JSON.
        val _tmpPagesType: Type = object : TypeToken<List<DatabaseAttachmentPageModel>>() {}.type
        val _tmp: String = Gson().toJson(entity.pages, _tmpPagesType)
        statement.bindText(12, _tmp)
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPassword)
        }
        // Parameter 14 feeds the WHERE clause. For example, upserting a model with localId "a1"
        // whose insert conflicts rewrites the "a1" row in place instead of adding a second one.
        statement.bindText(14, entity.localId)
      }
    })
  }

  /**
   * All models are upserted inside one write transaction, so an exception on any of them rolls
   * back the whole batch. An empty list writes nothing.
   */
  public override fun insertAll(attachments: List<DatabaseAttachmentModel>): Unit = performBlocking(__db, false, true) { _connection ->
    upsertAllAttachments(attachments, _connection)
  }

  /**
   * Returns a LiveData that runs the query on Room's background executor while it is observed. It
   * runs the query again after each write the invalidation tracker reports for this table.
   */
  public override fun observeAttachments(): LiveData<List<DatabaseAttachmentModel>> {
    val _rawStmt: String = "SELECT * FROM zsSDKAttachment"
    // SQLite table names are case-insensitive, so zsSDKAttachment here and ZSSDKAttachment in the
    // write queries name the same table.
    return __db.invalidationTracker.createLiveData(arrayOf("zsSDKAttachment"), false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_rawStmt)
    try {
      // Column positions are resolved once per query. A missing column throws before any row is
      // read instead of misreading values.
      val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
      val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
      val _columnIndexOfAttachmentName: Int = getColumnIndexOrThrow(_stmt, "attachmentName")
      val _columnIndexOfFieldId: Int = getColumnIndexOrThrow(_stmt, "fieldId")
      val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
      val _columnIndexOfModifiedTime: Int = getColumnIndexOrThrow(_stmt, "modifiedTime")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
      val _columnIndexOfAttachmentSize: Int = getColumnIndexOrThrow(_stmt, "attachmentSize")
      val _columnIndexOfUriString: Int = getColumnIndexOrThrow(_stmt, "uriString")
      val _columnIndexOfPages: Int = getColumnIndexOrThrow(_stmt, "pages")
      val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
      val _result: MutableList<DatabaseAttachmentModel> = mutableListOf<DatabaseAttachmentModel>()
      // Each step() advances one row, so an empty table yields an empty list, not null.
      while (_stmt.step()) {
        val _item: DatabaseAttachmentModel
        val _tmpLocalId: String
        _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
        val _tmpAttachmentId: String
        _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
        val _tmpAttachmentName: String
        _tmpAttachmentName = _stmt.getText(_columnIndexOfAttachmentName)
        val _tmpFieldId: String
        _tmpFieldId = _stmt.getText(_columnIndexOfFieldId)
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
        val _tmpModifiedTime: Long
        _tmpModifiedTime = _stmt.getLong(_columnIndexOfModifiedTime)
        val _tmpProgress: Int
        // The column holds a 64-bit integer, and toInt keeps only its low 32 bits. Values written
        // from an Int field round-trip unchanged.
        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpTotalPages: Int
        _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
        val _tmpAttachmentSize: Long
        _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize)
        val _tmpUriString: String?
        if (_stmt.isNull(_columnIndexOfUriString)) {
          _tmpUriString = null
        } else {
          _tmpUriString = _stmt.getText(_columnIndexOfUriString)
        }
        val _tmpPages: List<DatabaseAttachmentPageModel>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfPages)
        val _tmp_1: List<DatabaseAttachmentPageModel>?
        _tmp_1 = __zSSDKAttachmentPageListConverter.stringToDbAttachmentPageList(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'kotlin.collections.List<com.zoho.sign.sdk.database.DatabaseAttachmentPageModel>', but it was NULL.")
        } else {
          _tmpPages = _tmp_1
        }
        val _tmpPassword: String?
        if (_stmt.isNull(_columnIndexOfPassword)) {
          _tmpPassword = null
        } else {
          _tmpPassword = _stmt.getText(_columnIndexOfPassword)
        }
        // Arguments are positional, so they must stay in the order of DatabaseAttachmentModel's
        // constructor parameters.
        _item = DatabaseAttachmentModel(_tmpLocalId,_tmpAttachmentId,_tmpAttachmentName,_tmpFieldId,_tmpCreatedTime,_tmpModifiedTime,_tmpProgress,_tmpStatus,_tmpTotalPages,_tmpAttachmentSize,_tmpUriString,_tmpPages,_tmpPassword)
        _result.add(_item)
      }
      _result
    } finally {
      // Runs even when a getter or the converter throws, so the prepared statement is always
      // released.
      _stmt.close()
    }
}
  }

  /**
   * Runs read-only and outside a transaction. Returns null when no row has this localId.
   */
  public override fun getAttachment(localId: String): DatabaseAttachmentModel? = performBlocking(__db, true, false) { _connection ->
    findAttachmentByLocalId(localId, _connection)
  }

  /**
   * Returns a one-time snapshot of all rows. Unlike observeAttachments, the result does not update
   * when the table changes later.
   */
  public override fun getAttachments(): List<DatabaseAttachmentModel> = performBlocking(__db, true, false) { _connection ->
    queryAllAttachmentsCopy(_connection)
  }

  /**
   * Filters on attachmentId, so every row with that value is removed in one statement. When none
   * match, zero rows are affected and the call returns normally.
   */
  public override fun deleteAttachment(attachmentId: String) {
    val _sql: String = "DELETE FROM zsSDKAttachment WHERE attachmentId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, attachmentId)
        // A single step() executes the DELETE; it produces no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction; the table itself remains.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM zsSDKAttachment"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same upsert path as insertAll for a single model. A model whose insert conflicts is
   * written over the row with its localId.
   */
  public override fun insert(attachment: DatabaseAttachmentModel): Unit = performBlocking(__db, false, true) { _connection ->
    upsertAttachment(attachment, _connection)
  }

  /**
   * Expects at most one match. Only the first returned row is mapped, and any further rows are
   * ignored.
   */
  private fun findAttachmentByLocalId(localId: String, _connection: SQLiteConnection): DatabaseAttachmentModel? {
  val _sql: String = "SELECT * FROM zsSDKAttachment WHERE localId = ?"
  return _connection.prepare(_sql).use { _stmt ->
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, localId)
    val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
    val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
    val _columnIndexOfAttachmentName: Int = getColumnIndexOrThrow(_stmt, "attachmentName")
    val _columnIndexOfFieldId: Int = getColumnIndexOrThrow(_stmt, "fieldId")
    val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
    val _columnIndexOfModifiedTime: Int = getColumnIndexOrThrow(_stmt, "modifiedTime")
    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
    val _columnIndexOfAttachmentSize: Int = getColumnIndexOrThrow(_stmt, "attachmentSize")
    val _columnIndexOfUriString: Int = getColumnIndexOrThrow(_stmt, "uriString")
    val _columnIndexOfPages: Int = getColumnIndexOrThrow(_stmt, "pages")
    val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
    val _result: DatabaseAttachmentModel?
    if (_stmt.step()) {
      val _tmpLocalId: String
      _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
      val _tmpAttachmentId: String
      _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
      val _tmpAttachmentName: String
      _tmpAttachmentName = _stmt.getText(_columnIndexOfAttachmentName)
      val _tmpFieldId: String
      _tmpFieldId = _stmt.getText(_columnIndexOfFieldId)
      val _tmpCreatedTime: Long
      _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
      val _tmpModifiedTime: Long
      _tmpModifiedTime = _stmt.getLong(_columnIndexOfModifiedTime)
      val _tmpProgress: Int
      _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
      val _tmpStatus: String
      _tmpStatus = _stmt.getText(_columnIndexOfStatus)
      val _tmpTotalPages: Int
      _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
      val _tmpAttachmentSize: Long
      _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize)
      val _tmpUriString: String?
      if (_stmt.isNull(_columnIndexOfUriString)) {
        _tmpUriString = null
      } else {
        _tmpUriString = _stmt.getText(_columnIndexOfUriString)
      }
      val _tmpPages: List<DatabaseAttachmentPageModel>
      val _tmp: String
      _tmp = _stmt.getText(_columnIndexOfPages)
      val _tmp_1: List<DatabaseAttachmentPageModel>?
      _tmp_1 = __zSSDKAttachmentPageListConverter.stringToDbAttachmentPageList(_tmp)
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'kotlin.collections.List<com.zoho.sign.sdk.database.DatabaseAttachmentPageModel>', but it was NULL.")
      } else {
        _tmpPages = _tmp_1
      }
      val _tmpPassword: String?
      if (_stmt.isNull(_columnIndexOfPassword)) {
        _tmpPassword = null
      } else {
        _tmpPassword = _stmt.getText(_columnIndexOfPassword)
      }
      _result = DatabaseAttachmentModel(_tmpLocalId,_tmpAttachmentId,_tmpAttachmentName,_tmpFieldId,_tmpCreatedTime,_tmpModifiedTime,_tmpProgress,_tmpStatus,_tmpTotalPages,_tmpAttachmentSize,_tmpUriString,_tmpPages,_tmpPassword)
    } else {
      _result = null
    }
    _result
  }
}

  private fun upsertAttachment(attachment: DatabaseAttachmentModel, _connection: SQLiteConnection) {
  __upsertAdapterOfDatabaseAttachmentModel.upsert(_connection, attachment)
}

  /**
   * The list upsert handles elements one by one in list order, so a later element with the same
   * localId overwrites an earlier one within the same transaction.
   */
  private fun upsertAllAttachments(attachments: List<DatabaseAttachmentModel>, _connection: SQLiteConnection) {
  __upsertAdapterOfDatabaseAttachmentModel.upsert(_connection, attachments)
}

  /**
   * Fills a new ArrayList for the caller, using the same column mapping as observeAttachments and
   * findAttachmentByLocalId. A change to one mapping must be repeated in the other two.
   */
  private fun queryAllAttachmentsCopy(_connection: SQLiteConnection): ArrayList<DatabaseAttachmentModel> {
  val _sql: String = "SELECT * FROM zsSDKAttachment"
  return _connection.prepare(_sql).use { _stmt ->
    val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
    val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
    val _columnIndexOfAttachmentName: Int = getColumnIndexOrThrow(_stmt, "attachmentName")
    val _columnIndexOfFieldId: Int = getColumnIndexOrThrow(_stmt, "fieldId")
    val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
    val _columnIndexOfModifiedTime: Int = getColumnIndexOrThrow(_stmt, "modifiedTime")
    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfTotalPages: Int = getColumnIndexOrThrow(_stmt, "totalPages")
    val _columnIndexOfAttachmentSize: Int = getColumnIndexOrThrow(_stmt, "attachmentSize")
    val _columnIndexOfUriString: Int = getColumnIndexOrThrow(_stmt, "uriString")
    val _columnIndexOfPages: Int = getColumnIndexOrThrow(_stmt, "pages")
    val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
    val _result: ArrayList<DatabaseAttachmentModel> = arrayListOf<DatabaseAttachmentModel>()
    while (_stmt.step()) {
      val _item: DatabaseAttachmentModel
      val _tmpLocalId: String
      _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
      val _tmpAttachmentId: String
      _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
      val _tmpAttachmentName: String
      _tmpAttachmentName = _stmt.getText(_columnIndexOfAttachmentName)
      val _tmpFieldId: String
      _tmpFieldId = _stmt.getText(_columnIndexOfFieldId)
      val _tmpCreatedTime: Long
      _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
      val _tmpModifiedTime: Long
      _tmpModifiedTime = _stmt.getLong(_columnIndexOfModifiedTime)
      val _tmpProgress: Int
      _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
      val _tmpStatus: String
      _tmpStatus = _stmt.getText(_columnIndexOfStatus)
      val _tmpTotalPages: Int
      _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
      val _tmpAttachmentSize: Long
      _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize)
      val _tmpUriString: String?
      if (_stmt.isNull(_columnIndexOfUriString)) {
        _tmpUriString = null
      } else {
        _tmpUriString = _stmt.getText(_columnIndexOfUriString)
      }
      val _tmpPages: List<DatabaseAttachmentPageModel>
      val _tmp: String
      _tmp = _stmt.getText(_columnIndexOfPages)
      val _tmp_1: List<DatabaseAttachmentPageModel>?
      _tmp_1 = __zSSDKAttachmentPageListConverter.stringToDbAttachmentPageList(_tmp)
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'kotlin.collections.List<com.zoho.sign.sdk.database.DatabaseAttachmentPageModel>', but it was NULL.")
      } else {
        _tmpPages = _tmp_1
      }
      val _tmpPassword: String?
      if (_stmt.isNull(_columnIndexOfPassword)) {
        _tmpPassword = null
      } else {
        _tmpPassword = _stmt.getText(_columnIndexOfPassword)
      }
      _item = DatabaseAttachmentModel(_tmpLocalId,_tmpAttachmentId,_tmpAttachmentName,_tmpFieldId,_tmpCreatedTime,_tmpModifiedTime,_tmpProgress,_tmpStatus,_tmpTotalPages,_tmpAttachmentSize,_tmpUriString,_tmpPages,_tmpPassword)
      _result.add(_item)
    }
    _result
  }
}

  public companion object
}
