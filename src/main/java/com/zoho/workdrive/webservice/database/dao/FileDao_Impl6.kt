/*
 * Supplies the SQL for a reusable Room statement that deletes all favorited file rows.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl6(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Only rows with favorite stored as 1 match; other values are kept.
   */
  public override fun createQuery(): String = "DELETE from file WHERE favorite = 1"
}
