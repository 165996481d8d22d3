/*
 * Stores and maintains ANR records in the ANRStats table of a Room database: it inserts them,
 * reads them by id or by group, updates retry and sync-failure counters in bulk, and prunes old
 * rows with several deletes. Every write runs inside CoroutinesRoom.execute with the transaction
 * flag set and also opens its own transaction, so a failing statement never reaches
 * setTransactionSuccessful and its changes are rolled back. Reads bind their arguments on the
 * calling coroutine, then query on Room's executor with a CancellationSignal and release the
 * pooled statement in finally. Fixed deletes reuse SharedSQLiteStatement objects built once in
 * init, while IN-list statements are compiled on each call with one placeholder per id. A group is
 * a distinct (deviceRowId, userRowId, firstAttemptTimestamp) triple, which getANRGroups lists and
 * getNextAnrStats walks by rising rowId.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl
import java.util.concurrent.Callable
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Takes the concrete database so the adapters and shared statements built in init all work against
 * this one instance.
 */
internal class ANRDao_Impl(
  __db: AppticsDB_Impl,
) : ANRDao {
  private val __db: RoomDatabase

  /**
   * Writes all ten columns in one INSERT and is used only by insertAnrStats.
   */
  private val __insertionAdapterOfANRStats: EntityInsertionAdapter<ANRStats>

  /**
   * Rewrites every column of the row matched by rowId and is used by updateAnrStats for each list
   * element.
   */
  private val __updateAdapterOfANRStats: EntityDeletionOrUpdateAdapter<ANRStats>

  /**
   * The three shared deletes are compiled once; acquire hands out the statement, and release must
   * follow in finally so the next caller can reuse it.
   */
  private val __preparedStmtOfDeleteANRWithSyncFailedThreshold: SharedSQLiteStatement

  private val __preparedStmtOfDeleteOldANR: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAttemptsExceed: SharedSQLiteStatement

  init {
    // Assigned before the adapters so every anonymous object below is built against the same
    // database.
    this.__db = __db
    this.__insertionAdapterOfANRStats = object : EntityInsertionAdapter<ANRStats>(__db) {
      // nullif turns a bound rowId of 0 into NULL, so an entity whose rowId is still 0 is inserted
      // with NULL in that column instead of the literal 0; OR ABORT makes a conflicting row throw
      // rather than replace the existing one.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `ANRStats` (`deviceRowId`,`userRowId`,`timeStamp`,`rowId`,`anrJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)"

      // Indexes 1 to 10 follow the column list in createQuery, so changing that order means
      // changing both.
      public override fun bind(statement: SupportSQLiteStatement, entity: ANRStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.timeStamp)
        statement.bindLong(4, entity.rowId.toLong())
        val _tmpAnrJson: String? = entity.anrJson
        // anrJson is the only nullable value written, and a null is bound as SQL NULL.
        if (_tmpAnrJson == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpAnrJson)
        }
        statement.bindLong(6, entity.syncFailedCounter.toLong())
        statement.bindLong(7, entity.sessionStartTime)
        statement.bindLong(8, entity.retryCount.toLong())
        statement.bindLong(9, entity.firstAttemptTimestamp)
        statement.bindLong(10, entity.lastAttemptTimestamp)
      }
    }
    this.__updateAdapterOfANRStats = object : EntityDeletionOrUpdateAdapter<ANRStats>(__db) {
      // The same rowId is bound twice, as the new value at index 4 and as the WHERE key at index
      // 11, so an update never moves a row to another id.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `ANRStats` SET `deviceRowId` = ?,`userRowId` = ?,`timeStamp` = ?,`rowId` = ?,`anrJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: ANRStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.timeStamp)
        statement.bindLong(4, entity.rowId.toLong())
        val _tmpAnrJson: String? = entity.anrJson
        if (_tmpAnrJson == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpAnrJson)
        }
        statement.bindLong(6, entity.syncFailedCounter.toLong())
        statement.bindLong(7, entity.sessionStartTime)
        statement.bindLong(8, entity.retryCount.toLong())
        statement.bindLong(9, entity.firstAttemptTimestamp)
        statement.bindLong(10, entity.lastAttemptTimestamp)
        statement.bindLong(11, entity.rowId.toLong())
      }
    }
    this.__preparedStmtOfDeleteANRWithSyncFailedThreshold = object : SharedSQLiteStatement(__db) {
      // Deletes rows whose counter has reached the threshold; with a threshold of 3, counters of 3
      // and 4 are deleted and a counter of 2 stays.
      public override fun createQuery(): String = "DELETE FROM ANRStats WHERE syncFailedCounter >=?"
    }
    this.__preparedStmtOfDeleteOldANR = object : SharedSQLiteStatement(__db) {
      // Rows with sessionStartTime 0 are never pruned here; with a cutoff of 1000, a row at 500 is
      // deleted while rows at 0 and 1500 stay.
      public override fun createQuery(): String =
          "DELETE FROM ANRStats WHERE sessionStartTime < ? AND sessionStartTime != 0"
    }
    this.__preparedStmtOfDeleteAttemptsExceed = object : SharedSQLiteStatement(__db) {
      // The limit of 5 is fixed in the SQL, so no argument is bound when this runs.
      public override fun createQuery(): String = "DELETE FROM ANRStats WHERE retryCount >= 5"
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new row; a constraint failure throws
   * out of execute, and the transaction ends unmarked, which undoes the insert.
   */
  public override suspend fun insertAnrStats(anrStats: ANRStats): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfANRStats.insertAndReturnId(anrStats)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  // First row of the same device, user and first attempt whose rowId is above the given one.
  public override suspend fun getNextAnrStats(
    deviceRowId: Int,
    userRowId: Int,
    rowId: Int,
    timeStamp: Long,
  ): ANRStats? {
    val _sql: String =
        "SELECT * FROM ANRStats WHERE  deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp =? AND rowId > ? LIMIT 1"
    // The four arguments are bound in SQL order; the timeStamp parameter goes to
    // firstAttemptTimestamp, not to the timeStamp column.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, deviceRowId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, userRowId.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, timeStamp)
    _argIndex = 4
    _statement.bindLong(_argIndex, rowId.toLong())
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ANRStats?> {
      public override fun call(): ANRStats? {
        // Runs on Room's executor; the cursor is closed and the pooled statement released in
        // finally, whether mapping succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Each lookup throws if its column is missing from the result, so a schema mismatch
          // fails here before any row is read.
          val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
          val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
          val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "timeStamp")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _cursorIndexOfAnrJson: Int = getColumnIndexOrThrow(_cursor, "anrJson")
          val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
          val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor, "sessionStartTime")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp")
          val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp")
          val _result: ANRStats?
          if (_cursor.moveToFirst()) {
            val _tmpDeviceRowId: Int
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
            val _tmpTimeStamp: Long
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
            // The constructor takes deviceRowId, timeStamp and userRowId in that order, which
            // differs from the column order; the other fields are set afterwards.
            _result = ANRStats(_tmpDeviceRowId, _tmpTimeStamp, _tmpUserRowId)
            _result.rowId  = _cursor.getInt(_cursorIndexOfRowId)
            val _tmpAnrJson: String?
            if (_cursor.isNull(_cursorIndexOfAnrJson)) {
              _tmpAnrJson = null
            } else {
              _tmpAnrJson = _cursor.getString(_cursorIndexOfAnrJson)
            }
            _result.anrJson = _tmpAnrJson!!
            val _tmpSyncFailedCounter: Int
            _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
            _result.syncFailedCounter = _tmpSyncFailedCounter
            val _tmpSessionStartTime: Long
            _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
            _result.sessionStartTime = _tmpSessionStartTime
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            _result.retryCount = _tmpRetryCount
            val _tmpFirstAttemptTimestamp: Long
            _tmpFirstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)
            _result.firstAttemptTimestamp = _tmpFirstAttemptTimestamp
            val _tmpLastAttemptTimestamp: Long
            _tmpLastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp)
            _result.lastAttemptTimestamp = _tmpLastAttemptTimestamp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The argument is bound before the transaction opens, and the shared statement is released only
   * after endTransaction, so it is not handed to another caller while this one still uses it.
   */
  public override suspend fun deleteANRWithSyncFailedThreshold(threshold: Int) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteANRWithSyncFailedThreshold.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, threshold.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteANRWithSyncFailedThreshold.release(_stmt)
        }
      }
    })
  }

  /**
   * Sets the same lastAttemptTimestamp on every listed row; with three ids the SQL ends in "IN
   * (?,?,?)", the timestamp is at index 1 and the ids are at indexes 2 to 4.
   */
  public override suspend fun updateAnrGroupTimestamps(rowIds: List<Int>, lastAttemptTime: Long) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder =
            StringBuilder("UPDATE ANRStats SET lastAttemptTimestamp = ? WHERE rowId IN (")
        val _inputSize: Int = rowIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Compiled fresh on each call because the placeholder count depends on the list size.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lastAttemptTime)
        _argIndex = 2
        // Ids start at index 2 because index 1 holds lastAttemptTime.
        for (_item: Int? in rowIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _item.toLong())
          }
          _argIndex++
        }
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Each element is matched by its rowId; an element with no matching row changes nothing, and any
   * failure rolls back the whole list.
   */
  public override suspend fun updateAnrStats(anrStats: List<ANRStats>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfANRStats.handleMultiple(anrStats)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Lowers retryCount by one for each listed row, never below 0, and stamps lastAttemptTimestamp;
   * a row at 3 becomes 2, and a row at 0 stays 0.
   */
  public override suspend fun updateRetryCountsForAnrGroups(rowIds: List<Int>, lastAttemptTime: Long) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder =
            StringBuilder("UPDATE ANRStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (")
        val _inputSize: Int = rowIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        // The timestamp takes index 1, so the ids bind from index 2 as in
        // updateAnrGroupTimestamps.
        _stmt.bindLong(_argIndex, lastAttemptTime)
        _argIndex = 2
        for (_item: Int? in rowIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _item.toLong())
          }
          _argIndex++
        }
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Adds 1 to syncFailedCounter on each listed row; repeated calls build toward the threshold that
   * deleteANRWithSyncFailedThreshold deletes by.
   */
  public override suspend fun incrementSyncFailedCounter(ids: List<Int>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder =
            StringBuilder("UPDATE ANRStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        // This SQL has no leading argument, so the ids bind from index 1.
        for (_item: Int? in ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _item.toLong())
          }
          _argIndex++
        }
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes every row whose rowId is in the list; a duplicate id just matches the same row again.
   */
  public override suspend fun deleteAnrGroupsByIds(ids: List<Int>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder =
            StringBuilder("DELETE FROM ANRStats WHERE rowId in (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Int? in ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _item.toLong())
          }
          _argIndex++
        }
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun deleteOldANR(timeInMillisBefore: Long) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Follows the same acquire, bind, transaction and release order as
        // deleteANRWithSyncFailedThreshold.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOldANR.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timeInMillisBefore)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteOldANR.release(_stmt)
        }
      }
    })
  }

  /**
   * Deletes rows whose retryCount is 5 or more; updateRetryCountsForAnrGroups only lowers the
   * counter, so rows reach this limit only through values written by insertAnrStats or
   * updateAnrStats.
   */
  public override suspend fun deleteAttemptsExceed() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAttemptsExceed.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteAttemptsExceed.release(_stmt)
        }
      }
    })
  }

  public override suspend fun getANRGroups(): List<ANRGroups> {
    // GROUP BY returns one row per distinct device, user and firstAttemptTimestamp triple, in no
    // guaranteed order.
    val _sql: String = "SELECT deviceRowId, userRowId,firstAttemptTimestamp FROM ANRStats GROUP BY deviceRowId, userRowId,firstAttemptTimestamp"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ANRGroups>> {
      public override fun call(): List<ANRGroups> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Sized from the cursor's row count so the list doesn't have to grow.
          val _result: MutableList<ANRGroups> = ArrayList<ANRGroups>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ANRGroups
            val _tmpDeviceRowId: Int
            // Columns are read by positions 0 to 2, matching the SELECT list, so reordering that
            // list means changing these indexes.
            _tmpDeviceRowId = _cursor.getInt(0)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(1)
            val _tmpFirstAttemptTimestamp: Long
            _tmpFirstAttemptTimestamp = _cursor.getLong(2)
            // ANRGroups takes deviceRowId, firstAttemptTimestamp and userRowId in that order,
            // which differs from the SELECT order.
            _item = ANRGroups(_tmpDeviceRowId, _tmpFirstAttemptTimestamp, _tmpUserRowId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rows for the given ids in whatever order SQLite yields them; an id with no row is
   * absent from the result, and a duplicate id doesn't repeat a row.
   */
  public override suspend fun getAnrsByIds(rowIds: List<Int>): List<ANRStats> {
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT * FROM ANRStats WHERE rowId IN (")
    val _inputSize: Int = rowIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = rowIds.size
    // The argument count equals the placeholder count because every bound value is an id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Int? in rowIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, _item.toLong())
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ANRStats>> {
      public override fun call(): List<ANRStats> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
          val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
          val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "timeStamp")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _cursorIndexOfAnrJson: Int = getColumnIndexOrThrow(_cursor, "anrJson")
          val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
          val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor, "sessionStartTime")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp")
          val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp")
          val _result: MutableList<ANRStats> = ArrayList<ANRStats>(_cursor.getCount())
          // Maps each row the same way getNextAnrStats maps its single row.
          while (_cursor.moveToNext()) {
            val _item: ANRStats
            val _tmpDeviceRowId: Int
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
            val _tmpTimeStamp: Long
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
            _item = ANRStats(_tmpDeviceRowId, _tmpTimeStamp, _tmpUserRowId)
            _item.rowId  = _cursor.getInt(_cursorIndexOfRowId)
            val _tmpAnrJson: String?
            if (_cursor.isNull(_cursorIndexOfAnrJson)) {
              _tmpAnrJson = null
            } else {
              _tmpAnrJson = _cursor.getString(_cursorIndexOfAnrJson)
            }
            _item.anrJson = _tmpAnrJson!!
            val _tmpSyncFailedCounter: Int
            _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
            _item.syncFailedCounter = _tmpSyncFailedCounter
            val _tmpSessionStartTime: Long
            _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
            _item.sessionStartTime = _tmpSessionStartTime
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            _item.retryCount = _tmpRetryCount
            val _tmpFirstAttemptTimestamp: Long
            _tmpFirstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)
            _item.firstAttemptTimestamp = _tmpFirstAttemptTimestamp
            val _tmpLastAttemptTimestamp: Long
            _tmpLastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp)
            _item.lastAttemptTimestamp = _tmpLastAttemptTimestamp
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
