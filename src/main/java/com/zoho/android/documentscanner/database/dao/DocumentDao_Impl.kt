package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

// Room implementation of the document data access object: reads documents by folder, finds
// documents that still have to be synced, and updates the locked state of a document.
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class DocumentDao_Impl(
  private val __db: RoomDatabase,
) : DocumentDao {
  /**
   * One converter instance serves every bind and read in this DAO, so dates are written and read
   * back through the same timestamp mapping.
   */
  private val __converters: Converters = Converters()

  /**
   * The three adapters are built once in init and reused for every insert, delete and update of a
   * Document.
   */
  private val __insertAdapterOfDocument: EntityInsertAdapter<Document>

  private val __deleteAdapterOfDocument: EntityDeleteOrUpdateAdapter<Document>

  private val __updateAdapterOfDocument: EntityDeleteOrUpdateAdapter<Document>
  init {
    this.__insertAdapterOfDocument = object : EntityInsertAdapter<Document>() {
      // INSERT OR REPLACE means a row that clashes on _id or any unique column is deleted and the
      // new row written in its place, so inserting an existing document overwrites every column
      // rather than failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Document` (`_id`,`uniqueName`,`createdDate`,`modifiedDate`,`documentName`,`locked`,`count`,`folderId`,`trashed`,`removed`,`uploadDocLocalVer`,`uploadDocRemoteVer`,`remoteDocFileId`,`remoteDocJsonFileId`,`noNeedToDriveSync`,`autoUploadPdfLocalVersion`,`autoUploadPDfRemoteVersion`,`isSigned`,`signedRequestId`,`signedDocumentId`,`signedDocPdfPath`,`signIntegrationId`,`sizeOfFiles`,`isDocCreatedByGuest`,`languageCode`,`documentType`,`documentResizePaperSize`,`documentResizeOrientation`,`isNewlyCreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and must follow the column list in createQuery exactly: slot 1 is
      // _id, slot 29 is isNewlyCreated. Adding or reordering a column means changing both the
      // query and this method together.
      protected override fun bind(statement: SQLiteStatement, entity: Document) {
        // _id is always bound as given, so whatever the entity holds is stored as the key.
        statement.bindLong(1, entity._id)
        val _tmpUniqueName: String? = entity.uniqueName
        // Nullable fields are bound as SQL NULL rather than as an empty string or zero, which
        // keeps "not set" apart from a real value.
        if (_tmpUniqueName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUniqueName)
        }
        // Dates go through Converters.dateToTimestamp. A null result leaves the column NULL, and
        // the sync queries below rely on a NULL remote version meaning "never uploaded".
        val _tmpCreatedDate: Long? = __converters.dateToTimestamp(entity.createdDate)
        if (_tmpCreatedDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpCreatedDate)
        }
        val _tmpModifiedDate: Long? = __converters.dateToTimestamp(entity.modifiedDate)
        if (_tmpModifiedDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpModifiedDate)
        }
        statement.bindText(5, entity.documentName)
        // Booleans are stored as 0 or 1. Readers treat any non-zero value as true.
        val _tmp: Int = if (entity.locked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // count is an Int widened to Long for binding, so nothing is lost on the way in.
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
        val _tmpUploadDocLocalVer: Long? = __converters.dateToTimestamp(entity.uploadDocLocalVer)
        if (_tmpUploadDocLocalVer == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpUploadDocLocalVer)
        }
        val _tmpUploadDocRemoteVer: Long? = __converters.dateToTimestamp(entity.uploadDocRemoteVer)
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
        // These two version numbers are primitive longs and are always bound, never NULL.
        statement.bindLong(16, entity.autoUploadPdfLocalVersion)
        statement.bindLong(17, entity.autoUploadPDfRemoteVersion)
        val _tmp_4: Int = if (entity.signed) 1 else 0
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
        // The property docCreatedByGuest is stored in the column isDocCreatedByGuest, and signed
        // and newlyCreated likewise map to isSigned and isNewlyCreated.
        val _tmp_5: Int = if (entity.docCreatedByGuest) 1 else 0
        statement.bindLong(24, _tmp_5.toLong())
        val _tmpLanguageCode: Int? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpLanguageCode.toLong())
        }
        statement.bindText(26, entity.documentType)
        statement.bindText(27, entity.documentResizePaperSize)
        statement.bindText(28, entity.documentResizeOrientation)
        val _tmp_6: Int = if (entity.newlyCreated) 1 else 0
        statement.bindLong(29, _tmp_6.toLong())
      }
    }
    // The delete adapter matches on _id alone. Other field values on the passed entity are
    // ignored, and an id with no row deletes nothing.
    this.__deleteAdapterOfDocument = object : EntityDeleteOrUpdateAdapter<Document>() {
      protected override fun createQuery(): String = "DELETE FROM `Document` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Document) {
        statement.bindLong(1, entity._id)
      }
    }
    this.__updateAdapterOfDocument = object : EntityDeleteOrUpdateAdapter<Document>() {
      // UPDATE OR REPLACE overwrites all 29 columns of the row whose _id matches. If the new
      // values clash with a unique constraint on another row, that other row is deleted so the
      // update can proceed.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Document` SET `_id` = ?,`uniqueName` = ?,`createdDate` = ?,`modifiedDate` = ?,`documentName` = ?,`locked` = ?,`count` = ?,`folderId` = ?,`trashed` = ?,`removed` = ?,`uploadDocLocalVer` = ?,`uploadDocRemoteVer` = ?,`remoteDocFileId` = ?,`remoteDocJsonFileId` = ?,`noNeedToDriveSync` = ?,`autoUploadPdfLocalVersion` = ?,`autoUploadPDfRemoteVersion` = ?,`isSigned` = ?,`signedRequestId` = ?,`signedDocumentId` = ?,`signedDocPdfPath` = ?,`signIntegrationId` = ?,`sizeOfFiles` = ?,`isDocCreatedByGuest` = ?,`languageCode` = ?,`documentType` = ?,`documentResizePaperSize` = ?,`documentResizeOrientation` = ?,`isNewlyCreated` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Document) {
        // Slots 1 to 29 mirror the insert binding. Slot 30 is the WHERE key.
        statement.bindLong(1, entity._id)
        val _tmpUniqueName: String? = entity.uniqueName
        if (_tmpUniqueName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUniqueName)
        }
        val _tmpCreatedDate: Long? = __converters.dateToTimestamp(entity.createdDate)
        if (_tmpCreatedDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpCreatedDate)
        }
        val _tmpModifiedDate: Long? = __converters.dateToTimestamp(entity.modifiedDate)
        if (_tmpModifiedDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpModifiedDate)
        }
        statement.bindText(5, entity.documentName)
        val _tmp: Int = if (entity.locked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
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
        val _tmpUploadDocLocalVer: Long? = __converters.dateToTimestamp(entity.uploadDocLocalVer)
        if (_tmpUploadDocLocalVer == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpUploadDocLocalVer)
        }
        val _tmpUploadDocRemoteVer: Long? = __converters.dateToTimestamp(entity.uploadDocRemoteVer)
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
        statement.bindLong(16, entity.autoUploadPdfLocalVersion)
        statement.bindLong(17, entity.autoUploadPDfRemoteVersion)
        val _tmp_4: Int = if (entity.signed) 1 else 0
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
        val _tmp_5: Int = if (entity.docCreatedByGuest) 1 else 0
        statement.bindLong(24, _tmp_5.toLong())
        val _tmpLanguageCode: Int? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpLanguageCode.toLong())
        }
        statement.bindText(26, entity.documentType)
        statement.bindText(27, entity.documentResizePaperSize)
        statement.bindText(28, entity.documentResizeOrientation)
        val _tmp_6: Int = if (entity.newlyCreated) 1 else 0
        statement.bindLong(29, _tmp_6.toLong())
        // The WHERE key is the same _id as slot 1, so this adapter always updates a row in place
        // and can never move it to a different key.
        statement.bindLong(30, entity._id)
      }
    }
  }

  /**
   * Returns the documents of one folder, newest createdDate first. A null folderId selects the
   * documents with no folder.
   */
  public override suspend fun getDocumentsByFolderId(folderId: Long?): List<Document> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Document WHERE folderId IS ? order by createdDate desc"
    // The statement is closed in finally, so it is released even if binding, a column lookup or a
    // read throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The query uses "folderId IS ?", so binding NULL matches rows whose folderId is NULL. With
      // "=" a NULL argument would match nothing.
      if (folderId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, folderId)
      }
      // Columns are found by name because the query is SELECT *. If the table lacks any of these
      // columns, the lookup throws before any row is read.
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
      val _result: MutableList<Document> = mutableListOf()
      // Each step yields one row. No match gives an empty list, never null. Rows with a NULL
      // createdDate sort last, because SQLite orders NULL below every value and the sort is
      // descending.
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
        // A NULL column becomes a null Date. Any stored value is converted back through the same
        // converter used when writing.
        _item.createdDate = __converters.timestampToDate(_tmp)
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _item.modifiedDate = __converters.timestampToDate(_tmp_1)
        _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
        // Any non-zero stored value reads as true, not only 1.
        val _tmp_2: Int = _stmt.getLong(_columnIndexOfLocked).toInt()
        _item.locked = _tmp_2 != 0
        // The stored value is read as Long and narrowed with toInt, which keeps only the low 32
        // bits. A value above Int.MAX_VALUE would come back wrapped, though the insert path only
        // ever writes Int values.
        _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
        if (_stmt.isNull(_columnIndexOfFolderId)) {
          _item.folderId = null
        } else {
          _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
        }
        val _tmp_3: Int = _stmt.getLong(_columnIndexOfTrashed).toInt()
        _item.trashed = _tmp_3 != 0
        val _tmp_4: Int = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _item.removed = _tmp_4 != 0
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
        }
        _item.uploadDocLocalVer = __converters.timestampToDate(_tmp_5)
        val _tmp_6: Long?
        if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
        }
        _item.uploadDocRemoteVer = __converters.timestampToDate(_tmp_6)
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
        val _tmp_7: Int = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
        _item.noNeedToDriveSync = _tmp_7 != 0
        _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
        _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
        val _tmp_8: Int = _stmt.getLong(_columnIndexOfIsSigned).toInt()
        _item.signed = _tmp_8 != 0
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
        val _tmp_9: Int = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
        _item.docCreatedByGuest = _tmp_9 != 0
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _item.languageCode = null
        } else {
          // languageCode stays null when the column is NULL instead of defaulting to 0.
          _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
        }
        _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
        _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
        _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
        val _tmp_10: Int = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
        _item.newlyCreated = _tmp_10 != 0
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the lock flag and stamps both modifiedDate and uploadDocLocalVer with the same date, in
   * one write transaction. An id with no matching row changes nothing and raises no error.
   */
  public override suspend fun setDocumentLocked(
    id: Long,
    modifiedDate: Date?,
    isLocked: Boolean,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Document SET locked =? , modifiedDate = ? , uploadDocLocalVer = ? WHERE _id = ?"
    // Closed in finally so the statement is released even if binding or execution throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The flag is stored as 0 or 1, matching the adapters above.
      val _tmp: Int = if (isLocked) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      // Slot 2 is modifiedDate. A null date clears the column.
      val _tmp_1: Long? = __converters.dateToTimestamp(modifiedDate)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_1)
      }
      _argIndex = 3
      // modifiedDate is deliberately bound a second time, into uploadDocLocalVer. Raising the
      // local version above the remote one is what makes the unsynced queries pick the document up
      // again. Example: remote 1000 and a new date of 1500 give 1500 > 1000, so the document is
      // unsynced. If modifiedDate is null, uploadDocLocalVer becomes NULL, "NULL > remote" is not
      // true, and the document only counts as unsynced while its remote version is also NULL.
      val _tmp_2: Long? = __converters.dateToTimestamp(modifiedDate)
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_2)
      }
      _argIndex = 4
      _stmt.bindLong(_argIndex, id)
      // A single step executes the UPDATE. The result is not needed because the statement returns
      // no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the documents in one folder that need uploading: never uploaded (remote version NULL)
   * or changed since the last upload (local > remote), and not flagged noNeedToDriveSync. Unlike
   * getDocumentsByFolderId, removed and trashed rows are not filtered out here.
   */
  public override suspend fun queryUnsyncedDocumentsByFolderId(folderId: Long?): List<Document> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Document WHERE (uploadDocRemoteVer is null or uploadDocLocalVer > uploadDocRemoteVer) AND noNeedToDriveSync = 0 AND folderId = ?"
    // Closed in finally so the statement is released on every path.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // This query compares with "folderId = ?". A null argument therefore matches no row, since
      // NULL = NULL is not true in SQL, and the result is an empty list. Documents without a
      // folder are never returned here.
      if (folderId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, folderId)
      }
      // Column lookup by name as in getDocumentsByFolderId. A missing column throws before any row
      // is read.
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
      val _result: MutableList<Document> = mutableListOf()
      // The sync test works per row. Example: local 1700 with remote 1600 is returned, equal
      // versions are not, and a NULL local with a non-NULL remote is not, because the comparison
      // yields NULL.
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
        _item.createdDate = __converters.timestampToDate(_tmp)
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _item.modifiedDate = __converters.timestampToDate(_tmp_1)
        _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
        val _tmp_2: Int = _stmt.getLong(_columnIndexOfLocked).toInt()
        _item.locked = _tmp_2 != 0
        _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
        if (_stmt.isNull(_columnIndexOfFolderId)) {
          _item.folderId = null
        } else {
          _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
        }
        val _tmp_3: Int = _stmt.getLong(_columnIndexOfTrashed).toInt()
        _item.trashed = _tmp_3 != 0
        val _tmp_4: Int = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _item.removed = _tmp_4 != 0
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
        }
        _item.uploadDocLocalVer = __converters.timestampToDate(_tmp_5)
        val _tmp_6: Long?
        if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
        }
        _item.uploadDocRemoteVer = __converters.timestampToDate(_tmp_6)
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
        val _tmp_7: Int = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
        _item.noNeedToDriveSync = _tmp_7 != 0
        _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
        _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
        val _tmp_8: Int = _stmt.getLong(_columnIndexOfIsSigned).toInt()
        _item.signed = _tmp_8 != 0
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
        val _tmp_9: Int = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
        _item.docCreatedByGuest = _tmp_9 != 0
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _item.languageCode = null
        } else {
          _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
        }
        _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
        _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
        _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
        val _tmp_10: Int = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
        _item.newlyCreated = _tmp_10 != 0
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns, across all folders, every document needing upload itself plus every document linked
   * to a tag or reminder that needs upload. No folder filter applies and no argument is bound.
   */
  public override suspend fun queryUnsyncedDocumentsWithTagsAndReminders(): List<Document> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Document WHERE (uploadDocRemoteVer is null or uploadDocLocalVer > uploadDocRemoteVer) AND removed = 0 AND noNeedToDriveSync = 0 or Document._id in (select DocumentTagJoin.documentId from DocumentTagJoin where DocumentTagJoin.tagId in (select Tag._id from Tag where (Tag.uploadTagRemoteVer is null or Tag.uploadTagLocalVer > uploadTagRemoteVer) AND Tag.removed = 0)) or Document._id in (select Reminder.modelId from Reminder where (Reminder.uploadRemRemoteVer is null or Reminder.uploadRemLocalVer > Reminder.uploadRemRemoteVer) AND Reminder.removed = 0)"
    // In SQL, AND binds tighter than OR. So "removed = 0" and "noNeedToDriveSync = 0" limit only
    // the first branch, the document's own version check. A document reached through the tag or
    // reminder branch is returned whatever its removed or noNeedToDriveSync value. Adding
    // parentheses would change which rows come back.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column lookup by name as above. The subqueries add no columns because only Document's own
      // columns are selected.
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
      val _result: MutableList<Document> = mutableListOf()
      // Each document appears at most once even if several tags or reminders match, because the
      // tag and reminder tests are IN subqueries on Document._id rather than joins.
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
        _item.createdDate = __converters.timestampToDate(_tmp)
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _item.modifiedDate = __converters.timestampToDate(_tmp_1)
        _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
        val _tmp_2: Int = _stmt.getLong(_columnIndexOfLocked).toInt()
        _item.locked = _tmp_2 != 0
        _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
        if (_stmt.isNull(_columnIndexOfFolderId)) {
          _item.folderId = null
        } else {
          _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
        }
        val _tmp_3: Int = _stmt.getLong(_columnIndexOfTrashed).toInt()
        _item.trashed = _tmp_3 != 0
        val _tmp_4: Int = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _item.removed = _tmp_4 != 0
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
        }
        _item.uploadDocLocalVer = __converters.timestampToDate(_tmp_5)
        val _tmp_6: Long?
        if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
        }
        _item.uploadDocRemoteVer = __converters.timestampToDate(_tmp_6)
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
        val _tmp_7: Int = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
        _item.noNeedToDriveSync = _tmp_7 != 0
        _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
        _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
        val _tmp_8: Int = _stmt.getLong(_columnIndexOfIsSigned).toInt()
        _item.signed = _tmp_8 != 0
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
        val _tmp_9: Int = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
        _item.docCreatedByGuest = _tmp_9 != 0
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _item.languageCode = null
        } else {
          _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
        }
        _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
        _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
        _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
        val _tmp_10: Int = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
        _item.newlyCreated = _tmp_10 != 0
        _result.add(_item)
      }
      // An empty list is returned when no document, tag or reminder is pending.
      _result
    } finally {
      // Closed in finally so the statement is released even if a read throws.
      _stmt.close()
    }
  }

  public companion object
}
