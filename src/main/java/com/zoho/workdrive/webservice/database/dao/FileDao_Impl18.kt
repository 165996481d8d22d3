/*
 * Supplies the SQL for a reusable Room statement that sets the unread flag across every file in a
 * library.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl18(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Every row sharing the bound libraryId changes, so one call can update many files.
   */
  public override fun createQuery(): String = "UPDATE file SET isUnread = ? WHERE libraryId = ?"
}
