/*
 * Supplies the SQL for a reusable Room statement that records upload progress and upload status
 * for one file row.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl13(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Index 1 is the completed ratio, index 2 the status, and index 3 the resourceId.
   */
  public override fun createQuery(): String = "UPDATE file SET upload_datacompletedRatio = ?, upload_datauploadStatus = ? WHERE resourceId = ?"
}
