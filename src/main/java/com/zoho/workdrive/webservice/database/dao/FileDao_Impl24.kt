/*
 * Executes the DAO's shared recent-action delete statement in a transaction and takes no
 * parameters.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class FileDao_Impl24(private val outer: FileDao_Impl) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = outer.__preparedStmtOfDeleteRecentAction.acquire()
    outer.__db.beginTransaction()
    try {
      // Any exception skips setTransactionSuccessful, so the deletion rolls back.
      val _result: Int = _stmt.executeUpdateDelete()
      outer.__db.setTransactionSuccessful()
    } finally {
      outer.__db.endTransaction()
      // Release follows endTransaction, so the statement is handed back only after the transaction
      // is closed.
      outer.__preparedStmtOfDeleteRecentAction.release(_stmt)
    }
  }
}
