/*
 * Supplies the SQL for a reusable Room statement that replaces the fileLabel of one file row.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl15(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Index 1 binds the label value, and index 2 binds the resourceId.
   */
  public override fun createQuery(): String = "UPDATE file SET fileLabel = ? WHERE resourceId = ?"
}
