/*
 * Stores and reads EngagementStats rows in a Room-backed SQLite table for coroutine callers. The
 * constructor builds one insertion adapter, one update adapter and seven shared prepared
 * statements, all tied to the same database. Each write method acquires its statement, binds
 * arguments, runs it inside an explicit transaction, and then ends the transaction and releases
 * the statement. Each read method acquires a pooled RoomSQLiteQuery, maps at most the first cursor
 * row, and closes the cursor and releases the query in finally. getFirstEngagementStats and
 * nextEngagementStats walk the rows from the highest rowId downward.
 */
package com.zoho.apptics.core.engage

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class EngagementDao_Impl(
  __db: AppticsDB_Impl,
) : EngagementDao {
  /**
   * The single database handle that every adapter, shared statement, transaction and query in this
   * class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Writes a whole EngagementStats as a new row; used only by insertStats.
   */
  private val __insertionAdapterOfEngagementStats: EntityInsertionAdapter<EngagementStats>

  /**
   * Rewrites every column of the row whose rowId matches the entity's rowId; used only by
   * updateStats.
   */
  private val __updateAdapterOfEngagementStats: EntityDeletionOrUpdateAdapter<EngagementStats>

  /**
   * Adds one to syncFailedCounter of one row; used only by deleteStats.
   */
  private val __preparedStmtOfUpdateSyncFailedCounter: SharedSQLiteStatement

  /**
   * Deletes one row by rowId; used only by markStatsSynced.
   */
  private val __preparedStmtOfDeleteEngagement: SharedSQLiteStatement

  /**
   * Deletes every row whose syncFailedCounter has reached a bound threshold; used only by
   * getStats.
   */
  private val __preparedStmtOfDeleteWithSyncFailedThreshold: SharedSQLiteStatement

  /**
   * Deletes rows whose nonzero sessionStartTime is before a bound cutoff; used only by
   * deleteStatsOlderThan.
   */
  private val __preparedStmtOfDeleteOlderData: SharedSQLiteStatement

  /**
   * Deletes rows by a fixed retryCount limit with no parameters; used only by
   * clearEngagementStats.
   */
  private val __preparedStmtOfDeleteAttemptsExceed: SharedSQLiteStatement

  /**
   * Lowers retryCount by one and stamps lastAttemptTimestamp; used only by
   * updateLastAttemptTimestamp.
   */
  private val __preparedStmtOfResetAttempt: SharedSQLiteStatement

  /**
   * Sets only lastAttemptTimestamp for one row; used only by updateFirstAttemptTimestamp.
   */
  private val __preparedStmtOfUpdatePreviousSyncTime: SharedSQLiteStatement

  init {
    // Stored first because every adapter and statement built below is constructed against this
    // same database.
    this.__db = __db
    // With INSERT OR ABORT, a constraint conflict such as an existing explicit rowId aborts the
    // statement and makes insert throw instead of replacing the row.
    this.__insertionAdapterOfEngagementStats = object :
        EntityInsertionAdapter<EngagementStats>(__db) {
      // A rowId of 0 is bound as NULL so SQLite assigns a new row id
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `EngagementStats` (`deviceRowId`,`userRowId`,`rowId`,`sessionStartTime`,`statsJson`,`syncFailedCounter`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)"

      // Bind indexes 1 to 9 must follow the column order in the INSERT text; reordering either
      // side silently stores values in the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: EngagementStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.rowId.toLong())
        statement.bindLong(4, entity.sessionStartTime)
        // statsJson is read into a local once so the null check and the bind see the same value; a
        // null is written as SQL NULL.
        val _tmpStatsJson: String? = entity.statsJson
        if (_tmpStatsJson == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpStatsJson)
        }
        statement.bindLong(6, entity.syncFailedCounter.toLong())
        statement.bindLong(7, entity.retryCount.toLong())
        statement.bindLong(8, entity.firstAttemptTimestamp)
        statement.bindLong(9, entity.lastAttemptTimestamp)
      }
    }
    // The SET list includes rowId, but parameter 3 and the WHERE parameter 10 are both bound from
    // entity.rowId, so the key never changes; an entity with no matching rowId updates nothing and
    // raises no error.
    this.__updateAdapterOfEngagementStats = object :
        EntityDeletionOrUpdateAdapter<EngagementStats>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `EngagementStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`sessionStartTime` = ?,`statsJson` = ?,`syncFailedCounter` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EngagementStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.rowId.toLong())
        statement.bindLong(4, entity.sessionStartTime)
        val _tmpStatsJson: String? = entity.statsJson
        if (_tmpStatsJson == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpStatsJson)
        }
        statement.bindLong(6, entity.syncFailedCounter.toLong())
        statement.bindLong(7, entity.retryCount.toLong())
        statement.bindLong(8, entity.firstAttemptTimestamp)
        statement.bindLong(9, entity.lastAttemptTimestamp)
        // Parameter 10 is the WHERE rowId, the row to be rewritten.
        statement.bindLong(10, entity.rowId.toLong())
      }
    }
    // The increment happens inside SQLite, so a read and a write in Kotlin are not needed: a
    // counter of 2 becomes 3.
    this.__preparedStmtOfUpdateSyncFailedCounter = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
            UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?
        """.trimIndent()
        return _query
      }
    }
    this.__preparedStmtOfDeleteEngagement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM EngagementStats WHERE rowId = ?"
        return _query
      }
    }
    // With a bound threshold of 3, rows with counters 3, 4 and above are removed, while 0 to 2
    // stay.
    this.__preparedStmtOfDeleteWithSyncFailedThreshold = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?"
        return _query
      }
    }
    // The != 0 clause keeps rows whose sessionStartTime is 0; with a cutoff of 1000, a row at 999
    // is deleted and rows at 0 or 1000 stay.
    this.__preparedStmtOfDeleteOlderData = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0"
        return _query
      }
    }
    // The limit 5 is written into the SQL, so no argument is bound when this statement runs.
    this.__preparedStmtOfDeleteAttemptsExceed = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM EngagementStats WHERE retryCount >= 5"
        return _query
      }
    }
    // The CASE floors retryCount at 0: a count of 2 becomes 1 and a count of 0 stays 0, never -1.
    this.__preparedStmtOfResetAttempt = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdatePreviousSyncTime = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE EngagementStats SET lastAttemptTimestamp = ? WHERE rowId = ?"
        return _query
      }
    }
  }

  /**
   * CoroutinesRoom.execute runs the Callable off the caller's thread on the write path; if insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  public override suspend fun insertStats(engagementStats: EngagementStats): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfEngagementStats.insert(engagementStats)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  /**
   * handle matches on rowId, so the entity must carry the rowId of an existing row; otherwise zero
   * rows change and the call still returns normally.
   */
  public override suspend fun updateStats(engagementStats: EngagementStats): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfEngagementStats.handle(engagementStats)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  /**
   * Binds lastAttemptTime to parameter 1 and id to the WHERE rowId, so only the
   * lastAttemptTimestamp column of that row changes and firstAttemptTimestamp is left as it was.
   */
  public override suspend fun updateFirstAttemptTimestamp(id: Int, lastAttemptTime: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePreviousSyncTime.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, lastAttemptTime)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      // Arguments are bound before the transaction begins; only the execution itself is inside the
      // transaction.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Release runs in finally, even when the update throws, so the shared statement is handed
        // back for the next caller.
        __preparedStmtOfUpdatePreviousSyncTime.release(_stmt)
      }
    }
  }
  )

  /**
   * Removes the row whose rowId equals id; an id with no row deletes nothing and raises no error.
   */
  public override suspend fun markStatsSynced(id: Int): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteEngagement.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteEngagement.release(_stmt)
      }
    }
  }
  )

  /**
   * In one UPDATE, lowers that row's retryCount by one, never below 0, and sets
   * lastAttemptTimestamp; for example, retryCount 3 with time 1000 becomes retryCount 2 and
   * lastAttemptTimestamp 1000.
   */
  public override suspend fun updateLastAttemptTimestamp(id: Int, lastAttemptTime: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfResetAttempt.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, lastAttemptTime)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfResetAttempt.release(_stmt)
      }
    }
  }
  )

  /**
   * errorCount is bound as the rowId, and the statement only increments that row's
   * syncFailedCounter; no row is deleted here. For example, row 7 with counter 2 becomes 3 after
   * deleteStats(7), and getStats(3) would then remove it.
   */
  public override suspend fun deleteStats(errorCount: Int): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSyncFailedCounter.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, errorCount.toLong())
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfUpdateSyncFailedCounter.release(_stmt)
      }
    }
  }
  )

  /**
   * Orders by rowId descending with LIMIT 1, so it returns the row with the largest rowId, or null
   * when the table is empty.
   */
  public override suspend fun getFirstEngagementStats(): EngagementStats? {
    val _sql: String = "SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The cancellation signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<EngagementStats?> {
      public override fun call(): EngagementStats? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter;
          // a missing column throws before any row is read.
          val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
          val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor,
              "sessionStartTime")
          val _cursorIndexOfStatsJson: Int = getColumnIndexOrThrow(_cursor, "statsJson")
          val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor,
              "syncFailedCounter")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "firstAttemptTimestamp")
          val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "lastAttemptTimestamp")
          val _result: EngagementStats?
          if (_cursor.moveToFirst()) {
            val _tmpDeviceRowId: Int
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
            // The constructor takes only the device and user ids; every other column is assigned
            // to the new object afterwards.
            _result = EngagementStats(_tmpDeviceRowId,_tmpUserRowId)
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
            _result.sessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
            val _tmpStatsJson: String?
            if (_cursor.isNull(_cursorIndexOfStatsJson)) {
              _tmpStatsJson = null
            } else {
              _tmpStatsJson = _cursor.getString(_cursorIndexOfStatsJson)
            }
            _result.statsJson = _tmpStatsJson!!
            _result.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
            _result.retryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            _result.firstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)
            _result.lastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    }
    )
  }

  /**
   * Matches the rowId primary key column, not deviceRowId, and returns that single row or null
   * when no row has that rowId.
   */
  public override suspend fun getStatsForDevice(rowId: Int): EngagementStats? {
    val _sql: String = "SELECT * FROM EngagementStats WHERE rowId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, rowId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Read queries pass false for inTransaction, so no explicit transaction wraps this SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<EngagementStats?> {
      public override fun call(): EngagementStats? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
          val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor,
              "sessionStartTime")
          val _cursorIndexOfStatsJson: Int = getColumnIndexOrThrow(_cursor, "statsJson")
          val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor,
              "syncFailedCounter")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "firstAttemptTimestamp")
          val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "lastAttemptTimestamp")
          val _result: EngagementStats?
          if (_cursor.moveToFirst()) {
            val _tmpDeviceRowId: Int
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
            _result = EngagementStats(_tmpDeviceRowId,_tmpUserRowId)
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
            _result.sessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
            val _tmpStatsJson: String?
            if (_cursor.isNull(_cursorIndexOfStatsJson)) {
              _tmpStatsJson = null
            } else {
              _tmpStatsJson = _cursor.getString(_cursorIndexOfStatsJson)
            }
            _result.statsJson = _tmpStatsJson!!
            _result.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
            _result.retryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            _result.firstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)
            _result.lastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    }
    )
  }

  /**
   * Returns the row with the largest rowId strictly below the given one. With rows 3, 5 and 9,
   * passing 9 gives 5, passing 5 gives 3, and passing 3 gives null, which together with
   * getFirstEngagementStats walks every row from newest to oldest.
   */
  public override suspend fun nextEngagementStats(rowId: Int): EngagementStats? {
    val _sql: String = "SELECT * FROM EngagementStats WHERE rowId < ? ORDER BY rowId DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The rowId is bound before execution, so the Callable only reads; a row added later with a
    // lower id can still be reached by the walk.
    _statement.bindLong(_argIndex, rowId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<EngagementStats?> {
      public override fun call(): EngagementStats? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
          val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor,
              "sessionStartTime")
          val _cursorIndexOfStatsJson: Int = getColumnIndexOrThrow(_cursor, "statsJson")
          val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor,
              "syncFailedCounter")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "firstAttemptTimestamp")
          val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "lastAttemptTimestamp")
          val _result: EngagementStats?
          if (_cursor.moveToFirst()) {
            val _tmpDeviceRowId: Int
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
            _result = EngagementStats(_tmpDeviceRowId,_tmpUserRowId)
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
            _result.sessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
            val _tmpStatsJson: String?
            if (_cursor.isNull(_cursorIndexOfStatsJson)) {
              _tmpStatsJson = null
            } else {
              _tmpStatsJson = _cursor.getString(_cursorIndexOfStatsJson)
            }
            _result.statsJson = _tmpStatsJson!!
            _result.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
            _result.retryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            _result.firstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)
            _result.lastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    }
    )
  }

  /**
   * Deletes every row whose sessionStartTime is nonzero and below timeInMillisBefore; rows at or
   * after the cutoff and rows with time 0 are kept.
   */
  public override suspend fun deleteStatsOlderThan(timeInMillisBefore: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOlderData.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timeInMillisBefore)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteOlderData.release(_stmt)
      }
    }
  }
  )

  /**
   * Deletes every row whose syncFailedCounter is at least status and returns nothing; with status
   * 0, every row with a counter of 0 or more is removed.
   */
  public override suspend fun getStats(status: Int): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteWithSyncFailedThreshold.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, status.toLong())
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteWithSyncFailedThreshold.release(_stmt)
      }
    }
  }
  )

  /**
   * Returns the number of rows. COUNT(*) always produces exactly one non-null row, so an empty
   * table gives 0 and not null.
   */
  public override suspend fun getAllStats(): Int? {
    val _sql: String = "SELECT COUNT(*) FROM EngagementStats"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        // Only column 0 exists in this result, so it is read by position rather than by name.
        val _cursor: Cursor = query(__db, _statement, false)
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
    }
    )
  }

  /**
   * Deletes every row whose retryCount is 5 or more; rows with lower counts remain, so this does
   * not empty the table.
   */
  public override suspend fun clearEngagementStats(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // This statement has no placeholders, so nothing is bound between acquire and execution.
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
  }
  )
}
