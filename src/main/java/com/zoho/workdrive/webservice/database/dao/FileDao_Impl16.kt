/*
 * Supplies the SQL for a reusable Room statement that updates the watch and notification settings
 * of one file row.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl16(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * The three setting values bind at indexes 1 to 3, and the resourceId binds at index 4.
   */
  public override fun createQuery(): String = "UPDATE file SET watch = ?, notifybell = ?, notifyemail = ? WHERE resourceId = ?"
}
