/*
 * Supplies the SQL for a reusable Room statement that clears the offline status of all files under
 * a root parent.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl19(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Only rootParentID is bound; offlineStatus is set to SQL NULL, not to a bound value.
   */
  public override fun createQuery(): String = "UPDATE file SET offlineStatus = null WHERE rootParentID = ?"
}
