/*
 * Supplies the SQL for a reusable Room statement that deletes rows attached to neither a library
 * nor a parent.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl9(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * An empty string counts as missing through NULLIF, and a row must lack both values to be
   * deleted.
   */
  public override fun createQuery(): String = "DELETE from file where NULLIF(libraryId, '') IS NULL and NULLIF(parentId, '') IS NULL"
}
