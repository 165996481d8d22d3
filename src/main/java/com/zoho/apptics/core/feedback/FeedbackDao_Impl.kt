/*
 * Stores, updates, deletes and reads FeedbackEntity rows through one Room database handle held in
 * __db. The constructor prepares an insert adapter, an update adapter, a delete adapter and a
 * shared single-row delete statement, all bound to that handle. Each write method first asserts it
 * is not inside a suspending transaction, then runs its statement between beginTransaction and
 * endTransaction. It calls setTransactionSuccessful only after the statement returns, so a thrown
 * error rolls the write back. Both reads take a pooled query, map cursor columns to fields by
 * name, and close and release everything in finally blocks.
 */
package com.zoho.apptics.core.feedback

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl

@Suppress("UNCHECKED_CAST")
internal class FeedbackDao_Impl(
  __db: AppticsDB_Impl
) : FeedbackDao {
  /**
   * The one database handle shared by every adapter, statement and query in this class.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfFeedbackEntity: EntityInsertionAdapter<FeedbackEntity>

  private val __deletionAdapterOfFeedbackEntity: EntityDeletionOrUpdateAdapter<FeedbackEntity>

  private val __updateAdapterOfFeedbackEntity: EntityDeletionOrUpdateAdapter<FeedbackEntity>

  private val __preparedStmtOfClearTable: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfFeedbackEntity = object : EntityInsertionAdapter<FeedbackEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FeedbackEntity) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        // nullif(?, 0) turns a rowId of 0 into NULL, so an entity still holding its default 0 gets
        // a new id from SQLite. A nonzero rowId is inserted as given, and if that id already
        // exists, OR ABORT makes the insert throw.
        statement.bindLong(3, entity.rowId.toLong())
        statement.bindLong(4, entity.feedbackId)
        statement.bindString(5, entity.feedInfoJson)
        statement.bindString(6, entity.guestMam)
        statement.bindLong(7, entity.syncFailedCounter.toLong())
      }
    }
    // Deletes by primary key only; the other fields of the passed entity play no part.
    this.__deletionAdapterOfFeedbackEntity = object : EntityDeletionOrUpdateAdapter<FeedbackEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FeedbackEntity) {
        statement.bindLong(1, entity.rowId.toLong())
      }
    }
    // Overwrites all seven columns of the row whose rowId equals the entity's rowId; if no row
    // matches, nothing changes.
    this.__updateAdapterOfFeedbackEntity = object : EntityDeletionOrUpdateAdapter<FeedbackEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FeedbackEntity) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.rowId.toLong())
        statement.bindLong(4, entity.feedbackId)
        statement.bindString(5, entity.feedInfoJson)
        statement.bindString(6, entity.guestMam)
        statement.bindLong(7, entity.syncFailedCounter.toLong())
        // Parameter 8 fills the WHERE clause, so the row is found by the same rowId that parameter
        // 3 writes back unchanged.
        statement.bindLong(8, entity.rowId.toLong())
      }
    }
    // Compiled once and reused across deleteById calls through acquire and release; it removes
    // only the row with the bound rowId.
    this.__preparedStmtOfClearTable = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM FEEDBACKENTITY where rowId = ?"
    }
  }

  public override fun getFeedbackById(id: Int): FeedbackEntity? {
    val _sql: String = "SELECT * FROM FEEDBACKENTITY WHERE rowId = ?"
    // Taken from a shared pool with room for one bound argument and handed back in the finally
    // block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // Room throws here if a suspending transaction is in progress, so this blocking read always
    // runs outside one.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Columns are looked up by name, so a missing column throws instead of silently reading the
      // wrong index.
      val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
      val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
      val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
      val _cursorIndexOfFeedbackId: Int = getColumnIndexOrThrow(_cursor, "feedbackId")
      val _cursorIndexOfFeedInfoJson: Int = getColumnIndexOrThrow(_cursor, "feedInfoJson")
      val _cursorIndexOfGuestMam: Int = getColumnIndexOrThrow(_cursor, "guestMam")
      val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
      val _result: FeedbackEntity?
      if (_cursor.moveToFirst()) {
        val _item: FeedbackEntity
        val _tmpDeviceRowId: Int = _cursor.getInt(_cursorIndexOfDeviceRowId)
        val _tmpUserRowId: Int = _cursor.getInt(_cursorIndexOfUserRowId)
        // deviceRowId and userRowId go through the constructor; the remaining columns are mutable
        // fields set afterwards.
        _item = FeedbackEntity(_tmpDeviceRowId,_tmpUserRowId)
        _item.rowId = _cursor.getInt(_cursorIndexOfRowId)
        _item.feedbackId = _cursor.getLong(_cursorIndexOfFeedbackId)
        _item.feedInfoJson = _cursor.getString(_cursorIndexOfFeedInfoJson)
        _item.guestMam = _cursor.getString(_cursorIndexOfGuestMam)
        _item.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
        _result = _item
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on both return and exception, closing the cursor before the query goes back to the
      // pool.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same effect as delete() but takes the rowId directly: deleteById(5) removes row 5 and does
   * nothing if no such row exists.
   */
  public override fun deleteById(id: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTable.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearTable.release(_stmt)
    }
  }

  public override fun update(entity: FeedbackEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handle runs the bound UPDATE; its affected-row count is not passed back to the caller.
      __updateAdapterOfFeedbackEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insert(entity: FeedbackEntity): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns the stored rowId. Inserting an entity with rowId 0 when the highest id ever used
      // is 4 yields 5. The entity's own rowId field is not changed here, so callers that need the
      // id must use this value.
      val wrapResult__db_1_insert_0_ = __insertionAdapterOfFeedbackEntity.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return wrapResult__db_1_insert_0_
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(entity: FeedbackEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfFeedbackEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getAll(): ArrayList<FeedbackEntity> {
    // Returns at most ten rows, and with no ORDER BY the choice of rows is left to SQLite.
    val _sql: String = "SELECT * FROM FEEDBACKENTITY LIMIT 10"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
      val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
      val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
      val _cursorIndexOfFeedbackId: Int = getColumnIndexOrThrow(_cursor, "feedbackId")
      val _cursorIndexOfFeedInfoJson: Int = getColumnIndexOrThrow(_cursor, "feedInfoJson")
      val _cursorIndexOfGuestMam: Int = getColumnIndexOrThrow(_cursor, "guestMam")
      val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
      // getCount presizes the list; an empty table gives an empty list, never null.
      val _result: ArrayList<FeedbackEntity> = ArrayList<FeedbackEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: FeedbackEntity
        val _tmpDeviceRowId: Int = _cursor.getInt(_cursorIndexOfDeviceRowId)
        val _tmpUserRowId: Int = _cursor.getInt(_cursorIndexOfUserRowId)
        _item_1 = FeedbackEntity(_tmpDeviceRowId,_tmpUserRowId)
        _item_1.rowId = _cursor.getInt(_cursorIndexOfRowId)
        _item_1.feedbackId = _cursor.getLong(_cursorIndexOfFeedbackId)
        _item_1.feedInfoJson = _cursor.getString(_cursorIndexOfFeedInfoJson)
        _item_1.guestMam = _cursor.getString(_cursorIndexOfGuestMam)
        _item_1.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
