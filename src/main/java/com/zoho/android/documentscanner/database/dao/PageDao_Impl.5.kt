package com.zoho.android.documentscanner.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
internal class PageDao_Impl(
  private val __db: RoomDatabase,
) : PageDao {
  private val __converters: Converters = Converters()

  override fun getRemovedPages(): List<Page> {
    val _sql: String = "SELECT * FROM Page WHERE removed = 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfid: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfuniqueName: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _columnIndexOfpageName: Int = getColumnIndexOrThrow(_stmt, "page_name")
        val _columnIndexOfcreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfmodifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOforderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfdocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOforiginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfpreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOforiginalCroppedImagePath: Int =
            getColumnIndexOrThrow(_stmt, "originalCroppedImagePath")
        val _columnIndexOfmarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOforiginalCroppedMarkupPath: Int =
            getColumnIndexOrThrow(_stmt, "originalCroppedMarkupPath")
        val _columnIndexOfcleanupInCroppedPath: Int =
            getColumnIndexOrThrow(_stmt, "cleanupInCroppedPath")
        val _columnIndexOfcleanupInOriginalPath: Int =
            getColumnIndexOrThrow(_stmt, "cleanupInOriginalPath")
        val _columnIndexOftype: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOftextOcr: Int = getColumnIndexOrThrow(_stmt, "textOcr")
        val _columnIndexOftextOcrWithPosition: Int = getColumnIndexOrThrow(_stmt, "textOcrWithPosition")
        val _columnIndexOfocrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
        val _columnIndexOfremoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfcropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfuploadPageLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadPageLocalVer")
        val _columnIndexOfuploadPageRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadPageRemoteVer")
        val _columnIndexOfremotePageFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageFileId")
        val _columnIndexOfremotePageJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageJsonFileId")
        val _columnIndexOfnoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfupdateOriginalImage: Int = getColumnIndexOrThrow(_stmt, "updateOriginalImage")
        val _columnIndexOfupdatePreviewImage: Int = getColumnIndexOrThrow(_stmt, "updatePreviewImage")
        val _columnIndexOfupdateMarkupImage: Int = getColumnIndexOrThrow(_stmt, "updateMarkupImage")
        val _columnIndexOforiginalImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "originalImageRemoteFileId")
        val _columnIndexOfpreviewImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "previewImageRemoteFileId")
        val _columnIndexOfmarkUpImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "markUpImageRemoteFileId")
        val _columnIndexOfocrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
        val _columnIndexOfocrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
        val _columnIndexOfrotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
        val _columnIndexOfcropPointsJsonString: Int =
            getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
        val _columnIndexOfautoUploadLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadLocalVersion")
        val _columnIndexOfautoUploadRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadRemoteVersion")
        val _columnIndexOfimageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfsignedPageImgPath: Int = getColumnIndexOrThrow(_stmt, "signedPageImgPath")
        val _columnIndexOfthickness: Int = getColumnIndexOrThrow(_stmt, "thickness")
        val _columnIndexOfhtmlPath: Int = getColumnIndexOrThrow(_stmt, "htmlPath")
        val _columnIndexOftablePath: Int = getColumnIndexOrThrow(_stmt, "tablePath")
        val _columnIndexOfincludePageImageType: Int = getColumnIndexOrThrow(_stmt, "includePageImageType")
        val _columnIndexOfocrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfpageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfpageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfpageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfpageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeRatioJsonString")
        val _columnIndexOfpageResizePaperSize: Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfpageResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeOrientation")
        val _columnIndexOfpixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        val _result: MutableList<Page> = mutableListOf()
        while (_stmt.step()) {
          val _item: Page
          _item = Page()
          if (_stmt.isNull(_columnIndexOfid)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfid)
          }
          _item.unique_name = _stmt.getText(_columnIndexOfuniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfpageName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfcreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfcreatedDate)
          }
          _item.createdDate = __converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfmodifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfmodifiedDate)
          }
          _item.modifiedDate = __converters.timestampToDate(_tmp_1)
          _item.orderIndex = _stmt.getDouble(_columnIndexOforderIndex)
          if (_stmt.isNull(_columnIndexOfdocumentId)) {
            _item.documentId = null
          } else {
            _item.documentId = _stmt.getLong(_columnIndexOfdocumentId)
          }
          _item.originalPath = _stmt.getText(_columnIndexOforiginalPath)
          _item.previewPath = _stmt.getText(_columnIndexOfpreviewPath)
          _item.originalCroppedImagePath = _stmt.getText(_columnIndexOforiginalCroppedImagePath)
          _item.markupPath = _stmt.getText(_columnIndexOfmarkupPath)
          _item.originalCroppedMarkupPath = _stmt.getText(_columnIndexOforiginalCroppedMarkupPath)
          _item.cleanupInCroppedPath = _stmt.getText(_columnIndexOfcleanupInCroppedPath)
          _item.cleanupInOriginalPath = _stmt.getText(_columnIndexOfcleanupInOriginalPath)
          _item.type = _stmt.getText(_columnIndexOftype)
          _item.textOcr = _stmt.getText(_columnIndexOftextOcr)
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOftextOcrWithPosition)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOftextOcrWithPosition)
          }
          _item.textOcrWithPosition = __converters.stringToOcrTextData(_tmp_2)
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfocrProcessed).toInt()
          _item.ocrProcessed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfremoved).toInt()
          _item.removed = _tmp_4 != 0
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfcropScaleRatio).toFloat()
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfuploadPageLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfuploadPageLocalVer)
          }
          _item.uploadPageLocalVer = __converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfuploadPageRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfuploadPageRemoteVer)
          }
          _item.uploadPageRemoteVer = __converters.timestampToDate(_tmp_6)
          if (_stmt.isNull(_columnIndexOfremotePageFileId)) {
            _item.remotePageFileId = null
          } else {
            _item.remotePageFileId = _stmt.getText(_columnIndexOfremotePageFileId)
          }
          if (_stmt.isNull(_columnIndexOfremotePageJsonFileId)) {
            _item.remotePageJsonFileId = null
          } else {
            _item.remotePageJsonFileId = _stmt.getText(_columnIndexOfremotePageJsonFileId)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfnoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfupdateOriginalImage).toInt()
          _item.updateOriginalImage = _tmp_8 != 0
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfupdatePreviewImage).toInt()
          _item.updatePreviewImage = _tmp_9 != 0
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfupdateMarkupImage).toInt()
          _item.updateMarkupImage = _tmp_10 != 0
          if (_stmt.isNull(_columnIndexOforiginalImageRemoteFileId)) {
            _item.originalImageRemoteFileId = null
          } else {
            _item.originalImageRemoteFileId = _stmt.getText(_columnIndexOforiginalImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfpreviewImageRemoteFileId)) {
            _item.previewImageRemoteFileId = null
          } else {
            _item.previewImageRemoteFileId = _stmt.getText(_columnIndexOfpreviewImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfmarkUpImageRemoteFileId)) {
            _item.markUpImageRemoteFileId = null
          } else {
            _item.markUpImageRemoteFileId = _stmt.getText(_columnIndexOfmarkUpImageRemoteFileId)
          }
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfocrEdited).toInt()
          _item.ocrEdited = _tmp_11 != 0
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfocrUploaded).toInt()
          _item.ocrUploaded = _tmp_12 != 0
          _item.rotateDegrees = _stmt.getLong(_columnIndexOfrotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfcropPointsJsonString)) {
            _item.cropPointsJsonString = null
          } else {
            _item.cropPointsJsonString = _stmt.getText(_columnIndexOfcropPointsJsonString)
          }
          _item.autoUploadLocalVersion = _stmt.getLong(_columnIndexOfautoUploadLocalVersion)
          _item.autoUploadRemoteVersion = _stmt.getLong(_columnIndexOfautoUploadRemoteVersion)
          _item.imageFilterType = _stmt.getLong(_columnIndexOfimageFilterType).toInt()
          if (_stmt.isNull(_columnIndexOfsignedPageImgPath)) {
            _item.signedPageImgPath = null
          } else {
            _item.signedPageImgPath = _stmt.getText(_columnIndexOfsignedPageImgPath)
          }
          _item.thickness = _stmt.getLong(_columnIndexOfthickness).toInt()
          _item.htmlPath = _stmt.getText(_columnIndexOfhtmlPath)
          _item.tablePath = _stmt.getText(_columnIndexOftablePath)
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfincludePageImageType).toInt()
          _item.includePageImageType = _tmp_13 != 0
          _item.ocrPageType = _stmt.getText(_columnIndexOfocrPageType)
          if (_stmt.isNull(_columnIndexOfpageSummary)) {
            _item.pageSummary = null
          } else {
            _item.pageSummary = _stmt.getText(_columnIndexOfpageSummary)
          }
          _item.pageBrightness = _stmt.getLong(_columnIndexOfpageBrightness).toInt()
          _item.pageContrast = _stmt.getLong(_columnIndexOfpageContrast).toInt()
          _item.pageResizeRatioJsonString = _stmt.getText(_columnIndexOfpageResizeRatioJsonString)
          _item.pageResizePaperSize = _stmt.getText(_columnIndexOfpageResizePaperSize)
          _item.pageResizeOrientation = _stmt.getText(_columnIndexOfpageResizeOrientation)
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfpixelEdited).toInt()
          _item.pixelEdited = _tmp_14 != 0
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getPagesByDocumentId(documentId: Long): List<Page> {
    val _sql: String =
        "SELECT * FROM Page WHERE documentId IS ? AND removed = 0 ORDER BY orderIndex ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        val _columnIndexOfid: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfuniqueName: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _columnIndexOfpageName: Int = getColumnIndexOrThrow(_stmt, "page_name")
        val _columnIndexOfcreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfmodifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOforderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfdocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOforiginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfpreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOforiginalCroppedImagePath: Int =
            getColumnIndexOrThrow(_stmt, "originalCroppedImagePath")
        val _columnIndexOfmarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOforiginalCroppedMarkupPath: Int =
            getColumnIndexOrThrow(_stmt, "originalCroppedMarkupPath")
        val _columnIndexOfcleanupInCroppedPath: Int =
            getColumnIndexOrThrow(_stmt, "cleanupInCroppedPath")
        val _columnIndexOfcleanupInOriginalPath: Int =
            getColumnIndexOrThrow(_stmt, "cleanupInOriginalPath")
        val _columnIndexOftype: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOftextOcr: Int = getColumnIndexOrThrow(_stmt, "textOcr")
        val _columnIndexOftextOcrWithPosition: Int = getColumnIndexOrThrow(_stmt, "textOcrWithPosition")
        val _columnIndexOfocrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
        val _columnIndexOfremoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfcropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfuploadPageLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadPageLocalVer")
        val _columnIndexOfuploadPageRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadPageRemoteVer")
        val _columnIndexOfremotePageFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageFileId")
        val _columnIndexOfremotePageJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageJsonFileId")
        val _columnIndexOfnoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfupdateOriginalImage: Int = getColumnIndexOrThrow(_stmt, "updateOriginalImage")
        val _columnIndexOfupdatePreviewImage: Int = getColumnIndexOrThrow(_stmt, "updatePreviewImage")
        val _columnIndexOfupdateMarkupImage: Int = getColumnIndexOrThrow(_stmt, "updateMarkupImage")
        val _columnIndexOforiginalImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "originalImageRemoteFileId")
        val _columnIndexOfpreviewImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "previewImageRemoteFileId")
        val _columnIndexOfmarkUpImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "markUpImageRemoteFileId")
        val _columnIndexOfocrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
        val _columnIndexOfocrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
        val _columnIndexOfrotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
        val _columnIndexOfcropPointsJsonString: Int =
            getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
        val _columnIndexOfautoUploadLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadLocalVersion")
        val _columnIndexOfautoUploadRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadRemoteVersion")
        val _columnIndexOfimageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfsignedPageImgPath: Int = getColumnIndexOrThrow(_stmt, "signedPageImgPath")
        val _columnIndexOfthickness: Int = getColumnIndexOrThrow(_stmt, "thickness")
        val _columnIndexOfhtmlPath: Int = getColumnIndexOrThrow(_stmt, "htmlPath")
        val _columnIndexOftablePath: Int = getColumnIndexOrThrow(_stmt, "tablePath")
        val _columnIndexOfincludePageImageType: Int = getColumnIndexOrThrow(_stmt, "includePageImageType")
        val _columnIndexOfocrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfpageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfpageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfpageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfpageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeRatioJsonString")
        val _columnIndexOfpageResizePaperSize: Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfpageResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeOrientation")
        val _columnIndexOfpixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        val _result: MutableList<Page> = mutableListOf()
        while (_stmt.step()) {
          val _item: Page
          _item = Page()
          if (_stmt.isNull(_columnIndexOfid)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfid)
          }
          _item.unique_name = _stmt.getText(_columnIndexOfuniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfpageName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfcreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfcreatedDate)
          }
          _item.createdDate = __converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfmodifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfmodifiedDate)
          }
          _item.modifiedDate = __converters.timestampToDate(_tmp_1)
          _item.orderIndex = _stmt.getDouble(_columnIndexOforderIndex)
          if (_stmt.isNull(_columnIndexOfdocumentId)) {
            _item.documentId = null
          } else {
            _item.documentId = _stmt.getLong(_columnIndexOfdocumentId)
          }
          _item.originalPath = _stmt.getText(_columnIndexOforiginalPath)
          _item.previewPath = _stmt.getText(_columnIndexOfpreviewPath)
          _item.originalCroppedImagePath = _stmt.getText(_columnIndexOforiginalCroppedImagePath)
          _item.markupPath = _stmt.getText(_columnIndexOfmarkupPath)
          _item.originalCroppedMarkupPath = _stmt.getText(_columnIndexOforiginalCroppedMarkupPath)
          _item.cleanupInCroppedPath = _stmt.getText(_columnIndexOfcleanupInCroppedPath)
          _item.cleanupInOriginalPath = _stmt.getText(_columnIndexOfcleanupInOriginalPath)
          _item.type = _stmt.getText(_columnIndexOftype)
          _item.textOcr = _stmt.getText(_columnIndexOftextOcr)
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOftextOcrWithPosition)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOftextOcrWithPosition)
          }
          _item.textOcrWithPosition = __converters.stringToOcrTextData(_tmp_2)
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfocrProcessed).toInt()
          _item.ocrProcessed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfremoved).toInt()
          _item.removed = _tmp_4 != 0
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfcropScaleRatio).toFloat()
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfuploadPageLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfuploadPageLocalVer)
          }
          _item.uploadPageLocalVer = __converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfuploadPageRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfuploadPageRemoteVer)
          }
          _item.uploadPageRemoteVer = __converters.timestampToDate(_tmp_6)
          if (_stmt.isNull(_columnIndexOfremotePageFileId)) {
            _item.remotePageFileId = null
          } else {
            _item.remotePageFileId = _stmt.getText(_columnIndexOfremotePageFileId)
          }
          if (_stmt.isNull(_columnIndexOfremotePageJsonFileId)) {
            _item.remotePageJsonFileId = null
          } else {
            _item.remotePageJsonFileId = _stmt.getText(_columnIndexOfremotePageJsonFileId)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfnoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfupdateOriginalImage).toInt()
          _item.updateOriginalImage = _tmp_8 != 0
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfupdatePreviewImage).toInt()
          _item.updatePreviewImage = _tmp_9 != 0
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfupdateMarkupImage).toInt()
          _item.updateMarkupImage = _tmp_10 != 0
          if (_stmt.isNull(_columnIndexOforiginalImageRemoteFileId)) {
            _item.originalImageRemoteFileId = null
          } else {
            _item.originalImageRemoteFileId = _stmt.getText(_columnIndexOforiginalImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfpreviewImageRemoteFileId)) {
            _item.previewImageRemoteFileId = null
          } else {
            _item.previewImageRemoteFileId = _stmt.getText(_columnIndexOfpreviewImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfmarkUpImageRemoteFileId)) {
            _item.markUpImageRemoteFileId = null
          } else {
            _item.markUpImageRemoteFileId = _stmt.getText(_columnIndexOfmarkUpImageRemoteFileId)
          }
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfocrEdited).toInt()
          _item.ocrEdited = _tmp_11 != 0
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfocrUploaded).toInt()
          _item.ocrUploaded = _tmp_12 != 0
          _item.rotateDegrees = _stmt.getLong(_columnIndexOfrotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfcropPointsJsonString)) {
            _item.cropPointsJsonString = null
          } else {
            _item.cropPointsJsonString = _stmt.getText(_columnIndexOfcropPointsJsonString)
          }
          _item.autoUploadLocalVersion = _stmt.getLong(_columnIndexOfautoUploadLocalVersion)
          _item.autoUploadRemoteVersion = _stmt.getLong(_columnIndexOfautoUploadRemoteVersion)
          _item.imageFilterType = _stmt.getLong(_columnIndexOfimageFilterType).toInt()
          if (_stmt.isNull(_columnIndexOfsignedPageImgPath)) {
            _item.signedPageImgPath = null
          } else {
            _item.signedPageImgPath = _stmt.getText(_columnIndexOfsignedPageImgPath)
          }
          _item.thickness = _stmt.getLong(_columnIndexOfthickness).toInt()
          _item.htmlPath = _stmt.getText(_columnIndexOfhtmlPath)
          _item.tablePath = _stmt.getText(_columnIndexOftablePath)
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfincludePageImageType).toInt()
          _item.includePageImageType = _tmp_13 != 0
          _item.ocrPageType = _stmt.getText(_columnIndexOfocrPageType)
          if (_stmt.isNull(_columnIndexOfpageSummary)) {
            _item.pageSummary = null
          } else {
            _item.pageSummary = _stmt.getText(_columnIndexOfpageSummary)
          }
          _item.pageBrightness = _stmt.getLong(_columnIndexOfpageBrightness).toInt()
          _item.pageContrast = _stmt.getLong(_columnIndexOfpageContrast).toInt()
          _item.pageResizeRatioJsonString = _stmt.getText(_columnIndexOfpageResizeRatioJsonString)
          _item.pageResizePaperSize = _stmt.getText(_columnIndexOfpageResizePaperSize)
          _item.pageResizeOrientation = _stmt.getText(_columnIndexOfpageResizeOrientation)
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfpixelEdited).toInt()
          _item.pixelEdited = _tmp_14 != 0
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getListOfUniqueNames(documentId: Long): List<PageRaw> {
    val _sql: String =
        "SELECT _id,unique_name FROM Page WHERE documentId IS ? AND removed = 0 ORDER BY orderIndex ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        val _columnIndexOfid: Int = 0
        val _columnIndexOfuniqueName: Int = 1
        val _result: MutableList<PageRaw> = mutableListOf()
        while (_stmt.step()) {
          val _item: PageRaw
          _item = PageRaw(_stmt.getLong(_columnIndexOfid),_stmt.getText(_columnIndexOfuniqueName))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getRemovedPagesBySyncedDocument(documentId: Long,
      pageType: String?): List<DriveSyncPage> {
    val _sql: String =
        "SELECT _id,unique_name FROM Page where documentId IS ? AND removed = 1 and noNeedToDriveSync = 0 AND type IS ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        _argIndex = 2
        if (pageType == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, pageType)
        }
        val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfdocumentId: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _result: MutableList<DriveSyncPage> = mutableListOf()
        while (_stmt.step()) {
          val _item: DriveSyncPage
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOf_id)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfdocumentId)
          _item = DriveSyncPage(_tmp,_tmp_1)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
