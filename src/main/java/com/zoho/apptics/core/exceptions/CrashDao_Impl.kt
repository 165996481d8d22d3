/*
 * Stores crash records in the CrashStats table of a Room database and runs the queries that
 * insert, read, group, update and prune them. Each suspend method hands its SQL to
 * CoroutinesRoom.execute. Writes pass true and wrap execution in an explicit transaction that
 * rolls back unless setTransactionSuccessful is reached. Reads pass false with a
 * CancellationSignal and release their pooled query in a finally block. Inserts and whole-row
 * updates go through entity adapters that bind the nine CrashStats columns in one fixed order.
 * Fixed deletes reuse SharedSQLiteStatement objects built once in init, while statements taking a
 * list of ids are rebuilt per call with one placeholder per id.
 */
package com.zoho.apptics.core.exceptions

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class CrashDao_Impl(
  __db: AppticsDB_Impl,
) : CrashDao {
  /**
   * The database every statement is compiled against and every transaction begins on. Only
   * RoomDatabase members are used on it, although an AppticsDB_Impl is passed in.
   */
  private val __db: RoomDatabase

  /**
   * Shared by every insertCrashStats call; it prepares its INSERT against __db and binds one
   * entity per execution.
   */
  private val __insertionAdapterOfCrashStats: EntityInsertionAdapter<CrashStats>

  /**
   * Rewrites a whole CrashStats row located by its rowId. It is used only by update.
   */
  private val __updateAdapterOfCrashStats: EntityDeletionOrUpdateAdapter<CrashStats>

  /**
   * DELETE with one threshold argument. It is acquired and released around each
   * deleteCrashesWithSyncFailedThreshold call so the compiled statement can be reused.
   */
  private val __preparedStmtOfDeleteCrashesWithSyncFailedThresold: SharedSQLiteStatement

  /**
   * DELETE by session-age cutoff, reused across deleteCrashStatsBefore calls.
   */
  private val __preparedStmtOfDeleteOlderCrash: SharedSQLiteStatement

  /**
   * DELETE with its limit written into the SQL, so it takes no arguments when run.
   */
  private val __preparedStmtOfDeleteAttemptsExceed: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfCrashStats = object : EntityInsertionAdapter<CrashStats>(__db) {
      // nullif(?, 0) turns a rowId of 0 into NULL, which lets SQLite choose the key the way it
      // does for a NULL integer primary key. For example, rowId 0 gets a fresh id, while rowId 7
      // is stored as 7 and OR ABORT fails the insert if 7 already exists.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `CrashStats` (`deviceRowId`,`userRowId`,`rowId`,`crashJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)"

      // Parameter indices 1 to 9 must follow the column order in createQuery. crashJson is the
      // only value that can be absent, and it is bound as SQL NULL when it is.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CrashStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.rowId.toLong())
        val _tmpCrashJson: String? = entity.crashJson
        if (_tmpCrashJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpCrashJson)
        }
        statement.bindLong(5, entity.syncFailedCounter.toLong())
        statement.bindLong(6, entity.sessionStartTime)
        statement.bindLong(7, entity.retryCount.toLong())
        statement.bindLong(8, entity.firstAttemptTimestamp)
        statement.bindLong(9, entity.lastAttemptTimestamp)
      }
    }
    this.__updateAdapterOfCrashStats = object : EntityDeletionOrUpdateAdapter<CrashStats>(__db) {
      // Every column is rewritten, including rowId itself. The row is found by the tenth
      // parameter, which carries the same rowId, so an entity whose rowId matches no row changes
      // nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CrashStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`crashJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CrashStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.rowId.toLong())
        val _tmpCrashJson: String? = entity.crashJson
        if (_tmpCrashJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpCrashJson)
        }
        statement.bindLong(5, entity.syncFailedCounter.toLong())
        statement.bindLong(6, entity.sessionStartTime)
        statement.bindLong(7, entity.retryCount.toLong())
        statement.bindLong(8, entity.firstAttemptTimestamp)
        statement.bindLong(9, entity.lastAttemptTimestamp)
        // The tenth binding feeds the WHERE clause, so the row's key stays unchanged by the SET.
        statement.bindLong(10, entity.rowId.toLong())
      }
    }
    this.__preparedStmtOfDeleteCrashesWithSyncFailedThresold = object : SharedSQLiteStatement(__db)
        {
      public override fun createQuery(): String {
        // A row is removed once its counter reaches the threshold. For example, threshold 3
        // deletes counters 3, 4 and above and keeps 0 to 2.
        val _query: String = "DELETE FROM CrashStats WHERE syncFailedCounter >= ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteOlderCrash = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // A sessionStartTime of 0 is never deleted, whatever the cutoff. With a cutoff of 1000, a
        // row at 999 goes, while rows at 1000 or at 0 stay.
        val _query: String = "DELETE FROM CrashStats WHERE sessionStartTime < ? AND sessionStartTime != 0"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAttemptsExceed = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Removes every row whose retryCount has reached 5. A row at 4 stays, and rows at 5 or 6
        // go.
        val _query: String = "DELETE FROM CrashStats WHERE retryCount >= 5"
        return _query
      }
    }
  }

  /**
   * Returns the key from insertAndReturnId, which is the SQLite rowid of the new row. If the
   * insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is skipped and
   * endTransaction rolls the transaction back.
   */
  public override suspend fun insertCrashStats(crashStats: CrashStats): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfCrashStats.insertAndReturnId(crashStats)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the listed rows outright. The SQL is rebuilt per call because the placeholder count
   * follows the list size, so three ids give "IN (?,?,?)". A null id is bound as NULL, which
   * matches no row in an IN comparison.
   */
  public override suspend fun markCrashesSynced(ids: List<Int?>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM CrashStats WHERE rowId IN (")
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
      // Compiling and binding happen before the transaction starts; only the execution runs inside
      // it.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return Unit
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Fetches at most one row for the given device and user whose rowId is greater than the rowId
   * argument. A caller can move through a group by passing back the rowId of the last row it got.
   * The sessionStartTime argument is compared against the firstAttemptTimestamp column, not
   * against sessionStartTime.
   */
  public override suspend fun getNextCrash(
    deviceId: Int,
    userId: Int,
    rowId: Int,
    sessionStartTime: Long,
  ): CrashStats? {
    // Placeholders 2 and 5 both receive sessionStartTime, so the same firstAttemptTimestamp
    // condition is applied twice. LIMIT 1 has no ORDER BY, so SQLite decides which of several
    // matching rows comes back.
    val _sql: String = "SELECT * FROM CrashStats WHERE deviceRowId = ? AND firstAttemptTimestamp =? AND userRowId = ? AND rowId > ? AND firstAttemptTimestamp =? LIMIT 1"
    // Takes a pooled query with five argument slots. It must be released after use, which the
    // finally in call does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, deviceId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, sessionStartTime)
    _argIndex = 3
    _statement.bindLong(_argIndex, userId.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, rowId.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, sessionStartTime)
    // Lets the coroutine machinery cancel the running query when the caller's coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CrashStats?> {
      public override fun call(): CrashStats? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name because of SELECT *. A missing column throws instead of
          // reading the wrong field.
          val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
          val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _cursorIndexOfCrashJson: Int = getColumnIndexOrThrow(_cursor, "crashJson")
          val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
          val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor, "sessionStartTime")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp")
          val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp")
          val _result: CrashStats?
          if (_cursor.moveToFirst()) {
            val _tmpDeviceRowId: Int
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
            // Only deviceRowId and userRowId go through the constructor. Every other field is
            // assigned afterwards, so those fields must stay mutable on CrashStats.
            val _item: CrashStats = CrashStats(_tmpDeviceRowId,_tmpUserRowId)
            val _tmpRowId: Int
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
            _item.rowId = _tmpRowId
            val _tmpCrashJson: String?
            if (_cursor.isNull(_cursorIndexOfCrashJson)) {
              _tmpCrashJson = null
            } else {
              _tmpCrashJson = _cursor.getString(_cursorIndexOfCrashJson)
            }
            // A stored NULL in crashJson makes this read throw NullPointerException, which ends
            // the call instead of returning a row.
            _item.crashJson = _tmpCrashJson!!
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
            _result = _item
          } else {
            // When no row matches, the result is null rather than an exception.
            _result = null
          }
          return _result
        } finally {
          // Closes the cursor and returns the pooled query even when mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Produces one ExceptionGroups per distinct combination of deviceRowId, userRowId and
   * firstAttemptTimestamp. For example, rows (1,2,100), (1,2,100) and (1,3,100) give two groups.
   */
  public override suspend fun getExceptionGroups(): List<ExceptionGroups> {
    val _sql: String = "SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM CrashStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ExceptionGroups>> {
      public override fun call(): List<ExceptionGroups> {
        // These indexes are fixed by the SELECT list order, so reordering that list requires
        // changing them.
        val _cursorIndexOfDeviceId: Int = 0
        val _cursorIndexOfUserId: Int = 1
        val _cursorIndexOfSessionStartTime: Int = 2
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<ExceptionGroups> = ArrayList<ExceptionGroups>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ExceptionGroups
            val _tmpDeviceId: Int
            _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId)
            val _tmpSessionStartTime: Long
            _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
            val _tmpUserId: Int
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
            // The constructor takes device, then timestamp, then user. This differs from the
            // column order, so the third selected column feeds the second argument.
            _item = ExceptionGroups(_tmpDeviceId,_tmpSessionStartTime,_tmpUserId)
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
   * Removes crashes from sessions started before the cutoff, using the reusable statement. It is
   * released in the finally only after the transaction has ended.
   */
  public override suspend fun deleteCrashStatsBefore(timeInMillisBefore: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOlderCrash.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timeInMillisBefore)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteOlderCrash.release(_stmt)
      }
    }
  })

  /**
   * The query is built and bound on the calling coroutine, and only the cursor work runs inside
   * execute. One placeholder and one argument slot are used per id, and a null id matches nothing.
   */
  public override suspend fun getCrashesWithRowIds(ids: List<Int?>): List<CrashStats> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM CrashStats WHERE rowId IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argCount: Int = 0
    _argCount = _argCount + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Int? in ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, _item.toLong())
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CrashStats>> {
      public override fun call(): List<CrashStats> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
          val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _cursorIndexOfCrashJson: Int = getColumnIndexOrThrow(_cursor, "crashJson")
          val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
          val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor, "sessionStartTime")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp")
          val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp")
          // The list is sized to the cursor's row count, so no growth happens while rows are
          // added.
          val _result: MutableList<CrashStats> = ArrayList<CrashStats>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: CrashStats
            val _tmpDeviceRowId: Int
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
            _item_1 = CrashStats(_tmpDeviceRowId,_tmpUserRowId)
            val _tmpRowId: Int
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
            _item_1.rowId = _tmpRowId
            val _tmpCrashJson: String?
            if (_cursor.isNull(_cursorIndexOfCrashJson)) {
              _tmpCrashJson = null
            } else {
              _tmpCrashJson = _cursor.getString(_cursorIndexOfCrashJson)
            }
            _item_1.crashJson = _tmpCrashJson!!
            val _tmpSyncFailedCounter: Int
            _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
            _item_1.syncFailedCounter = _tmpSyncFailedCounter
            val _tmpSessionStartTime: Long
            _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
            _item_1.sessionStartTime = _tmpSessionStartTime
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            _item_1.retryCount = _tmpRetryCount
            val _tmpFirstAttemptTimestamp: Long
            _tmpFirstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)
            _item_1.firstAttemptTimestamp = _tmpFirstAttemptTimestamp
            val _tmpLastAttemptTimestamp: Long
            _tmpLastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp)
            _item_1.lastAttemptTimestamp = _tmpLastAttemptTimestamp
            _result.add(_item_1)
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
   * handleMultiple runs the update for each entity inside one transaction. If any update throws,
   * all of them roll back together.
   */
  public override suspend fun update(crashes: List<CrashStats>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfCrashStats.handleMultiple(crashes)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Lowers retryCount by one without going below 0, and stamps lastAttemptTimestamp on every
   * listed row. For example, retryCount 3 becomes 2, and 0 stays 0. Parameter 1 is the time and
   * the ids start at 2.
   */
  public override suspend fun resetAttempts(rowIds: List<Int?>, lastAttemptTime: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE CrashStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (")
      val _inputSize: Int = rowIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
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
        return Unit
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * COUNT(*) returns a single row even for an empty table, so the result there is 0. The null
   * branches are reached only if the cursor comes back without that row or value.
   */
  public override suspend fun getCount(): Int? {
    val _sql: String = "SELECT COUNT(*) FROM CrashStats"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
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
   * Moves only lastAttemptTimestamp for the listed rows and leaves retryCount unchanged, unlike
   * resetAttempts. Parameter 1 is the time and the ids start at 2.
   */
  public override suspend fun updateCrashGroupTimestamps(rowIds: List<Int?>, lastAttemptTime: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE CrashStats SET lastAttemptTimestamp = ? WHERE rowId IN (")
      val _inputSize: Int = rowIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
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
        return Unit
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Binds the threshold to the shared statement and runs it in a transaction. The statement goes
   * back to its pool after endTransaction.
   */
  public override suspend fun deleteCrashesWithSyncFailedThreshold(threshold: Int): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCrashesWithSyncFailedThresold.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, threshold.toLong())
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteCrashesWithSyncFailedThresold.release(_stmt)
      }
    }
  })

  /**
   * Adds one to syncFailedCounter for each listed row per call. Together with
   * deleteCrashesWithSyncFailedThreshold, a row with threshold 3 becomes deletable after three
   * calls that include its id.
   */
  public override suspend fun updateSyncFailedCounter(ids: List<Int?>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE CrashStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (")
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
        return Unit
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the fixed delete with no bindings, so rows with retryCount of 5 or more are removed. The
   * statement is released after the transaction ends.
   */
  public override suspend fun deleteAttemptsExceed(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAttemptsExceed.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAttemptsExceed.release(_stmt)
      }
    }
  })
}
