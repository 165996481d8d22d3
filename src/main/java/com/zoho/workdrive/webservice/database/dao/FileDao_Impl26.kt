/*
 * Executes the DAO's shared favorites delete statement in a transaction and takes no parameters.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class FileDao_Impl26(private val outer: FileDao_Impl) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = outer.__preparedStmtOfDeleteFavorites.acquire()
    outer.__db.beginTransaction()
    try {
      // The returned row count is ignored here.
      val _result: Int = _stmt.executeUpdateDelete()
      outer.__db.setTransactionSuccessful()
    } finally {
      outer.__db.endTransaction()
      // Release comes after endTransaction and runs whether the delete succeeded or failed.
      outer.__preparedStmtOfDeleteFavorites.release(_stmt)
    }
  }
}
