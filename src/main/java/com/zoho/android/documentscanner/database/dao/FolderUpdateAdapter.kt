/*
 * Rewrites every column of one Folder row with UPDATE OR ABORT, matching the row by _id. The first
 * fifteen binds follow the same order and conversions as FolderInsertAdapter: dates through
 * Converters.dateToTimestamp with null becoming NULL, booleans as 1 or 0, and nullable ids and
 * text as NULL when absent. The sixteenth placeholder is the WHERE key. Unlike the insert, _id is
 * bound raw without nullif, so an entity with _id 0 updates only a row whose _id is 0, if one
 * exists.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.Converters

// FolderUpdateAdapter Update
class FolderUpdateAdapter(
  private val `__converters`: Converters,
) : EntityDeleteOrUpdateAdapter<Folder>() {
  /**
   * SET includes _id itself. With index 1 and index 16 both taken from entity._id, the key is
   * written back unchanged.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `Folder` SET `_id` = ?,`name` = ?,`createdDate` = ?,`modifiedDate` = ?,`parentFolderId` = ?,`folderName` = ?,`locked` = ?,`trashed` = ?,`removed` = ?,`coverImagePath` = ?,`uploadFolderLocalVer` = ?,`uploadFolderRemoteVer` = ?,`remoteFolderFileId` = ?,`isImageUpdated` = ?,`isNewlyCreated` = ? WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Folder) {
    statement.bindLong(1, entity._id)
    statement.bindText(2, entity.name)
    // Uses the same timestamp conversion as the insert adapter, so both paths store dates
    // identically.
    val _tmp: Long? = `__converters`.dateToTimestamp(entity.createdDate)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmp)
    }
    val _tmp_1: Long? = `__converters`.dateToTimestamp(entity.modifiedDate)
    if (_tmp_1 == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp_1)
    }
    if (entity.parentFolderId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, entity.parentFolderId!!)
    }
    statement.bindText(6, entity.folderName)
    // Flags are stored as 1 for true and 0 for false, matching the insert adapter.
    val _tmp_2: Int = if (entity.locked) 1 else 0
    statement.bindLong(7, _tmp_2.toLong())
    val _tmp_3: Int = if (entity.trashed) 1 else 0
    statement.bindLong(8, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.removed) 1 else 0
    statement.bindLong(9, _tmp_4.toLong())
    statement.bindText(10, entity.coverImagePath)
    val _tmp_5: Long? = `__converters`.dateToTimestamp(entity.uploadFolderLocalVer)
    if (_tmp_5 == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmp_5)
    }
    val _tmp_6: Long? = `__converters`.dateToTimestamp(entity.uploadFolderRemoteVer)
    if (_tmp_6 == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmp_6)
    }
    if (entity.remoteFolderFileId == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, entity.remoteFolderFileId!!)
    }
    val _tmp_7: Int = if (entity.isImageUpdated) 1 else 0
    statement.bindLong(14, _tmp_7.toLong())
    val _tmp_8: Int = if (entity.isNewlyCreated) 1 else 0
    statement.bindLong(15, _tmp_8.toLong())
    // Index 16 fills the WHERE clause. If no row has this _id, the statement changes nothing.
    statement.bindLong(16, entity._id)
  }
}
