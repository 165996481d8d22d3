/*
 * Supplies the SQL for a reusable Room statement that deletes a folder's child rows while keeping
 * pending uploads.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.SharedSQLiteStatement

import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl4(private val outer: FileDao_Impl, database: WorkDriveDatabase_Impl) : SharedSQLiteStatement(database) {
  /**
   * Rows whose file_type is 'upload' survive, so clearing a parentId leaves its upload entries
   * intact.
   */
  public override fun createQuery(): String = "DELETE from file WHERE parentId = ? and file_type != 'upload'"
}
