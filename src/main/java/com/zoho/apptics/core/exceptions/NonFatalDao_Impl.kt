/*
 * Stores and maintains non-fatal exception records in the NonFatalStats table through Room,
 * implementing NonFatalDao over one AppticsDB_Impl database. The constructor builds a reusable
 * insert adapter, a reusable update adapter and three shared delete statements. Methods that take
 * a list of rowIds instead build an IN (...) statement on each call, because the number of
 * placeholders changes with the list. Writes run through CoroutinesRoom.execute with inTransaction
 * true and also open their own transaction, while reads map cursor columns onto NonFatalStats or
 * ExceptionGroups. Each row carries counters (syncFailedCounter, retryCount) and timestamps that
 * the update methods change and the cleanup deletes test against fixed or passed limits.
 */
package com.zoho.apptics.core.exceptions

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl
import java.util.concurrent.Callable

/**
 * Takes the concrete AppticsDB_Impl but keeps it as a RoomDatabase. The adapters and shared
 * statements created in init are all bound to this one instance.
 */
internal class NonFatalDao_Impl(
  __db: AppticsDB_Impl,
) : NonFatalDao {
  private val db: RoomDatabase

  /**
   * Compiled once and reused for each insert. The bind order below must follow the column list in
   * createQuery.
   */
  private val __insertionAdapterOfNonFatalStats: EntityInsertionAdapter<NonFatalStats>

  private val __updateAdapterOfNonFatalStats: EntityDeletionOrUpdateAdapter<NonFatalStats>

  /**
   * A SharedSQLiteStatement compiles its query once and hands the same statement out again. Each
   * acquire must be matched by a release, which the delete methods do in their finally blocks.
   */
  private val __preparedStmtOfDeleteNonFatalsWithSyncFailedThresoldStatement: SharedSQLiteStatement

  private val __preparedStmtOfDeleteOlderNonFatalsStatement: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAttemptsExceedStatement: SharedSQLiteStatement
  init {
    this.db = __db
    this.__insertionAdapterOfNonFatalStats = object : EntityInsertionAdapter<NonFatalStats>(__db) {
      // INSERT OR ABORT makes a constraint conflict abort the statement with an exception. Because
      // of that, the surrounding transaction never reaches setTransactionSuccessful.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `NonFatalStats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: NonFatalStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.sessionId)
        // This value is bound into nullif(?, 0), so a rowId of 0 is inserted as NULL rather than
        // as 0. Any other rowId is inserted as given.
        statement.bindLong(4, entity.rowId.toLong())
        // nonFatalJson is the only column the adapter treats as nullable. A null value is written
        // with bindNull instead of bindString.
        val _tmpNonFatalJson: String? = entity.nonFatalJson
        if (_tmpNonFatalJson == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpNonFatalJson)
        }
        statement.bindLong(6, entity.syncFailedCounter.toLong())
        statement.bindLong(7, entity.sessionStartTime)
        statement.bindLong(8, entity.retryCount.toLong())
        statement.bindLong(9, entity.firstAttemptTimestamp)
        statement.bindLong(10, entity.lastAttemptTimestamp)
      }
    }
    this.__updateAdapterOfNonFatalStats = object : EntityDeletionOrUpdateAdapter<NonFatalStats>(__db)
        {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `NonFatalStats` SET `deviceRowId` = ?,`userRowId` = ?,`sessionId` = ?,`rowId` = ?,`nonFatalJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: NonFatalStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.sessionId)
        statement.bindLong(4, entity.rowId.toLong())
        val _tmpNonFatalJson: String? = entity.nonFatalJson
        if (_tmpNonFatalJson == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpNonFatalJson)
        }
        statement.bindLong(6, entity.syncFailedCounter.toLong())
        statement.bindLong(7, entity.sessionStartTime)
        statement.bindLong(8, entity.retryCount.toLong())
        statement.bindLong(9, entity.firstAttemptTimestamp)
        statement.bindLong(10, entity.lastAttemptTimestamp)
        // Parameter 11 is the WHERE rowId and holds the same value as parameter 4. The row is
        // therefore matched by the entity's own rowId, and the key is written back unchanged.
        statement.bindLong(11, entity.rowId.toLong())
      }
    }
    this.__preparedStmtOfDeleteNonFatalsWithSyncFailedThresoldStatement = object :
        SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // This is a strict comparison: with threshold 3, rows with a counter of 4 or more are
        // deleted and a row at exactly 3 is kept.
        val _query: String = "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteOlderNonFatalsStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The != 0 clause keeps rows whose sessionStartTime is 0 whatever the cutoff. With cutoff
        // 1000, rows at 500 are deleted, while rows at 0 and at 1500 stay.
        val _query: String = "DELETE FROM NonFatalStats WHERE sessionStartTime < ? AND sessionStartTime != 0"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAttemptsExceedStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The limit of 5 is a literal in the SQL, so nothing is bound before executing. Rows with
        // retryCount 5 or higher go, and rows at 4 stay.
        val _query: String = "DELETE FROM NonFatalStats WHERE retryCount >= 5"
        return _query
      }
    }
  }

  /**
   * Adds 1 to syncFailedCounter on every listed row; a row at 2 becomes 3. Repeated calls move
   * rows toward the limit tested by deleteNonFatalsWithSyncFailedThreshold.
   */
  public override suspend fun updateSyncFailedCounter(ids: List<Int?>): Unit = CoroutinesRoom.execute(db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (")
      val _inputSize: Int = ids.size
      // appendPlaceholders writes one comma-separated ? per id, so three ids give "?,?,?". That
      // count matches the bind loop below, which uses one index per id starting at 1.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled fresh on each call and not shared, because the SQL text depends
      // on the list length.
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Int? in ids) {
        // A null id binds NULL. Since rowId IN (NULL) is never true in SQL, a null entry matches
        // no row instead of raising an error.
        if (_item == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _item.toLong())
        }
        _argIndex++
      }
      // setTransactionSuccessful runs only if executeUpdateDelete returns normally. If it throws,
      // endTransaction rolls the change back.
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Removes every row whose retryCount has reached 5. resetAttempts lowers that count, so rows it
   * touches can stay out of this delete longer.
   */
  public override suspend fun deleteAttemptsExceed(): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAttemptsExceedStatement.acquire()
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
        // The release sits in finally after endTransaction, so the shared statement is returned
        // even when the delete throws.
        __preparedStmtOfDeleteAttemptsExceedStatement.release(_stmt)
      }
    }
  })

  /**
   * Sets the same lastAttemptTimestamp on every listed row in a single statement.
   */
  public override suspend
      fun updateNonFatalGroupTimestamps(rowIds: List<Int?>, lastAttemptTime: Long): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE NonFatalStats SET lastAttemptTimestamp = ? WHERE rowId IN (")
      val _inputSize: Int = rowIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, lastAttemptTime)
      // The timestamp takes parameter 1 and the ids start at 2. For rowIds [7, 9] the SQL ends in
      // IN (?,?), and the bound values are (time, 7, 9).
      _argIndex = 2
      for (_item: Int? in rowIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _item.toLong())
        }
        _argIndex++
      }
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple runs the UPDATE once per entity inside this one transaction, so all the updates
   * commit or none do. An entity whose rowId matches no row changes nothing.
   */
  public override suspend fun update(nonFatalStats: List<NonFatalStats>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __updateAdapterOfNonFatalStats.handleMultiple(nonFatalStats)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * The threshold is bound into the shared statement on every call, replacing any value left from
   * the previous use.
   */
  public override suspend fun deleteNonFatalsWithSyncFailedThreshold(threshold: Int): Unit = CoroutinesRoom.execute(db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfDeleteNonFatalsWithSyncFailedThresoldStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, threshold.toLong())
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
        __preparedStmtOfDeleteNonFatalsWithSyncFailedThresoldStatement.release(_stmt)
      }
    }
  })

  /**
   * Deletes the listed rows in one statement. Ids with no matching row and null ids are skipped
   * without error.
   */
  public override suspend fun deleteNonFatalsByIds(ids: List<Int?>): Unit = CoroutinesRoom.execute(db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM NonFatalStats WHERE rowId IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Int? in ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _item.toLong())
        }
        _argIndex++
      }
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * This method is not suspending: it runs the query on the caller's thread and blocks until the
   * whole list is built.
   */
  public override fun getNonFatalsWithRowIds(rowIds: List<Int?>): ArrayList<NonFatalStats> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM NonFatalStats WHERE rowId IN (")
    val _inputSize: Int = rowIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the list size, so the pooled RoomSQLiteQuery has exactly one
    // binding slot per id.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Int? in rowIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, _item.toLong())
      }
      _argIndex++
    }
    // Room checks here that the caller is not inside a suspending transaction, because this
    // blocking read does not go through the coroutine executor.
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false, null)
    try {
      // Columns are looked up by name because the query uses SELECT *. If a column is missing,
      // getColumnIndexOrThrow throws instead of returning -1.
      val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
      val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
      val _cursorIndexOfSessionId: Int = getColumnIndexOrThrow(_cursor, "sessionId")
      val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
      val _cursorIndexOfNonFatalJson: Int = getColumnIndexOrThrow(_cursor, "nonFatalJson")
      val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
      val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor, "sessionStartTime")
      val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
      val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
          "firstAttemptTimestamp")
      val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
          "lastAttemptTimestamp")
      val _result: ArrayList<NonFatalStats> = ArrayList<NonFatalStats>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: NonFatalStats
        val _tmpDeviceRowId: Int
        _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
        val _tmpUserRowId: Int
        _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
        val _tmpSessionId: Long
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId)
        // The constructor takes deviceRowId, sessionId and userRowId, in that order. The remaining
        // fields are assigned afterwards as properties.
        _item_1 = NonFatalStats(_tmpDeviceRowId,_tmpSessionId,_tmpUserRowId)
        val _tmpRowId: Int
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
        _item_1.rowId = _tmpRowId
        val _tmpNonFatalJson: String?
        if (_cursor.isNull(_cursorIndexOfNonFatalJson)) {
          _tmpNonFatalJson = null
        } else {
          _tmpNonFatalJson = _cursor.getString(_cursorIndexOfNonFatalJson)
        }
        _item_1.nonFatalJson = _tmpNonFatalJson!!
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
      // The cursor is closed and the query released in finally. After release, the RoomSQLiteQuery
      // goes back to Room's pool and must not be used again.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Passes the cutoff to the shared statement, which deletes rows with a nonzero sessionStartTime
   * below it.
   */
  public override suspend fun deleteNonFatalStatsBefore(timeInMillisBefore: Long): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfDeleteOlderNonFatalsStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timeInMillisBefore)
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
        __preparedStmtOfDeleteOlderNonFatalsStatement.release(_stmt)
      }
    }
  })

  /**
   * Unlike most writes here, this runs directly on the caller's thread with no CoroutinesRoom
   * wrapper, but still inside its own transaction.
   */
  public override fun resetAttempts(lastAttemptTimestamp: Long, rowIds: List<Int?>): Unit {
    db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The CASE lowers retryCount by one without going below zero: 3 becomes 2, and 0 stays 0. In
    // the same step it sets lastAttemptTimestamp to parameter 1.
    _stringBuilder.append("UPDATE NonFatalStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (")
    val _inputSize: Int = rowIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, lastAttemptTimestamp)
    // The list ids are bound from index 2 onward, after the timestamp in slot 1.
    _argIndex = 2
    for (_item: Int? in rowIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _item.toLong())
      }
      _argIndex++
    }
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Returns one entry for each distinct (deviceRowId, userRowId, firstAttemptTimestamp)
   * combination present in the table. Five rows that share one combination produce a single
   * ExceptionGroups entry.
   */
  public override suspend fun getExceptionGroups(): ArrayList<ExceptionGroups> {
    val _sql: String = "SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM NonFatalStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp"
    // The statement is acquired outside the callable and released in the callable's finally block,
    // so it is returned once the query finishes or fails.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<ArrayList<ExceptionGroups>> {
      public override fun call(): ArrayList<ExceptionGroups> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: ArrayList<ExceptionGroups> = ArrayList<ExceptionGroups>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ExceptionGroups
            val _tmpDeviceRowId: Int
            // Columns are read by position 0, 1 and 2, which relies on the order of the SELECT
            // list.
            _tmpDeviceRowId = _cursor.getInt(0)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(1)
            val _tmpAttemptTime: Long
            _tmpAttemptTime = _cursor.getLong(2)
            // The ExceptionGroups constructor receives the device id, then the timestamp, then the
            // user id. This differs from the column order in the query.
            _item = ExceptionGroups(_tmpDeviceRowId,_tmpAttemptTime,_tmpUserRowId)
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
   * Returns the rowIds of every row with the given sessionId, sorted from smallest to largest. It
   * only reads; no row is deleted.
   */
  public override suspend fun deleteNonFatalsBefore(sessionId: Long): ArrayList<Int?> {
    val _sql: String = "SELECT rowId FROM NonFatalStats WHERE sessionId = ? ORDER BY rowId ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, sessionId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<ArrayList<Int?>> {
      public override fun call(): ArrayList<Int?> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: ArrayList<Int?> = ArrayList<Int?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getInt(0)
            }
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
   * Despite returning Unit, this deletes every listed row, using the same SQL as
   * deleteNonFatalsByIds.
   */
  public override suspend fun getNonFatalStatsByIds(rowIds: List<Int?>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM NonFatalStats WHERE rowId in (")
      val _inputSize: Int = rowIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Int? in rowIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _item.toLong())
        }
        _argIndex++
      }
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Returns one row in the (deviceId, userId, firstAttemptTimestamp) group whose rowId is greater
   * than the one passed, or null when none is left. Passing the rowId of the row just returned
   * gets the next one.
   */
  public override suspend
      fun getNextNonFatal(
    deviceId: Int,
    userId: Int,
    sessionStartTime: Long,
    rowId: Long,
  ): NonFatalStats? {
    val _sql: String = "SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp =? AND rowId > ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, deviceId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, userId.toLong())
    _argIndex = 3
    // The sessionStartTime argument is compared with the firstAttemptTimestamp column, not the
    // sessionStartTime column. The timestamp values from getExceptionGroups fit here.
    _statement.bindLong(_argIndex, sessionStartTime)
    _argIndex = 4
    _statement.bindLong(_argIndex, rowId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<NonFatalStats?> {
      public override fun call(): NonFatalStats? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
          val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
          val _cursorIndexOfSessionId: Int = getColumnIndexOrThrow(_cursor, "sessionId")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
          val _cursorIndexOfNonFatalJson: Int = getColumnIndexOrThrow(_cursor, "nonFatalJson")
          val _cursorIndexOfSyncFailedCounter: Int =
              getColumnIndexOrThrow(_cursor, "syncFailedCounter")
          val _cursorIndexOfSessionStartTime: Int =
              getColumnIndexOrThrow(_cursor, "sessionStartTime")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
          val _cursorIndexOfFirstAttemptTimestamp: Int =
              getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp")
          val _cursorIndexOfLastAttemptTimestamp: Int =
              getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp")
          val _result: NonFatalStats?
          if (_cursor.moveToFirst()) {
            val _tmpDeviceRowId: Int
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
            val _tmpUserRowId: Int
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
            val _tmpSessionId: Long
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId)
            _result = NonFatalStats(_tmpDeviceRowId,_tmpSessionId,_tmpUserRowId)
            val _tmpRowId: Int
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
            _result.rowId = _tmpRowId
            val _tmpNonFatalJson: String?
            if (_cursor.isNull(_cursorIndexOfNonFatalJson)) {
              _tmpNonFatalJson = null
            } else {
              _tmpNonFatalJson = _cursor.getString(_cursorIndexOfNonFatalJson)
            }
            _result.nonFatalJson = _tmpNonFatalJson!!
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
   * Inserts one entity inside a transaction. On a constraint conflict, INSERT OR ABORT throws and
   * the transaction is not committed.
   */
  public override suspend fun insertNonFatalStats(nonFatalStats: NonFatalStats): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfNonFatalStats.insert(nonFatalStats)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })
}
