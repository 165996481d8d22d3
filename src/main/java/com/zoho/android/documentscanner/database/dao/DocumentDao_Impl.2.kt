package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

// Room-generated data access for Document rows: queries that map statement rows into
// Document objects, plus insert, delete and restore operations.
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DocumentDao_Impl public constructor(
  __db: RoomDatabase,
) : DocumentDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  private val __insertAdapterOfDocument: EntityInsertAdapter<Document>

  private val __deleteAdapterOfDocument: EntityDeleteOrUpdateAdapter<Document>

  init {
    this.__db = __db
    this.__insertAdapterOfDocument = object : EntityInsertAdapter<Document>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Document` (`_id`,`uniqueName`,`createdDate`,`modifiedDate`,`documentName`,`locked`,`count`,`folderId`,`trashed`,`removed`,`uploadDocLocalVer`,`uploadDocRemoteVer`,`remoteDocFileId`,`remoteDocJsonFileId`,`noNeedToDriveSync`,`autoUploadPdfLocalVersion`,`autoUploadPDfRemoteVersion`,`isSigned`,`signedRequestId`,`signedDocumentId`,`signedDocPdfPath`,`signIntegrationId`,`sizeOfFiles`,`isDocCreatedByGuest`,`languageCode`,`documentType`,`documentResizePaperSize`,`documentResizeOrientation`,`isNewlyCreated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Document) {
        statement.bindLong(1, entity._id)
        statement.bindText(2, entity.uniqueName)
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
      }
    }
    this.__deleteAdapterOfDocument = object : EntityDeleteOrUpdateAdapter<Document>() {
      protected override fun createQuery(): String = "DELETE FROM `Document` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Document) {
        statement.bindLong(1, entity._id)
      }
    }
  }

  public override fun searchDocumentsInFolder(
    folderId: Long?,
    searchText: String,
  ): List<Document> {
    val _sql: String = "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND (? IS NULL OR folderId = ?) AND (documentName LIKE '%' || ? || '%' COLLATE NOCASE OR _id IN (SELECT DISTINCT Page.documentId FROM Page WHERE Page.removed = 0 AND Page.textOcr LIKE '%' || ? || '%' COLLATE NOCASE)) ORDER BY createdDate DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (folderId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, folderId)
        }
        if (folderId == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindLong(2, folderId)
        }
        _stmt.bindText(3, searchText)
        _stmt.bindText(4, searchText)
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertDocument(document: Document): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfDocument.insertAndReturnId(_connection, document)
    _result
  }

  public override suspend fun deleteDocument(document: Document): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfDocument.handle(_connection, document)
  }

  public override suspend fun restoreDocumentsInFolder(
    folderId: Long,
    timestamp: Date,
  ): Unit {
    val _sql: String = "UPDATE Document SET trashed = 0 , modifiedDate = ? , uploadDocLocalVer = ? WHERE folderId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(timestamp)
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
        _stmt.bindLong(_argIndex, folderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun queryDocumentsByFolder(id: Long?): List<Document> {
    val _sql: String = "SELECT * FROM Document WHERE folderId IS ? AND trashed = 0 AND removed = 0 order by createdDate desc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, id)
        }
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchDocumentsByNameTagOrText(nameTagOrText: String): List<Document> {
    val _sql: String = "SELECT * FROM Document WHERE trashed = 0 AND removed = 0 AND (documentName LIKE ? or _id in (SELECT DocumentTagJoin.documentId FROM DocumentTagJoin WHERE DocumentTagJoin.tagId in (select Tag._id from Tag  WHERE Tag.tagName like ?)) or _id in (SELECT DISTINCT Page.documentId FROM Page WHERE Page.textOcr like ?)) order by createdDate desc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, nameTagOrText)
        _stmt.bindText(2, nameTagOrText)
        _stmt.bindText(3, nameTagOrText)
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private companion object {
    @JvmStatic
    private fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
