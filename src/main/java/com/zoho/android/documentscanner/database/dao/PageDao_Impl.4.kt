package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "LocalVariableName", "LongMethod", "LongParameterList", "RedundantNullableReturnType", "RemoveRedundantBackticks", "RemoveRedundantQualifierName", "RemoveSingleExpressia", "UNCHECKED_CAST", "UnusedPrivateMember", "UnusedVariable"])
public class PageDao_Impl : PageDao {
  /**
   * One Converters instance per DAO; the static query functions reach it through their impl
   * argument. Every date and OCR-data column read here goes through it.
   */
  private val __converters: Converters = Converters()

  /**
   * These functions are static and take the DAO as impl only to use its converters. The caller
   * supplies the connection and keeps ownership of it; only the prepared statement is closed here.
   */
  public companion object {
    // Reads the page with the given id, or null when there is none.
    @JvmStatic
    public fun queryPageById(id: Long?, impl: PageDao_Impl, _connection: SQLiteConnection): Page? {
      // IS is used rather than = so that a null id binds as NULL and matches rows whose _id is
      // NULL. With =, a NULL comparison is never true and no row would come back.
      val _sql: String = "SELECT * FROM Page WHERE _id IS ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind positions start at 1, not 0.
        var _argIndex: Int = 1
        // A Long? cannot go through bindLong, so null takes its own branch and is bound as SQL
        // NULL.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, id)
        }
        // SELECT * leaves the column order to the table, so each column is looked up by name once,
        // before any row is read. A missing column throws here, before a Page is built. Reads then
        // use the same index for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _columnIndexOfPageName: Int = getColumnIndexOrThrow(_stmt, "page_name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOfOriginalCroppedImagePath: Int = getColumnIndexOrThrow(_stmt, "originalCroppedImagePath")
        val _columnIndexOfMarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOfOriginalCroppedMarkupPath: Int = getColumnIndexOrThrow(_stmt, "originalCroppedMarkupPath")
        val _columnIndexOfCleanupInCroppedPath: Int = getColumnIndexOrThrow(_stmt, "cleanupInCroppedPath")
        val _columnIndexOfCleanupInOriginalPath: Int = getColumnIndexOrThrow(_stmt, "cleanupInOriginalPath")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTextOcr: Int = getColumnIndexOrThrow(_stmt, "textOcr")
        val _columnIndexOfTextOcrWithPosition: Int = getColumnIndexOrThrow(_stmt, "textOcrWithPosition")
        val _columnIndexOfOcrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfUploadPageLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadPageLocalVer")
        val _columnIndexOfUploadPageRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadPageRemoteVer")
        val _columnIndexOfRemotePageFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageFileId")
        val _columnIndexOfRemotePageJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfUpdateOriginalImage: Int = getColumnIndexOrThrow(_stmt, "updateOriginalImage")
        val _columnIndexOfUpdatePreviewImage: Int = getColumnIndexOrThrow(_stmt, "updatePreviewImage")
        val _columnIndexOfUpdateMarkupImage: Int = getColumnIndexOrThrow(_stmt, "updateMarkupImage")
        val _columnIndexOfOriginalImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt,
            "originalImageRemoteFileId")
        val _columnIndexOfPreviewImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt,
            "previewImageRemoteFileId")
        val _columnIndexOfMarkUpImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt,
            "markUpImageRemoteFileId")
        val _columnIndexOfOcrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
        val _columnIndexOfOcrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
        val _columnIndexOfRotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
        val _columnIndexOfCropPointsJsonString: Int = getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
        val _columnIndexOfAutoUploadLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadLocalVersion")
        val _columnIndexOfAutoUploadRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadRemoteVersion")
        val _columnIndexOfImageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfSignedPageImgPath: Int = getColumnIndexOrThrow(_stmt, "signedPageImgPath")
        val _columnIndexOfThickness: Int = getColumnIndexOrThrow(_stmt, "thickness")
        val _columnIndexOfHtmlPath: Int = getColumnIndexOrThrow(_stmt, "htmlPath")
        val _columnIndexOfTablePath: Int = getColumnIndexOrThrow(_stmt, "tablePath")
        val _columnIndexOfIncludePageImageType: Int = getColumnIndexOrThrow(_stmt, "includePageImageType")
        val _columnIndexOfOcrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfPageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfPageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfPageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfPageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeRatioJsonString")
        val _columnIndexOfPageResizePaperSize: Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: Int = getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
        val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        val _result: Page?
        if (_stmt.step()) {
          val _tmp: Page
          _tmp = Page()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _tmp._id = _tmpId
          _tmp.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _tmp.page_name = _stmt.getText(_columnIndexOfPageName)
          val _tmpCreatedDate: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          // The NULL check comes first, so the converter receives null, not 0, for a NULL
          // timestamp.
          _tmp.createdDate = impl.__converters.timestampToDate(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmp.modifiedDate = impl.__converters.timestampToDate(_tmpModifiedDate)
          // orderIndex is read as a double, so positions need not be whole numbers. For example,
          // 1.5 falls between 1.0 and 2.0.
          _tmp.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          val _tmpDocumentId: Long?
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          _tmp.documentId = _tmpDocumentId
          _tmp.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
          _tmp.previewPath = _stmt.getText(_columnIndexOfPreviewPath)
          _tmp.originalCroppedImagePath = _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
          _tmp.markupPath = _stmt.getText(_columnIndexOfMarkupPath)
          _tmp.originalCroppedMarkupPath = _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
          _tmp.cleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
          _tmp.cleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
          _tmp.type = _stmt.getText(_columnIndexOfType)
          _tmp.textOcr = _stmt.getText(_columnIndexOfTextOcr)
          val _tmpTextOcrWithPosition: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmpTextOcrWithPosition = null
          } else {
            _tmpTextOcrWithPosition = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          // The text is read only when present; a NULL column reaches the converter as null.
          _tmp.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmpTextOcrWithPosition)
          val _tmp_1: Int
          // Flags are stored as integers: any non-zero value reads as true and 0 as false. The
          // value is narrowed to Int before the comparison, so a stored 4294967296 narrows to 0
          // and reads as false.
          _tmp_1 = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          _tmp.isOcrProcessed = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmp.removed = _tmp_2 != 0
          // The column is read as a double and narrowed to Float, so it keeps only float
          // precision. For example, a stored 0.1 becomes the nearest float, 0.100000001...
          _tmp.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _tmpUploadPageLocalVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _tmpUploadPageLocalVer = null
          } else {
            _tmpUploadPageLocalVer = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          _tmp.uploadPageLocalVer = impl.__converters.timestampToDate(_tmpUploadPageLocalVer)
          val _tmpUploadPageRemoteVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
            _tmpUploadPageRemoteVer = null
          } else {
            _tmpUploadPageRemoteVer = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          }
          _tmp.uploadPageRemoteVer = impl.__converters.timestampToDate(_tmpUploadPageRemoteVer)
          // These text columns may hold NULL, so the property is set to null explicitly instead of
          // calling getText on a NULL column.
          if (_stmt.isNull(_columnIndexOfRemotePageFileId)) {
            _tmp.remotePageFileId = null
          } else {
            _tmp.remotePageFileId = _stmt.getText(_columnIndexOfRemotePageFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemotePageJsonFileId)) {
            _tmp.remotePageJsonFileId = null
          } else {
            _tmp.remotePageJsonFileId = _stmt.getText(_columnIndexOfRemotePageJsonFileId)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmp.noNeedToDriveSync = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
          _tmp.updateOriginalImage = _tmp_4 != 0
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
          _tmp.updatePreviewImage = _tmp_5 != 0
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
          _tmp.updateMarkupImage = _tmp_6 != 0
          if (_stmt.isNull(_columnIndexOfOriginalImageRemoteFileId)) {
            _tmp.originalImageRemoteFileId = null
          } else {
            _tmp.originalImageRemoteFileId = _stmt.getText(_columnIndexOfOriginalImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfPreviewImageRemoteFileId)) {
            _tmp.previewImageRemoteFileId = null
          } else {
            _tmp.previewImageRemoteFileId = _stmt.getText(_columnIndexOfPreviewImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfMarkUpImageRemoteFileId)) {
            _tmp.markUpImageRemoteFileId = null
          } else {
            _tmp.markUpImageRemoteFileId = _stmt.getText(_columnIndexOfMarkUpImageRemoteFileId)
          }
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfOcrEdited).toInt()
          _tmp.isOcrEdited = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfOcrUploaded).toInt()
          _tmp.isOcrUploaded = _tmp_8 != 0
          // toInt keeps only the low 32 bits of the stored value. For example, 4294967386 (2^32 +
          // 90) reads as 90.
          _tmp.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmp.cropPointsJsonString = null
          } else {
            _tmp.cropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          // Both auto-upload versions are kept as full Long values, with no narrowing and no null
          // check.
          _tmp.autoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
          _tmp.autoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
          _tmp.imageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
          if (_stmt.isNull(_columnIndexOfSignedPageImgPath)) {
            _tmp.signedPageImgPath = null
          } else {
            _tmp.signedPageImgPath = _stmt.getText(_columnIndexOfSignedPageImgPath)
          }
          _tmp.thickness = _stmt.getLong(_columnIndexOfThickness).toInt()
          _tmp.htmlPath = _stmt.getText(_columnIndexOfHtmlPath)
          _tmp.tablePath = _stmt.getText(_columnIndexOfTablePath)
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
          _tmp.includePageImageType = _tmp_9 != 0
          _tmp.ocrPageType = _stmt.getText(_columnIndexOfOcrPageType)
          if (_stmt.isNull(_columnIndexOfPageSummary)) {
            _tmp.pageSummary = null
          } else {
            _tmp.pageSummary = _stmt.getText(_columnIndexOfPageSummary)
          }
          _tmp.pageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
          _tmp.pageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
          _tmp.pageResizeRatioJsonString = _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
          _tmp.pageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
          _tmp.pageResizeOrientation = _stmt.getText(_columnIndexOfPageResizeOrientation)
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
          _tmp.pixelEdited = _tmp_10 != 0
          // The Page is returned only after every column has been copied into it.
          _result = _tmp
        } else {
          // No matching row gives null rather than an empty Page.
          _result = null
        }
        return _result
      } finally {
        // The statement is closed on every path: after a found or missing row, and when a column
        // lookup or a read throws.
        _stmt.close()
      }
    }

    // Reads the document's pages that are not removed and still need OCR, in page order.
    @JvmStatic
    public fun queryPagesPendingOcr(documentId: Long?, impl: PageDao_Impl, _connection: SQLiteConnection): ArrayList<Page> {
      // A page is pending when it is not removed and either has not been OCR-processed or has no
      // positional OCR text. So a processed page whose textOcrWithPosition is NULL is still
      // returned. Pages with equal orderIndex have no defined order among themselves.
      val _sql: String = "SELECT * FROM Page WHERE documentId = ? AND removed = 0 AND (isOcrProcessed = 0 OR textOcrWithPosition IS NULL) ORDER BY orderIndex ASC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1.
        var _argIndex: Int = 1
        // documentId must not be null: the !! throws a NullPointerException for null. It sits
        // inside try, so the statement is still closed. A NULL bound to "documentId = ?" could
        // never match anyway.
        _stmt.bindLong(_argIndex, documentId!!)
        // Column positions are resolved by name once, before the loop, and reused for every row. A
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _columnIndexOfPageName: Int = getColumnIndexOrThrow(_stmt, "page_name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOfOriginalCroppedImagePath: Int = getColumnIndexOrThrow(_stmt, "originalCroppedImagePath")
        val _columnIndexOfMarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOfOriginalCroppedMarkupPath: Int = getColumnIndexOrThrow(_stmt, "originalCroppedMarkupPath")
        val _columnIndexOfCleanupInCroppedPath: Int = getColumnIndexOrThrow(_stmt, "cleanupInCroppedPath")
        val _columnIndexOfCleanupInOriginalPath: Int = getColumnIndexOrThrow(_stmt, "cleanupInOriginalPath")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTextOcr: Int = getColumnIndexOrThrow(_stmt, "textOcr")
        val _columnIndexOfTextOcrWithPosition: Int = getColumnIndexOrThrow(_stmt, "textOcrWithPosition")
        val _columnIndexOfOcrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfUploadPageLocalVer: Int = getColumnIndexOrThrow(_stmt, "uploadPageLocalVer")
        val _columnIndexOfUploadPageRemoteVer: Int = getColumnIndexOrThrow(_stmt, "uploadPageRemoteVer")
        val _columnIndexOfRemotePageFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageFileId")
        val _columnIndexOfRemotePageJsonFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfUpdateOriginalImage: Int = getColumnIndexOrThrow(_stmt, "updateOriginalImage")
        val _columnIndexOfUpdatePreviewImage: Int = getColumnIndexOrThrow(_stmt, "updatePreviewImage")
        val _columnIndexOfUpdateMarkupImage: Int = getColumnIndexOrThrow(_stmt, "updateMarkupImage")
        val _columnIndexOfOriginalImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt,
            "originalImageRemoteFileId")
        val _columnIndexOfPreviewImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt,
            "previewImageRemoteFileId")
        val _columnIndexOfMarkUpImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt,
            "markUpImageRemoteFileId")
        val _columnIndexOfOcrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
        val _columnIndexOfOcrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
        val _columnIndexOfRotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
        val _columnIndexOfCropPointsJsonString: Int = getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
        val _columnIndexOfAutoUploadLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadLocalVersion")
        val _columnIndexOfAutoUploadRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadRemoteVersion")
        val _columnIndexOfImageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfSignedPageImgPath: Int = getColumnIndexOrThrow(_stmt, "signedPageImgPath")
        val _columnIndexOfThickness: Int = getColumnIndexOrThrow(_stmt, "thickness")
        val _columnIndexOfHtmlPath: Int = getColumnIndexOrThrow(_stmt, "htmlPath")
        val _columnIndexOfTablePath: Int = getColumnIndexOrThrow(_stmt, "tablePath")
        val _columnIndexOfIncludePageImageType: Int = getColumnIndexOrThrow(_stmt, "includePageImageType")
        val _columnIndexOfOcrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfPageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfPageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfPageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfPageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeRatioJsonString")
        val _columnIndexOfPageResizePaperSize: Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: Int = getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
        val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        // No matching rows gives an empty list, never null.
        val _result: ArrayList<Page> = ArrayList()
        // Each row becomes a new Page, appended in the query's orderIndex order.
        while (_stmt.step()) {
          val _item: Page
          _item = Page()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _item._id = _tmpId
          _item.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfPageName)
          // The NULL check keeps a NULL date from being read as 0 before conversion.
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
          _item.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          val _tmpDocumentId: Long?
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          _item.documentId = _tmpDocumentId
          _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
          _item.previewPath = _stmt.getText(_columnIndexOfPreviewPath)
          _item.originalCroppedImagePath = _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
          _item.markupPath = _stmt.getText(_columnIndexOfMarkupPath)
          _item.originalCroppedMarkupPath = _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
          _item.cleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
          _item.cleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
          _item.type = _stmt.getText(_columnIndexOfType)
          _item.textOcr = _stmt.getText(_columnIndexOfTextOcr)
          val _tmpTextOcrWithPosition: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmpTextOcrWithPosition = null
          } else {
            _tmpTextOcrWithPosition = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          // A NULL column reaches the converter as null; otherwise the stored text is passed as
          // is.
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmpTextOcrWithPosition)
          val _tmp: Int
          // Any non-zero stored value reads as true. The Int narrowing runs first, so a value
          // whose low 32 bits are all zero reads as false.
          _tmp = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          _item.isOcrProcessed = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_1 != 0
          // The double is narrowed to Float, losing precision beyond float range.
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _tmpUploadPageLocalVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _tmpUploadPageLocalVer = null
          } else {
            _tmpUploadPageLocalVer = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          _item.uploadPageLocalVer = impl.__converters.timestampToDate(_tmpUploadPageLocalVer)
          val _tmpUploadPageRemoteVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
            _tmpUploadPageRemoteVer = null
          } else {
            _tmpUploadPageRemoteVer = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          }
          _item.uploadPageRemoteVer = impl.__converters.timestampToDate(_tmpUploadPageRemoteVer)
          if (_stmt.isNull(_columnIndexOfRemotePageFileId)) {
            _item.remotePageFileId = null
          } else {
            _item.remotePageFileId = _stmt.getText(_columnIndexOfRemotePageFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemotePageJsonFileId)) {
            _item.remotePageJsonFileId = null
          } else {
            _item.remotePageJsonFileId = _stmt.getText(_columnIndexOfRemotePageJsonFileId)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_2 != 0
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
          _item.updateOriginalImage = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
          _item.updatePreviewImage = _tmp_4 != 0
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
          _item.updateMarkupImage = _tmp_5 != 0
          if (_stmt.isNull(_columnIndexOfOriginalImageRemoteFileId)) {
            _item.originalImageRemoteFileId = null
          } else {
            _item.originalImageRemoteFileId = _stmt.getText(_columnIndexOfOriginalImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfPreviewImageRemoteFileId)) {
            _item.previewImageRemoteFileId = null
          } else {
            _item.previewImageRemoteFileId = _stmt.getText(_columnIndexOfPreviewImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfMarkUpImageRemoteFileId)) {
            _item.markUpImageRemoteFileId = null
          } else {
            _item.markUpImageRemoteFileId = _stmt.getText(_columnIndexOfMarkUpImageRemoteFileId)
          }
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfOcrEdited).toInt()
          _item.isOcrEdited = _tmp_6 != 0
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfOcrUploaded).toInt()
          _item.isOcrUploaded = _tmp_7 != 0
          // Only the low 32 bits of the stored value are kept.
          _item.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _item.cropPointsJsonString = null
          } else {
            _item.cropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          _item.autoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
          _item.autoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
          _item.imageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
          if (_stmt.isNull(_columnIndexOfSignedPageImgPath)) {
            _item.signedPageImgPath = null
          } else {
            _item.signedPageImgPath = _stmt.getText(_columnIndexOfSignedPageImgPath)
          }
          _item.thickness = _stmt.getLong(_columnIndexOfThickness).toInt()
          _item.htmlPath = _stmt.getText(_columnIndexOfHtmlPath)
          _item.tablePath = _stmt.getText(_columnIndexOfTablePath)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
          _item.includePageImageType = _tmp_8 != 0
          _item.ocrPageType = _stmt.getText(_columnIndexOfOcrPageType)
          if (_stmt.isNull(_columnIndexOfPageSummary)) {
            _item.pageSummary = null
          } else {
            _item.pageSummary = _stmt.getText(_columnIndexOfPageSummary)
          }
          _item.pageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
          _item.pageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
          _item.pageResizeRatioJsonString = _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
          _item.pageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
          _item.pageResizeOrientation = _stmt.getText(_columnIndexOfPageResizeOrientation)
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
          _item.pixelEdited = _tmp_9 != 0
          _result.add(_item)
        }
        // The list holds every matching row; nothing is filtered after the query.
        return _result
      } finally {
        // The statement is closed even when the documentId check or a column lookup throws.
        _stmt.close()
      }
    }
  }
}
