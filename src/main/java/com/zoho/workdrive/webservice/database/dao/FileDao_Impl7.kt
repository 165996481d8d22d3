/*
 * Supplies the SQL for a reusable Room statement that deletes rows carrying a recent action.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl7(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * NULLIF maps an empty string to NULL, so rows with recentAction NULL or empty are both kept.
   */
  public override fun createQuery(): String = "DELETE from file WHERE NULLIF(recentAction, '') IS NOT NULL"
}
