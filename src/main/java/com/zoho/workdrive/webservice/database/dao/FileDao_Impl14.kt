/*
 * Supplies the SQL for a reusable Room statement that deletes the file table's contents.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl14(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * With no WHERE clause and no parameters, every row is removed.
   */
  public override fun createQuery(): String = "DELETE FROM file"
}
