package com.zoho.android.documentscanner.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier", "ClassName", "SpellCheckingInspection", "FunctionName")
public class DocumentDao_Impl(
  __db: RoomDatabase,
) : DocumentDao {
  /**
   * A single converter instance serves every query. The static functions below reach it through
   * the impl argument because they have no instance of their own.
   */
  private val __converters: Converters = Converters()

  public companion object {
    // Returns every live business card, newest first. The connection is supplied by the caller and
    // must be open for the whole call.
    @JvmStatic
    public fun getBusinessCards(impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // Only rows that are neither trashed nor removed, and whose type is exactly 'business_card',
      // are returned. The text compare is case-sensitive.
      val _sql: String = "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND documentType = 'business_card' ORDER BY createdDate DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once, before any row is read. Column order in SELECT *
        // therefore does not matter, but a column missing from the table throws here before any
        // row is mapped.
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
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int =
            getColumnIndexOrThrow(_stmt, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int =
            getColumnIndexOrThrow(_stmt, "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        // A query with no matching rows returns an empty list, never null.
        val _result: ArrayList<Document> = ArrayList()
        while (_stmt.step()) {
          val _item: Document = Document()
          _item._id = _stmt.getLong(_columnIndexOfId)
          // Text columns read without an isNull check are those the entity treats as always
          // present.
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          // Each nullable integer column is checked with isNull before getLong, because SQLite
          // reads NULL as 0 through getLong, and a missing date would otherwise reach the
          // converter as epoch 0 rather than null.
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = impl.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = impl.__converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          // Flags are stored as integers, and any nonzero value reads as true.
          _item.locked = _stmt.getLong(_columnIndexOfLocked).toInt() != 0
          // count is read without an isNull check, so a NULL here becomes 0.
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          _item.trashed = _stmt.getLong(_columnIndexOfTrashed).toInt() != 0
          _item.removed = _stmt.getLong(_columnIndexOfRemoved).toInt() != 0
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = impl.__converters.timestampToDate(_tmp_2)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = impl.__converters.timestampToDate(_tmp_3)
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
          _item.noNeedToDriveSync = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt() != 0
          // The two version columns are plain longs read without an isNull check, so NULL reads as
          // 0. The Ver columns above are dates instead.
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _item.isSigned = _stmt.getLong(_columnIndexOfIsSigned).toInt() != 0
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
            // sizeOfFiles is stored and returned as text, not as a number.
            _item.sizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          _item.isDocCreatedByGuest = _stmt.getLong(_columnIndexOfIsDocCreatedByGuest).toInt() != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            // languageCode is stored as an integer and kept nullable, so "not set" stays distinct
            // from code 0.
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          _item.isNewlyCreated = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt() != 0
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed in finally, so a failed column lookup or row read does not leave
        // it open. The connection belongs to the caller and is not closed here.
        _stmt.close()
      }
    }

    // Returns live documents in one folder whose name or any tag name matches the search pattern,
    // newest first.
    @JvmStatic
    public fun searchDocumentsInFolder2(folderId: Long, search: String, impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // The search text is bound unchanged into both LIKE clauses, so the caller must add any
      // wildcards itself. "%inv%" matches names containing "inv", while "inv" alone matches only
      // the exact text, ignoring ASCII case as SQLite LIKE does.
      val _sql: String = "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND folderId = ? AND (documentName LIKE ? or _id in (SELECT DocumentTagJoin.documentId FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (select Tag._id from Tag  WHERE Tag.tagName like ?)))  order by createdDate desc"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound 1-based in the order their placeholders appear in the SQL: folder,
        // then name pattern, then tag pattern.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, folderId)
        _argIndex = 2
        _stmt.bindText(_argIndex, search)
        _argIndex = 3
        _stmt.bindText(_argIndex, search)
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
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int =
            getColumnIndexOrThrow(_stmt, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int =
            getColumnIndexOrThrow(_stmt, "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: ArrayList<Document> = ArrayList()
        while (_stmt.step()) {
          val _item: Document = Document()
          _item._id = _stmt.getLong(_columnIndexOfId)
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = impl.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = impl.__converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          _item.locked = _stmt.getLong(_columnIndexOfLocked).toInt() != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          _item.trashed = _stmt.getLong(_columnIndexOfTrashed).toInt() != 0
          _item.removed = _stmt.getLong(_columnIndexOfRemoved).toInt() != 0
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = impl.__converters.timestampToDate(_tmp_2)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = impl.__converters.timestampToDate(_tmp_3)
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
          _item.noNeedToDriveSync = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt() != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _item.isSigned = _stmt.getLong(_columnIndexOfIsSigned).toInt() != 0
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
          _item.isDocCreatedByGuest = _stmt.getLong(_columnIndexOfIsDocCreatedByGuest).toInt() != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          _item.isNewlyCreated = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt() != 0
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // The caller builds the statement with one placeholder per id; the ids are bound from index 3 on.
    @JvmStatic
    public fun updateDatesForIds(_sql: String, impl: DocumentDao_Impl, date: Date, ids: List<Long>, _connection: SQLiteConnection) {
      // Placeholders 1 and 2 take the same date, and the ids follow in list order. For ids [4, 9]
      // the statement needs exactly four placeholders, with 4 bound to the third and 9 to the
      // fourth.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The date is converted once for each placeholder. If the converter returns null, the
        // column is set to NULL rather than the call failing.
        val _tmp: Long?
        _tmp = impl.__converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long?
        _tmp_1 = impl.__converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // An empty id list binds nothing beyond the two dates, so the statement passed in must
        // then contain no id placeholders.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the update. It returns no rows, and the count of rows changed is not
        // reported to the caller.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Looks up a document by its remote file id, with no trashed or removed filter, so trashed and
    // removed rows are returned too.
    @JvmStatic
    public fun getByRemoteFileId(remoteFileId: String, impl: DocumentDao_Impl, _connection: SQLiteConnection): Document? {
      val _sql: String = "SELECT * FROM Document WHERE remoteDocFileId =?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, remoteFileId)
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
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int =
            getColumnIndexOrThrow(_stmt, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int =
            getColumnIndexOrThrow(_stmt, "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: Document?
        if (_stmt.step()) {
          _result = Document()
          _result._id = _stmt.getLong(_columnIndexOfId)
          _result.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _result.createdDate = impl.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _result.modifiedDate = impl.__converters.timestampToDate(_tmp_1)
          _result.documentName = _stmt.getText(_columnIndexOfDocumentName)
          _result.locked = _stmt.getLong(_columnIndexOfLocked).toInt() != 0
          _result.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _result.folderId = null
          } else {
            _result.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          _result.trashed = _stmt.getLong(_columnIndexOfTrashed).toInt() != 0
          _result.removed = _stmt.getLong(_columnIndexOfRemoved).toInt() != 0
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _result.uploadDocLocalVer = impl.__converters.timestampToDate(_tmp_2)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _result.uploadDocRemoteVer = impl.__converters.timestampToDate(_tmp_3)
          if (_stmt.isNull(_columnIndexOfRemoteDocFileId)) {
            _result.remoteDocFileId = null
          } else {
            _result.remoteDocFileId = _stmt.getText(_columnIndexOfRemoteDocFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _result.remoteDocJsonFileId = null
          } else {
            _result.remoteDocJsonFileId = _stmt.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          _result.noNeedToDriveSync = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt() != 0
          _result.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _result.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _result.isSigned = _stmt.getLong(_columnIndexOfIsSigned).toInt() != 0
          if (_stmt.isNull(_columnIndexOfSignedRequestId)) {
            _result.signedRequestId = null
          } else {
            _result.signedRequestId = _stmt.getText(_columnIndexOfSignedRequestId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocumentId)) {
            _result.signedDocumentId = null
          } else {
            _result.signedDocumentId = _stmt.getText(_columnIndexOfSignedDocumentId)
          }
          if (_stmt.isNull(_columnIndexOfSignedDocPdfPath)) {
            _result.signedDocPdfPath = null
          } else {
            _result.signedDocPdfPath = _stmt.getText(_columnIndexOfSignedDocPdfPath)
          }
          if (_stmt.isNull(_columnIndexOfSignIntegrationId)) {
            _result.signIntegrationId = null
          } else {
            _result.signIntegrationId = _stmt.getText(_columnIndexOfSignIntegrationId)
          }
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _result.sizeOfFiles = null
          } else {
            _result.sizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          _result.isDocCreatedByGuest = _stmt.getLong(_columnIndexOfIsDocCreatedByGuest).toInt() != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _result.languageCode = null
          } else {
            _result.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _result.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _result.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _result.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          _result.isNewlyCreated = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt() != 0
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Sets the trashed flag and leaves removed unchanged. modifiedDate and uploadDocLocalVer both
    // receive the same timestamp. An unknown docId updates no row and raises no error.
    @JvmStatic
    public fun trashDocument(impl: DocumentDao_Impl, date: Date, docId: Long, _connection: SQLiteConnection) {
      val _sql: String = "UPDATE Document SET trashed = 1 , modifiedDate = ? , uploadDocLocalVer = ? WHERE _id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long?
        _tmp = impl.__converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long?
        _tmp_1 = impl.__converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, docId)
        // One step executes the update. Nothing is read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
