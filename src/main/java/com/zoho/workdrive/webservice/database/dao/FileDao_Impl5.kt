/*
 * Supplies the SQL for a reusable Room statement that deletes exactly one file row.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl5(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * The single bound parameter is the resourceId to remove.
   */
  public override fun createQuery(): String = "DELETE from file WHERE resourceId = ?"
}
