/*
 * Supplies the SQL for a reusable Room statement that deletes all labeled file rows.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl8(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * This takes no parameters; only rows with isLabeled equal to 1 are removed.
   */
  public override fun createQuery(): String = "DELETE from file WHERE isLabeled = 1"
}
