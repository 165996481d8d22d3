/*
 * Implements PNStatsDao on the Room database passed to the constructor. Every write runs through
 * CoroutinesRoom.execute with its in-transaction flag set and wraps its statement in begin,
 * setTransactionSuccessful and end, so a failure rolls back and rethrows to the caller. The two
 * deletes with a fixed parameter reuse shared prepared statements. The ID-list methods compile a
 * new statement per call, with one placeholder per ID. getLatest maps cursor columns back into
 * PNStats objects.
 */
package com.zoho.apptics.pns

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl
import java.util.concurrent.Callable

internal class PNStatsDao_Impl(__db: AppticsDB_Impl) : PNStatsDao {
    private val __db: RoomDatabase

    /**
     * Binds all seven columns in declaration order; the order must match the column list in the
     * query.
     */
    private val __insertionAdapterOfPNStats: EntityInsertionAdapter<PNStats>

    /**
     * Shared statements are compiled once and reused, so each acquire must be matched by a
     * release, or later calls cannot reuse the statement.
     */
    private val __preparedStmtOfDeleteWithSyncFailedThreshold: SharedSQLiteStatement

    private val __preparedStmtOfDeleteOlderData: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfPNStats = object : EntityInsertionAdapter<PNStats>(__db) {
            public override fun createQuery(): String {
                // nullif(?, 0) turns rowId 0 into NULL, so SQLite assigns the next ID. A nonzero
                // rowId is inserted as given, and if that ID already exists, OR ABORT raises a
                // constraint error.
                return "INSERT OR ABORT INTO `PNStats` (`rowId`,`deviceRowId`,`isAnon`,`status`,`timeStamp`,`notificationId`,`syncFailedCounter`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement, entity: PNStats) {
                statement.bindLong(1, entity.rowId.toLong())
                statement.bindLong(2, entity.deviceRowId.toLong())
                // Booleans are stored as 1 or 0, and getLatest reads any nonzero value as true.
                val _tmp: Int = if (entity.isAnon) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                statement.bindLong(4, entity.status.toLong())
                statement.bindLong(5, entity.timeStamp)
                statement.bindLong(6, entity.notificationId)
                statement.bindLong(7, entity.syncFailedCounter.toLong())
            }
        }
        this.__preparedStmtOfDeleteWithSyncFailedThreshold =
            object : SharedSQLiteStatement(__db) {
                public override fun createQuery(): String {
                    // The threshold is inclusive: with 3, rows whose counter is 3 or more are
                    // deleted.
                    val _query = "DELETE FROM PNStats WHERE syncFailedCounter >= ?"
                    return _query
                }
            }
        this.__preparedStmtOfDeleteOlderData = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                // The comparison is strict: a row whose timeStamp equals the cutoff is kept.
                val _query = "DELETE FROM PNStats WHERE timeStamp < ?"
                return _query
            }
        }
    }

    override suspend fun insert(stats: PNStats) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call(): Unit {
                __db.beginTransaction()
                try {
                    // If the insert throws, endTransaction runs without setTransactionSuccessful,
                    // so the transaction rolls back and the exception reaches the caller.
                    __insertionAdapterOfPNStats.insert(stats)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
                return Unit
            }
        })
    }

    override suspend fun getLatest(): List<PNStats> {
        // Returns at most 20 rows, newest rowId first. With IDs 1 to 25 stored, it returns 25 down
        // to 6. An empty table gives an empty list.
        val _sql = "SELECT * FROM PNStats WHERE rowId > ? ORDER BY rowId DESC LIMIT 20"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // Binds 0 as the lower bound, so every ID that SQLite assigns, starting at 1, passes the
        // filter.
        _statement.bindLong(1, 0L)
        // Lets cancellation of the calling coroutine abort the query while it runs.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            __db, false,
            _cancellationSignal,
            object : Callable<List<PNStats>> {
                override fun call(): List<PNStats> {
                    // Runs as a single read without a transaction, since the in-transaction flag
                    // above is false.
                    val _cursor: Cursor = query(__db, _statement, false)
                    try {
                        // Each lookup throws if the column is missing, so renaming a field means
                        // changing these names too.
                        val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
                        val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
                        val _cursorIndexOfIsAnon: Int = getColumnIndexOrThrow(_cursor, "isAnon")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "timeStamp")
                        val _cursorIndexOfNotificationId: Int = getColumnIndexOrThrow(_cursor, "notificationId")
                        val _cursorIndexOfSyncFailedCounter: Int =
                            getColumnIndexOrThrow(_cursor, "syncFailedCounter")
                        val _result: MutableList<PNStats> = ArrayList<PNStats>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val rowId: Int
                            rowId = _cursor.getInt(_cursorIndexOfRowId)
                            val deviceRowId: Int
                            deviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
                            val isAnon: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfIsAnon)
                            isAnon = _tmp != 0
                            val status: Int
                            status = _cursor.getInt(_cursorIndexOfStatus)
                            val timeStamp: Long
                            timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
                            val notificationId: Long
                            notificationId = _cursor.getLong(_cursorIndexOfNotificationId)
                            // syncFailedCounter is not a constructor parameter, so it is set on
                            // the object after it is built.
                            val _item: PNStats =
                                PNStats(rowId, deviceRowId, isAnon, status, timeStamp, notificationId)
                            _item.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed and the query returned to its pool even when
                        // mapping throws.
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * For rows [4, 7, null] the SQL ends in IN (?,?,?), and the null binding matches no row. A
     * duplicate ID still raises its row by only 1, and IDs with no row are ignored. An empty list
     * gives IN (), which SQLite treats as matching nothing.
     */
    public override suspend fun incrementSyncFailedCounter(rows: List<Int?>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call(): Unit {
                val _stringBuilder: StringBuilder = StringBuilder()
                _stringBuilder.append("UPDATE PNStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId IN (")
                appendPlaceholders(_stringBuilder, rows.size)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                // The statement is compiled on each call because its placeholder count depends on
                // the list size. That count must stay within SQLite's limit on bound parameters
                // per statement.
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
                var _argIndex: Int = 1
                for (_item: Int? in rows) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _item.toLong())
                    }
                    _argIndex++
                }
                // The transaction begins after binding, so only the update itself runs inside it.
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
                return Unit
            }
        })
    }

    override suspend fun deleteWithSyncFailedThreshold(threshold: Int) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call(): Unit {
                // Acquired from the shared statement, and released in the finally block only after
                // the transaction has ended.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteWithSyncFailedThreshold.acquire()
                _stmt.bindLong(1, threshold.toLong())
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    // Returning the statement here, even on failure, keeps it reusable for the
                    // next threshold delete.
                    __preparedStmtOfDeleteWithSyncFailedThreshold.release(_stmt)
                }
                return Unit
            }
        })
    }

    override suspend fun deleteOlderData(timeInMillisBefore: Long) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call(): Unit {
                // Uses the same acquire and release pattern as the threshold delete, bound to the
                // cutoff time in milliseconds.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOlderData.acquire()
                _stmt.bindLong(1, timeInMillisBefore)
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteOlderData.release(_stmt)
                }
                return Unit
            }
        })
    }

    /**
     * Builds the ID list the same way as incrementSyncFailedCounter, so null entries, duplicates
     * and an empty list behave the same way, and IDs with no row delete nothing.
     */
    override suspend fun deleteByRowIds(rows: List<Int?>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call(): Unit {
                val _stringBuilder: StringBuilder = StringBuilder()
                _stringBuilder.append("DELETE FROM PNStats WHERE rowId IN (")
                appendPlaceholders(_stringBuilder, rows.size)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
                var _argIndex: Int = 1
                for (_item: Int? in rows) {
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
                return Unit
            }
        })
    }
}
