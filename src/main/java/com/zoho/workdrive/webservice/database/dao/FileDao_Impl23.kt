/*
 * Runs the DAO's shared delete-all statement once inside a transaction, with no arguments to bind.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class FileDao_Impl23(private val outer: FileDao_Impl) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = outer.__preparedStmtOfDeleteAll.acquire()
    outer.__db.beginTransaction()
    try {
      // The count of deleted rows is discarded, and the caller receives Unit.
      val _result: Int = _stmt.executeUpdateDelete()
      outer.__db.setTransactionSuccessful()
    } finally {
      outer.__db.endTransaction()
      // Releasing the statement in finally returns it to the shared statement even when execution
      // throws.
      outer.__preparedStmtOfDeleteAll.release(_stmt)
    }
  }
}
