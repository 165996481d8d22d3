package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters

/**
 * Maps rows of the Page table onto Page objects. Both readers below are static and reach the
 * shared Converters through the instance passed in as impl.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PageDao_Impl : PageDao {
  /**
   * One Converters instance is reused for every row and both queries, so date and OCR column
   * conversions behave the same in each reader.
   */
  private val __converters: Converters = Converters()

  /**
   * These functions take the DAO instance as a parameter instead of being members, so callers must
   * pass the same PageDao_Impl whose converters should apply.
   */
  public companion object {
    // Reads the pages of a document whose auto-upload remote version differs from the local one,
    // ordered by their index.
    @JvmStatic
    public fun readPagesPendingAutoUpload(documentId: Long, impl: PageDao_Impl, _connection: androidx.sqlite.SQLiteConnection): ArrayList<Page> {
      // LIKE compares the text forms of its operands, so a numeric documentId with no wildcard
      // characters matches like equality. If either auto-upload version column is NULL, NOT LIKE
      // yields NULL and the row is left out. So a page only appears once both versions are set and
      // differ, for example local 4 against remote 3. Rows with equal orderIndex come back in no
      // guaranteed order.
      val _sql: String = "SELECT * FROM Page WHERE documentId LIKE ? AND autoUploadRemoteVersion NOT LIKE autoUploadLocalVersion ORDER BY orderIndex ASC "
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQL bind parameters are numbered from 1, so the single placeholder for documentId is
        // index 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        // Every column index is taken once, before any row is read, and every row in the loop
        // reuses it. Adding a column to Page means adding its index here and its assignment in the
        // loop, or the new field keeps the default from Page().
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _columnIndexOfPageName: Int = getColumnIndexOrThrow(_stmt, "page_name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOfOriginalCroppedImagePath: Int = getColumnIndexOrThrow(_stmt,
            "originalCroppedImagePath")
        val _columnIndexOfMarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOfOriginalCroppedMarkupPath: Int = getColumnIndexOrThrow(_stmt,
            "originalCroppedMarkupPath")
        val _columnIndexOfCleanupInCroppedPath: Int = getColumnIndexOrThrow(_stmt,
            "cleanupInCroppedPath")
        val _columnIndexOfCleanupInOriginalPath: Int = getColumnIndexOrThrow(_stmt,
            "cleanupInOriginalPath")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTextOcr: Int = getColumnIndexOrThrow(_stmt, "textOcr")
        val _columnIndexOfTextOcrWithPosition: Int = getColumnIndexOrThrow(_stmt,
            "textOcrWithPosition")
        val _columnIndexOfOcrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfUploadPageLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadPageLocalVer")
        val _columnIndexOfUploadPageRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadPageRemoteVer")
        val _columnIndexOfRemotePageFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageFileId")
        val _columnIndexOfRemotePageJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remotePageJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfUpdateOriginalImage: Int = getColumnIndexOrThrow(_stmt,
            "updateOriginalImage")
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
        val _columnIndexOfCropPointsJsonString: Int = getColumnIndexOrThrow(_stmt,
            "cropPointsJsonString")
        val _columnIndexOfAutoUploadLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadLocalVersion")
        val _columnIndexOfAutoUploadRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadRemoteVersion")
        val _columnIndexOfImageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfSignedPageImgPath: Int = getColumnIndexOrThrow(_stmt, "signedPageImgPath")
        val _columnIndexOfThickness: Int = getColumnIndexOrThrow(_stmt, "thickness")
        val _columnIndexOfHtmlPath: Int = getColumnIndexOrThrow(_stmt, "htmlPath")
        val _columnIndexOfTablePath: Int = getColumnIndexOrThrow(_stmt, "tablePath")
        val _columnIndexOfIncludePageImageType: Int = getColumnIndexOrThrow(_stmt,
            "includePageImageType")
        val _columnIndexOfOcrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfPageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfPageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfPageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfPageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeRatioJsonString")
        val _columnIndexOfPageResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeOrientation")
        val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        // An empty list, never null, is the result when no page of the document is pending.
        val _result: ArrayList<Page> = arrayListOf()
        // Each pass builds a fresh Page, so no field carries over from the previous row.
        while (_stmt.step()) {
          val _item: Page = Page()
          // A NULL _id is kept as null instead of being read as a number.
          if (_stmt.isNull(_columnIndexOfId)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfId)
          }
          _item.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfPageName)
          // NULL dates reach timestampToDate as null instead of a number.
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
          _item.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _item.documentId = null
          } else {
            _item.documentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
          _item.previewPath = _stmt.getText(_columnIndexOfPreviewPath)
          _item.originalCroppedImagePath = _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
          _item.markupPath = _stmt.getText(_columnIndexOfMarkupPath)
          _item.originalCroppedMarkupPath = _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
          _item.cleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
          _item.cleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
          _item.type = _stmt.getText(_columnIndexOfType)
          _item.textOcr = _stmt.getText(_columnIndexOfTextOcr)
          // A NULL textOcrWithPosition column is passed to stringToOcrTextData as null, and the
          // converter's result becomes the field value.
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp_2)
          // Flag columns become true for any nonzero value after toInt(), so 1, 2 and -1 all give
          // true, and 0 gives false.
          _item.isOcrProcessed = _stmt.getLong(_columnIndexOfOcrProcessed).toInt() != 0
          _item.removed = _stmt.getLong(_columnIndexOfRemoved).toInt() != 0
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          // The upload version columns are stored as numbers but are mapped to dates through the
          // same timestamp converter as createdDate.
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          _item.uploadPageLocalVer = impl.__converters.timestampToDate(_tmp_3)
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          }
          _item.uploadPageRemoteVer = impl.__converters.timestampToDate(_tmp_4)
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
          _item.noNeedToDriveSync = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt() != 0
          _item.updateOriginalImage = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt() != 0
          _item.updatePreviewImage = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt() != 0
          _item.updateMarkupImage = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt() != 0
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
          _item.isOcrEdited = _stmt.getLong(_columnIndexOfOcrEdited).toInt() != 0
          _item.isOcrUploaded = _stmt.getLong(_columnIndexOfOcrUploaded).toInt() != 0
          _item.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _item.cropPointsJsonString = null
          } else {
            _item.cropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          // The two auto-upload versions are assigned as read, with no null branch. The query
          // above has already excluded rows where either one is NULL.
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
          _item.includePageImageType = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt() != 0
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
          _item.pixelEdited = _stmt.getLong(_columnIndexOfPixelEdited).toInt() != 0
          _result.add(_item)
        }
        // The pages are returned in the order given by the query, that is by orderIndex ascending.
        return _result
      } finally {
        // The statement is closed on every path, including when a converter throws part-way
        // through a row. In that case the partly filled list is dropped and the exception
        // propagates.
        _stmt.close()
      }
    }

    // Reads the page with the given unique name, or null when there is none.
    @JvmStatic
    public fun readPageByUniqueName(uniqueName: String, impl: PageDao_Impl, _connection: androidx.sqlite.SQLiteConnection): Page? {
      // There is no ORDER BY or LIMIT here. If several rows share a unique_name, only the first
      // row the query yields is mapped, and which row that is has no defined order.
      val _sql: String = "SELECT * FROM Page WHERE unique_name = ?"
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try {
        // The unique name is bound as text to the first placeholder. Bind parameters are numbered
        // from 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uniqueName)
        // Column indices are taken once up front. Each one must match a field assignment below, or
        // that field keeps the default from Page().
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _columnIndexOfPageName: Int = getColumnIndexOrThrow(_stmt, "page_name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOfOriginalCroppedImagePath: Int = getColumnIndexOrThrow(_stmt,
            "originalCroppedImagePath")
        val _columnIndexOfMarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOfOriginalCroppedMarkupPath: Int = getColumnIndexOrThrow(_stmt,
            "originalCroppedMarkupPath")
        val _columnIndexOfCleanupInCroppedPath: Int = getColumnIndexOrThrow(_stmt,
            "cleanupInCroppedPath")
        val _columnIndexOfCleanupInOriginalPath: Int = getColumnIndexOrThrow(_stmt,
            "cleanupInOriginalPath")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTextOcr: Int = getColumnIndexOrThrow(_stmt, "textOcr")
        val _columnIndexOfTextOcrWithPosition: Int = getColumnIndexOrThrow(_stmt,
            "textOcrWithPosition")
        val _columnIndexOfOcrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfUploadPageLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadPageLocalVer")
        val _columnIndexOfUploadPageRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadPageRemoteVer")
        val _columnIndexOfRemotePageFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageFileId")
        val _columnIndexOfRemotePageJsonFileId: Int = getColumnIndexOrThrow(_stmt,
            "remotePageJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int = getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfUpdateOriginalImage: Int = getColumnIndexOrThrow(_stmt,
            "updateOriginalImage")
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
        val _columnIndexOfCropPointsJsonString: Int = getColumnIndexOrThrow(_stmt,
            "cropPointsJsonString")
        val _columnIndexOfAutoUploadLocalVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadLocalVersion")
        val _columnIndexOfAutoUploadRemoteVersion: Int = getColumnIndexOrThrow(_stmt,
            "autoUploadRemoteVersion")
        val _columnIndexOfImageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfSignedPageImgPath: Int = getColumnIndexOrThrow(_stmt, "signedPageImgPath")
        val _columnIndexOfThickness: Int = getColumnIndexOrThrow(_stmt, "thickness")
        val _columnIndexOfHtmlPath: Int = getColumnIndexOrThrow(_stmt, "htmlPath")
        val _columnIndexOfTablePath: Int = getColumnIndexOrThrow(_stmt, "tablePath")
        val _columnIndexOfIncludePageImageType: Int = getColumnIndexOrThrow(_stmt,
            "includePageImageType")
        val _columnIndexOfOcrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfPageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfPageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfPageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfPageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeRatioJsonString")
        val _columnIndexOfPageResizePaperSize: Int = getColumnIndexOrThrow(_stmt,
            "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeOrientation")
        val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        // _result stays null unless a first row exists, so a missing page is reported as null
        // rather than as an empty Page.
        val _result: Page?
        if (_stmt.step()) {
          _result = Page()
          if (_stmt.isNull(_columnIndexOfId)) {
            _result._id = null
          } else {
            _result._id = _stmt.getLong(_columnIndexOfId)
          }
          _result.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _result.page_name = _stmt.getText(_columnIndexOfPageName)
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
          _result.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _result.documentId = null
          } else {
            _result.documentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          _result.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
          _result.previewPath = _stmt.getText(_columnIndexOfPreviewPath)
          _result.originalCroppedImagePath = _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
          _result.markupPath = _stmt.getText(_columnIndexOfMarkupPath)
          _result.originalCroppedMarkupPath = _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
          _result.cleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
          _result.cleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
          _result.type = _stmt.getText(_columnIndexOfType)
          _result.textOcr = _stmt.getText(_columnIndexOfTextOcr)
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          // The OCR position data goes through the same converter as in the list query, with NULL
          // passed through as null.
          _result.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp_2)
          // Flags are true for any nonzero value after toInt() and false only for 0.
          _result.isOcrProcessed = _stmt.getLong(_columnIndexOfOcrProcessed).toInt() != 0
          _result.removed = _stmt.getLong(_columnIndexOfRemoved).toInt() != 0
          _result.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          _result.uploadPageLocalVer = impl.__converters.timestampToDate(_tmp_3)
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          }
          _result.uploadPageRemoteVer = impl.__converters.timestampToDate(_tmp_4)
          if (_stmt.isNull(_columnIndexOfRemotePageFileId)) {
            _result.remotePageFileId = null
          } else {
            _result.remotePageFileId = _stmt.getText(_columnIndexOfRemotePageFileId)
          }
          if (_stmt.isNull(_columnIndexOfRemotePageJsonFileId)) {
            _result.remotePageJsonFileId = null
          } else {
            _result.remotePageJsonFileId = _stmt.getText(_columnIndexOfRemotePageJsonFileId)
          }
          _result.noNeedToDriveSync = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt() != 0
          _result.updateOriginalImage = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt() != 0
          _result.updatePreviewImage = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt() != 0
          _result.updateMarkupImage = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt() != 0
          if (_stmt.isNull(_columnIndexOfOriginalImageRemoteFileId)) {
            _result.originalImageRemoteFileId = null
          } else {
            _result.originalImageRemoteFileId = _stmt.getText(_columnIndexOfOriginalImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfPreviewImageRemoteFileId)) {
            _result.previewImageRemoteFileId = null
          } else {
            _result.previewImageRemoteFileId = _stmt.getText(_columnIndexOfPreviewImageRemoteFileId)
          }
          if (_stmt.isNull(_columnIndexOfMarkUpImageRemoteFileId)) {
            _result.markUpImageRemoteFileId = null
          } else {
            _result.markUpImageRemoteFileId = _stmt.getText(_columnIndexOfMarkUpImageRemoteFileId)
          }
          _result.isOcrEdited = _stmt.getLong(_columnIndexOfOcrEdited).toInt() != 0
          _result.isOcrUploaded = _stmt.getLong(_columnIndexOfOcrUploaded).toInt() != 0
          _result.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _result.cropPointsJsonString = null
          } else {
            _result.cropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          // The auto-upload versions are read with no null branch. Unlike the list query, nothing
          // here filters out rows where they are NULL.
          _result.autoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
          _result.autoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
          _result.imageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
          if (_stmt.isNull(_columnIndexOfSignedPageImgPath)) {
            _result.signedPageImgPath = null
          } else {
            _result.signedPageImgPath = _stmt.getText(_columnIndexOfSignedPageImgPath)
          }
          _result.thickness = _stmt.getLong(_columnIndexOfThickness).toInt()
          _result.htmlPath = _stmt.getText(_columnIndexOfHtmlPath)
          _result.tablePath = _stmt.getText(_columnIndexOfTablePath)
          _result.includePageImageType = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt() != 0
          _result.ocrPageType = _stmt.getText(_columnIndexOfOcrPageType)
          if (_stmt.isNull(_columnIndexOfPageSummary)) {
            _result.pageSummary = null
          } else {
            _result.pageSummary = _stmt.getText(_columnIndexOfPageSummary)
          }
          _result.pageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
          _result.pageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
          _result.pageResizeRatioJsonString = _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
          _result.pageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
          _result.pageResizeOrientation = _stmt.getText(_columnIndexOfPageResizeOrientation)
          _result.pixelEdited = _stmt.getLong(_columnIndexOfPixelEdited).toInt() != 0
        } else {
          // No matching row leaves the result null, and no Page is created.
          _result = null
        }
        return _result
      } finally {
        // The statement is closed whether a row was found, none was found, or mapping threw.
        _stmt.close()
      }
    }
  }
}
