/*
 * Supplies the SQL for a reusable Room statement that sets the unread flag on a single file row.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl17(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Matching on resourceId limits the change to one row, unlike the libraryId variant.
   */
  public override fun createQuery(): String = "UPDATE file SET isUnread = ? WHERE resourceId = ?"
}
