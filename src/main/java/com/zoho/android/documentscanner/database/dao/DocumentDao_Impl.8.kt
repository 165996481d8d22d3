package com.zoho.android.documentscanner.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

/**
 * Silences line-length lint for the long SQL and column-name lines, and unchecked-cast warnings
 * for the class as a whole.
 */
@Suppress("ktlint:standard:max-line-length", "UNCHECKED_CAST")
public class DocumentDao_Impl(
  __db: RoomDatabase,
) : DocumentDao {
  /**
   * Converts stored Long timestamps to Date. Nullable date columns hand it null when the column is
   * NULL, so its handling of null decides what those fields hold.
   */
  private val __converters: Converters = Converters()

  public companion object {
    // Exposed as a static method to Java callers, so the function can run without a companion
    // instance.
    @JvmStatic
    public fun queryDocumentById(
      id: Long?,
      _this: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): Document? {
      // Single-row lookup by primary key. The id is bound as a parameter, never spliced into the
      // SQL text.
      val _sql: String = "SELECT * FROM Document WHERE _id = ?"
      // use closes the prepared statement even if binding, stepping or mapping throws, so a failed
      // read does not leave the statement open on the connection.
      return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Placeholders are 1-based. A null id fails here with NullPointerException before the
        // statement is stepped, so a null id cannot be used to look up a missing row.
        _stmt.bindLong(_argIndex, id!!)
        // Column positions are looked up by name once, before any row is stepped, so the column
        // order of SELECT * does not matter. getColumnIndexOrThrow throws if the table lacks any
        // column Document needs, and no row is read in that case.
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
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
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
        val _result: Document?
        if (_stmt.step()) {
          val _tmpId: Long
          // _id is read without a NULL check. Each row is expected to carry its key.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUniqueName: String
          // uniqueName, documentName and documentType are mapped as non-null Strings with no NULL
          // check.
          _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = _this.__converters.timestampToDate(_tmp)
          val _tmpModifiedDate: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = _this.__converters.timestampToDate(_tmp_2)
          val _tmpDocumentName: String
          _tmpDocumentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_4: Int
          // Booleans are stored as INTEGER, and any non-zero value reads as true, so 2 gives true.
          // toInt keeps only the low 32 bits, so a stored 4294967296 would read as 0 and become
          // false.
          _tmp_4 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_4 != 0
          val _tmpCount: Int
          // count is narrowed from a 64-bit read to Int, so a stored value outside the Int range
          // wraps. For example, 2147483648 becomes -2147483648.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_5 != 0
          val _tmpRemoved: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_6 != 0
          val _tmpUploadDocLocalVer: Date?
          val _tmp_7: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _tmpUploadDocLocalVer = _this.__converters.timestampToDate(_tmp_7)
          val _tmpUploadDocRemoteVer: Date?
          val _tmp_8: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _tmpUploadDocRemoteVer = _this.__converters.timestampToDate(_tmp_8)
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_9 != 0
          // These two version columns are mapped to non-null Long without a NULL check, so a NULL
          // here reads as 0.
          val _tmpAutoUploadPdfLocalVersion: Long
          val _tmp_10: Long
          _tmp_10 = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _tmpAutoUploadPdfLocalVersion = _tmp_10
          val _tmpAutoUploadPDfRemoteVersion: Long
          val _tmp_11: Long
          _tmp_11 = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _tmpAutoUploadPDfRemoteVersion = _tmp_11
          val _tmpIsSigned: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _tmpIsSigned = _tmp_12 != 0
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
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _tmpDocCreatedByGuest = _tmp_13 != 0
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            // languageCode stays null when absent, and otherwise is narrowed to Int the same way
            // as count.
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _stmt.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String?
          _tmpDocumentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String?
          _tmpDocumentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpNewlyCreated: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _tmpNewlyCreated = _tmp_14 != 0
          // The entity is built with its no-argument constructor and then filled field by field,
          // so Document must keep that constructor and mutable properties for every mapped column.
          _result = Document()
          _result._id = _tmpId
          _result.uniqueName = _tmpUniqueName
          _result.createdDate = _tmpCreatedDate
          _result.modifiedDate = _tmpModifiedDate
          _result.documentName = _tmpDocumentName
          _result.locked = _tmpLocked
          _result.count = _tmpCount
          _result.folderId = _tmpFolderId
          _result.trashed = _tmpTrashed
          _result.removed = _tmpRemoved
          _result.uploadDocLocalVer = _tmpUploadDocLocalVer
          _result.uploadDocRemoteVer = _tmpUploadDocRemoteVer
          _result.remoteDocFileId = _tmpRemoteDocFileId
          _result.remoteDocJsonFileId = _tmpRemoteDocJsonFileId
          _result.noNeedToDriveSync = _tmpNoNeedToDriveSync
          _result.autoUploadPdfLocalVersion = _tmpAutoUploadPdfLocalVersion
          _result.autoUploadPDfRemoteVersion = _tmpAutoUploadPDfRemoteVersion
          _result.isSigned = _tmpIsSigned
          _result.signedRequestId = _tmpSignedRequestId
          _result.signedDocumentId = _tmpSignedDocumentId
          _result.signedDocPdfPath = _tmpSignedDocPdfPath
          _result.signIntegrationId = _tmpSignIntegrationId
          _result.sizeOfFiles = _tmpSizeOfFiles
          _result.isDocCreatedByGuest = _tmpDocCreatedByGuest
          _result.languageCode = _tmpLanguageCode
          _result.documentType = _tmpDocumentType
          _result.documentResizePaperSize = _tmpDocumentResizePaperSize
          _result.documentResizeOrientation = _tmpDocumentResizeOrientation
          _result.isNewlyCreated = _tmpNewlyCreated
        } else {
          // No matching row leaves the result null. Callers must handle a missing document rather
          // than expect an exception.
          _result = null
        }
        _result
      }
    }

    @JvmStatic
    public fun queryUnsyncedRootDocuments(_this: DocumentDao_Impl, _connection: SQLiteConnection):
        ArrayList<Document> {
      // Picks root-level documents that still need uploading: never uploaded (remote version NULL)
      // or changed since (local later than remote). Rows with noNeedToDriveSync set or a folderId
      // are excluded; trashed and removed rows are not. If uploadDocLocalVer is NULL while the
      // remote version is set, the comparison yields NULL and the row is skipped. For example,
      // local 2000 and remote 1500 is selected; 1500 and 1500 is not.
      val _sql: String =
          "SELECT * FROM Document WHERE (uploadDocRemoteVer is null or uploadDocLocalVer > uploadDocRemoteVer) AND noNeedToDriveSync = 0 AND folderId is null"
      // Same lifecycle as the lookup by id: the statement is closed on every exit path. This query
      // binds nothing, because every condition is fixed in the SQL.
      return _connection.prepare(_sql).use { _stmt ->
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
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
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
        // No rows gives an empty list, not null. There is no ORDER BY, so row order is whatever
        // SQLite returns.
        val _result: ArrayList<Document> = ArrayList()
        // Each row produces a fresh Document instance, so editing one list element never affects
        // another.
        while (_stmt.step()) {
          val _item: Document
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
          _tmpCreatedDate = _this.__converters.timestampToDate(_tmp)
          val _tmpModifiedDate: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = _this.__converters.timestampToDate(_tmp_2)
          val _tmpDocumentName: String
          _tmpDocumentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_4 != 0
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_5 != 0
          val _tmpRemoved: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_6 != 0
          val _tmpUploadDocLocalVer: Date?
          val _tmp_7: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _tmpUploadDocLocalVer = _this.__converters.timestampToDate(_tmp_7)
          val _tmpUploadDocRemoteVer: Date?
          val _tmp_8: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _tmpUploadDocRemoteVer = _this.__converters.timestampToDate(_tmp_8)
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_9 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          val _tmp_10: Long
          _tmp_10 = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _tmpAutoUploadPdfLocalVersion = _tmp_10
          val _tmpAutoUploadPDfRemoteVersion: Long
          val _tmp_11: Long
          _tmp_11 = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _tmpAutoUploadPDfRemoteVersion = _tmp_11
          val _tmpIsSigned: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _tmpIsSigned = _tmp_12 != 0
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
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _tmpDocCreatedByGuest = _tmp_13 != 0
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _stmt.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String?
          _tmpDocumentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String?
          _tmpDocumentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpNewlyCreated: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _tmpNewlyCreated = _tmp_14 != 0
          // Fields are assigned in the same order as the lookup by id, so the three queries
          // produce identically populated Documents for the same row.
          _item = Document()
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
          _item.isSigned = _tmpIsSigned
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
        _result
      }
    }

    @JvmStatic
    public fun queryDocumentsBySearch(
      searchQuery: String,
      _this: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): ArrayList<Document> {
      // Search over live documents only (trashed = 0 and removed = 0). A row matches if its name,
      // or the name of any tag joined to it through DocumentTagJoin, fits the pattern. Because the
      // outer query reads Document rows once each, a document matching on both name and several
      // tags still appears only once. Newest createdDate comes first, and SQLite sorts NULL
      // createdDate rows last under DESC.
      val _sql: String =
          "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND (documentName LIKE ? or _id in (SELECT DocumentTagJoin.documentId FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (select Tag._id from Tag  WHERE Tag.tagName like ?))) order by createdDate desc"
      // The statement is closed after the list is built, so the returned Documents hold no
      // reference to it.
      return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // searchQuery is used as the LIKE pattern exactly as given, with no wildcards added. The
        // caller must supply "%" for a substring match, and any "%" or "_" inside the query acts
        // as a wildcard. SQLite's LIKE ignores case only for ASCII letters.
        _stmt.bindText(_argIndex, searchQuery)
        // The second placeholder is the tag-name pattern, and it receives the same string as the
        // document-name pattern.
        _argIndex = 2
        _stmt.bindText(_argIndex, searchQuery)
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
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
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
        // Rows are appended in the createdDate-descending order set by the SQL, and that order
        // carries into the returned list.
        val _result: ArrayList<Document> = ArrayList()
        while (_stmt.step()) {
          val _item: Document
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
          _tmpCreatedDate = _this.__converters.timestampToDate(_tmp)
          val _tmpModifiedDate: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = _this.__converters.timestampToDate(_tmp_2)
          val _tmpDocumentName: String
          _tmpDocumentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_4 != 0
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_5 != 0
          val _tmpRemoved: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_6 != 0
          val _tmpUploadDocLocalVer: Date?
          val _tmp_7: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _tmpUploadDocLocalVer = _this.__converters.timestampToDate(_tmp_7)
          val _tmpUploadDocRemoteVer: Date?
          val _tmp_8: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _tmpUploadDocRemoteVer = _this.__converters.timestampToDate(_tmp_8)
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_9 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          val _tmp_10: Long
          _tmp_10 = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _tmpAutoUploadPdfLocalVersion = _tmp_10
          val _tmpAutoUploadPDfRemoteVersion: Long
          val _tmp_11: Long
          _tmp_11 = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          _tmpAutoUploadPDfRemoteVersion = _tmp_11
          val _tmpIsSigned: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _tmpIsSigned = _tmp_12 != 0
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
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _tmpDocCreatedByGuest = _tmp_13 != 0
          val _tmpLanguageCode: Int?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _stmt.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String?
          _tmpDocumentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String?
          _tmpDocumentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpNewlyCreated: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _tmpNewlyCreated = _tmp_14 != 0
          _item = Document()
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
          _item.isSigned = _tmpIsSigned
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
        _result
      }
    }
  }
}
