/*
 * Maps rows of the SQLite Document table to Document objects and back for Room, giving the app its
 * document reads, searches, sync queries and bulk flag updates. Every DAO method runs its SQL
 * through performBlocking on the RoomDatabase. Reads ask for a read-only connection without a
 * transaction, and writes ask for a writer connection inside a transaction. Inserts, deletes and
 * whole-row updates go through three adapters built once in init. Every other method prepares its
 * own statement, binds arguments by position, steps it and closes it. Dates pass through a
 * Converters instance both ways, and booleans are stored as 1 or 0.
 */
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
import androidx.room.util.performBlocking
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import java.util.ArrayList

// Room implementation of the document data access object: reads documents by folder, finds
// documents that still have to be synced, and updates the locked state of a document.
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class DocumentDao_Impl(
  private val __db: RoomDatabase,
) : DocumentDao {

  /**
   * Turns Date values into the Long stored in the date columns and back. The three adapters, the
   * earlier instance queries and bindDate use this instance. So do the companion functions that
   * handle dates, which reach it as impl.__converters or _this.__converters.
   */
  private val __converters: Converters = Converters()

  /**
   * Assigned once in init and used only by insertDocument, which hands it the writer connection
   * and gets back the id of the written row.
   */
  private val __insertAdapterOfDocument: EntityInsertAdapter<Document>

  /**
   * Assigned once in init; deleteDocument passes each Document through it, and only the object's
   * _id reaches the SQL.
   */
  private val __deleteAdapterOfDocument: EntityDeleteOrUpdateAdapter<Document>

  /**
   * Assigned once in init; updateDocument uses it to overwrite a whole row identified by the
   * Document's _id.
   */
  private val __updateAdapterOfDocument: EntityDeleteOrUpdateAdapter<Document>
  /**
   * Builds the three adapters before any DAO method can run, so the val properties above are
   * always set by the time insertDocument, deleteDocument or updateDocument use them. Each adapter
   * pairs a fixed SQL string from createQuery with a bind method that fills that string's
   * placeholders by position.
   */
  init {
    // The insert adapter writes all 29 columns of Document in one statement. The column order in
    // the query and the index order in bind must stay in step, or values land in the wrong
    // columns.
    this.__insertAdapterOfDocument = object : EntityInsertAdapter<Document>() {
      // OR REPLACE handles a conflict on _id, or on any other uniqueness rule the table has, by
      // deleting the old row and writing this one instead of failing. So inserting a Document
      // whose _id already exists overwrites that document rather than raising an error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Document` (`_id`,`uniqueName`,`createdDate`,`modifiedDate`,`documentName`,`locked`,`count`,`folderId`,`trashed`,`removed`,`uploadDocLocalVer`,`uploadDocRemoteVer`,`remoteDocFileId`,`remoteDocJsonFileId`,`noNeedToDriveSync`,`autoUploadPdfLocalVersion`,`autoUploadPDfRemoteVersion`,`isSigned`,`signedRequestId`,`signedDocumentId`,`signedDocPdfPath`,`signIntegrationId`,`sizeOfFiles`,`isDocCreatedByGuest`,`languageCode`,`documentType`,`documentResizePaperSize`,`documentResizeOrientation`,`isNewlyCreated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder n receives the n-th column of the list in createQuery, from _id at 1 to
      // isNewlyCreated at 29. Nullable fields take a branch that binds SQL NULL; non-null fields
      // are bound directly with bindText or bindLong.
      protected override fun bind(statement: SQLiteStatement, entity: Document) {
        // The query turns an _id of 0 into NULL (nullif), so a new document gets the next id.
        statement.bindLong(1, entity._id)
        // uniqueName is copied into a local String? so that a null value is stored as SQL NULL.
        // updateUploadRemoteVer later finds rows by this value, so it acts as a second way to
        // address a document.
        val _tmpUniqueName: String? = entity.uniqueName
        if (_tmpUniqueName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUniqueName)
        }
        // createdDate goes through the shared converter. When the converter returns null, the
        // column is left NULL instead of holding a number, and the ORDER BY createdDate queries
        // then place that row with the NULLs.
        val _tmpCreatedDate: Long? = __converters.dateToTimestamp(entity.createdDate)
        if (_tmpCreatedDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpCreatedDate)
        }
        // modifiedDate is converted the same way as createdDate. The trash, restore, lock, rename
        // and remove updates later overwrite this column with the date their caller passes.
        val _tmpModifiedDate: Long? = __converters.dateToTimestamp(entity.modifiedDate)
        if (_tmpModifiedDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpModifiedDate)
        }
        // documentName is a non-null String, so it is bound with bindText and has no null branch.
        statement.bindText(5, entity.documentName)
        // Booleans are stored as integers: true becomes 1 and false 0. Readers treat any non-zero
        // value as true, so these two values round-trip exactly through insert and read.
        val _tmp: Int = if (entity.locked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // count is an Int widened to Long for bindLong; every Int value fits without change.
        statement.bindLong(7, entity.count.toLong())
        // A null folderId is stored as NULL. Queries that want such rows must test folderId IS ?
        // or folderId is null, because folderId = NULL is never true in SQL.
        val _tmpFolderId: Long? = entity.folderId
        if (_tmpFolderId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpFolderId)
        }
        // trashed is stored as 1 or 0. Most listing queries filter on trashed = 0 to hide these
        // rows without deleting them.
        val _tmp_1: Int = if (entity.trashed) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // removed is stored as 1 or 0 and is tested separately from trashed, so a row can be
        // trashed, removed, both or neither.
        val _tmp_2: Int = if (entity.removed) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        // uploadDocLocalVer is stored as the converted timestamp. The unsynced queries compare it
        // with uploadDocRemoteVer, so a larger value here marks the document as changed since its
        // last upload.
        val _tmpUploadDocLocalVer: Long? = __converters.dateToTimestamp(entity.uploadDocLocalVer)
        if (_tmpUploadDocLocalVer == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpUploadDocLocalVer)
        }
        // uploadDocRemoteVer is NULL when the converter yields null. The unsynced queries treat a
        // NULL here as never uploaded and select the row whatever uploadDocLocalVer holds.
        val _tmpUploadDocRemoteVer: Long? = __converters.dateToTimestamp(entity.uploadDocRemoteVer)
        if (_tmpUploadDocRemoteVer == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpUploadDocRemoteVer)
        }
        // remoteDocFileId is nullable and bound as NULL when absent. getByRemoteFileId looks rows
        // up by this value, and a NULL never satisfies its = test.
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
        // noNeedToDriveSync is stored as 1 or 0. The unsynced queries require 0 on the document's
        // own branch, so setting it true keeps the document out of them.
        val _tmp_3: Int = if (entity.noNeedToDriveSync) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
        // The two auto-upload PDF versions are plain Long fields bound as they are, without the
        // date converter used for the upload dates. getPendingAutoUploadPdfDocuments compares the
        // two.
        statement.bindLong(16, entity.autoUploadPdfLocalVersion)
        statement.bindLong(17, entity.autoUploadPDfRemoteVersion)
        // isSigned is stored as 1 or 0; querySignedDocuments selects rows where it equals exactly
        // 1.
        val _tmp_4: Int = if (entity.isSigned) 1 else 0
        statement.bindLong(18, _tmp_4.toLong())
        // The four signing strings that follow are each nullable and bound as NULL when absent,
        // one placeholder apiece from 19 to 22.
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
        // sizeOfFiles is a nullable String, not a number. getTrashedDocumentsWithOutDSize looks
        // for rows where it is still NULL, and updateSize fills it.
        val _tmpSizeOfFiles: String? = entity.sizeOfFiles
        if (_tmpSizeOfFiles == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpSizeOfFiles)
        }
        val _tmp_5: Int = if (entity.isDocCreatedByGuest) 1 else 0
        statement.bindLong(24, _tmp_5.toLong())
        // languageCode is an Int? widened to Long when present. A null code is stored as NULL, and
        // the readers turn that back into null.
        val _tmpLanguageCode: Int? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpLanguageCode.toLong())
        }
        // documentType and the two resize settings are non-null Strings bound as text.
        // getBusinessCards compares documentType with an exact literal, so the stored spelling
        // matters.
        statement.bindText(26, entity.documentType)
        statement.bindText(27, entity.documentResizePaperSize)
        statement.bindText(28, entity.documentResizeOrientation)
        // isNewlyCreated fills placeholder 29, the last one in the INSERT.
        val _tmp_6: Int = if (entity.isNewlyCreated) 1 else 0
        statement.bindLong(29, _tmp_6.toLong())
      }
    }
    // The delete adapter removes the row whose _id equals the Document's _id. All other fields are
    // ignored, and an _id that matches no row deletes nothing.
    this.__deleteAdapterOfDocument = object : EntityDeleteOrUpdateAdapter<Document>() {
      // Only the primary key appears in the WHERE, so two Document objects with the same _id
      // delete the same row.
      protected override fun createQuery(): String = "DELETE FROM `Document` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Document) {
        statement.bindLong(1, entity._id)
      }
    }
    // The update adapter rewrites every column of the row matched by _id. Fields the caller left
    // at their default values overwrite whatever was stored, so the Document should come from a
    // full read.
    this.__updateAdapterOfDocument = object : EntityDeleteOrUpdateAdapter<Document>() {
      // OR REPLACE applies to constraint conflicts caused by the new values. If they collide with
      // a unique value held by another row, that other row is deleted so this update can go
      // through.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Document` SET `_id` = ?,`uniqueName` = ?,`createdDate` = ?,`modifiedDate` = ?,`documentName` = ?,`locked` = ?,`count` = ?,`folderId` = ?,`trashed` = ?,`removed` = ?,`uploadDocLocalVer` = ?,`uploadDocRemoteVer` = ?,`remoteDocFileId` = ?,`remoteDocJsonFileId` = ?,`noNeedToDriveSync` = ?,`autoUploadPdfLocalVersion` = ?,`autoUploadPDfRemoteVersion` = ?,`isSigned` = ?,`signedRequestId` = ?,`signedDocumentId` = ?,`signedDocPdfPath` = ?,`signIntegrationId` = ?,`sizeOfFiles` = ?,`isDocCreatedByGuest` = ?,`languageCode` = ?,`documentType` = ?,`documentResizePaperSize` = ?,`documentResizeOrientation` = ?,`isNewlyCreated` = ? WHERE `_id` = ?"

      // Placeholders 1 to 29 are bound exactly as in the insert adapter. An extra placeholder 30
      // carries the key for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: Document) {
        // _id is both set and matched, with the same value at 1 and at 30, so the row keeps its
        // id.
        statement.bindLong(1, entity._id)
        val _tmpUniqueName: String? = entity.uniqueName
        if (_tmpUniqueName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUniqueName)
        }
        // The date columns follow the same null rules as in the insert. A null date in the object
        // clears the stored date rather than leaving the old one.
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
        // A null folderId in the object writes NULL, which moves the document to the folderless
        // set; the update does not keep the old folder.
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
        // uploadDocLocalVer and uploadDocRemoteVer are written from the object exactly as held.
        // The sync state after updateDocument is therefore whatever the caller's Document carries.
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
        val _tmpLanguageCode: Int? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpLanguageCode.toLong())
        }
        statement.bindText(26, entity.documentType)
        statement.bindText(27, entity.documentResizePaperSize)
        statement.bindText(28, entity.documentResizeOrientation)
        val _tmp_6: Int = if (entity.isNewlyCreated) 1 else 0
        statement.bindLong(29, _tmp_6.toLong())
        // Binds the WHERE key. If no row has this _id, the statement changes nothing and raises no
        // error.
        statement.bindLong(30, entity._id)
      }
    }
  }

  /**
   * Lists every document of one folder, newest createdDate first, without filtering trashed or
   * removed rows. folderId IS ? uses IS, so a null argument returns the documents with no folder;
   * with = a null would match nothing. Runs on a read-only connection outside a transaction.
   */
  public override fun getDocumentsByFolderId(folderId: Long?): List<Document> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Document WHERE folderId IS ? order by createdDate desc"
    // Prepared inside the performBlocking block, so the statement belongs to the connection Room
    // hands out; it is closed in finally before the block returns.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Null binds SQL NULL, which IS treats as equal to a NULL folderId. A folder id such as 7
      // binds as a number and matches only rows whose folderId is 7.
      if (folderId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, folderId)
      }
      // Each column's position is looked up by name once, before the loop, so the reads below do
      // not depend on the table's column order. A missing column makes getColumnIndexOrThrow throw
      // before any row is read.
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
      // Starts empty, so a folder with no documents returns an empty list rather than null.
      val _result: MutableList<Document> = mutableListOf()
      // step() moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        // A fresh Document per row, filled field by field; no object is shared between rows.
        val _item: Document = Document()
        _item._id = _stmt.getLong(_columnIndexOfId)
        // uniqueName and documentName are read with getText directly, while the nullable text
        // columns further down check isNull first.
        _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
        // Nullable integer columns are read in two steps: isNull decides between null and getLong,
        // and only then does the converter see the value.
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        // The converter turns the stored number back into a Date. A NULL column passes null into
        // timestampToDate.
        _item.createdDate = __converters.timestampToDate(_tmp)
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _item.modifiedDate = __converters.timestampToDate(_tmp_1)
        _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
        // 0 gives false and any other stored integer gives true, so 1 reads as locked and 0 as
        // unlocked.
        val _tmp_2: Int = _stmt.getLong(_columnIndexOfLocked).toInt()
        _item.locked = _tmp_2 != 0
        // count is read as a 64-bit value and narrowed with toInt(). A stored value larger than
        // Int.MAX_VALUE would wrap to a different number.
        _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
        // folderId keeps a NULL as null instead of using getLong's result, so folderless documents
        // come back with folderId == null.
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
        // uploadDocLocalVer is converted back to a Date exactly like createdDate, and
        // uploadDocRemoteVer is handled the same way after it.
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
        // The auto-upload versions are copied as raw Longs, matching how the adapters bind them.
        _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
        _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
        val _tmp_8: Int = _stmt.getLong(_columnIndexOfIsSigned).toInt()
        _item.isSigned = _tmp_8 != 0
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
        _item.isDocCreatedByGuest = _tmp_9 != 0
        // languageCode stays null when the column is NULL; otherwise the stored number is narrowed
        // to Int.
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _item.languageCode = null
        } else {
          _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
        }
        // documentType and the resize settings are read with getText and no isNull check, matching
        // their non-null Kotlin fields.
        _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
        _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
        _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
        val _tmp_10: Int = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
        _item.isNewlyCreated = _tmp_10 != 0
        // Rows are appended in the order step() returns them, which is createdDate descending
        // here.
        _result.add(_item)
      }
      // The list is the value of the lambda and so the value performBlocking returns.
      _result
    } finally {
      // Runs whether the loop finished or threw, so the prepared statement is released on every
      // path.
      _stmt.close()
    }
  }

  /**
   * Flips the locked flag of one document and, in the same statement, writes the date to both
   * modifiedDate and uploadDocLocalVer. Runs on a writer connection inside a transaction. With
   * uploadDocRemoteVer at 150 and a date converting to 200, the row then satisfies
   * uploadDocLocalVer > uploadDocRemoteVer and the unsynced queries return it.
   */
  public override fun setDocumentLocked(
    id: Long,
    modifiedDate: Date?,
    isLocked: Boolean,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Document SET locked =? , modifiedDate = ? , uploadDocLocalVer = ? WHERE _id = ?"
    // The SQL has four plain placeholders, bound in order: locked, modifiedDate,
    // uploadDocLocalVer, _id.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // true binds 1 and false binds 0, the same encoding the adapters use.
      val _tmp: Int = if (isLocked) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      // The date is converted once here for modifiedDate and again below for uploadDocLocalVer.
      // Both calls get the same input, so both columns end up equal.
      val _tmp_1: Long? = __converters.dateToTimestamp(modifiedDate)
      // A null conversion stores NULL. In uploadDocLocalVer that makes uploadDocLocalVer >
      // uploadDocRemoteVer unknown, so only a NULL uploadDocRemoteVer would still make the row
      // count as unsynced.
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_1)
      }
      _argIndex = 3
      // Second conversion of the same date, feeding the uploadDocLocalVer placeholder.
      val _tmp_2: Long? = __converters.dateToTimestamp(modifiedDate)
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_2)
      }
      _argIndex = 4
      // An id with no matching row changes nothing and raises no error; the method returns Unit
      // and so cannot report it.
      _stmt.bindLong(_argIndex, id)
      // Executes the update. The Boolean step() returns is not used, since an UPDATE produces no
      // rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns documents in one folder that still need an upload. A row qualifies if
   * uploadDocRemoteVer is NULL or uploadDocLocalVer is later than it, and noNeedToDriveSync is 0.
   * Trashed and removed rows are not excluded. There is no ORDER BY, so row order is whatever
   * SQLite produces.
   */
  public override fun queryUnsyncedDocumentsByFolderId(folderId: Long?): List<Document> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Document WHERE (uploadDocRemoteVer is null or uploadDocLocalVer > uploadDocRemoteVer) AND noNeedToDriveSync = 0 AND folderId = ?"
    // Example: local 200 with remote 150 is selected, and local 150 with remote 150 is not. Remote
    // NULL is selected whatever the local value. Local NULL with a non-null remote is not
    // selected, because the comparison is unknown.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The SQL uses folderId = ?, so binding NULL here matches no row and the result is empty.
      // Folderless documents are found by queryUnsyncedRootDocuments, which tests folderId is null
      // instead.
      if (folderId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, folderId)
      }
      // Column positions are resolved by name once per call, so the reading loop uses fixed
      // indexes.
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
      // An empty list is returned when nothing in the folder is pending.
      val _result: MutableList<Document> = mutableListOf()
      // Each row that passes the sync test becomes one Document.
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
        // Stored integers other than 0 read as true, so the flags survive a round trip through the
        // adapters.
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
        // The local upload version comes back as a Date. Callers can compare it with
        // uploadDocRemoteVer to see how far the row is ahead.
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
        // Always false in this result, because the WHERE requires noNeedToDriveSync = 0.
        _item.noNeedToDriveSync = _tmp_7 != 0
        _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
        _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
        val _tmp_8: Int = _stmt.getLong(_columnIndexOfIsSigned).toInt()
        _item.isSigned = _tmp_8 != 0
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
        _item.isDocCreatedByGuest = _tmp_9 != 0
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _item.languageCode = null
        } else {
          _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
        }
        _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
        _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
        _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
        val _tmp_10: Int = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
        _item.isNewlyCreated = _tmp_10 != 0
        _result.add(_item)
      }
      // The filled list becomes the value performBlocking returns.
      _result
    } finally {
      // Closed on every path, including when a column lookup throws.
      _stmt.close()
    }
  }

  /**
   * Collects documents that need syncing for any of three reasons. SQL evaluates AND before OR, so
   * the WHERE reads as three alternatives. First, the document itself is unsynced, removed = 0 and
   * noNeedToDriveSync = 0. Second, it carries a tag that is unsynced and not removed. Third, it is
   * the modelId of a reminder that is unsynced and not removed.
   */
  public override fun queryUnsyncedDocumentsWithTagsAndReminders(): List<Document> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Document WHERE (uploadDocRemoteVer is null or uploadDocLocalVer > uploadDocRemoteVer) AND removed = 0 AND noNeedToDriveSync = 0 or Document._id in (select DocumentTagJoin.documentId from DocumentTagJoin where DocumentTagJoin.tagId in (select Tag._id from Tag where (Tag.uploadTagRemoteVer is null or Tag.uploadTagLocalVer > uploadTagRemoteVer) AND Tag.removed = 0)) or Document._id in (select Reminder.modelId from Reminder where (Reminder.uploadRemRemoteVer is null or Reminder.uploadRemLocalVer > Reminder.uploadRemRemoteVer) AND Reminder.removed = 0)"
    // The tag and reminder branches do not test the document's own flags. A removed, trashed or
    // noNeedToDriveSync document is still returned when one of its tags or reminders is pending.
    // Example: a document with removed = 1 and a reminder whose uploadRemRemoteVer is NULL is in
    // the result.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The query has no placeholders, so column lookup starts right after prepare.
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
      // Each document appears at most once even if several tags or reminders match, because those
      // tests are IN subqueries rather than joins.
      val _result: MutableList<Document> = mutableListOf()
      // Rows come back with no ORDER BY, so callers should not rely on their order.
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
        // The row is copied as stored; nothing in the result tells which of the three branches
        // selected it.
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
        // Unlike queryUnsyncedDocumentsByFolderId, this can be true here, for documents reached
        // through a tag or a reminder.
        _item.noNeedToDriveSync = _tmp_7 != 0
        _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
        _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
        val _tmp_8: Int = _stmt.getLong(_columnIndexOfIsSigned).toInt()
        _item.isSigned = _tmp_8 != 0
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
        _item.isDocCreatedByGuest = _tmp_9 != 0
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _item.languageCode = null
        } else {
          _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
        }
        _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
        _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
        _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
        val _tmp_10: Int = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
        _item.isNewlyCreated = _tmp_10 != 0
        // Appended once per returned row.
        _result.add(_item)
      }
      // Returned as the performBlocking result.
      _result
    } finally {
      // Released even when reading a row throws.
      _stmt.close()
    }
  }

  /**
   * Searches documents that are neither trashed nor removed, in one folder or in all folders,
   * newest createdDate first. The text is matched against the document name or the OCR text of any
   * non-removed page.
   */
  public override fun searchDocumentsInFolder(
    folderId: Long?,
    searchText: String,
  ): List<Document> {
    // The SQL wraps the search text in % itself, so callers pass bare text: 'inv' matches 'Invoice
    // 12'. An empty text becomes %% and matches every non-null name. % and _ typed by the user
    // still act as wildcards. (? IS NULL OR folderId = ?) lets placeholder 1 switch the folder
    // test off.
    val _sql: String = "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND (? IS NULL OR folderId = ?) AND (documentName LIKE '%' || ? || '%' COLLATE NOCASE OR _id IN (SELECT DISTINCT Page.documentId FROM Page WHERE Page.removed = 0 AND Page.textOcr LIKE '%' || ? || '%' COLLATE NOCASE)) ORDER BY createdDate DESC"
    // The SQL string is fixed before entering performBlocking; only prepare, bind and read run on
    // the read-only connection.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders 1 and 2 both receive folderId. With null, ? IS NULL is true for every row,
        // so the folder test is skipped and documents of all folders, folderless ones included,
        // are searched. With 7, only folderId 7 passes.
        if (folderId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, folderId)
        }
        // The second copy feeds folderId = ?. When it is NULL that comparison is unknown, but
        // placeholder 1 has already made the OR true.
        if (folderId == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindLong(2, folderId)
        }
        // The same text goes to the name test at 3 and to the page OCR test at 4, because each ?
        // is its own parameter.
        _stmt.bindText(3, searchText)
        // The page test is a subquery over Page rows with removed = 0, so OCR text of removed
        // pages no longer finds the document.
        _stmt.bindText(4, searchText)
        // Positions are looked up after binding; binding does not change the result columns.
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
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt,
            "noNeedToDriveSync")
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
        // One Document per match. A document whose name and several pages all match still appears
        // once, since the page test is an IN subquery.
        while (_stmt.step()) {
          val _item: Document
          // Declared and assigned separately; this behaves the same as a single val initializer.
          _item = Document()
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
          val _tmp_2: Int
          // Declared and then assigned; 0 reads as unlocked and anything else as locked.
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          // Always false in this result, because the WHERE filters on trashed = 0.
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // Likewise always false here, because of removed = 0 in the WHERE.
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          // This search does not filter on noNeedToDriveSync, so both values can appear.
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion =
              _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // The list of matches, possibly empty, is the value performBlocking returns.
        _result
      } finally {
        // The statement is closed whether or not mapping succeeded.
        _stmt.close()
      }
    }
  }

  /**
   * Writes one Document on a writer connection in a transaction and returns the id of the written
   * row. Because the INSERT turns _id 0 into NULL, a Document with _id 0 gets the next id, say 42,
   * and 42 is returned. Nothing in this method stores that id back into document, so callers keep
   * the return value.
   */
  public override fun insertDocument(document: Document): Long = performBlocking(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfDocument.insertAndReturnId(_connection, document)
    // With OR REPLACE, inserting a Document whose _id already exists replaces that row, and that
    // same id comes back here.
    _result
  }

  /**
   * Deletes the row whose _id equals document._id inside a writer transaction. Whatever handle
   * returns is not passed on, so a missing row goes unnoticed by the caller.
   */
  public override fun deleteDocument(document: Document): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfDocument.handle(_connection, document)
  }

  /**
   * Sets trashed = 0 on every document of the folder and stamps modifiedDate and uploadDocLocalVer
   * with timestamp, in one UPDATE on a writer connection in a transaction. Rows with removed = 1
   * are changed too, since removed is not tested. Rows already out of the trash also get the new
   * dates. This undoes the flag that trashByFolderId sets.
   */
  public override fun restoreDocumentsInFolder(
    folderId: Long,
    timestamp: Date,
  ): Unit {
    // folderId = ? takes a non-null Long, so documents without a folder are never touched by this
    // method.
    val _sql: String = "UPDATE Document SET trashed = 0 , modifiedDate = ? , uploadDocLocalVer = ? WHERE folderId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // timestamp is converted once for modifiedDate and once more below for uploadDocLocalVer;
        // both get the same value.
        val _tmp: Long? = __converters.dateToTimestamp(timestamp)
        // If the converter returns null, both date columns become NULL for every row of the
        // folder.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = __converters.dateToTimestamp(timestamp)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // Placeholder 3 selects the folder.
        _stmt.bindLong(_argIndex, folderId)
        // A folder with no documents updates zero rows without any error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the visible documents of one folder, those with trashed = 0 and removed = 0, newest
   * createdDate first. It differs from getDocumentsByFolderId only by those two filters. folderId
   * IS ? makes a null id list the documents that have no folder.
   */
  public override fun queryDocumentsByFolder(id: Long?): List<Document> {
    // Example: with id null, a folderless document with trashed 0 and removed 0 is returned, while
    // one with trashed 1 is not.
    val _sql: String = "SELECT * FROM Document WHERE folderId IS ? AND trashed = 0 AND removed = 0 order by createdDate desc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bound at placeholder 1 as NULL or as the folder number.
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, id)
        }
        // Columns are found by name after binding.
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
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt,
            "noNeedToDriveSync")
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
        // Empty when the folder has no visible documents.
        val _result: MutableList<Document> = mutableListOf()
        // Rows arrive newest first and are appended in that order.
        while (_stmt.step()) {
          val _item: Document
          _item = Document()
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          // Always false in this result, because trashed = 0 is part of the WHERE.
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion =
              _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // Returned from the lambda as the performBlocking result.
        _result
      } finally {
        // Closes the prepared statement on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Searches documents that are neither trashed nor removed, newest first. One pattern is matched
   * against the document name, the name of any tag attached through DocumentTagJoin, and the OCR
   * text of any page.
   */
  public override fun searchDocumentsByNameTagOrText(nameTagOrText: String): List<Document> {
    // No % is added here, so the caller supplies the wildcards. 'inv' finds only a name, tag or
    // page text equal to 'inv', and SQLite's LIKE ignores ASCII case by default. '%inv%' also
    // finds 'Invoice'. Pages are not filtered on removed, unlike searchDocumentsInFolder.
    val _sql: String = "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND (documentName LIKE ? or _id in (SELECT DocumentTagJoin.documentId FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (select Tag._id from Tag  WHERE Tag.tagName like ?)) or _id in (SELECT DISTINCT Page.documentId FROM Page WHERE Page.textOcr like ?)) order by createdDate desc"
    // Runs on a read-only connection; the SQL text is fixed and only the pattern varies.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The same pattern is bound three times, once per LIKE, because each ? is its own
        // parameter.
        _stmt.bindText(1, nameTagOrText)
        _stmt.bindText(2, nameTagOrText)
        _stmt.bindText(3, nameTagOrText)
        // Positions resolved once before stepping.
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
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_stmt, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt,
            "noNeedToDriveSync")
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
        // Empty when nothing matches.
        val _result: MutableList<Document> = mutableListOf()
        // A document matched by name, tag and page text at once still appears once, because the
        // tag and page tests are IN subqueries.
        while (_stmt.step()) {
          val _item: Document
          _item = Document()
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
          // Copied as stored; the pattern does not alter the name.
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion =
              _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // The value of the lambda and of the method.
        _result
      } finally {
        // Closed in finally on every path.
        _stmt.close()
      }
    }
  }

  /**
   * A second Converters instance, separate from __converters. getDocumentByDocumentName, the
   * filtered listings, trashByFolderId, unlockAll and the instance rename read and write dates
   * through this one. Both are built with the no-argument constructor.
   */
  internal val converters: Converters = Converters()

  /**
   * Finds documents whose name equals documentName, skipping removed rows but keeping trashed
   * ones, in no set order. A list is returned because nothing here stops two rows sharing a name.
   * An empty list means no match.
   */
  public override fun getDocumentByDocumentName(documentName: String): List<Document> {
    // = compares the whole value, so % and _ in documentName are matched literally, unlike
    // queryDocumentsByName, which uses LIKE.
    val sql = "SELECT * FROM Document WHERE documentName = ? AND removed = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(sql)
      try {
        // Only one placeholder, so _argIndex stays 1.
        var _argIndex = 1
        _stmt.bindText(_argIndex, documentName)
        // Columns are located by name before the loop.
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
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt,
            "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Document> = mutableListOf()
        // One Document per row carrying that name.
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
          // Dates here go through the converters instance, not __converters.
          _item.createdDate = converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // Always false in this result because of removed = 0 in the WHERE; trashed may be either
          // value.
          _item.removed = _tmp_4 != 0
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = converters.timestampToDate(_tmp_6)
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // Result list, empty when nothing matched.
        _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Returns documents outside the trash (trashed = 0) whose sizeOfFiles is still NULL, removed
   * ones included, in no set order. After updateSize stores a size for a document, it no longer
   * appears here.
   */
  public override fun getTrashedDocumentsWithOutDSize(): List<Document> {
    // sizeOfFiles is NULL tests only for a missing value; any stored text counts as a size and
    // excludes the row.
    val sql = "SELECT * FROM Document WHERE trashed = 0 AND sizeOfFiles is NULL"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(sql)
      try {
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
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt,
            "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Document> = mutableListOf()
        // One Document per non-trashed row still missing its size.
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
          _item.createdDate = converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_4 != 0
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = converters.timestampToDate(_tmp_6)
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          // This column is always NULL in this result because of the WHERE, so the isNull branch
          // is the one taken.
          if (_stmt.isNull(_columnIndexOfSizeOfFiles)) {
            _item.sizeOfFiles = null
          } else {
            _item.sizeOfFiles = _stmt.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // Result list.
        _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every document with removed = 0, trashed ones included, with no ORDER BY.
   */
  public override fun getNotRemovedDocuments(): List<Document> {
    // Only rows storing exactly 0 in removed pass. markFolderDocumentsRemoved writes 1 and so
    // takes a folder's rows out of this list.
    val sql = "SELECT * FROM Document WHERE removed = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(sql)
      // Nothing to bind; the try only guards reading and closing.
      try {
        // Positions are found by name before the loop.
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
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_stmt, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_stmt, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_stmt, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_stmt, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_stmt, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_stmt, "sizeOfFiles")
        val _columnIndexOfDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt,
            "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Document> = mutableListOf()
        // One Document per row that is not removed.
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
          _item.createdDate = converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // Always false in this result because of the WHERE.
          _item.removed = _tmp_4 != 0
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = converters.timestampToDate(_tmp_6)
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // The list is the performBlocking result.
        _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Moves every document of a folder to the trash by setting trashed = 1. In the same UPDATE it
   * stamps modifiedDate and uploadDocLocalVer with modifiedDate, on a writer connection inside a
   * transaction. restoreDocumentsInFolder sets trashed back to 0 for the same rows. The date comes
   * first in the argument list, the folder second.
   */
  public override fun trashByFolderId(modifiedDate: Date, folderid: Long) {
    // Placeholders in order: modifiedDate, uploadDocLocalVer, folderId.
    val _sql: String =
        "UPDATE Document SET trashed = 1 , modifiedDate = ? , uploadDocLocalVer = ? WHERE folderId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Converted with the converters instance; a null result stores NULL in modifiedDate.
        val _tmp: Long? = converters.dateToTimestamp(modifiedDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        // The same date converted again for uploadDocLocalVer, so both columns end up equal.
        val _tmp_1: Long? = converters.dateToTimestamp(modifiedDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // Documents without a folder are never matched, because folderId = ? with a number does
        // not match NULL.
        _stmt.bindLong(_argIndex, folderid)
        // Zero matching rows is not an error.
        _stmt.step()
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Sets locked = 0 on every row of the table, trashed and removed ones included, since the UPDATE
   * has no WHERE. Every row also gets modifiedDate and uploadDocLocalVer set to the given date.
   * Afterwards every document with an earlier uploadDocRemoteVer counts as unsynced, including
   * ones that were never locked.
   */
  public override fun unlockAll(modifiedDate: Date) {
    val _sql: String =
        "UPDATE Document SET locked = ? , modifiedDate = ? , uploadDocLocalVer = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds 0 for the locked column, the stored form of false.
        _stmt.bindLong(_argIndex, 0L.toLong())
        _argIndex = 2
        // The date for modifiedDate; a null conversion writes NULL to every row.
        val _tmp: Long? = converters.dateToTimestamp(modifiedDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 3
        // The same date for uploadDocLocalVer.
        val _tmp_1: Long? = converters.dateToTimestamp(modifiedDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        // A single statement updates all rows inside the writer transaction, so either every row
        // changes or, if it fails, none does.
        _stmt.step()
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Returns documents not in the trash, removed ones included, newest createdDate first. The SQL
   * is the same as in getNonTrashedDocumentsByCreatedDateDesc.
   */
  override fun getActiveDocuments(): List<Document> {
    val _sql: String = "SELECT * FROM Document WHERE trashed = 0 order by createdDate desc"
    // this.__db is the same database as __db elsewhere; the read runs on a read-only connection.
    return performBlocking(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions are looked up by name after prepare; this query has no parameters.
        val _columnIndexOfX_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocLocalVer")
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
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt,
            "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Document> = mutableListOf()
        while (_stmt.step()) {
          val _item: Document
          val _tmpId: Long
          // The id is read into a local before the Document is created; the field ends up the same
          // as if assigned directly.
          _tmpId = _stmt.getLong(_columnIndexOfX_Id)
          _item = Document()
          _item._id = _tmpId
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          // Always false in this result, because of the WHERE.
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // Can be true, since this query does not filter on removed.
          _item.removed = _tmp_4 != 0
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = converters.timestampToDate(_tmp_6)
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // The list is the performBlocking result.
        _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }



  /**
   * Returns documents that have at least one reminder with removed = 0, skipping trashed or
   * removed documents. With an INNER JOIN, a document with two such reminders appears twice, once
   * per reminder. A document with none does not appear.
   */
  override fun getDocumentsWithActiveReminders(): List<Document> {
    // SELECT * over the join returns Reminder's columns as well as Document's. Any name both
    // tables use, such as removed, occurs twice in the row, and the lookups below pick one
    // position per name.
    val _sql: String =
        "SELECT * FROM Document INNER JOIN Reminder ON Document._id = Reminder.modelId WHERE Reminder.removed = 0 and Document.trashed = 0 and Document.removed = 0"
    return performBlocking(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column lookups are done by bare name on the joined result.
        val _columnIndexOfX_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        // Both tables contribute a removed column here, and the WHERE requires 0 in both. So
        // whichever position is resolved, removed reads as false.
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocLocalVer")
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
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt,
            "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Document> = mutableListOf()
        // One Document per joined row, that is, per active reminder.
        while (_stmt.step()) {
          val _item: Document
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfX_Id)
          _item = Document()
          _item._id = _tmpId
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_4 != 0
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = converters.timestampToDate(_tmp_6)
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // The list, with repeats for documents that have several reminders, is the result.
        _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }



  /**
   * Returns documents whose removed column equals exactly 1, trashed or not, in no set order.
   * markFolderDocumentsRemoved writes this value. A row storing another non-zero value would read
   * as removed but is not selected.
   */
  override fun getRemovedDocuments(): List<Document> {
    val _sql: String = "SELECT * FROM Document WHERE removed = 1"
    return performBlocking(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions found by name; no parameters.
        val _columnIndexOfX_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadDocLocalVer")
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
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_stmt,
            "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Document> = mutableListOf()
        // One Document per removed row.
        while (_stmt.step()) {
          val _item: Document
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfX_Id)
          _item = Document()
          _item._id = _tmpId
          _item.uniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = converters.timestampToDate(_tmp_1)
          _item.documentName = _stmt.getText(_columnIndexOfDocumentName)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _item.locked = _tmp_2 != 0
          _item.count = _stmt.getLong(_columnIndexOfCount).toInt()
          if (_stmt.isNull(_columnIndexOfFolderId)) {
            _item.folderId = null
          } else {
            _item.folderId = _stmt.getLong(_columnIndexOfFolderId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _item.trashed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // Always true in this result, since only rows storing 1 are selected.
          _item.removed = _tmp_4 != 0
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadDocLocalVer)
          }
          _item.uploadDocLocalVer = converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          _item.uploadDocRemoteVer = converters.timestampToDate(_tmp_6)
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          _item.autoUploadPdfLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          _item.autoUploadPDfRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSigned).toInt()
          _item.isSigned = _tmp_8 != 0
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsDocCreatedByGuest).toInt()
          _item.isDocCreatedByGuest = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _item.languageCode = null
          } else {
            _item.languageCode = _stmt.getLong(_columnIndexOfLanguageCode).toInt()
          }
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _item.isNewlyCreated = _tmp_10 != 0
          _result.add(_item)
        }
        // The list is the performBlocking result.
        _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }



  /**
   * Runs on the writer connection inside a transaction, unlike the read queries above. Both
   * uploadDocLocalVer and modifiedDate take the new date from placeholder 1. If
   * documentId matches no row, the statement still completes and nothing changes. No row count is
   * returned, so callers cannot tell the two cases apart.
   */
  override fun updateDocumentNameAndModifiedDate(
    documentId: Long,
    newName: String,
    modifiedDate: Date,
  ) {
    // The new modified date is also stored as the local upload version.
    val _sql: String =
        "UPDATE Document SET uploadDocLocalVer = ?1, modifiedDate = ?1, documentName = ? WHERE _id = ?"
    // The SQL string is fixed before the block; only prepare, bind and step run on the connection.
    return performBlocking(this.__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only three values are bound although three columns plus the key are written, because ?1
        // is used twice. The plain ? after it becomes parameter 2 and the next becomes 3.
        var _argIndex: Int = 1
        // One conversion serves both date columns, so they always end up equal; a null result
        // writes NULL to both.
        val _tmp: Long? = converters.dateToTimestamp(modifiedDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        // newName fills the plain placeholder after ?1, which SQLite numbers 2.
        _stmt.bindText(_argIndex, newName)
        _argIndex = 3
        // Parameter 3 matches the row by _id.
        _stmt.bindLong(_argIndex, documentId)
        // Executes once; its Boolean is not used.
        _stmt.step()
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }


  /**
   * Lists folderless documents that are neither trashed nor removed by handing a read-only
   * connection and this instance to the companion queryRootDocuments. Passing this lets the
   * companion use __converters.
   */
  override fun queryRootDocuments(): List<Document> = performBlocking(__db, true, false) { _connection -> queryRootDocuments(this, _connection) }

  /**
   * Writes uploadDocRemoteVer on every row with this uniqueName through the companion
   * updateUploadRemoteVer, on a writer connection inside a transaction.
   */
  override fun updateUploadRemoteVer(date: Date?, uniqueName: String) = performBlocking(__db, false, true) { _connection -> updateUploadRemoteVer(this, date, uniqueName, _connection) }

  /**
   * Returns documents whose active reminders fall strictly after current, soonest first, one entry
   * per matching reminder; the companion runs the SQL on a read-only connection.
   */
  override fun queryDocumentsWithUpcomingReminders(current: Long): List<Document> = performBlocking(__db, true, false) { _connection -> queryDocumentsWithUpcomingReminders(current, this, _connection) }

  /**
   * Returns visible documents whose documentType equals the literal in the companion
   * getBusinessCards, newest first.
   */
  override fun getBusinessCards(): List<Document> = performBlocking(__db, true, false) { _connection -> getBusinessCards(this, _connection) }

  /**
   * Searches one folder by name or tag, without OCR text, through the companion
   * searchDocumentsInFolder2; the caller supplies any % wildcards.
   */
  override fun searchDocumentsInFolder2(folderId: Long, search: String): List<Document> = performBlocking(__db, true, false) { _connection -> searchDocumentsInFolder2(folderId, search, this, _connection) }

  /**
   * Returns the first document whose remoteDocFileId equals the argument, or null when none does.
   */
  override fun getByRemoteFileId(remoteFileId: String): Document? = performBlocking(__db, true, false) { _connection -> getByRemoteFileId(remoteFileId, this, _connection) }

  /**
   * Trashes one document by _id and stamps both dates, on a writer connection in a transaction,
   * through the companion trashDocument.
   */
  override fun trashDocument(date: Date, docId: Long) = performBlocking(__db, false, true) { _connection -> trashDocument(this, date, docId, _connection) }

  /**
   * Returns non-trashed documents whose two auto-upload PDF versions differ when compared as text.
   */
  override fun getPendingAutoUploadPdfDocuments(): List<Document> = performBlocking(__db, true, false) { _connection -> getPendingAutoUploadPdfDocuments(this, _connection) }

  /**
   * Same rows and order as getActiveDocuments, produced by the companion function instead.
   */
  override fun getNonTrashedDocumentsByCreatedDateDesc(): List<Document> = performBlocking(__db, true, false) { _connection -> getNonTrashedDocumentsByCreatedDateDesc(this, _connection) }

  /**
   * Sets removed = 1 for a whole folder and stamps both dates, inside a writer transaction.
   */
  override fun markFolderDocumentsRemoved(modifiedDate: Date, folderId: Long) = performBlocking(__db, false, true) { _connection -> markFolderDocumentsRemoved(this, modifiedDate, folderId, _connection) }

  /**
   * Returns documents having at least one page with the given ocrPageType, with no trash or
   * removal filters.
   */
  override fun getDocumentsByOcrPageType(ocrPageType: String): List<Document> = performBlocking(__db, true, false) { _connection -> getDocumentsByOcrPageType(ocrPageType, this, _connection) }

  /**
   * Looks a document up by _id. A null id throws a NullPointerException inside the read, because
   * the companion binds id!!.
   */
  override fun queryDocumentById(id: Long?): Document? = performBlocking(__db, true, false) { _connection -> queryDocumentById(id, this, _connection) }

  /**
   * Returns unsynced documents that have no folder; trashed and removed rows are included.
   */
  override fun queryUnsyncedRootDocuments(): List<Document> = performBlocking(__db, true, false) { _connection -> queryUnsyncedRootDocuments(this, _connection) }

  /**
   * Searches all folders by name or tag pattern, excluding trashed and removed documents.
   */
  override fun queryDocumentsBySearch(searchQuery: String): List<Document> = performBlocking(__db, true, false) { _connection -> queryDocumentsBySearch(searchQuery, this, _connection) }

  /**
   * Matches names with LIKE, excluding removed documents; the caller adds any wildcards.
   */
  override fun queryDocumentsByName(name: String): List<Document> = performBlocking(__db, true, false) { _connection -> queryDocumentsByName(name, this, _connection) }

  /**
   * Returns documents with isSigned = 1 that are neither trashed nor removed.
   */
  override fun querySignedDocuments(): List<Document> = performBlocking(__db, true, false) { _connection -> querySignedDocuments(this, _connection) }

  /**
   * Returns documents with active reminders strictly before reminder_time, latest reminder first,
   * one entry per reminder.
   */
  override fun queryDocumentsWithDueReminders(reminder_time: Long): List<Document> = performBlocking(__db, true, false) { _connection -> queryDocumentsWithDueReminders(reminder_time, this, _connection) }


  /**
   * Overwrites the whole stored row for document._id with every field of document, on a writer
   * connection in a transaction. Conflicts with other rows are resolved by the update adapter's OR
   * REPLACE.
   */
  override fun updateDocument(document: Document) {
    // The count handle returns is dropped, so an _id with no row passes silently.
    performBlocking(__db, false, true) { _connection -> __updateAdapterOfDocument.handle(_connection, document) }
  }

  // Sets one column of one document row; the column name comes from the callers below only.
  private fun updateColumn(column: String, id: Long, bindValue: (SQLiteStatement) -> Unit) {
    // Each call opens its own writer transaction, so a caller who sets several columns through
    // separate setters gets separate transactions.
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare("UPDATE Document SET $column = ? WHERE _id = ?").use { _stmt ->
        bindValue(_stmt)
        // The id is bound after the callback, so the callback must bind only index 1.
        _stmt.bindLong(2, id)
        // Runs the UPDATE once; use then closes the statement even if binding or stepping throws.
        _stmt.step()
      }
    }
  }

  /**
   * Always binds index 1, the date's position in every statement that uses this helper:
   * updateLocalVer and the updateColumn setters. It converts through __converters.
   */
  private fun bindDate(_stmt: SQLiteStatement, date: Date?) {
    val _tmp: Long? = __converters.dateToTimestamp(date)
    // NULL is bound when the converter returns null, which clears the column instead of storing a
    // number.
    if (_tmp == null) _stmt.bindNull(1) else _stmt.bindLong(1, _tmp)
  }

  /**
   * Sets uploadDocLocalVer to localVer for every listed id in a single UPDATE.
   */
  override fun updateLocalVer(documentIds: List<Long>, localVer: Date) {
    // An empty list returns before any SQL is built or any connection is taken, so nothing is
    // written.
    if (documentIds.isEmpty()) return
    // One ? per id: for ids [4, 9, 12] the SQL ends with IN (?,?,?). A very long list can exceed
    // SQLite's limit on the number of parameters, in which case prepare fails.
    val _sql = "UPDATE Document SET uploadDocLocalVer = ? WHERE _id IN (" + documentIds.joinToString(",") { "?" } + ")"
    // Runs on a writer connection in a transaction.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The date fills placeholder 1 through bindDate.
        bindDate(_stmt, localVer)
        // Ids start at placeholder 2: for [4, 9, 12], 4 goes to 2, 9 to 3 and 12 to 4.
        var _argIndex = 2
        for (_id in documentIds) {
          // A repeated id just repeats a value inside IN and still updates that row once.
          _stmt.bindLong(_argIndex, _id)
          _argIndex++
        }
        // One execution updates all listed rows; ids with no row are skipped silently.
        _stmt.step()
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Writes only modifiedDate for one row. uploadDocLocalVer is left alone, so this change by
   * itself does not make the document unsynced.
   */
  override fun updateModifiedDate(id: Long, modifiedDate: Date) = updateColumn("modifiedDate", id) { bindDate(it, modifiedDate) }

  /**
   * Writes uploadDocRemoteVer for one row by _id. Afterwards the row leaves the unsynced queries
   * unless uploadDocLocalVer is later. Local 200 with sync date 200 gives 200 > 200, false, so the
   * row counts as synced.
   */
  override fun updateSyncDate(id: Long, syncDate: Date) = updateColumn("uploadDocRemoteVer", id) { bindDate(it, syncDate) }

  /**
   * Stores the size text in sizeOfFiles; after this the document no longer shows in
   * getTrashedDocumentsWithOutDSize.
   */
  override fun updateSize(id: Long, size: String) = updateColumn("sizeOfFiles", id) { it.bindText(1, size) }

    /**
     * Holds the static query helpers. They take the DAO instance for its converter and a
     * connection the caller already opened, and never open connections or transactions themselves.
     */
    companion object {

    /**
     * Reports no type-converter classes.
     */
    @JvmStatic
    private fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Folderless documents are those with folderId NULL; this keeps the ones with trashed = 0 and
     * removed = 0, newest createdDate first. It reads with the connection it is given and returns
     * a fresh ArrayList.
     */
    @JvmStatic
    public fun queryRootDocuments(impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // folderId is null is required here; folderId = null would never match.
      val _sql: String =
          "SELECT * FROM Document WHERE folderId IS null AND trashed = 0 AND removed = 0 order by createdDate desc"
      // Prepared on the connection passed in, so whether it runs in a transaction depends on the
      // caller.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are found by name once per call.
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
        // An ArrayList is built and returned as is; it is empty when there are no folderless
        // documents.
        val _result: ArrayList<Document> = ArrayList()
        // Rows come newest first and keep that order.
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
          // Always null in this result, since only folderless rows are selected.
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
        // Returning from inside try still runs the finally block, so the statement is closed.
        return _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    @JvmStatic
    @Throws(Exception::class)
    public fun updateUploadRemoteVer(
      impl: DocumentDao_Impl,
      date: Date?,
      uniqueName: String,
      _connection: SQLiteConnection,
    ) {
      // Rows are matched by uniqueName, not _id. If several rows share that name, all of them get
      // the new remote version; a name with no row changes nothing.
      val _sql: String = "UPDATE Document SET uploadDocRemoteVer = ? where uniqueName = ? "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null date stores NULL, which puts the row back into the unsynced queries through their
        // uploadDocRemoteVer is null test.
        val _tmp: Long? = impl.__converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        // uniqueName is the second and last placeholder.
        _stmt.bindText(_argIndex, uniqueName)
        // Executes once; from the wrapper it runs inside the writer transaction that
        // performBlocking opened.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Joins documents with their reminders, ordered by reminder_time with the soonest first. It
     * keeps reminders later than current that are not removed, on documents that are neither
     * trashed nor removed. D and R are the aliases the FROM clause gives Document and Reminder.
     */
    @JvmStatic
    public fun queryDocumentsWithUpcomingReminders(
      current: Long,
      impl: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): ArrayList<Document> {
      // reminder_time > ? is strict: with current 1000, a reminder at 1000 is left out and one at
      // 1500 is kept. A document with reminders at 1500 and 1800 appears twice, first for 1500.
      val _sql: String =
          "SELECT * FROM Document D INNER JOIN Reminder R ON D._id = R.modelId  WHERE R.reminder_time > ? AND R.removed = 0 AND D.trashed = 0 AND D.removed = 0 ORDER BY R.reminder_time ASC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // current is compared directly with reminder_time, so it must use the same unit the
        // reminders are stored in.
        _stmt.bindLong(_argIndex, current)
        // SELECT * over the join also returns Reminder's columns. A name shared by both tables,
        // such as removed, appears twice, and getColumnIndexOrThrow returns one of those
        // positions.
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
        // Empty when no reminder is upcoming.
        val _result: ArrayList<Document> = ArrayList()
        // Each joined row, one per reminder, becomes its own Document, so the same document can
        // occur more than once.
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
          // The WHERE requires removed = 0 on both tables, so whichever removed column was
          // resolved, this is false.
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
        // The finally block still closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    /**
     * Shares its name with the instance searchDocumentsInFolder but takes four parameters and
     * behaves differently. The folder is required, tags are searched too, and no % is added to the
     * pattern.
     */
    @JvmStatic
    public fun searchDocumentsInFolder(
      folderId: Long,
      searchString: String,
      impl: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): ArrayList<Document> {
      // Matches the pattern against the name, the name of any tag attached through
      // DocumentTagJoin, and the OCR text of any page, including pages marked removed. Trashed and
      // removed documents are skipped. With folderId 7 and '%tax%', a document in folder 7 tagged
      // 'Taxes' is found.
      val _sql: String =
          "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND folderId = ? AND (documentName LIKE ? or _id in (SELECT DocumentTagJoin.documentId FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (select Tag._id from Tag  WHERE Tag.tagName like ?)) or _id in (SELECT DISTINCT Page.documentId FROM Page WHERE Page.textOcr like ?)) order by createdDate desc"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // folderId is a non-null Long, so documents with no folder cannot be found through this
        // function.
        _stmt.bindLong(_argIndex, folderId)
        _argIndex = 2
        // The same pattern fills placeholders 2, 3 and 4.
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
        // Empty when nothing in the folder matches.
        val _result: ArrayList<Document> = ArrayList()
        // A document matching several ways still comes back once, because the tag and page tests
        // are IN subqueries.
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
        // The statement is closed by the finally block after this return.
        return _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    /**
     * Returns documents whose documentType equals the literal in the SQL, skipping trashed and
     * removed rows, newest first. No parameter is bound; the type value is fixed in the query
     * text.
     */
    @JvmStatic
    public fun getBusinessCards(impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // = compares the whole stored text, so a documentType differing in any character is not
      // selected.
      val _sql: String = "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND documentType = 'business_card' ORDER BY createdDate DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions found by name before the loop.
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
        // Empty when there are no such documents.
        val _result: ArrayList<Document> = ArrayList()
        // One Document per matching row, newest first.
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
          // Boolean columns are converted in one expression here: non-zero is true.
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
          // Always equals the literal in the WHERE for rows of this result.
          _item.documentType = _stmt.getText(_columnIndexOfDocumentType)
          _item.documentResizePaperSize = _stmt.getText(_columnIndexOfDocumentResizePaperSize)
          _item.documentResizeOrientation = _stmt.getText(_columnIndexOfDocumentResizeOrientation)
          _item.isNewlyCreated = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt() != 0
          _result.add(_item)
        }
        // The finally block closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    /**
     * Searches one folder by document name or tag name only; page OCR text is not consulted.
     * Trashed and removed documents are skipped, newest first.
     */
    @JvmStatic
    public fun searchDocumentsInFolder2(folderId: Long, search: String, impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // Two patterns are bound, for name and for tag, and neither gets % added. With '%rent%', a
      // document named 'Rent receipt' or tagged 'Rental' is found, while one whose only match is
      // page text is not.
      val _sql: String = "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND folderId = ? AND (documentName LIKE ? or _id in (SELECT DocumentTagJoin.documentId FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (select Tag._id from Tag  WHERE Tag.tagName like ?)))  order by createdDate desc"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // folderId goes to placeholder 1; a folderless document never matches folderId = ?.
        _stmt.bindLong(_argIndex, folderId)
        _argIndex = 2
        // The pattern fills placeholder 2 here and placeholder 3 next.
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
        // Empty when nothing matches.
        val _result: ArrayList<Document> = ArrayList()
        // One Document per matching row, newest first, each document at most once.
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
        // The finally block closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    // The caller builds the statement with one placeholder per id; the ids are bound from index 3 on.
    @JvmStatic
    public fun updateDatesForIds(_sql: String, impl: DocumentDao_Impl, date: Date, ids: List<Long>, _connection: SQLiteConnection) {
      // The SQL comes from the caller, so this function only knows the positions it binds, not the
      // column names.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders 1 and 2 both receive the converted date, so the caller's SQL must put its
        // two date placeholders first. For two ids that would be SET modifiedDate = ?,
        // uploadDocLocalVer = ? WHERE _id IN (?,?).
        var _argIndex: Int = 1
        val _tmp: Long?
        _tmp = impl.__converters.dateToTimestamp(date)
        // A null conversion binds NULL to the first date placeholder, and the same happens to the
        // second.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long?
        _tmp_1 = impl.__converters.dateToTimestamp(date)
        // Second copy of the date, bound at placeholder 2.
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // With ids [5, 8], 5 goes to placeholder 3 and 8 to 4. The SQL must have one placeholder
        // per id after the two dates for every id to be bound.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // One execution updates all rows the caller's WHERE selects.
        _stmt.step()
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    /**
     * Returns the first document whose remoteDocFileId equals the argument, or null. Trashed and
     * removed rows count. With several matching rows, there is no ORDER BY to say which one comes
     * first.
     */
    @JvmStatic
    public fun getByRemoteFileId(remoteFileId: String, impl: DocumentDao_Impl, _connection: SQLiteConnection): Document? {
      // = against a NULL column never matches, so documents without a remote file id are never
      // returned.
      val _sql: String = "SELECT * FROM Document WHERE remoteDocFileId =?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder.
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
        // Declared without a value and assigned in exactly one branch below, so it is either a
        // filled Document or null.
        val _result: Document?
        if (_stmt.step()) {
          // Reached only when step() found a row; any further matching row is never read.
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
          // No row matched.
          _result = null
        }
        // Returned inside try; finally still closes the statement.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Sets trashed = 1 on one document by _id and stamps modifiedDate and uploadDocLocalVer with
     * date; other documents of the folder are untouched. trashByFolderId does the same for a whole
     * folder.
     */
    @JvmStatic
    public fun trashDocument(impl: DocumentDao_Impl, date: Date, docId: Long, _connection: SQLiteConnection) {
      // Three placeholders: date, date again, id.
      val _sql: String = "UPDATE Document SET trashed = 1 , modifiedDate = ? , uploadDocLocalVer = ? WHERE _id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Converted for modifiedDate; a null result writes NULL.
        val _tmp: Long?
        _tmp = impl.__converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        // Converted again for uploadDocLocalVer, so both columns match.
        val _tmp_1: Long?
        _tmp_1 = impl.__converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // An id that matches no row changes nothing and raises no error.
        _stmt.bindLong(_argIndex, docId)
        // Executes once inside the caller's transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns non-trashed documents whose auto-upload PDF local and remote versions differ,
     * removed ones included, in no set order.
     */
    @JvmStatic
    public fun getPendingAutoUploadPdfDocuments(impl: DocumentDao_Impl,
        _connection: SQLiteConnection): ArrayList<Document> {
      // The SQL spells autoUploadPdfRemoteVersion while the column is autoUploadPDfRemoteVersion;
      // SQLite matches column names regardless of case, so both name the same column. NOT LIKE
      // compares the two integers as text, and digits and a minus sign are not wildcards. So local
      // 5 with remote 3 is selected, and 5 with 5 is not.
      val _sql: String = "SELECT * FROM Document WHERE autoUploadPdfLocalVersion NOT LIKE autoUploadPdfRemoteVersion AND trashed = 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions found by name; no parameters.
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
        // One Document per pending row.
        while (_stmt.step()) {
          // Every column is first read into a local, and the Document is filled only after the
          // whole row is read. The result is the same as assigning fields as they are read.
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
          // The two versions differ in every returned row, since that is what the WHERE selects.
          val _tmpAutoUploadPdfLocalVersion: Long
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
          // The Document is created once all values of the row are in hand.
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
        // The finally block closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    /**
     * Renames one document and stamps modifiedDate and uploadDocLocalVer with modifiedDate, on the
     * connection it is given. The instance method of the same name does not call this; it prepares
     * its own SQL with ?1 used twice. Here the parameters come in the order id, connection,
     * instance, name, date.
     */
    @JvmStatic
    public fun updateDocumentNameAndModifiedDate(
      id: Long,
      _connection: SQLiteConnection,
      impl: DocumentDao_Impl,
      name: String,
      modifiedDate: Date,
    ): Unit {
      // Four plain placeholders in order: name, modifiedDate, uploadDocLocalVer, id.
      val _sql: String = "UPDATE Document SET documentName =? , modifiedDate = ? , uploadDocLocalVer = ? WHERE _id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name fills placeholder 1.
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        // A null conversion stores NULL in modifiedDate.
        val _tmp: Long? = impl.__converters.dateToTimestamp(modifiedDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 3
        // The same date converted again for uploadDocLocalVer.
        val _tmp_1: Long? = impl.__converters.dateToTimestamp(modifiedDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 4
        // An id with no row changes nothing.
        _stmt.bindLong(_argIndex, id)
        // Executes once inside the caller's transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns documents with trashed = 0, removed ones included, newest createdDate first; the
     * same SQL as getActiveDocuments.
     */
    @JvmStatic
    public fun getNonTrashedDocumentsByCreatedDateDesc(impl: DocumentDao_Impl,
        _connection: SQLiteConnection): ArrayList<Document> {
      // Rows with equal createdDate come in an order SQLite chooses.
      val _sql: String = "SELECT * FROM Document WHERE trashed = 0 order by createdDate desc"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions found by name; no parameters.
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
        // Empty when every document is trashed.
        val _result: ArrayList<Document> = ArrayList()
        // One Document per non-trashed row, newest first.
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
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          // Always false in this result because of the WHERE.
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
          // Built after the whole row is read.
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
        // The finally block closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    /**
     * Sets removed = 1 on every document of a folder and stamps modifiedDate and uploadDocLocalVer
     * with modifiedDate; trashed is left as it was. Afterwards getNotRemovedDocuments and the name
     * searches skip these rows. queryUnsyncedDocumentsByFolderId, which has no removed filter, can
     * still return them.
     */
    @JvmStatic
    public fun markFolderDocumentsRemoved(
      impl: DocumentDao_Impl,
      modifiedDate: Date,
      folderId: Long,
      _connection: SQLiteConnection,
    ): Unit {
      // Three placeholders: the date twice, then the folder.
      val _sql: String = "UPDATE Document SET removed = 1 , modifiedDate = ? , uploadDocLocalVer = ? WHERE folderId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null conversion stores NULL in modifiedDate for every row of the folder.
        val _tmp: Long? = impl.__converters.dateToTimestamp(modifiedDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        // The same date for uploadDocLocalVer.
        val _tmp_1: Long? = impl.__converters.dateToTimestamp(modifiedDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // Documents without a folder are never matched by folderId = ?.
        _stmt.bindLong(_argIndex, folderId)
        // Zero matching rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns documents having at least one Page row whose ocrPageType equals the argument. No
     * filter on trashed or removed applies to either documents or pages, and there is no set
     * order.
     */
    @JvmStatic
    public fun getDocumentsByOcrPageType(
      ocrPageType: String,
      impl: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): ArrayList<Document> {
      // DISTINCT plus IN means a document with many matching pages still appears once.
      val _sql: String = "SELECT * FROM Document WHERE _id IN (SELECT DISTINCT documentId FROM Page WHERE ocrPageType = ?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder; = matches the whole stored type.
        _stmt.bindText(_argIndex, ocrPageType)
        // Positions found by name after binding.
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
        // One Document per matching document.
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
          // Built after all values of the row are read.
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
        // The finally block closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _stmt.close()
      }
    }

    /**
     * Returns the document with this _id, or null when none exists; trashed and removed rows are
     * returned too.
     */
    @JvmStatic
    public fun queryDocumentById(
      id: Long?,
      _this: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): Document? {
      // _id is the key the adapters match on, so at most one row is expected.
      val _sql: String = "SELECT * FROM Document WHERE _id = ?"
      // use closes the statement whether the block returns or throws, doing the job of the try and
      // finally used elsewhere.
      return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // id!! throws a NullPointerException when id is null, before any row is read; the nullable
        // parameter type does not make null a valid lookup.
        _stmt.bindLong(_argIndex, id!!)
        // Positions found by name after binding.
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
        // Assigned in one branch below: a Document when a row exists, null otherwise.
        val _result: Document?
        if (_stmt.step()) {
          // Reached only when the first step() found a row; only that row is read.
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
          // The Document is built after all values of the row are read.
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
          // No document has this id.
          _result = null
        }
        // The value of use and so of the function.
        _result
      }
    }

    /**
     * Returns folderless documents that still need an upload: uploadDocRemoteVer NULL or older
     * than uploadDocLocalVer, with noNeedToDriveSync = 0. Trashed and removed rows are not
     * excluded, and there is no ORDER BY.
     */
    @JvmStatic
    public fun queryUnsyncedRootDocuments(_this: DocumentDao_Impl, _connection: SQLiteConnection):
        ArrayList<Document> {
      // folderId is null selects folderless documents, which queryUnsyncedDocumentsByFolderId's
      // folderId = ? cannot match. Example: remote NULL with folderId NULL is returned; remote 300
      // with local 250 is not.
      val _sql: String =
          "SELECT * FROM Document WHERE (uploadDocRemoteVer is null or uploadDocLocalVer > uploadDocRemoteVer) AND noNeedToDriveSync = 0 AND folderId is null"
      // use closes the statement when the block ends, normally or by exception.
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
        // Empty when no folderless document is pending.
        val _result: ArrayList<Document> = ArrayList()
        // One Document per pending row.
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
          // Always null in this result, since only folderless rows are selected.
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
          // Always false here, since the WHERE requires noNeedToDriveSync = 0.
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
          // Built after all values of the row are read.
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
        // The value of use and so of the function.
        _result
      }
    }

    /**
     * Searches all folders for documents whose name or any attached tag name matches the pattern,
     * skipping trashed and removed ones, newest first; page OCR text is not searched.
     */
    @JvmStatic
    public fun queryDocumentsBySearch(
      searchQuery: String,
      _this: DocumentDao_Impl,
      _connection: SQLiteConnection,
    ): ArrayList<Document> {
      // The caller supplies any wildcards: 'scan%' matches names or tag names beginning with
      // 'scan', and without % only whole-value matches count.
      val _sql: String =
          "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND (documentName LIKE ? or _id in (SELECT DocumentTagJoin.documentId FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (select Tag._id from Tag  WHERE Tag.tagName like ?))) order by createdDate desc"
      // use closes the statement on every path.
      return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Placeholder 1 tests the document name.
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 2
        // Placeholder 2 tests tag names reached through DocumentTagJoin.
        _stmt.bindText(_argIndex, searchQuery)
        // Positions found by name after binding.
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
        // Empty when nothing matches.
        val _result: ArrayList<Document> = ArrayList()
        // One Document per match, each document once, newest first.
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
          // Built after all values of the row are read.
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
        // The value of use and so of the function.
        _result
      }
    }

    /**
     * Matches documentName with LIKE against name, skipping removed rows but keeping trashed ones,
     * in no set order. No % is added, so the caller chooses between an exact match ('Invoice') and
     * a partial one ('%voice%'). SQLite's LIKE ignores ASCII case by default.
     */
    @JvmStatic
    public fun queryDocumentsByName(name: String, impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // Compare getDocumentByDocumentName, which uses = and so treats % and _ literally.
      val _sql: String = "SELECT * FROM Document WHERE documentName LIKE ? AND removed = 0"
      // Prepared, bound, read and closed in finally like the statements elsewhere, under the name
      // _statement.
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder.
        _statement.bindText(_argIndex, name)
        // Positions found by name after binding.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_statement, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_statement, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_statement, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_statement, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_statement, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_statement, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_statement, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_statement, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_statement, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_statement,
            "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_statement,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_statement, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_statement,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_statement,
            "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_statement,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_statement,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_statement, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_statement, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_statement, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_statement, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_statement, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_statement, "sizeOfFiles")
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_statement, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_statement, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_statement, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_statement, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_statement, "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_statement, "isNewlyCreated")
        // Empty when no name matches.
        val _result: ArrayList<Document> = ArrayList()
        // One Document per matching row.
        while (_statement.step()) {
          // The Document is created at the top of the row, but its fields are assigned only after
          // every value is read.
          val _item: Document = Document()
          val _tmpId: Long
          _tmpId = _statement.getLong(_columnIndexOfId)
          val _tmpUniqueName: String
          _tmpUniqueName = _statement.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Long?
          if (_statement.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = _statement.getLong(_columnIndexOfCreatedDate)
          }
          val _tmp: Date?
          _tmp = impl.__converters.timestampToDate(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_statement.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _statement.getLong(_columnIndexOfModifiedDate)
          }
          val _tmp_1: Date?
          _tmp_1 = impl.__converters.timestampToDate(_tmpModifiedDate)
          val _tmpDocumentName: String
          _tmpDocumentName = _statement.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _statement.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          val _tmpCount: Int
          _tmpCount = _statement.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_statement.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _statement.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _statement.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _statement.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmpUploadDocLocalVer = null
          } else {
            _tmpUploadDocLocalVer = _statement.getLong(_columnIndexOfUploadDocLocalVer)
          }
          val _tmp_5: Date?
          _tmp_5 = impl.__converters.timestampToDate(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _statement.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          val _tmp_6: Date?
          _tmp_6 = impl.__converters.timestampToDate(_tmpUploadDocRemoteVer)
          val _tmpRemoteDocFileId: String?
          if (_statement.isNull(_columnIndexOfRemoteDocFileId)) {
            _tmpRemoteDocFileId = null
          } else {
            _tmpRemoteDocFileId = _statement.getText(_columnIndexOfRemoteDocFileId)
          }
          val _tmpRemoteDocJsonFileId: String?
          if (_statement.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _tmpRemoteDocJsonFileId = null
          } else {
            _tmpRemoteDocJsonFileId = _statement.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmpNoNeedToDriveSync: Boolean
          val _tmp_7: Int
          _tmp_7 = _statement.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_7 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          _tmpAutoUploadPdfLocalVersion = _statement.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          val _tmpAutoUploadPDfRemoteVersion: Long
          _tmpAutoUploadPDfRemoteVersion = _statement.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmpIsSigned: Boolean
          val _tmp_8: Int
          _tmp_8 = _statement.getLong(_columnIndexOfIsSigned).toInt()
          _tmpIsSigned = _tmp_8 != 0
          val _tmpSignedRequestId: String?
          if (_statement.isNull(_columnIndexOfSignedRequestId)) {
            _tmpSignedRequestId = null
          } else {
            _tmpSignedRequestId = _statement.getText(_columnIndexOfSignedRequestId)
          }
          val _tmpSignedDocumentId: String?
          if (_statement.isNull(_columnIndexOfSignedDocumentId)) {
            _tmpSignedDocumentId = null
          } else {
            _tmpSignedDocumentId = _statement.getText(_columnIndexOfSignedDocumentId)
          }
          val _tmpSignedDocPdfPath: String?
          if (_statement.isNull(_columnIndexOfSignedDocPdfPath)) {
            _tmpSignedDocPdfPath = null
          } else {
            _tmpSignedDocPdfPath = _statement.getText(_columnIndexOfSignedDocPdfPath)
          }
          val _tmpSignIntegrationId: String?
          if (_statement.isNull(_columnIndexOfSignIntegrationId)) {
            _tmpSignIntegrationId = null
          } else {
            _tmpSignIntegrationId = _statement.getText(_columnIndexOfSignIntegrationId)
          }
          val _tmpSizeOfFiles: String?
          if (_statement.isNull(_columnIndexOfSizeOfFiles)) {
            _tmpSizeOfFiles = null
          } else {
            _tmpSizeOfFiles = _statement.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmpIsDocCreatedByGuest: Boolean
          val _tmp_9: Int
          _tmp_9 = _statement.getLong(_columnIndexOfIsDocCreatedByGuest).toInt()
          _tmpIsDocCreatedByGuest = _tmp_9 != 0
          val _tmpLanguageCode: Int?
          if (_statement.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _statement.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _statement.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String
          _tmpDocumentResizePaperSize = _statement.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String
          _tmpDocumentResizeOrientation = _statement.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpIsNewlyCreated: Boolean
          val _tmp_10: Int
          _tmp_10 = _statement.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_10 != 0
          // Assignment begins once all values of the row are in locals.
          _item._id = _tmpId
          _item.uniqueName = _tmpUniqueName
          _item.createdDate = _tmp
          _item.modifiedDate = _tmp_1
          _item.documentName = _tmpDocumentName
          _item.locked = _tmpLocked
          _item.count = _tmpCount
          _item.folderId = _tmpFolderId
          _item.trashed = _tmpTrashed
          _item.removed = _tmpRemoved
          _item.uploadDocLocalVer = _tmp_5
          _item.uploadDocRemoteVer = _tmp_6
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
          _item.isDocCreatedByGuest = _tmpIsDocCreatedByGuest
          _item.languageCode = _tmpLanguageCode
          _item.documentType = _tmpDocumentType
          _item.documentResizePaperSize = _tmpDocumentResizePaperSize
          _item.documentResizeOrientation = _tmpDocumentResizeOrientation
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        // The finally block closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _statement.close()
      }
    }

    /**
     * Returns documents with isSigned = 1 that are neither trashed nor removed, in no set order.
     */
    @JvmStatic
    public fun querySignedDocuments(impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // Only rows storing exactly 1 in isSigned pass; the insert and update adapters always write
      // 1 or 0.
      val _sql: String = "SELECT * FROM Document WHERE isSigned = 1 AND trashed = 0 AND removed = 0"
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions found by name; no parameters.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_statement, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_statement, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_statement, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_statement, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_statement, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_statement, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_statement, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_statement, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_statement, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_statement,
            "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_statement,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_statement, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_statement,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_statement,
            "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_statement,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_statement,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_statement, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_statement, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_statement, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_statement, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_statement, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_statement, "sizeOfFiles")
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_statement, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_statement, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_statement, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_statement, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_statement, "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_statement, "isNewlyCreated")
        // Empty when no signed document is visible.
        val _result: ArrayList<Document> = ArrayList()
        // One Document per signed row.
        while (_statement.step()) {
          val _item: Document = Document()
          val _tmpId: Long
          _tmpId = _statement.getLong(_columnIndexOfId)
          val _tmpUniqueName: String
          _tmpUniqueName = _statement.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Long?
          if (_statement.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = _statement.getLong(_columnIndexOfCreatedDate)
          }
          val _tmp: Date?
          _tmp = impl.__converters.timestampToDate(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_statement.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _statement.getLong(_columnIndexOfModifiedDate)
          }
          val _tmp_1: Date?
          _tmp_1 = impl.__converters.timestampToDate(_tmpModifiedDate)
          val _tmpDocumentName: String
          _tmpDocumentName = _statement.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _statement.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          val _tmpCount: Int
          _tmpCount = _statement.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_statement.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _statement.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _statement.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _statement.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmpUploadDocLocalVer = null
          } else {
            _tmpUploadDocLocalVer = _statement.getLong(_columnIndexOfUploadDocLocalVer)
          }
          val _tmp_5: Date?
          _tmp_5 = impl.__converters.timestampToDate(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _statement.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          val _tmp_6: Date?
          _tmp_6 = impl.__converters.timestampToDate(_tmpUploadDocRemoteVer)
          val _tmpRemoteDocFileId: String?
          if (_statement.isNull(_columnIndexOfRemoteDocFileId)) {
            _tmpRemoteDocFileId = null
          } else {
            _tmpRemoteDocFileId = _statement.getText(_columnIndexOfRemoteDocFileId)
          }
          val _tmpRemoteDocJsonFileId: String?
          if (_statement.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _tmpRemoteDocJsonFileId = null
          } else {
            _tmpRemoteDocJsonFileId = _statement.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmpNoNeedToDriveSync: Boolean
          val _tmp_7: Int
          _tmp_7 = _statement.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_7 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          _tmpAutoUploadPdfLocalVersion = _statement.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          val _tmpAutoUploadPDfRemoteVersion: Long
          _tmpAutoUploadPDfRemoteVersion = _statement.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmpIsSigned: Boolean
          val _tmp_8: Int
          _tmp_8 = _statement.getLong(_columnIndexOfIsSigned).toInt()
          // Always true in this result because of the WHERE.
          _tmpIsSigned = _tmp_8 != 0
          val _tmpSignedRequestId: String?
          if (_statement.isNull(_columnIndexOfSignedRequestId)) {
            _tmpSignedRequestId = null
          } else {
            _tmpSignedRequestId = _statement.getText(_columnIndexOfSignedRequestId)
          }
          val _tmpSignedDocumentId: String?
          if (_statement.isNull(_columnIndexOfSignedDocumentId)) {
            _tmpSignedDocumentId = null
          } else {
            _tmpSignedDocumentId = _statement.getText(_columnIndexOfSignedDocumentId)
          }
          val _tmpSignedDocPdfPath: String?
          if (_statement.isNull(_columnIndexOfSignedDocPdfPath)) {
            _tmpSignedDocPdfPath = null
          } else {
            _tmpSignedDocPdfPath = _statement.getText(_columnIndexOfSignedDocPdfPath)
          }
          val _tmpSignIntegrationId: String?
          if (_statement.isNull(_columnIndexOfSignIntegrationId)) {
            _tmpSignIntegrationId = null
          } else {
            _tmpSignIntegrationId = _statement.getText(_columnIndexOfSignIntegrationId)
          }
          val _tmpSizeOfFiles: String?
          if (_statement.isNull(_columnIndexOfSizeOfFiles)) {
            _tmpSizeOfFiles = null
          } else {
            _tmpSizeOfFiles = _statement.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmpIsDocCreatedByGuest: Boolean
          val _tmp_9: Int
          _tmp_9 = _statement.getLong(_columnIndexOfIsDocCreatedByGuest).toInt()
          _tmpIsDocCreatedByGuest = _tmp_9 != 0
          val _tmpLanguageCode: Int?
          if (_statement.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _statement.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _statement.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String
          _tmpDocumentResizePaperSize = _statement.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String
          _tmpDocumentResizeOrientation = _statement.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpIsNewlyCreated: Boolean
          val _tmp_10: Int
          _tmp_10 = _statement.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_10 != 0
          _item._id = _tmpId
          _item.uniqueName = _tmpUniqueName
          _item.createdDate = _tmp
          _item.modifiedDate = _tmp_1
          _item.documentName = _tmpDocumentName
          _item.locked = _tmpLocked
          _item.count = _tmpCount
          _item.folderId = _tmpFolderId
          _item.trashed = _tmpTrashed
          _item.removed = _tmpRemoved
          _item.uploadDocLocalVer = _tmp_5
          _item.uploadDocRemoteVer = _tmp_6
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
          _item.isDocCreatedByGuest = _tmpIsDocCreatedByGuest
          _item.languageCode = _tmpLanguageCode
          _item.documentType = _tmpDocumentType
          _item.documentResizePaperSize = _tmpDocumentResizePaperSize
          _item.documentResizeOrientation = _tmpDocumentResizeOrientation
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        // The finally block closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _statement.close()
      }
    }

    /**
     * Joins documents with their reminders, latest reminder first. It keeps reminders earlier than
     * reminder_time that are not removed, on documents that are neither trashed nor removed.
     */
    @JvmStatic
    public fun queryDocumentsWithDueReminders(reminder_time: Long, impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      // reminder_time < ? is strict: with 2000, a reminder at 2000 is excluded and one at 1900
      // kept. Each matching reminder yields one row, so a document with reminders at 1900 and 1500
      // is listed twice, first for 1900.
      val _sql: String =
          "SELECT * FROM Document INNER JOIN Reminder ON Document._id = Reminder.modelId WHERE Reminder.reminder_time < ? and Reminder.removed = 0 and Document.trashed = 0 and Document.removed = 0 order by Reminder.reminder_time desc"
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Compared directly with Reminder.reminder_time, so it must use the unit reminders are
        // stored in. Called with the same value, this query and
        // queryDocumentsWithUpcomingReminders split reminders into earlier and later. A reminder
        // at exactly that time falls in neither.
        _statement.bindLong(_argIndex, reminder_time)
        // SELECT * over the join returns Reminder's columns too; for a name both tables share,
        // such as removed, the lookup yields one of the two positions.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_statement, "uniqueName")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_statement, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_statement, "modifiedDate")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_statement, "documentName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_statement, "locked")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_statement, "count")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_statement, "folderId")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_statement, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_statement, "removed")
        val _columnIndexOfUploadDocLocalVer: Int = getColumnIndexOrThrow(_statement,
            "uploadDocLocalVer")
        val _columnIndexOfUploadDocRemoteVer: Int = getColumnIndexOrThrow(_statement,
            "uploadDocRemoteVer")
        val _columnIndexOfRemoteDocFileId: Int = getColumnIndexOrThrow(_statement, "remoteDocFileId")
        val _columnIndexOfRemoteDocJsonFileId: Int = getColumnIndexOrThrow(_statement,
            "remoteDocJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_statement,
            "noNeedToDriveSync")
        val _columnIndexOfAutoUploadPdfLocalVersion: Int = getColumnIndexOrThrow(_statement,
            "autoUploadPdfLocalVersion")
        val _columnIndexOfAutoUploadPDfRemoteVersion: Int = getColumnIndexOrThrow(_statement,
            "autoUploadPDfRemoteVersion")
        val _columnIndexOfIsSigned: Int = getColumnIndexOrThrow(_statement, "isSigned")
        val _columnIndexOfSignedRequestId: Int = getColumnIndexOrThrow(_statement, "signedRequestId")
        val _columnIndexOfSignedDocumentId: Int = getColumnIndexOrThrow(_statement, "signedDocumentId")
        val _columnIndexOfSignedDocPdfPath: Int = getColumnIndexOrThrow(_statement, "signedDocPdfPath")
        val _columnIndexOfSignIntegrationId: Int = getColumnIndexOrThrow(_statement, "signIntegrationId")
        val _columnIndexOfSizeOfFiles: Int = getColumnIndexOrThrow(_statement, "sizeOfFiles")
        val _columnIndexOfIsDocCreatedByGuest: Int = getColumnIndexOrThrow(_statement, "isDocCreatedByGuest")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_statement, "languageCode")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_statement, "documentType")
        val _columnIndexOfDocumentResizePaperSize: Int = getColumnIndexOrThrow(_statement, "documentResizePaperSize")
        val _columnIndexOfDocumentResizeOrientation: Int = getColumnIndexOrThrow(_statement, "documentResizeOrientation")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_statement, "isNewlyCreated")
        // Empty when no reminder is due.
        val _result: ArrayList<Document> = ArrayList()
        // One Document per joined row, so a document repeats once per due reminder.
        while (_statement.step()) {
          val _item: Document = Document()
          val _tmpId: Long
          _tmpId = _statement.getLong(_columnIndexOfId)
          val _tmpUniqueName: String
          _tmpUniqueName = _statement.getText(_columnIndexOfUniqueName)
          val _tmpCreatedDate: Long?
          if (_statement.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = _statement.getLong(_columnIndexOfCreatedDate)
          }
          val _tmp: Date?
          _tmp = impl.__converters.timestampToDate(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_statement.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _statement.getLong(_columnIndexOfModifiedDate)
          }
          val _tmp_1: Date?
          _tmp_1 = impl.__converters.timestampToDate(_tmpModifiedDate)
          val _tmpDocumentName: String
          _tmpDocumentName = _statement.getText(_columnIndexOfDocumentName)
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _statement.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          val _tmpCount: Int
          _tmpCount = _statement.getLong(_columnIndexOfCount).toInt()
          val _tmpFolderId: Long?
          if (_statement.isNull(_columnIndexOfFolderId)) {
            _tmpFolderId = null
          } else {
            _tmpFolderId = _statement.getLong(_columnIndexOfFolderId)
          }
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _statement.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _statement.getLong(_columnIndexOfRemoved).toInt()
          // The WHERE requires removed = 0 on both tables, so this is false whichever removed
          // column was resolved.
          _tmpRemoved = _tmp_4 != 0
          val _tmpUploadDocLocalVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocLocalVer)) {
            _tmpUploadDocLocalVer = null
          } else {
            _tmpUploadDocLocalVer = _statement.getLong(_columnIndexOfUploadDocLocalVer)
          }
          val _tmp_5: Date?
          _tmp_5 = impl.__converters.timestampToDate(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _statement.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          val _tmp_6: Date?
          _tmp_6 = impl.__converters.timestampToDate(_tmpUploadDocRemoteVer)
          val _tmpRemoteDocFileId: String?
          if (_statement.isNull(_columnIndexOfRemoteDocFileId)) {
            _tmpRemoteDocFileId = null
          } else {
            _tmpRemoteDocFileId = _statement.getText(_columnIndexOfRemoteDocFileId)
          }
          val _tmpRemoteDocJsonFileId: String?
          if (_statement.isNull(_columnIndexOfRemoteDocJsonFileId)) {
            _tmpRemoteDocJsonFileId = null
          } else {
            _tmpRemoteDocJsonFileId = _statement.getText(_columnIndexOfRemoteDocJsonFileId)
          }
          val _tmpNoNeedToDriveSync: Boolean
          val _tmp_7: Int
          _tmp_7 = _statement.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_7 != 0
          val _tmpAutoUploadPdfLocalVersion: Long
          _tmpAutoUploadPdfLocalVersion = _statement.getLong(_columnIndexOfAutoUploadPdfLocalVersion)
          val _tmpAutoUploadPDfRemoteVersion: Long
          _tmpAutoUploadPDfRemoteVersion = _statement.getLong(_columnIndexOfAutoUploadPDfRemoteVersion)
          val _tmpIsSigned: Boolean
          val _tmp_8: Int
          _tmp_8 = _statement.getLong(_columnIndexOfIsSigned).toInt()
          _tmpIsSigned = _tmp_8 != 0
          val _tmpSignedRequestId: String?
          if (_statement.isNull(_columnIndexOfSignedRequestId)) {
            _tmpSignedRequestId = null
          } else {
            _tmpSignedRequestId = _statement.getText(_columnIndexOfSignedRequestId)
          }
          val _tmpSignedDocumentId: String?
          if (_statement.isNull(_columnIndexOfSignedDocumentId)) {
            _tmpSignedDocumentId = null
          } else {
            _tmpSignedDocumentId = _statement.getText(_columnIndexOfSignedDocumentId)
          }
          val _tmpSignedDocPdfPath: String?
          if (_statement.isNull(_columnIndexOfSignedDocPdfPath)) {
            _tmpSignedDocPdfPath = null
          } else {
            _tmpSignedDocPdfPath = _statement.getText(_columnIndexOfSignedDocPdfPath)
          }
          val _tmpSignIntegrationId: String?
          if (_statement.isNull(_columnIndexOfSignIntegrationId)) {
            _tmpSignIntegrationId = null
          } else {
            _tmpSignIntegrationId = _statement.getText(_columnIndexOfSignIntegrationId)
          }
          val _tmpSizeOfFiles: String?
          if (_statement.isNull(_columnIndexOfSizeOfFiles)) {
            _tmpSizeOfFiles = null
          } else {
            _tmpSizeOfFiles = _statement.getText(_columnIndexOfSizeOfFiles)
          }
          val _tmpIsDocCreatedByGuest: Boolean
          val _tmp_9: Int
          _tmp_9 = _statement.getLong(_columnIndexOfIsDocCreatedByGuest).toInt()
          _tmpIsDocCreatedByGuest = _tmp_9 != 0
          val _tmpLanguageCode: Int?
          if (_statement.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _statement.getLong(_columnIndexOfLanguageCode).toInt()
          }
          val _tmpDocumentType: String
          _tmpDocumentType = _statement.getText(_columnIndexOfDocumentType)
          val _tmpDocumentResizePaperSize: String
          _tmpDocumentResizePaperSize = _statement.getText(_columnIndexOfDocumentResizePaperSize)
          val _tmpDocumentResizeOrientation: String
          _tmpDocumentResizeOrientation = _statement.getText(_columnIndexOfDocumentResizeOrientation)
          val _tmpIsNewlyCreated: Boolean
          val _tmp_10: Int
          _tmp_10 = _statement.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_10 != 0
          _item._id = _tmpId
          _item.uniqueName = _tmpUniqueName
          _item.createdDate = _tmp
          _item.modifiedDate = _tmp_1
          _item.documentName = _tmpDocumentName
          _item.locked = _tmpLocked
          _item.count = _tmpCount
          _item.folderId = _tmpFolderId
          _item.trashed = _tmpTrashed
          _item.removed = _tmpRemoved
          _item.uploadDocLocalVer = _tmp_5
          _item.uploadDocRemoteVer = _tmp_6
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
          _item.isDocCreatedByGuest = _tmpIsDocCreatedByGuest
          _item.languageCode = _tmpLanguageCode
          _item.documentType = _tmpDocumentType
          _item.documentResizePaperSize = _tmpDocumentResizePaperSize
          _item.documentResizeOrientation = _tmpDocumentResizeOrientation
          _item.isNewlyCreated = _tmpIsNewlyCreated
          // Appended in reminder order, latest first.
          _result.add(_item)
        }
        // The finally block closes the statement after this return.
        return _result
      } finally {
        // Closed on every path.
        _statement.close()
      }
    }
    }
}
