package com.zoho.android.documentscanner.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date
import javax.annotation.processing.Generated

@Suppress(names = ["ktlint:standard:class-signature", "ktlint:standard:function-signature", "ktlint:standard:backing-property-naming", "ktlint:standard:property-naming", "ktlint:standard:string-template", "ktlint:standard:max-line-length", "ktlint:standard:function-naming"])
@Generated(value = ["androidx.room.RoomProcessor"])
public class DocumentDao_Impl(
  __db: RoomDatabase,
) : DocumentDao {
  private val __converters: Converters

  init {
    this.__converters = Converters()
  }

  // Row readers run on an open connection; each maps every Document column onto a fresh Document.
  public companion object {
    @JvmStatic
    public fun queryDocumentsByName(name: String, impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      val _sql: String = "SELECT * FROM Document WHERE documentName LIKE ? AND removed = 0"
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _statement.bindText(_argIndex, name)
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
        val _result: ArrayList<Document> = ArrayList()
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
          _tmp = impl.__converters.fromTimestamp(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_statement.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _statement.getLong(_columnIndexOfModifiedDate)
          }
          val _tmp_1: Date?
          _tmp_1 = impl.__converters.fromTimestamp(_tmpModifiedDate)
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
          _tmp_5 = impl.__converters.fromTimestamp(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _statement.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          val _tmp_6: Date?
          _tmp_6 = impl.__converters.fromTimestamp(_tmpUploadDocRemoteVer)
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
          _result.add(_item)
        }
        return _result
      } finally {
        _statement.close()
      }
    }

    @JvmStatic
    public fun querySignedDocuments(impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      val _sql: String = "SELECT * FROM Document WHERE isSigned = 1 AND trashed = 0 AND removed = 0"
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        val _result: ArrayList<Document> = ArrayList()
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
          _tmp = impl.__converters.fromTimestamp(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_statement.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _statement.getLong(_columnIndexOfModifiedDate)
          }
          val _tmp_1: Date?
          _tmp_1 = impl.__converters.fromTimestamp(_tmpModifiedDate)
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
          _tmp_5 = impl.__converters.fromTimestamp(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _statement.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          val _tmp_6: Date?
          _tmp_6 = impl.__converters.fromTimestamp(_tmpUploadDocRemoteVer)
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
          _result.add(_item)
        }
        return _result
      } finally {
        _statement.close()
      }
    }

    @JvmStatic
    public fun queryDocumentsWithDueReminders(reminder_time: Long, impl: DocumentDao_Impl, _connection: SQLiteConnection): ArrayList<Document> {
      val _sql: String =
          "SELECT * FROM Document INNER JOIN Reminder ON Document._id = Reminder.modelId WHERE Reminder.reminder_time < ? and Reminder.removed = 0 and Document.trashed = 0 and Document.removed = 0 order by Reminder.reminder_time desc"
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, reminder_time)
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
        val _result: ArrayList<Document> = ArrayList()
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
          _tmp = impl.__converters.fromTimestamp(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_statement.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _statement.getLong(_columnIndexOfModifiedDate)
          }
          val _tmp_1: Date?
          _tmp_1 = impl.__converters.fromTimestamp(_tmpModifiedDate)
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
          _tmp_5 = impl.__converters.fromTimestamp(_tmpUploadDocLocalVer)
          val _tmpUploadDocRemoteVer: Long?
          if (_statement.isNull(_columnIndexOfUploadDocRemoteVer)) {
            _tmpUploadDocRemoteVer = null
          } else {
            _tmpUploadDocRemoteVer = _statement.getLong(_columnIndexOfUploadDocRemoteVer)
          }
          val _tmp_6: Date?
          _tmp_6 = impl.__converters.fromTimestamp(_tmpUploadDocRemoteVer)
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
          _result.add(_item)
        }
        return _result
      } finally {
        _statement.close()
      }
    }
  }
}
