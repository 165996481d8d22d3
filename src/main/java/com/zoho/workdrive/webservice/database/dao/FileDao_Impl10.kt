/*
 * Supplies the SQL for a reusable Room statement that renames a single file row.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl10(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Binding order: index 1 is the new name, index 2 the resourceId to match.
   */
  public override fun createQuery(): String = "UPDATE file SET name = ? WHERE resourceId = ?"
}
