package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

/**
 * Each statement body is a static function that takes the DAO and a connection. The DAO instance
 * is passed in only to reach its converters.
 */
public class DocumentDao_Impl : DocumentDao {
  /**
   * There is one Converters per DAO. The static statement bodies reach it through their impl
   * argument for every Date and Long conversion.
   */
  private val __converters: Converters = Converters()

  // Statement bodies that run on a connection handed in by the caller.
  public companion object {
    // Returns the non-trashed documents whose local and remote auto-upload PDF versions differ. It
    // runs on the caller's connection and opens no transaction of its own.
    @JvmStatic
    public fun getPendingAutoUploadPdfDocuments(impl: DocumentDao_Impl,
        _connection: SQLiteConnection): ArrayList<Document> {
      // NOT LIKE compares the two version columns as text, so two integers match only when their
      // decimal forms are equal. A number holds no % or _ wildcard, so this works as an inequality
      // test, e.g. 3 and 4 are returned and 4 and 4 are not. SQLite column names are
      // case-insensitive, so autoUploadPdfRemoteVersion here is the same column that is read below
      // as autoUploadPDfRemoteVersion. A row where either version is NULL is never returned,
      // because NOT LIKE on a NULL yields NULL, not true.
      val _sql: String = "SELECT * FROM Document WHERE autoUploadPdfLocalVersion NOT LIKE autoUploadPdfRemoteVersion AND trashed = 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each index is looked up by name once, before the loop. Because of this, the column order
        // of SELECT * does not matter. A missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        // The list is built in the order SQLite returns rows. The query has no ORDER BY.
        val _result: ArrayList<Document> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUniqueName: String
          // This column and the other non-nullable text columns are read with no null check, so
          // every row must hold a value in them.
          _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = impl.__converters.timestampToDate(_tmp)
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = impl.__converters.timestampToDate(_tmp_1)
          val _tmpDocumentName: String
          _tmpDocumentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_2: Int
          // Booleans are stored as integers. Any nonzero value, e.g. 1 or 5, reads as true, and 0
          // reads as false.
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          val _tmpCount: Int
          // The 64-bit value is narrowed to Int. A value above Int.MAX_VALUE wraps, e.g.
          // 2147483648 becomes -2147483648.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _tmpUploadDocLocalVer = impl.__converters.timestampToDate(_tmp_5)
          val _tmpUploadDocRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _tmpUploadDocRemoteVer = impl.__converters.timestampToDate(_tmp_6)
          val _tmpRemoteDocFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _tmpRemoteDocFileId = null
          } else {
            _tmpRemoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          val _tmpRemoteDocJsonFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _tmpRemoteDocJsonFileId = null
          } else {
            _tmpRemoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmpNoNeedToDriveSync: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_7 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          // Both version columns are read as Long with no null check. In this query, NOT LIKE has
          // already left out rows where either one is NULL.
          _tmpAutoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          val _tmpAutoUploadPDfRemoteVersion: Long
          _tmpAutoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmpSigned: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSigned).toInt()
          _tmpSigned = _tmp_8 != 0
          val _tmpSignedRequestId: String?
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _tmpSignedRequestId = null
          } else {
            _tmpSignedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          val _tmpSignedDocumentId: String?
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _tmpSignedDocumentId = null
          } else {
            _tmpSignedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          val _tmpSignedDocPdfPath: String?
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _tmpSignedDocPdfPath = null
          } else {
            _tmpSignedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          val _tmpSignIntegrationId: String?
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _tmpSignIntegrationId = null
          } else {
            _tmpSignIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          val _tmpSizeOfFiles: String?
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _tmpSizeOfFiles = null
          } else {
            _tmpSizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmpDocCreatedByGuest: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _tmpDocCreatedByGuest = _tmp_9 != 0
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            // A NULL languageCode stays null. Any other value is narrowed to Int the same way as
            // count.
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _stmt.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String
          _tmpDocumentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String
          _tmpDocumentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpNewlyCreated: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _tmpNewlyCreated = _tmp_10 != 0
          // The Document is built with its no-argument constructor and filled field by field, only
          // after every column of the row has been read.
          val _item: Document = Document()
          _item._id = _tmpId
          _item.uniqueName = _tmpUniqueName
          _item.createdDate = _tmpCreatedDate
          _item.modifiedDate = _tmpModifiedDate
          _item.documentName = _tmpDocumentName
          _item.locked = _tmpLocked
          _item.count = _tmpCount
          _item.folderId = _tmpFolderId
          _item.trashed = _tmpTrashed
          _item.removed = _tmpRemoved
          _item.uploadDocLocalVer = _tmpUploadDocLocalVer
          _item.uploadDocRemoteVer = _tmpUploadDocRemoteVer
          _item.remoteDocFileId = _tmpRemoteDocFileId
          _item.remoteDocJsonFileId = _tmpRemoteDocJsonFileId
          _item.noNeedToDriveSync = _tmpNoNeedToDriveSync
          _item.autoUploadPdfLocalVersion = _tmpAutoUploadPdfLocalVersion
          _item.autoUploadPDfRemoteVersion = _tmpAutoUploadPDfRemoteVersion
          _item.isSigned = _tmpSigned
          _item.signedRequestId = _tmpSignedRequestId
          _item.signedDocumentId = _tmpSignedDocumentId
          _item.signedDocPdfPath = _tmpSignedDocPdfPath
          _item.signIntegrationId = _tmpSignIntegrationId
          _item.sizeOfFiles = _tmpSizeOfFiles
          _item.isDocCreatedByGuest = _tmpDocCreatedByGuest
          _item.languageCode = _tmpLanguageCode
          _item.documentType = _tmpDocumentType
          _item.documentResizePaperSize = _tmpDocumentResizePaperSize
          _item.documentResizeOrientation = _tmpDocumentResizeOrientation
          _item.isNewlyCreated = _tmpNewlyCreated
          // One Document is added per row. When no row matches, the caller gets an empty list, not
          // null.
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup, a bind or
        // a read throws.
        _stmt.close()
      }
    }

    // Renames one document and stamps it as modified. uploadDocLocalVer is set to the same time as
    // modifiedDate.
    @JvmStatic
    public fun updateDocumentNameAndModifiedDate(
      id: Long,
      _connection: SQLiteConnection,
      impl: DocumentDao_Impl,
      name: String,
      modifiedDate: Date,
    ): Unit {
      // One modifiedDate fills both modifiedDate and uploadDocLocalVer, so after a rename both
      // columns hold the same timestamp. Placeholders are bound by position: 1 is the name, 2 and
      // 3 are the date, 4 is the id.
      val _sql: String = "UPDATE Document SET documentName =? , modifiedDate = ? , uploadDocLocalVer = ? WHERE _id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        val _tmp: Long? = impl.__converters.dateToTimestamp(modifiedDate)
        // dateToTimestamp returns a nullable Long, so a null result is bound as SQL NULL rather
        // than passed to bindLong.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 3
        // The same modifiedDate is converted again for the third placeholder, so placeholders 2
        // and 3 get the same input.
        val _tmp_1: Long? = impl.__converters.dateToTimestamp(modifiedDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        // An UPDATE needs only one step. The changed-row count is not read, so an id that matches
        // no row changes nothing and reports nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Returns all non-trashed documents, newest first. Documents with removed set are still
    // included, since only trashed is filtered.
    @JvmStatic
    public fun getNonTrashedDocumentsByCreatedDateDesc(impl: DocumentDao_Impl,
        _connection: SQLiteConnection): ArrayList<Document> {
      // createdDate desc puts the newest documents first. Rows with a NULL createdDate come last,
      // because SQLite sorts NULL below every other value.
      val _sql: String = "SELECT * FROM Document WHERE trashed = 0 order by createdDate desc"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are resolved by name here too, so a schema change that drops any of them makes
        // this query throw as well.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: ArrayList<Document> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUniqueName: String
          _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = impl.__converters.timestampToDate(_tmp)
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = impl.__converters.timestampToDate(_tmp_1)
          val _tmpDocumentName: String
          _tmpDocumentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          // trashed is always false here, because the WHERE clause keeps only rows with trashed =
          // 0.
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _tmpUploadDocLocalVer = impl.__converters.timestampToDate(_tmp_5)
          val _tmpUploadDocRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _tmpUploadDocRemoteVer = impl.__converters.timestampToDate(_tmp_6)
          val _tmpRemoteDocFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _tmpRemoteDocFileId = null
          } else {
            _tmpRemoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          val _tmpRemoteDocJsonFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _tmpRemoteDocJsonFileId = null
          } else {
            _tmpRemoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmpNoNeedToDriveSync: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_7 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          // Unlike the first query, nothing here filters out NULL version columns. A NULL is read
          // as 0.
          _tmpAutoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          val _tmpAutoUploadPDfRemoteVersion: Long
          _tmpAutoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmpSigned: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSigned).toInt()
          _tmpSigned = _tmp_8 != 0
          val _tmpSignedRequestId: String?
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _tmpSignedRequestId = null
          } else {
            _tmpSignedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          val _tmpSignedDocumentId: String?
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _tmpSignedDocumentId = null
          } else {
            _tmpSignedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          val _tmpSignedDocPdfPath: String?
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _tmpSignedDocPdfPath = null
          } else {
            _tmpSignedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          val _tmpSignIntegrationId: String?
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _tmpSignIntegrationId = null
          } else {
            _tmpSignIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          val _tmpSizeOfFiles: String?
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _tmpSizeOfFiles = null
          } else {
            _tmpSizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmpDocCreatedByGuest: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _tmpDocCreatedByGuest = _tmp_9 != 0
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _stmt.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String
          _tmpDocumentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String
          _tmpDocumentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpNewlyCreated: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _tmpNewlyCreated = _tmp_10 != 0
          val _item: Document = Document()
          _item._id = _tmpId
          _item.uniqueName = _tmpUniqueName
          _item.createdDate = _tmpCreatedDate
          _item.modifiedDate = _tmpModifiedDate
          _item.documentName = _tmpDocumentName
          _item.locked = _tmpLocked
          _item.count = _tmpCount
          _item.folderId = _tmpFolderId
          _item.trashed = _tmpTrashed
          _item.removed = _tmpRemoved
          _item.uploadDocLocalVer = _tmpUploadDocLocalVer
          _item.uploadDocRemoteVer = _tmpUploadDocRemoteVer
          _item.remoteDocFileId = _tmpRemoteDocFileId
          _item.remoteDocJsonFileId = _tmpRemoteDocJsonFileId
          _item.noNeedToDriveSync = _tmpNoNeedToDriveSync
          _item.autoUploadPdfLocalVersion = _tmpAutoUploadPdfLocalVersion
          _item.autoUploadPDfRemoteVersion = _tmpAutoUploadPDfRemoteVersion
          _item.isSigned = _tmpSigned
          _item.signedRequestId = _tmpSignedRequestId
          _item.signedDocumentId = _tmpSignedDocumentId
          _item.signedDocPdfPath = _tmpSignedDocPdfPath
          _item.signIntegrationId = _tmpSignIntegrationId
          _item.sizeOfFiles = _tmpSizeOfFiles
          _item.isDocCreatedByGuest = _tmpDocCreatedByGuest
          _item.languageCode = _tmpLanguageCode
          _item.documentType = _tmpDocumentType
          _item.documentResizePaperSize = _tmpDocumentResizePaperSize
          _item.documentResizeOrientation = _tmpDocumentResizeOrientation
          _item.isNewlyCreated = _tmpNewlyCreated
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed in finally on every path, including a throw inside the loop.
        _stmt.close()
      }
    }

    // Flags every document in one folder as removed and stamps modifiedDate and uploadDocLocalVer
    // with the same time.
    @JvmStatic
    public fun markFolderDocumentsRemoved(
      impl: DocumentDao_Impl,
      modifiedDate: Date,
      folderId: Long,
      _connection: SQLiteConnection,
    ): Unit {
      // Every row with this folderId is marked, whether trashed or not. The row is flagged with
      // removed = 1, not deleted. A row whose folderId is NULL never matches "folderId = ?".
      val _sql: String = "UPDATE Document SET removed = 1 , modifiedDate = ? , uploadDocLocalVer = ? WHERE folderId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders 1 and 2 both take modifiedDate, so modifiedDate and uploadDocLocalVer end
        // up equal. Placeholder 3 is the folder id.
        val _tmp: Long? = impl.__converters.dateToTimestamp(modifiedDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = impl.__converters.dateToTimestamp(modifiedDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // The folder id is bound last because it fills the third placeholder, in the WHERE clause.
        _stmt.bindLong(_argIndex, folderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Returns the documents that own at least one page of the given ocrPageType. The result can
    // include trashed documents.
    @JvmStatic
    public fun getDocumentsByOcrPageType(
      ocrPageType: String,
      impl: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): ArrayList<Document> {
      // A document with several pages of this ocrPageType still appears once, because IN only
      // tests membership. There is no ORDER BY, so rows come back in whatever order SQLite yields
      // them.
      val _sql: String = "SELECT * FROM Document WHERE _id IN (SELECT DISTINCT documentId FROM Page WHERE ocrPageType = ?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The value is bound before the first step(). Binding after stepping would need the
        // statement to be reset first.
        _stmt.bindText(_argIndex, ocrPageType)
        // Column lookup comes after the bind. It works from the prepared statement's result
        // columns and does not need a step.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: ArrayList<Document> = ArrayList()
        // An ocrPageType that matches no page gives an empty list.
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUniqueName: String
          _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = impl.__converters.timestampToDate(_tmp)
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = impl.__converters.timestampToDate(_tmp_1)
          val _tmpDocumentName: String
          _tmpDocumentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          // trashed is read as stored, because this query does not filter on it.
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _tmpUploadDocLocalVer = impl.__converters.timestampToDate(_tmp_5)
          val _tmpUploadDocRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _tmpUploadDocRemoteVer = impl.__converters.timestampToDate(_tmp_6)
          val _tmpRemoteDocFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _tmpRemoteDocFileId = null
          } else {
            _tmpRemoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          val _tmpRemoteDocJsonFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _tmpRemoteDocJsonFileId = null
          } else {
            _tmpRemoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmpNoNeedToDriveSync: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_7 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          _tmpAutoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          val _tmpAutoUploadPDfRemoteVersion: Long
          // A NULL in either version column reads as 0 here.
          _tmpAutoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmpSigned: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSigned).toInt()
          _tmpSigned = _tmp_8 != 0
          val _tmpSignedRequestId: String?
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _tmpSignedRequestId = null
          } else {
            _tmpSignedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          val _tmpSignedDocumentId: String?
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _tmpSignedDocumentId = null
          } else {
            _tmpSignedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          val _tmpSignedDocPdfPath: String?
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _tmpSignedDocPdfPath = null
          } else {
            _tmpSignedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          val _tmpSignIntegrationId: String?
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _tmpSignIntegrationId = null
          } else {
            _tmpSignIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          val _tmpSizeOfFiles: String?
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _tmpSizeOfFiles = null
          } else {
            _tmpSizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmpDocCreatedByGuest: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _tmpDocCreatedByGuest = _tmp_9 != 0
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _stmt.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String
          _tmpDocumentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String
          _tmpDocumentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpNewlyCreated: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _tmpNewlyCreated = _tmp_10 != 0
          val _item: Document = Document()
          _item._id = _tmpId
          _item.uniqueName = _tmpUniqueName
          _item.createdDate = _tmpCreatedDate
          _item.modifiedDate = _tmpModifiedDate
          _item.documentName = _tmpDocumentName
          _item.locked = _tmpLocked
          _item.count = _tmpCount
          _item.folderId = _tmpFolderId
          _item.trashed = _tmpTrashed
          _item.removed = _tmpRemoved
          _item.uploadDocLocalVer = _tmpUploadDocLocalVer
          _item.uploadDocRemoteVer = _tmpUploadDocRemoteVer
          _item.remoteDocFileId = _tmpRemoteDocFileId
          _item.remoteDocJsonFileId = _tmpRemoteDocJsonFileId
          _item.noNeedToDriveSync = _tmpNoNeedToDriveSync
          _item.autoUploadPdfLocalVersion = _tmpAutoUploadPdfLocalVersion
          _item.autoUploadPDfRemoteVersion = _tmpAutoUploadPDfRemoteVersion
          _item.isSigned = _tmpSigned
          _item.signedRequestId = _tmpSignedRequestId
          _item.signedDocumentId = _tmpSignedDocumentId
          _item.signedDocPdfPath = _tmpSignedDocPdfPath
          _item.signIntegrationId = _tmpSignIntegrationId
          _item.sizeOfFiles = _tmpSizeOfFiles
          _item.isDocCreatedByGuest = _tmpDocCreatedByGuest
          _item.languageCode = _tmpLanguageCode
          _item.documentType = _tmpDocumentType
          _item.documentResizePaperSize = _tmpDocumentResizePaperSize
          _item.documentResizeOrientation = _tmpDocumentResizeOrientation
          _item.isNewlyCreated = _tmpNewlyCreated
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
