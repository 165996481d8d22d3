/*
 * Applies the DAO's update adapter to a whole list of FileInfo objects inside one database
 * transaction, so the updates commit or roll back together.
 */
package com.zoho.workdrive.webservice.database.dao

import java.util.concurrent.Callable

import com.zoho.workdrive.webservice.data.model.FileInfo

class FileDao_Impl20(
  private val outer: FileDao_Impl,
  private val fileList: List<FileInfo>,
) : Callable<Unit> {
  override fun call() {
    outer.__db.beginTransaction()
    try {
      outer.__updateAdapterOfFileInfo.handleMultiple(fileList)
      // The transaction is marked successful only after every update has run; if handleMultiple
      // throws, endTransaction rolls all of it back.
      outer.__db.setTransactionSuccessful()
    } finally {
      outer.__db.endTransaction()
    }
  }
}
