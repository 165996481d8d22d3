/*
 * Turns a Document into one row of the Document table for insert-or-replace writes. createQuery
 * supplies a statement with 29 placeholders, and bind fills them from the entity in the same order
 * as the column list. Along the way it converts dates through the owning DocumentDao_Impl's
 * converters, turns booleans into 1 or 0 and binds null values as SQL NULL. The placeholder index
 * in bind and the column position in the query must stay in step, so adding a column means
 * changing both.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import com.zoho.android.documentscanner.database.model.Document

/**
 * Binds a [Document] to the `INSERT OR REPLACE` statement.
 * On the statement, `f` binds an integer, `t` binds text and `h` binds SQL NULL.
 */
class DocumentInsertionAdapter(
  private val dao: DocumentDao_Impl,
) : EntityInsertAdapter<Document>() {
  /**
   * The first value passes through nullif(?, 0), so an _id of 0 is stored as NULL and SQLite
   * assigns a fresh rowid, while a non-zero _id such as 42 replaces any existing row 42 under OR
   * REPLACE.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Document` (`_id`,`uniqueName`,`createdDate`,`modifiedDate`,`documentName`,`locked`,`count`,`folderId`,`trashed`,`removed`,`uploadDocLocalVer`,`uploadDocRemoteVer`,`remoteDocFileId`,`remoteDocJsonFileId`,`noNeedToDriveSync`,`autoUploadPdfLocalVersion`,`autoUploadPDfRemoteVersion`,`isSigned`,`signedRequestId`,`signedDocumentId`,`signedDocPdfPath`,`signIntegrationId`,`sizeOfFiles`,`isDocCreatedByGuest`,`languageCode`,`documentType`,`documentResizePaperSize`,`documentResizeOrientation`,`isNewlyCreated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Document) {
    statement.bindLong(1, entity._id)
    statement.bindText(2, entity.uniqueName)
    // Dates are converted with converters.dateToTimestamp, and a null result is bound as SQL NULL
    // instead of a number; every nullable value below follows this same pattern.
    val _tmpCreatedDate: Long? = dao.converters.dateToTimestamp(entity.createdDate)
    if (_tmpCreatedDate == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpCreatedDate)
    }
    val _tmpModifiedDate: Long? = dao.converters.dateToTimestamp(entity.modifiedDate)
    if (_tmpModifiedDate == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpModifiedDate)
    }
    statement.bindText(5, entity.documentName)
    // Booleans are stored as integers, true as 1 and false as 0, here and for trashed, removed,
    // noNeedToDriveSync, isSigned, isDocCreatedByGuest and isNewlyCreated.
    val _tmp: Int = if (entity.locked) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    // count is an Int widened to Long, so any Int value fits without loss.
    statement.bindLong(7, entity.count.toLong())
    val _tmpFolderId: Long? = entity.folderId
    if (_tmpFolderId == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpFolderId)
    }
    val _tmp_1: Int = if (entity.trashed) 1 else 0
    statement.bindLong(9, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.removed) 1 else 0
    statement.bindLong(10, _tmp_2.toLong())
    // These two version fields go through the date converter, unlike the autoUpload versions at
    // indices 16 and 17, which are Long values bound as they are.
    val _tmpUploadDocLocalVer: Long? = dao.converters.dateToTimestamp(entity.uploadDocLocalVer)
    if (_tmpUploadDocLocalVer == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpUploadDocLocalVer)
    }
    val _tmpUploadDocRemoteVer: Long? = dao.converters.dateToTimestamp(entity.uploadDocRemoteVer)
    if (_tmpUploadDocRemoteVer == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpUploadDocRemoteVer)
    }
    val _tmpRemoteDocFileId: String? = entity.remoteDocFileId
    if (_tmpRemoteDocFileId == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpRemoteDocFileId)
    }
    val _tmpRemoteDocJsonFileId: String? = entity.remoteDocJsonFileId
    if (_tmpRemoteDocJsonFileId == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpRemoteDocJsonFileId)
    }
    val _tmp_3: Int = if (entity.noNeedToDriveSync) 1 else 0
    statement.bindLong(15, _tmp_3.toLong())
    // Bound directly with no null check, so these two columns always receive a number.
    statement.bindLong(16, entity.autoUploadPdfLocalVersion)
    statement.bindLong(17, entity.autoUploadPDfRemoteVersion)
    val _tmp_4: Int = if (entity.isSigned) 1 else 0
    statement.bindLong(18, _tmp_4.toLong())
    val _tmpSignedRequestId: String? = entity.signedRequestId
    if (_tmpSignedRequestId == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpSignedRequestId)
    }
    val _tmpSignedDocumentId: String? = entity.signedDocumentId
    if (_tmpSignedDocumentId == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpSignedDocumentId)
    }
    val _tmpSignedDocPdfPath: String? = entity.signedDocPdfPath
    if (_tmpSignedDocPdfPath == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpSignedDocPdfPath)
    }
    val _tmpSignIntegrationId: String? = entity.signIntegrationId
    if (_tmpSignIntegrationId == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpSignIntegrationId)
    }
    val _tmpSizeOfFiles: String? = entity.sizeOfFiles
    if (_tmpSizeOfFiles == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpSizeOfFiles)
    }
    val _tmp_5: Int = if (entity.isDocCreatedByGuest) 1 else 0
    statement.bindLong(24, _tmp_5.toLong())
    // languageCode is a nullable Int: a value such as 3 is bound as 3L, and null becomes SQL NULL.
    val _tmpLanguageCode: Int? = entity.languageCode
    if (_tmpLanguageCode == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpLanguageCode.toLong())
    }
    // These three strings are non-null properties and are bound without a null check.
    statement.bindText(26, entity.documentType)
    statement.bindText(27, entity.documentResizePaperSize)
    statement.bindText(28, entity.documentResizeOrientation)
    val _tmp_6: Int = if (entity.isNewlyCreated) 1 else 0
    // Index 29 is the last of the 29 placeholders; a new column needs a new index here and a
    // matching entry in the query's column and value lists.
    statement.bindLong(29, _tmp_6.toLong())
  }
}
