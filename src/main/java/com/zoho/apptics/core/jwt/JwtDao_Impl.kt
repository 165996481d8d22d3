/*
 * Persists AppticsJwtInfo rows in a Room-managed SQLite table through prepared statements. Insert
 * and update bind the entity's seven fields by position, and clear empties the table.
 * deleteByDeviceId reads back the first row whose mappedDeviceId matches a LIKE pattern. Every
 * call runs through CoroutinesRoom.execute rather than on the caller's thread, and writes run
 * inside an explicit transaction. The adapters and the clear statement are built once in init
 * against the same database, and both adapters share one Converters instance for the user-id list.
 */
package com.zoho.apptics.core.jwt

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
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl
import com.zoho.apptics.core.Converters
import java.util.concurrent.Callable

internal class JwtDao_Impl(__db: AppticsDB_Impl) : JwtDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfAppticsJwtInfo: EntityInsertionAdapter<AppticsJwtInfo>

  private val __updateAdapterOfAppticsJwtInfo: EntityDeletionOrUpdateAdapter<AppticsJwtInfo>

  /**
   * Turns the mappedUserIds list into the single string stored in column 7; the read path splits
   * that string on commas itself instead of going back through this instance.
   */
  private val __converters: Converters = Converters()

  private val __preparedStmtOfClear: SharedSQLiteStatement

  init {
    this.__db = __db
    // A conflict on any table constraint aborts this statement and surfaces as an exception from
    // insert. The caller's transaction is then never marked successful and is rolled back.
    this.__insertionAdapterOfAppticsJwtInfo = object : EntityInsertionAdapter<AppticsJwtInfo>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `AppticsJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`,`anonymousIdTime`,`mappedIdForRefresh`,`mappedUserIds`) VALUES (?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery; reordering one without
      // the other writes values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: AppticsJwtInfo) {
        if (entity.mappedDeviceId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.mappedDeviceId)
        }
        if (entity.authToken == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.authToken)
        }
        statement.bindLong(3, entity.fetchedTimeInMillis)
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path treats
        // any non-zero value as true.
        val _tmp: Int = if (entity.isAnonymous) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.anonymousIdTime)
        if (entity.mappedIdForRefresh == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.mappedIdForRefresh!!)
        }
        // A null result from join is stored as SQL NULL rather than as a string.
        val _tmp_1: String? = __converters.join(entity.mappedUserIds)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
      }
    }
    // Rows are matched by the entity's own mappedDeviceId, so this rewrites every column but
    // cannot move a row to a new id. If no row matches, nothing is written and no error is raised.
    this.__updateAdapterOfAppticsJwtInfo = object : EntityDeletionOrUpdateAdapter<AppticsJwtInfo>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `AppticsJwtInfo` SET `mappedDeviceId` = ?,`authToken` = ?,`fetchedTimeInMillis` = ?,`isAnonymous` = ?,`anonymousIdTime` = ?,`mappedIdForRefresh` = ?,`mappedUserIds` = ? WHERE `mappedDeviceId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: AppticsJwtInfo) {
        if (entity.mappedDeviceId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.mappedDeviceId)
        }
        if (entity.authToken == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.authToken)
        }
        statement.bindLong(3, entity.fetchedTimeInMillis)
        val _tmp: Int = if (entity.isAnonymous) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.anonymousIdTime)
        if (entity.mappedIdForRefresh == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.mappedIdForRefresh!!)
        }
        val _tmp_1: String? = __converters.join(entity.mappedUserIds)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
        // Placeholder 8 is the WHERE key and gets the same value as placeholder 1. A null id
        // matches no row, because = NULL is never true in SQL.
        if (entity.mappedDeviceId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.mappedDeviceId)
        }
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AppticsJwtInfo"
        return _query
      }
    }
  }

  /**
   * The true flag has Room run this on its transaction executor. The explicit begin/commit still
   * wraps the insert, so a failed insert leaves nothing committed.
   */
  public override suspend fun insertJwtInfo(jwtInfo: AppticsJwtInfo): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfAppticsJwtInfo.insert(jwtInfo)
        // Without this mark, endTransaction in the finally block rolls the insert back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateJwtInfo(jwtInfo: AppticsJwtInfo): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of rows changed, which is discarded here, so callers cannot
        // tell a matched update from a missed one.
        __updateAdapterOfAppticsJwtInfo.handle(jwtInfo)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is acquired before the transaction and released in finally, so it
      // returns to reuse even if the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfClear.release(_stmt)
      }
    }
  })

  /**
   * Reads and does not delete: it returns the first row whose mappedDeviceId matches deviceId
   * under SQL LIKE, or null when none does. A null deviceId matches nothing, since LIKE NULL is
   * never true, and any '%' or '_' in deviceId acts as a wildcard.
   */
  public override suspend fun deleteByDeviceId(deviceId: String?): AppticsJwtInfo? {
    val _sql: String = "SELECT * FROM AppticsJwtInfo WHERE mappedDeviceId LIKE ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (deviceId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, deviceId)
    }
    // Cancelling the calling coroutine triggers this signal, which aborts the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppticsJwtInfo?> {
      public override fun call(): AppticsJwtInfo? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are located by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          val _cursorIndexOfMappedDeviceId: Int = getColumnIndexOrThrow(_cursor, "mappedDeviceId")
          val _cursorIndexOfAuthToken: Int = getColumnIndexOrThrow(_cursor, "authToken")
          val _cursorIndexOfFetchedTimeInMillis: Int = getColumnIndexOrThrow(_cursor, "fetchedTimeInMillis")
          val _cursorIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_cursor, "isAnonymous")
          val _cursorIndexOfAnonymousIdTime: Int = getColumnIndexOrThrow(_cursor, "anonymousIdTime")
          val _cursorIndexOfMappedIdForRefresh: Int = getColumnIndexOrThrow(_cursor, "mappedIdForRefresh")
          val _cursorIndexOfMappedUserIds: Int = getColumnIndexOrThrow(_cursor, "mappedUserIds")
          val _result: AppticsJwtInfo?
          if (_cursor.moveToFirst()) {
            val _tmpMappedDeviceId: String?
            if (_cursor.isNull(_cursorIndexOfMappedDeviceId)) {
              _tmpMappedDeviceId = null
            } else {
              _tmpMappedDeviceId = _cursor.getString(_cursorIndexOfMappedDeviceId)
            }
            val _tmpAuthToken: String?
            if (_cursor.isNull(_cursorIndexOfAuthToken)) {
              _tmpAuthToken = null
            } else {
              _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken)
            }
            val _tmpFetchedTimeInMillis: Long
            _tmpFetchedTimeInMillis = _cursor.getLong(_cursorIndexOfFetchedTimeInMillis)
            val _tmpIsAnonymous: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous)
            _tmpIsAnonymous = _tmp != 0
            // The constructor takes four of the fields and the rest are assigned afterwards. A
            // NULL in mappedDeviceId or authToken throws NullPointerException here.
            _result = AppticsJwtInfo(_tmpMappedDeviceId!!, _tmpAuthToken!!, _tmpIsAnonymous,
                _tmpFetchedTimeInMillis)
            val _tmpAnonymousIdTime: Long
            _tmpAnonymousIdTime = _cursor.getLong(_cursorIndexOfAnonymousIdTime)
            _result.anonymousIdTime = _tmpAnonymousIdTime
            val _tmpMappedIdForRefresh: String?
            if (_cursor.isNull(_cursorIndexOfMappedIdForRefresh)) {
              _tmpMappedIdForRefresh = null
            } else {
              _tmpMappedIdForRefresh = _cursor.getString(_cursorIndexOfMappedIdForRefresh)
            }
            // A NULL mappedIdForRefresh column throws NullPointerException here.
            _result.mappedIdForRefresh = _tmpMappedIdForRefresh!!
            val _split: String?
            if (_cursor.isNull(_cursorIndexOfMappedUserIds)) {
              _split = null
            } else {
              _split = _cursor.getString(_cursorIndexOfMappedUserIds)
            }
            // mappedUserIds is stored as a comma-separated string
            val _tmpMappedUserIds: ArrayList<String> = ArrayList<String>()
            // A NULL column throws here. An empty string yields an empty list, "a,b" yields [a,
            // b], and "a,,b" keeps the empty middle item.
            if (_split!!.length > 0) {
              for (_item: String in _split.split(",")) {
                _tmpMappedUserIds.add(_item)
              }
            }
            _result.mappedUserIds = _tmpMappedUserIds
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query is returned in every case, including when a
          // !! check above throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
