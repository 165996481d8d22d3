package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.ArrayList
import java.util.Date

/**
 * Implementation of DocumentDao. Each query maps rows to Document by column name, so the column
 * order from SELECT * does not matter, but every name listed below must exist in the result.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DocumentDao_Impl : DocumentDao {
  /**
   * Turns stored Long timestamps into Date and back. createdDate, modifiedDate, uploadDocLocalVer
   * and uploadDocRemoteVer all go through it, and only the instance passed as impl is used.
   */
  private val __converters: Converters = Converters()

  /**
   * These functions take the owning instance as impl instead of using this, so one converter set
   * serves every call. The caller supplies the open connection.
   */
  public companion object {
    // Returns every document that is not in a folder and is neither trashed nor removed, newest
    // createdDate first. If nothing matches, the list is empty, never null.
    @JvmStatic
    public fun queryRootDocuments(impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // IS null is required here. folderId = null would match no row in SQL, which would hide
      // every root document.
      val _sql: String =
          "SELECT * FROM Document WHERE folderId IS null AND trashed = 0 AND removed = 0 order by createdDate desc"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once per query rather than once per row.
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
        val _columnIndexOfAutoUploadPdfLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPDfRemoteVersion")
        val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int =
            getColumnIndexOrThrow(_stmt, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int =
            getColumnIndexOrThrow(_stmt, "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        // A fresh Document is built for each row, so no two list entries share state.
        val _result: ArrayList<Document> = ArrayList()
        while (_stmt.step()) {
          val _item: Document = Document()
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmp
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          // Nullable columns are checked before reading, so a missing timestamp reaches
          // timestampToDate as null instead of as a number.
          val _tmpCreatedDate: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = impl.__converters.timestampToDate(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = impl.__converters.timestampToDate(_tmpModifiedDate)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_1: Int
          // Flags are stored as integers and any non-zero value means true. For example, 1 and 2
          // both become true, and only 0 becomes false.
          _tmp_1 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_1 != 0
          val _tmp_2: Int
          // The count is narrowed from Long to Int. A stored value above Int range wraps:
          // 4294967297 becomes 1.
          _tmp_2 = _stmt.getLong(_columnIndexOfCount).toInt()
          _item.count = _tmp_2
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          // Null is kept for root documents, so folderId == null on the model matches the IS null
          // filter above.
          _item.folderId = _tmpFolderId
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmpUploadDocLocalVer = null
          } else {
            _tmpUploadDocLocalVer = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = impl.__converters.timestampToDate(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = impl.__converters.timestampToDate(_tmpUploadDocRemoteVer)
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _item.remoteDocFileId = null
          } else {
            _item.remoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _item.remoteDocJsonFileId = null
          } else {
            _item.remoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_5 != 0
          // Both auto-upload version columns are read with no null check and land in non-null Long
          // fields.
          val _tmpAutoUploadPdfLocalVersion: Long
          _tmpAutoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPdfLocalVersion = _tmpAutoUploadPdfLocalVersion
          val _tmpAutoUploadPDfRemoteVersion: Long
          _tmpAutoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _item.autoUploadPDfRemoteVersion = _tmpAutoUploadPDfRemoteVersion
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfSigned).toInt()
          _item.isSigned = _tmp_6 != 0
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _item.signedRequestId = null
          } else {
            _item.signedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _item.signedDocumentId = null
          } else {
            _item.signedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _item.signedDocPdfPath = null
          } else {
            _item.signedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _item.signIntegrationId = null
          } else {
            _item.signIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _item.sizeOfFiles = null
          } else {
            _item.sizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_7 != 0
          // languageCode stays nullable, so an unset language is told apart from code 0.
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.languageCode = _tmpLanguageCode
          // documentType and the two resize columns are read as text with no null check, unlike
          // the remote and signing ids above.
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_8 != 0
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed in finally, even if reading a row throws. The returned list
        // holds plain objects only.
        _stmt.close()
      }
    }

    // Sets uploadDocRemoteVer on every row whose uniqueName matches. If no row matches, nothing
    // changes and no error is raised. The affected-row count is not returned.
    @JvmStatic
    @Throws(Exception::class)
    public fun updateUploadRemoteVer(
      impl: DocumentDao_Impl,
      date: Date?,
      uniqueName: String,
      _connection: SQLiteConnection,
    ) {
      // Parameter 1 is the new timestamp and parameter 2 is the uniqueName. The indexes below must
      // follow this order.
      val _sql: String = "UPDATE Document SET uploadDocRemoteVer = ? where uniqueName = ? "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null date maps to a null timestamp and takes its own binding branch, so clearing the
        // version is a separate path from setting it.
        val _tmp: Long? = impl.__converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        // Placeholders are numbered from 1, so uniqueName is the second one.
        _argIndex = 2
        _stmt.bindText(_argIndex, uniqueName)
        // The statement is run once. The UPDATE yields no rows to step through.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Returns documents that have a reminder strictly after current, ordered by the soonest
    // reminder first. current must use the same units as Reminder.reminder_time.
    @JvmStatic
    public fun queryDocumentsWithUpcomingReminders(
      current: Long,
      impl: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): ArrayList<Document> {
      // Because of the inner join, a document appears once for every qualifying reminder it has. A
      // document with no qualifying reminder does not appear at all.
      val _sql: String =
          "SELECT * FROM Document D INNER JOIN Reminder R ON D._id = R.modelId  WHERE R.reminder_time > ? AND R.removed = 0 AND D.trashed = 0 AND D.removed = 0 ORDER BY R.reminder_time ASC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // current is the only parameter and fills the reminder_time bound.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, current)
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
        val _columnIndexOfAutoUploadPdfLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPDfRemoteVersion")
        val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int =
            getColumnIndexOrThrow(_stmt, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int =
            getColumnIndexOrThrow(_stmt, "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: ArrayList<Document> = ArrayList()
        // Rows come back in reminder order. That order is kept because the list is filled in the
        // same sequence.
        while (_stmt.step()) {
          val _item: Document = Document()
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmp
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = impl.__converters.timestampToDate(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = impl.__converters.timestampToDate(_tmpModifiedDate)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCount).toInt()
          _item.count = _tmp_2
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          _item.folderId = _tmpFolderId
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmpUploadDocLocalVer = null
          } else {
            _tmpUploadDocLocalVer = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = impl.__converters.timestampToDate(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = impl.__converters.timestampToDate(_tmpUploadDocRemoteVer)
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _item.remoteDocFileId = null
          } else {
            _item.remoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _item.remoteDocJsonFileId = null
          } else {
            _item.remoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_5 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          _tmpAutoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPdfLocalVersion = _tmpAutoUploadPdfLocalVersion
          val _tmpAutoUploadPDfRemoteVersion: Long
          _tmpAutoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _item.autoUploadPDfRemoteVersion = _tmpAutoUploadPDfRemoteVersion
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfSigned).toInt()
          _item.isSigned = _tmp_6 != 0
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _item.signedRequestId = null
          } else {
            _item.signedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _item.signedDocumentId = null
          } else {
            _item.signedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _item.signedDocPdfPath = null
          } else {
            _item.signedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _item.signIntegrationId = null
          } else {
            _item.signIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _item.sizeOfFiles = null
          } else {
            _item.sizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_7 != 0
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.languageCode = _tmpLanguageCode
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_8 != 0
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Searches one folder for documents that are not trashed or removed and that match by name, by
    // any tag name, or by any page's OCR text. Newest createdDate comes first.
    @JvmStatic
    public fun searchDocumentsInFolder(
      folderId: Long,
      searchString: String,
      impl: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): ArrayList<Document> {
      // folderId = ? never matches a null folderId, so this search cannot reach root documents.
      // queryRootDocuments covers those.
      val _sql: String =
          "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND folderId = ? AND (documentName LIKE ? or _id in (SELECT DocumentTagJoin.documentId FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (select Tag._id from Tag  WHERE Tag.tagName like ?)) or _id in (SELECT DISTINCT Page.documentId FROM Page WHERE Page.textOcr like ?)) order by createdDate desc"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Order of parameters: 1 is folderId, and 2 to 4 are the same search string for name, tag
        // and OCR text.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, folderId)
        _argIndex = 2
        // The search string goes to LIKE unchanged. A caller wanting a substring match must add
        // the % signs, for example "%inv%". A bare "inv" matches only text equal to it under LIKE
        // rules. Any _ in the string also acts as a single-character wildcard.
        _stmt.bindText(_argIndex, searchString)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchString)
        _argIndex = 4
        _stmt.bindText(_argIndex, searchString)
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
        val _columnIndexOfAutoUploadPdfLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPDfRemoteVersion")
        val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int =
            getColumnIndexOrThrow(_stmt, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int =
            getColumnIndexOrThrow(_stmt, "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        // If the folder holds no matching document, the result is an empty list.
        val _result: ArrayList<Document> = ArrayList()
        while (_stmt.step()) {
          val _item: Document = Document()
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmp
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = impl.__converters.timestampToDate(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = impl.__converters.timestampToDate(_tmpModifiedDate)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCount).toInt()
          _item.count = _tmp_2
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          _item.folderId = _tmpFolderId
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmpUploadDocLocalVer = null
          } else {
            _tmpUploadDocLocalVer = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = impl.__converters.timestampToDate(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = impl.__converters.timestampToDate(_tmpUploadDocRemoteVer)
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _item.remoteDocFileId = null
          } else {
            _item.remoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _item.remoteDocJsonFileId = null
          } else {
            _item.remoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_5 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          _tmpAutoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPdfLocalVersion = _tmpAutoUploadPdfLocalVersion
          val _tmpAutoUploadPDfRemoteVersion: Long
          _tmpAutoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _item.autoUploadPDfRemoteVersion = _tmpAutoUploadPDfRemoteVersion
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfSigned).toInt()
          _item.isSigned = _tmp_6 != 0
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _item.signedRequestId = null
          } else {
            _item.signedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _item.signedDocumentId = null
          } else {
            _item.signedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _item.signedDocPdfPath = null
          } else {
            _item.signedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _item.signIntegrationId = null
          } else {
            _item.signIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _item.sizeOfFiles = null
          } else {
            _item.sizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_7 != 0
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.languageCode = _tmpLanguageCode
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_8 != 0
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
