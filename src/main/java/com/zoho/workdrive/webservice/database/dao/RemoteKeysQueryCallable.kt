/*
 * Runs a prepared query on the DAO's database and maps the first row, if there is one, to a
 * RemoteKeys. An empty result gives null, and any later rows are ignored.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.zoho.workdrive.webservice.data.RemoteKeys
import java.util.concurrent.Callable

public class RemoteKeysQueryCallable(
  private val `this$0`: RemoteKeysDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<RemoteKeys?> {
  public override fun call(): RemoteKeys? {
    val _cursor: Cursor = query(this.`this$0`.__db, _statement, false)
    try {
      // If the result set lacks any of the three columns, these lookups throw before any row is
      // read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfLastLoadedCount: Int = getColumnIndexOrThrow(_cursor,
          "lastLoadedCount")
      val _cursorIndexOfNextIndex: Int = getColumnIndexOrThrow(_cursor, "nextIndex")
      val _result: RemoteKeys?
      if (_cursor.moveToFirst()) {
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpLastLoadedCount: Int
        _tmpLastLoadedCount = _cursor.getInt(_cursorIndexOfLastLoadedCount)
        val _tmpNextIndex: Int
        _tmpNextIndex = _cursor.getInt(_cursorIndexOfNextIndex)
        _result = RemoteKeys(_tmpId,_tmpLastLoadedCount,_tmpNextIndex)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the statement released even when reading fails, so each
      // instance's statement is used up after one call.
      _cursor.close()
      _statement.release()
    }
  }
}
