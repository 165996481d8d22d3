/*
 * Reads the first column of the first row that statement returns from __db as an Int, or null when
 * there are no rows or that value is NULL.
 */
package com.zoho.apptics.core.exceptions

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

internal class FirstIntOrNullCallable : Callable<Int?> {
  /**
   * Both lateinit fields must be set before call, and call releases statement, so each statement
   * serves only one run.
   */
  lateinit var statement: RoomSQLiteQuery

  lateinit var __db: RoomDatabase

  public override fun call(): Int? {
    val _cursor: Cursor = query(__db, statement, false, null)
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
      statement.release()
    }
  }
}
