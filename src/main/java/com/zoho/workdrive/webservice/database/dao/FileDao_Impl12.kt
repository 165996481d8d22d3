/*
 * Supplies the SQL for a reusable Room statement that rewrites all offline-download fields of one
 * file row at once.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl12(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Eight values bind at indexes 1 to 8 in column order, and the resourceId goes last, at index 9.
   */
  public override fun createQuery(): String = "UPDATE file SET isOffline = ?, offlineStatus = ?, isOfflineParentFolder = ?, downloadPath = ?, downloadPercentage = ?, offlineTime = ?, rootParentID = ?, folderDownloadStatus = ? WHERE resourceId = ?"
}
