/*
 * Deletes FileInfo rows through Room's entity adapter: the query matches by resourceId, and bind
 * supplies that key from each entity passed in.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.sqlite.db.SupportSQLiteStatement

import androidx.room.EntityDeletionOrUpdateAdapter

import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

class FileDao_Impl2(
  private val outer: FileDao_Impl,
  database: WorkDriveDatabase_Impl,
) : EntityDeletionOrUpdateAdapter<FileInfo>(database) {
  public override fun createQuery(): String = "DELETE FROM `file` WHERE `resourceId` = ?"

  /**
   * Binds only resourceId at index 1, because the DELETE has just that one placeholder.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: FileInfo) {
    val _tmpResourceId: String? = entity.resourceId
    // A null resourceId binds SQL NULL, and since "resourceId = NULL" never holds in SQL, such an
    // entity deletes no row.
    if (_tmpResourceId == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpResourceId)
    }
  }
}
