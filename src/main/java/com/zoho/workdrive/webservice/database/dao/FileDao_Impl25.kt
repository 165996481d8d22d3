/*
 * Executes the DAO's shared labeled-file delete statement in a transaction and takes no
 * parameters.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class FileDao_Impl25(private val outer: FileDao_Impl) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = outer.__preparedStmtOfDeleteLabeled.acquire()
    outer.__db.beginTransaction()
    try {
      // The number of rows removed is not passed back, since the result is Unit.
      val _result: Int = _stmt.executeUpdateDelete()
      outer.__db.setTransactionSuccessful()
    } finally {
      outer.__db.endTransaction()
      // Release is placed in finally, so a failed execution still frees the shared statement.
      outer.__preparedStmtOfDeleteLabeled.release(_stmt)
    }
  }
}
