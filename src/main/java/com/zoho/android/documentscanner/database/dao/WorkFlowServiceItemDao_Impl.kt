/*
 * Stores and loads WorkFlowItems rows in the `WorkFlowItems` SQLite table through Room. Each
 * public DAO method hands its work to a companion helper, using `performBlocking` for one-shot
 * reads and writes and `createFlow` for the observed list. The helper receives the open
 * `SQLiteConnection`. Writes of whole entities go through three adapters built once in `init`:
 * insert-or-replace, delete by `_id`, and update by `_id`. Reads bind their arguments, look up
 * every column by name, and copy each row into a fresh `WorkFlowItems`. Dates pass through the
 * shared `__converters` as `Long` timestamps, and the contact list is written as Gson JSON and
 * read back with `__converters.fromString`.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.coroutines.createFlow

import androidx.room.util.performBlocking

import androidx.room.util.getColumnIndexOrThrow

import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.Converters

/**
 * The suppressions silence warnings about unchecked casts and about the underscore-prefixed local
 * names used throughout the class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class WorkFlowServiceItemDao_Impl(
  __db: RoomDatabase,
) : WorkFlowServiceItemDao {
  /**
   * Every public method passes this database to `performBlocking` or `createFlow`, which supply
   * the connection and, for writes, the surrounding transaction.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves two roles. The adapters' `bind` methods use it when writing
   * dates, and the companion readers reach it through `_dao` when turning timestamps and JSON back
   * into values.
   */
  private val __converters: Converters = Converters()

  /**
   * Used only by `insertItemInTransaction`, which needs the new row id back.
   */
  private val __insertAdapterOfWorkFlowItems: EntityInsertAdapter<WorkFlowItems>

  /**
   * Used only by `deleteItemInTransaction`. It matches on `_id` alone, so no other field of the
   * passed entity matters.
   */
  private val __deleteAdapterOfWorkFlowItems: EntityDeleteOrUpdateAdapter<WorkFlowItems>

  /**
   * Used only by `updateItemInTransaction`. It rewrites all 13 columns of the row whose `_id`
   * equals the entity's `_id`.
   */
  private val __updateAdapterOfWorkFlowItems: EntityDeleteOrUpdateAdapter<WorkFlowItems>

  init {
    // The constructor parameter and the property share the name `__db`, so `this.` is what assigns
    // the property rather than the parameter to itself.
    this.__db = __db
    this.__insertAdapterOfWorkFlowItems = object : EntityInsertAdapter<WorkFlowItems>() {
      // `OR REPLACE` means that when the new row collides with an existing row on a uniqueness
      // constraint, SQLite deletes the old row and inserts this one instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `WorkFlowItems` (`_id`,`workParentFlowID`,`appID`,`appName`,`folderName`,`folderID`,`fileFormat`,`orderIndex`,`remoteWorkFlowActionId`,`uploadWorkFlowLocalVer`,`uploadWorkFlowRemoteVer`,`removed`,`emailContactList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions are 1-based and follow the column list in `createQuery`. Adding or
      // reordering a column means renumbering every bind below and the 13 placeholders together.
      protected override fun bind(statement: SQLiteStatement, entity: WorkFlowItems) {
        val _tmp__id: Int? = entity._id
        // A null `_id` is bound as SQL NULL rather than skipped, so the column list and the
        // placeholder count stay fixed at 13.
        if (_tmp__id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmp__id.toLong())
        }
        val _tmpWorkParentFlowID: String? = entity.workParentFlowID
        if (_tmpWorkParentFlowID == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpWorkParentFlowID)
        }
        val _tmpAppID: Int? = entity.appID
        if (_tmpAppID == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpAppID.toLong())
        }
        val _tmpAppName: String? = entity.appName
        if (_tmpAppName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAppName)
        }
        val _tmpFolderName: String? = entity.folderName
        if (_tmpFolderName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFolderName)
        }
        // `folderID` is bound without a null branch, so the entity property is a non-null
        // `String`. The readers likewise call `getText` on it with no `isNull` check.
        statement.bindText(6, entity.folderID)
        val _tmpFileFormat: String? = entity.fileFormat
        if (_tmpFileFormat == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpFileFormat)
        }
        // `orderIndex` is a `Double`. The list queries sort on it, so a value such as 1.5 places
        // an item between items at 1.0 and 2.0.
        statement.bindDouble(8, entity.orderIndex)
        val _tmpRemoteWorkFlowActionId: String? = entity.remoteWorkFlowActionId
        if (_tmpRemoteWorkFlowActionId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteWorkFlowActionId)
        }
        // The converter turns the date into a `Long`. When it returns null, NULL is stored, and on
        // read `timestampToDate` receives that null back.
        val _tmp: Long? = __converters.dateToTimestamp(entity.uploadWorkFlowLocalVer)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp)
        }
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.uploadWorkFlowRemoteVer)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1)
        }
        // The boolean is stored as 1 or 0. The readers treat any non-zero value as true, and the
        // list queries keep only rows where `removed = 0`.
        statement.bindLong(12, (if (entity.removed) 1 else 0).toLong())
        // The list is written by Gson().i but read back by __converters.stringToStringList. The
        // stored text must stay in a form that stringToStringList accepts, or reads of this row
        // fail.
        val _tmp_2: String = Gson().toJson(entity.emailContactList)
        statement.bindText(13, _tmp_2)
      }
    }
    // When `_id` is null, this binds NULL, and `_id = NULL` is never true in SQL, so such an
    // entity deletes no row.
    this.__deleteAdapterOfWorkFlowItems = object : EntityDeleteOrUpdateAdapter<WorkFlowItems>() {
      protected override fun createQuery(): String = "DELETE FROM `WorkFlowItems` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WorkFlowItems) {
        val _tmp__id: Int? = entity._id
        if (_tmp__id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmp__id.toLong())
        }
      }
    }
    this.__updateAdapterOfWorkFlowItems = object : EntityDeleteOrUpdateAdapter<WorkFlowItems>() {
      // Parameters 1 to 13 carry the new values, and parameter 14 is the key. `_id` is reassigned
      // to the same value it is matched on, and `OR ABORT` makes a constraint conflict fail the
      // statement.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `WorkFlowItems` SET `_id` = ?,`workParentFlowID` = ?,`appID` = ?,`appName` = ?,`folderName` = ?,`folderID` = ?,`fileFormat` = ?,`orderIndex` = ?,`remoteWorkFlowActionId` = ?,`uploadWorkFlowLocalVer` = ?,`uploadWorkFlowRemoteVer` = ?,`removed` = ?,`emailContactList` = ? WHERE `_id` = ?"

      // The 13 value binds repeat the insert adapter's order exactly. Only the extra key bind at
      // position 14 differs.
      protected override fun bind(statement: SQLiteStatement, entity: WorkFlowItems) {
        val _tmp__id: Int? = entity._id
        if (_tmp__id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmp__id.toLong())
        }
        val _tmpWorkParentFlowID: String? = entity.workParentFlowID
        if (_tmpWorkParentFlowID == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpWorkParentFlowID)
        }
        val _tmpAppID: Int? = entity.appID
        if (_tmpAppID == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpAppID.toLong())
        }
        val _tmpAppName: String? = entity.appName
        if (_tmpAppName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAppName)
        }
        val _tmpFolderName: String? = entity.folderName
        if (_tmpFolderName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFolderName)
        }
        statement.bindText(6, entity.folderID)
        val _tmpFileFormat: String? = entity.fileFormat
        if (_tmpFileFormat == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpFileFormat)
        }
        statement.bindDouble(8, entity.orderIndex)
        val _tmpRemoteWorkFlowActionId: String? = entity.remoteWorkFlowActionId
        if (_tmpRemoteWorkFlowActionId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteWorkFlowActionId)
        }
        val _tmp: Long? = __converters.dateToTimestamp(entity.uploadWorkFlowLocalVer)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp)
        }
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.uploadWorkFlowRemoteVer)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1)
        }
        statement.bindLong(12, (if (entity.removed) 1 else 0).toLong())
        // This JSON is parsed on every read by `__converters.fromString`. For example, the list
        // `["a","b"]` is stored as the text `["a","b"]`, and the two sides must agree on that
        // format.
        val _tmp_2: String = Gson().toJson(entity.emailContactList)
        statement.bindText(13, _tmp_2)
        // The key is read a second time for the WHERE parameter. A null `_id` binds NULL there and
        // so updates no row.
        val _tmp__id_1: Int? = entity._id
        if (_tmp__id_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp__id_1.toLong())
        }
      }
    }
  }

  /**
   * `createFlow` runs `findItemsByParentInTransaction` when collected. It runs it again whenever
   * Room reports a change to the `WorkFlowItems` table, and emits the new list each time. The
   * `false` means the query is not wrapped in a transaction.
   */
  public override fun observeItemsByParentFlowId(workParentFlowID: String): Flow<List<WorkFlowItems>> = createFlow(__db, false, arrayOf<String>("WorkFlowItems")) { _connection -> findItemsByParentInTransaction(this, workParentFlowID, _connection) }

  /**
   * This is a read-only call with no transaction. It returns the same filtered, ordered list as
   * the observed flow, but only once.
   */
  public override fun getItemsByParentFlowId(workParentFlowID: String): List<WorkFlowItems> = performBlocking(__db, true, false) { _connection -> findActiveItemsInTransaction(this, workParentFlowID, _connection) }

  /**
   * This is a writable call inside a transaction. It returns the row id that `insertAndReturnId`
   * reports for the inserted row.
   */
  public override fun insertItem(items: WorkFlowItems): Long = performBlocking(__db, false, true) { _connection -> insertItemInTransaction(this, items, _connection) }

  /**
   * The delete runs in its own transaction. Whether a row was removed is not reported to the
   * caller.
   */
  public override fun deleteItem(workFlowItem: WorkFlowItems): Unit = performBlocking(__db, false, true) { _connection -> deleteItemInTransaction(this, workFlowItem, _connection) }

  /**
   * Unlike the list queries, this lookup does not filter on `removed` or `appID`, so it can return
   * an item marked removed.
   */
  public override fun getItemByRemoteActionId(remoteWorkItemId: String): WorkFlowItems? = performBlocking(__db, true, false) { _connection -> findItemByRemoteActionIdInTransaction(this, remoteWorkItemId, _connection) }

  /**
   * When the entity's `_id` matches no row, the update changes nothing and returns normally.
   */
  public override fun updateItem(workFlowItems: WorkFlowItems): Unit = performBlocking(__db, false, true) { _connection -> updateItemInTransaction(this, workFlowItems, _connection) }

  /**
   * This lookup has no filter on `removed`, so it returns the row whatever its flags.
   */
  public override fun getItemById(id: Int): WorkFlowItems? = performBlocking(__db, true, false) { _connection -> findItemByIdInTransaction(this, id, _connection) }

  /**
   * The public signature takes `appId` first, but the helper takes the parent id first. The
   * arguments are swapped here on purpose to match the helper.
   */
  public override fun getItemByParentAndAppId(appId: Int, workParentFlowID: String): WorkFlowItems? = performBlocking(__db, true, false) { _connection -> findItemByParentAndAppIdInTransaction(this, workParentFlowID, appId, _connection) }

  /**
   * This deletes every row for the parent. That includes rows marked removed and rows with NULL
   * `appID`, which the list queries never return.
   */
  public override fun clearItemsByParentFlowId(workParentFlowID: String): Unit = performBlocking(__db, false, true) { _connection -> clearItemsByParentFlowIdInTransaction(workParentFlowID, _connection) }

  /**
   * Only `folderName` and `folderID` change. Every other column keeps its stored value.
   */
  public override fun updateFolder(
    id: Int,
    folderName: String,
    folderID: String,
    workParentFlowID: String,
  ): Unit = performBlocking(__db, false, true) { _connection -> updateFolderInTransaction(id, folderName, folderID, workParentFlowID, _connection) }

  /**
   * The helpers take `_dao` so they can reach the instance's private adapters and converters,
   * since companion members may read the outer class's private properties.
   */
  internal companion object {
    fun updateItemInTransaction(_dao: WorkFlowServiceItemDao_Impl, items: WorkFlowItems,
        _connection: SQLiteConnection) {
      // `handle` reports how many rows were affected, but the count is discarded here, so a
      // missing row goes unnoticed.
      _dao.__updateAdapterOfWorkFlowItems.handle(_connection, items)
    }

    fun deleteItemInTransaction(_dao: WorkFlowServiceItemDao_Impl, items: WorkFlowItems,
        _connection: SQLiteConnection) {
      // The adapter binds only `_id`, so an entity built with just its id set is enough to delete
      // the row.
      _dao.__deleteAdapterOfWorkFlowItems.handle(_connection, items)
    }

    private fun clearItemsByParentFlowIdInTransaction(workParentFlowID: String, _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM WorkFlowItems WHERE workParentFlowID = ?"
      // `use` closes the statement even if binding or stepping throws.
      _connection.prepare(_sql).use({ _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, workParentFlowID)
        // A single `step` executes the DELETE. Its boolean result is ignored, because the
        // statement returns no rows.
        _stmt.step()
      })
    }

    private fun updateFolderInTransaction(
      id: Int,
      folderName: String,
      folderID: String,
      workParentFlowID: String,
      _connection: SQLiteConnection,
    ) {
      // Both conditions must hold. An `id` that belongs to a different parent flow updates nothing
      // and raises no error.
      val _sql: String = "UPDATE WorkFlowItems SET folderName = ?, folderID = ? WHERE _id = ? AND workParentFlowID = ?"
      _connection.prepare(_sql).use({ _stmt ->
        var _argIndex: Int = 1
        // Argument positions follow the placeholders in order: `folderName` at 1, `folderID` at 2,
        // `id` at 3, and `workParentFlowID` at 4.
        _stmt.bindText(_argIndex, folderName)
        _argIndex = 2
        _stmt.bindText(_argIndex, folderID)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id.toLong())
        _argIndex = 4
        _stmt.bindText(_argIndex, workParentFlowID)
        _stmt.step()
      })
    }

    /**
     * This returns the rowid of the inserted row. Under `OR REPLACE`, a replaced row comes back
     * with a new rowid.
     */
    fun insertItemInTransaction(_dao: WorkFlowServiceItemDao_Impl, items: WorkFlowItems,
        _connection: SQLiteConnection): Long = _dao.__insertAdapterOfWorkFlowItems.insertAndReturnId(_connection, items)

    private fun findActiveItemsInTransaction(
      _dao: WorkFlowServiceItemDao_Impl,
      workParentFlowID: String,
      _connection: SQLiteConnection,
    ): ArrayList<WorkFlowItems> {
      // The query keeps only live rows with an app set, sorted ascending. For example, rows with
      // `orderIndex` values 2.0, 0.5 and 1.0 come back as 0.5, 1.0, 2.0, while a row with
      // `removed` = 1 or `appID` NULL is skipped.
      val _sql: String = "SELECT * FROM WorkFlowItems WHERE workParentFlowID =? and appID is NOT NULL and removed = 0 ORDER BY orderIndex"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The `finally` block closes the prepared statement on every path, including when a column
      // lookup or a converter throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, workParentFlowID)
        // Columns are looked up by name after `SELECT *`, so the table's physical column order
        // does not matter. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfWorkParentFlowID: Int = getColumnIndexOrThrow(_stmt, "workParentFlowID")
        val _columnIndexOfAppID: Int = getColumnIndexOrThrow(_stmt, "appID")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfFolderID: Int = getColumnIndexOrThrow(_stmt, "folderID")
        val _columnIndexOfFileFormat: Int = getColumnIndexOrThrow(_stmt, "fileFormat")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfRemoteWorkFlowActionId: Int = getColumnIndexOrThrow(_stmt,
            "remoteWorkFlowActionId")
        val _columnIndexOfUploadWorkFlowLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowLocalVer")
        val _columnIndexOfUploadWorkFlowRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowRemoteVer")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfEmailContactList: Int = getColumnIndexOrThrow(_stmt, "emailContactList")
        // When no rows match, the loop never runs and an empty list is returned, never null.
        val _result: ArrayList<WorkFlowItems> = arrayListOf<WorkFlowItems>()
        // Each `step` advances to the next row and returns false after the last one. Every row
        // gets its own new `WorkFlowItems`.
        while (_stmt.step()) {
          val _item: WorkFlowItems
          _item = WorkFlowItems()
          if (_stmt.isNull(_columnIndexOfId)) {
            _item._id = null
          } else {
            // The integer column is read as `Long` and narrowed with `toInt()` to fit the entity's
            // `Int?` property.
            _item._id = _stmt.getLong(_columnIndexOfId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfWorkParentFlowID)) {
            _item.workParentFlowID = null
          } else {
            _item.workParentFlowID = _stmt.getText(_columnIndexOfWorkParentFlowID)
          }
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _item.appID = null
          } else {
            _item.appID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _item.appName = null
          } else {
            _item.appName = _stmt.getText(_columnIndexOfAppName)
          }
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _item.folderName = null
          } else {
            _item.folderName = _stmt.getText(_columnIndexOfFolderName)
          }
          // No `isNull` check is made here, which matches the non-null bind on write.
          _item.folderID = _stmt.getText(_columnIndexOfFolderID)
          if (_stmt.isNull(_columnIndexOfFileFormat)) {
            _item.fileFormat = null
          } else {
            _item.fileFormat = _stmt.getText(_columnIndexOfFileFormat)
          }
          _item.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          if (_stmt.isNull(_columnIndexOfRemoteWorkFlowActionId)) {
            _item.remoteWorkFlowActionId = null
          } else {
            _item.remoteWorkFlowActionId = _stmt.getText(_columnIndexOfRemoteWorkFlowActionId)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
          }
          // Both the null and non-null cases go through `timestampToDate`, so the converter
          // decides what a NULL column becomes.
          _item.uploadWorkFlowLocalVer = _dao.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
          }
          _item.uploadWorkFlowRemoteVer = _dao.__converters.timestampToDate(_tmp_1)
          val _tmp_2: Int
          // This reads `removed` as a number. Because the query already filtered on `removed = 0`,
          // every item in this result has `removed` false.
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_2 != 0
          val _tmp_3: ArrayList<String>
          val _tmp_4: String
          // The stored text is read without an `isNull` check and handed to `fromString`. Rows
          // written by the adapters always hold Gson output here.
          _tmp_4 = _stmt.getText(_columnIndexOfEmailContactList)
          _tmp_3 = _dao.__converters.fromString(_tmp_4)
          _item.emailContactList = _tmp_3
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This runs the same SQL and row mapping as `findActiveItemsInTransaction`. It is the one used
     * by the observed flow, so a change to the filter or sort must be made in both to keep the
     * flow and the one-shot read consistent.
     */
    private fun findItemsByParentInTransaction(
      _dao: WorkFlowServiceItemDao_Impl,
      workParentFlowID: String,
      _connection: SQLiteConnection,
    ): ArrayList<WorkFlowItems> {
      // Because `createFlow` re-runs this query on table changes, an item flipped to `removed = 1`
      // drops out of the next emitted list.
      val _sql: String = "SELECT * FROM WorkFlowItems WHERE workParentFlowID =? and appID is NOT NULL and removed = 0 ORDER BY orderIndex"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, workParentFlowID)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfWorkParentFlowID: Int = getColumnIndexOrThrow(_stmt, "workParentFlowID")
        val _columnIndexOfAppID: Int = getColumnIndexOrThrow(_stmt, "appID")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfFolderID: Int = getColumnIndexOrThrow(_stmt, "folderID")
        val _columnIndexOfFileFormat: Int = getColumnIndexOrThrow(_stmt, "fileFormat")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfRemoteWorkFlowActionId: Int = getColumnIndexOrThrow(_stmt,
            "remoteWorkFlowActionId")
        val _columnIndexOfUploadWorkFlowLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowLocalVer")
        val _columnIndexOfUploadWorkFlowRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowRemoteVer")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfEmailContactList: Int = getColumnIndexOrThrow(_stmt, "emailContactList")
        val _result: ArrayList<WorkFlowItems> = arrayListOf<WorkFlowItems>()
        // Rows are mapped in the order SQLite returns them, which the ORDER BY fixes by
        // `orderIndex`. Ties have no defined order.
        while (_stmt.step()) {
          val _item: WorkFlowItems
          _item = WorkFlowItems()
          if (_stmt.isNull(_columnIndexOfId)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfWorkParentFlowID)) {
            _item.workParentFlowID = null
          } else {
            _item.workParentFlowID = _stmt.getText(_columnIndexOfWorkParentFlowID)
          }
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _item.appID = null
          } else {
            _item.appID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _item.appName = null
          } else {
            _item.appName = _stmt.getText(_columnIndexOfAppName)
          }
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _item.folderName = null
          } else {
            _item.folderName = _stmt.getText(_columnIndexOfFolderName)
          }
          _item.folderID = _stmt.getText(_columnIndexOfFolderID)
          if (_stmt.isNull(_columnIndexOfFileFormat)) {
            _item.fileFormat = null
          } else {
            _item.fileFormat = _stmt.getText(_columnIndexOfFileFormat)
          }
          _item.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          if (_stmt.isNull(_columnIndexOfRemoteWorkFlowActionId)) {
            _item.remoteWorkFlowActionId = null
          } else {
            _item.remoteWorkFlowActionId = _stmt.getText(_columnIndexOfRemoteWorkFlowActionId)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
          }
          _item.uploadWorkFlowLocalVer = _dao.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
          }
          _item.uploadWorkFlowRemoteVer = _dao.__converters.timestampToDate(_tmp_1)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // A stored value of 1 maps to true, and any other non-zero value also maps to true.
          _item.removed = _tmp_2 != 0
          val _tmp_3: ArrayList<String>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfEmailContactList)
          // `fromString` gets the raw column text and returns the `ArrayList<String>` assigned to
          // the item.
          _tmp_3 = _dao.__converters.fromString(_tmp_4)
          _item.emailContactList = _tmp_3
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed once the list is built, so each flow emission prepares a new
        // statement.
        _stmt.close()
      }
    }

    /**
     * This runs a single-row lookup by key. `_id` equal to the given `id` yields that row, and no
     * match yields null.
     */
    private fun findItemByIdInTransaction(
      _dao: WorkFlowServiceItemDao_Impl,
      id: Int,
      _connection: SQLiteConnection,
    ): WorkFlowItems? {
      val _sql: String = "SELECT * FROM WorkFlowItems WHERE _id =?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The `Int` id is widened to `Long` for binding. The stored value is narrowed back with
        // `toInt()` when read.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfWorkParentFlowID: Int = getColumnIndexOrThrow(_stmt, "workParentFlowID")
        val _columnIndexOfAppID: Int = getColumnIndexOrThrow(_stmt, "appID")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfFolderID: Int = getColumnIndexOrThrow(_stmt, "folderID")
        val _columnIndexOfFileFormat: Int = getColumnIndexOrThrow(_stmt, "fileFormat")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfRemoteWorkFlowActionId: Int = getColumnIndexOrThrow(_stmt,
            "remoteWorkFlowActionId")
        val _columnIndexOfUploadWorkFlowLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowLocalVer")
        val _columnIndexOfUploadWorkFlowRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowRemoteVer")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfEmailContactList: Int = getColumnIndexOrThrow(_stmt, "emailContactList")
        // Only one `step` is taken, so at most one row is mapped. A false first step means no row
        // matched and the result is null.
        val _result: WorkFlowItems?
        if (_stmt.step()) {
          _result = WorkFlowItems()
          if (_stmt.isNull(_columnIndexOfId)) {
            _result._id = null
          } else {
            _result._id = _stmt.getLong(_columnIndexOfId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfWorkParentFlowID)) {
            _result.workParentFlowID = null
          } else {
            _result.workParentFlowID = _stmt.getText(_columnIndexOfWorkParentFlowID)
          }
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _result.appID = null
          } else {
            _result.appID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _result.appName = null
          } else {
            _result.appName = _stmt.getText(_columnIndexOfAppName)
          }
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _result.folderName = null
          } else {
            _result.folderName = _stmt.getText(_columnIndexOfFolderName)
          }
          _result.folderID = _stmt.getText(_columnIndexOfFolderID)
          if (_stmt.isNull(_columnIndexOfFileFormat)) {
            _result.fileFormat = null
          } else {
            _result.fileFormat = _stmt.getText(_columnIndexOfFileFormat)
          }
          _result.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          if (_stmt.isNull(_columnIndexOfRemoteWorkFlowActionId)) {
            _result.remoteWorkFlowActionId = null
          } else {
            _result.remoteWorkFlowActionId = _stmt.getText(_columnIndexOfRemoteWorkFlowActionId)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
          }
          _result.uploadWorkFlowLocalVer = _dao.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
          }
          _result.uploadWorkFlowRemoteVer = _dao.__converters.timestampToDate(_tmp_1)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // As in the list readers, a non-zero value maps to true. No filter is applied here, so
          // true can come back.
          _result.removed = _tmp_2 != 0
          val _tmp_3: ArrayList<String>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfEmailContactList)
          // The contact list text is converted with the same `fromString` call as in the list
          // readers.
          _tmp_3 = _dao.__converters.fromString(_tmp_4)
          _result.emailContactList = _tmp_3
        } else {
          // The null result comes only from an empty result set, never from a failure, because
          // errors throw out through the `finally` block.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This looks up a row by its remote action id. If several rows share that id, only the first
     * row stepped is returned, and with no ORDER BY SQLite does not define which one.
     */
    private fun findItemByRemoteActionIdInTransaction(
      _dao: WorkFlowServiceItemDao_Impl,
      remoteActionId: String,
      _connection: SQLiteConnection,
    ): WorkFlowItems? {
      // There is no filter on `removed` or `appID`, so a row marked removed can still be found by
      // its remote id.
      val _sql: String = "SELECT * FROM WorkFlowItems WHERE remoteWorkFlowActionId =?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, remoteActionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfWorkParentFlowID: Int = getColumnIndexOrThrow(_stmt, "workParentFlowID")
        val _columnIndexOfAppID: Int = getColumnIndexOrThrow(_stmt, "appID")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfFolderID: Int = getColumnIndexOrThrow(_stmt, "folderID")
        val _columnIndexOfFileFormat: Int = getColumnIndexOrThrow(_stmt, "fileFormat")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfRemoteWorkFlowActionId: Int = getColumnIndexOrThrow(_stmt,
            "remoteWorkFlowActionId")
        val _columnIndexOfUploadWorkFlowLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowLocalVer")
        val _columnIndexOfUploadWorkFlowRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowRemoteVer")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfEmailContactList: Int = getColumnIndexOrThrow(_stmt, "emailContactList")
        // This follows the same one-step pattern as `findItemByIdInTransaction`: the first
        // matching row or null.
        val _result: WorkFlowItems?
        if (_stmt.step()) {
          _result = WorkFlowItems()
          if (_stmt.isNull(_columnIndexOfId)) {
            _result._id = null
          } else {
            _result._id = _stmt.getLong(_columnIndexOfId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfWorkParentFlowID)) {
            _result.workParentFlowID = null
          } else {
            _result.workParentFlowID = _stmt.getText(_columnIndexOfWorkParentFlowID)
          }
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _result.appID = null
          } else {
            _result.appID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _result.appName = null
          } else {
            _result.appName = _stmt.getText(_columnIndexOfAppName)
          }
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _result.folderName = null
          } else {
            _result.folderName = _stmt.getText(_columnIndexOfFolderName)
          }
          _result.folderID = _stmt.getText(_columnIndexOfFolderID)
          if (_stmt.isNull(_columnIndexOfFileFormat)) {
            _result.fileFormat = null
          } else {
            _result.fileFormat = _stmt.getText(_columnIndexOfFileFormat)
          }
          _result.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          if (_stmt.isNull(_columnIndexOfRemoteWorkFlowActionId)) {
            _result.remoteWorkFlowActionId = null
          } else {
            _result.remoteWorkFlowActionId = _stmt.getText(_columnIndexOfRemoteWorkFlowActionId)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
          }
          // A NULL timestamp column reaches `timestampToDate` as null.
          _result.uploadWorkFlowLocalVer = _dao.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
          }
          _result.uploadWorkFlowRemoteVer = _dao.__converters.timestampToDate(_tmp_1)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _result.removed = _tmp_2 != 0
          val _tmp_3: ArrayList<String>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfEmailContactList)
          _tmp_3 = _dao.__converters.fromString(_tmp_4)
          _result.emailContactList = _tmp_3
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This looks up the item for one app under one parent flow. It returns the first match, or
     * null when none exists.
     */
    private fun findItemByParentAndAppIdInTransaction(
      _dao: WorkFlowServiceItemDao_Impl,
      parentFlowId: String,
      appId: Int,
      _connection: SQLiteConnection,
    ): WorkFlowItems? {
      // `appID=?` is bound with a non-null value, so rows whose `appID` is NULL never match. Rows
      // marked removed do match.
      val _sql: String = "SELECT * FROM WorkFlowItems WHERE workParentFlowID =? AND appID=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentFlowId)
        _argIndex = 2
        // Position 2 takes `appId` as a `Long`. Position 1 holds the parent id, which was bound
        // above.
        _stmt.bindLong(_argIndex, appId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfWorkParentFlowID: Int = getColumnIndexOrThrow(_stmt, "workParentFlowID")
        val _columnIndexOfAppID: Int = getColumnIndexOrThrow(_stmt, "appID")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfFolderID: Int = getColumnIndexOrThrow(_stmt, "folderID")
        val _columnIndexOfFileFormat: Int = getColumnIndexOrThrow(_stmt, "fileFormat")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfRemoteWorkFlowActionId: Int = getColumnIndexOrThrow(_stmt,
            "remoteWorkFlowActionId")
        val _columnIndexOfUploadWorkFlowLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowLocalVer")
        val _columnIndexOfUploadWorkFlowRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadWorkFlowRemoteVer")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfEmailContactList: Int = getColumnIndexOrThrow(_stmt, "emailContactList")
        // Only the first row is mapped. When several rows share the parent and app, the rest are
        // ignored, and with no ORDER BY SQLite does not define which row comes first.
        val _result: WorkFlowItems?
        if (_stmt.step()) {
          _result = WorkFlowItems()
          if (_stmt.isNull(_columnIndexOfId)) {
            _result._id = null
          } else {
            _result._id = _stmt.getLong(_columnIndexOfId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfWorkParentFlowID)) {
            _result.workParentFlowID = null
          } else {
            _result.workParentFlowID = _stmt.getText(_columnIndexOfWorkParentFlowID)
          }
          if (_stmt.isNull(_columnIndexOfAppID)) {
            _result.appID = null
          } else {
            _result.appID = _stmt.getLong(_columnIndexOfAppID).toInt()
          }
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _result.appName = null
          } else {
            _result.appName = _stmt.getText(_columnIndexOfAppName)
          }
          if (_stmt.isNull(_columnIndexOfFolderName)) {
            _result.folderName = null
          } else {
            _result.folderName = _stmt.getText(_columnIndexOfFolderName)
          }
          _result.folderID = _stmt.getText(_columnIndexOfFolderID)
          if (_stmt.isNull(_columnIndexOfFileFormat)) {
            _result.fileFormat = null
          } else {
            _result.fileFormat = _stmt.getText(_columnIndexOfFileFormat)
          }
          _result.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          if (_stmt.isNull(_columnIndexOfRemoteWorkFlowActionId)) {
            _result.remoteWorkFlowActionId = null
          } else {
            _result.remoteWorkFlowActionId = _stmt.getText(_columnIndexOfRemoteWorkFlowActionId)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowLocalVer)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUploadWorkFlowLocalVer)
          }
          _result.uploadWorkFlowLocalVer = _dao.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUploadWorkFlowRemoteVer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUploadWorkFlowRemoteVer)
          }
          _result.uploadWorkFlowRemoteVer = _dao.__converters.timestampToDate(_tmp_1)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // This keeps the same removed mapping as the other readers. Because the query does not
          // exclude removed rows, callers see the flag as stored.
          _result.removed = _tmp_2 != 0
          val _tmp_3: ArrayList<String>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfEmailContactList)
          // The contact list is parsed by `fromString` exactly as in the other readers.
          _tmp_3 = _dao.__converters.fromString(_tmp_4)
          _result.emailContactList = _tmp_3
        } else {
          // A missing parent and app pairing yields null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        // The statement is closed whether a row was found, none was found, or mapping threw.
        _stmt.close()
      }
    }
  }
}
