/*
 * Deletes one FileInfo through the DAO's delete adapter inside a transaction, so the change
 * commits only if the adapter call returns normally.
 */
package com.zoho.workdrive.webservice.database.dao

import com.zoho.workdrive.webservice.data.model.FileInfo

import java.util.concurrent.Callable

class FileDao_Impl21(
  private val outer: FileDao_Impl,
  private val file: FileInfo,
) : Callable<Unit> {
  override fun call() {
    outer.__db.beginTransaction()
    try {
      outer.__deleteAdapterOfFileInfo.handle(file)
      outer.__db.setTransactionSuccessful()
    } finally {
      // This runs even on an exception, which leaves the transaction rolled back because it was
      // never marked successful.
      outer.__db.endTransaction()
    }
  }
}
