/*
 * Works as a function object for a connection: given documentId and orderIndex, it returns how
 * many Page rows of that document have a non-null unique_name and an orderIndex at or below the
 * bound. For example, pages with orderIndex 1.0, 2.0 and 3.0 and a bound of 2.0 give 2.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class PageCountQuery(
  val documentId: Long,
  val orderIndex: Double,
) : (SQLiteConnection) -> Int? {
  public override fun invoke(_connection: SQLiteConnection): Int? {
    // COUNT(unique_name) skips rows whose unique_name is NULL, so those pages are not counted.
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(unique_name) FROM Page WHERE documentId = ? AND orderIndex <= ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, documentId)
      _argIndex = 2
      // orderIndex is bound as a Double, so the comparison is numeric. A bound of 2.5 counts pages
      // at 1.0 and 2.0.
      _stmt.bindDouble(_argIndex, orderIndex)
      val _result: Int?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getLong(0).toInt()
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closes the statement even when binding or stepping throws.
      _stmt.close()
    }
  }
}
