/*
 * Runs the DAO's shared delete-by-parent statement for one parentID: it acquires the cached
 * statement, binds the argument, and executes inside a transaction.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class FileDao_Impl22(
  private val outer: FileDao_Impl,
  private val parentID: String?,
) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = outer.__preparedStmtOfDeleteByParentId.acquire()
    var _argIndex: Int = 1
    // A null parentID is bound as SQL NULL instead of being passed to bindString.
    if (parentID == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, parentID)
    }
    outer.__db.beginTransaction()
    try {
      // The affected-row count is read but not returned, since call() yields Unit.
      val _result: Int = _stmt.executeUpdateDelete()
      outer.__db.setTransactionSuccessful()
    } finally {
      outer.__db.endTransaction()
      // The statement is released after the transaction ends, on success and failure alike, so the
      // shared instance can be acquired again.
      outer.__preparedStmtOfDeleteByParentId.release(_stmt)
    }
  }
}
