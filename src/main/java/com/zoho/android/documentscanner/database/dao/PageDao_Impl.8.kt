package com.zoho.android.documentscanner.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

// Reads single Page rows from the Page table and writes OCR text back to it.
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class PageDao_Impl(
  private val __db: RoomDatabase,
  private val __converters: Converters,
) : PageDao {
  /**
   * Returns the page whose orderIndex is the largest value still below that of the page named
   * uniqueName. The search covers every row of Page, whatever its documentId. If uniqueName
   * matches no row, the subquery yields NULL, the < comparison is never true, and the result is
   * null. The page with the lowest orderIndex also gets null. If several rows share that
   * unique_name, the scalar subquery uses the first row SQLite returns. When two rows tie on the
   * nearest lower orderIndex, LIMIT 1 keeps one of them, and the query does not fix which.
   */
  public override suspend fun getPreviousPage(uniqueName: String): Page? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Page WHERE orderIndex < (SELECT orderIndex FROM Page WHERE unique_name = ?) ORDER BY orderIndex DESC LIMIT 1"
    // The connection comes from performSuspending, which runs this block read-only and outside an
    // explicit transaction (flags true, false).
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // The finally block closes the statement on every path. That includes a throwing column lookup
    // and a converter failing part way through a row.
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, uniqueName)
      // Columns are resolved by name rather than by position, so the order in which SELECT *
      // returns them does not matter. A column missing from the result makes getColumnIndexOrThrow
      // throw before any row is read.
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
      val _columnIndexOfIsOcrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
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
      val _columnIndexOfOriginalImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt, "originalImageRemoteFileId")
      val _columnIndexOfPreviewImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt, "previewImageRemoteFileId")
      val _columnIndexOfMarkUpImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt, "markUpImageRemoteFileId")
      val _columnIndexOfIsOcrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
      val _columnIndexOfIsOcrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
      val _columnIndexOfRotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
      val _columnIndexOfCropPointsJsonString: Int = getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
      val _columnIndexOfAutoUploadLocalVersion: Int = getColumnIndexOrThrow(_stmt, "autoUploadLocalVersion")
      val _columnIndexOfAutoUploadRemoteVersion: Int = getColumnIndexOrThrow(_stmt, "autoUploadRemoteVersion")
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
      val _columnIndexOfPageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt, "pageResizeRatioJsonString")
      val _columnIndexOfPageResizePaperSize: Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
      val _columnIndexOfPageResizeOrientation: Int = getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
      val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
      val _result: Page?
      if (_stmt.step()) {
        // Only the first row is read. If step() returns false there was no match, and the result
        // is null. String fields read below with getText and no isNull check are the non-null
        // fields of Page. Nullable fields are checked with isNull first.
        val _tmpUniqueName: String
        _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
        val _tmpPageName: String
        _tmpPageName = _stmt.getText(_columnIndexOfPageName)
        val _tmpCreatedDate: Date?
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        // A NULL column is handed to timestampToDate as null, and a stored value is passed on as
        // the raw Long.
        _tmpCreatedDate = __converters.timestampToDate(_tmp)
        val _tmpModifiedDate: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _tmpModifiedDate = __converters.timestampToDate(_tmp_2)
        val _tmpOrderIndex: Double
        // orderIndex is read as a Double, the same numeric value the query compared with < and
        // sorted on.
        _tmpOrderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
        val _tmpDocumentId: Long?
        if (_stmt.isNull(_columnIndexOfDocumentId)) {
          _tmpDocumentId = null
        } else {
          _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
        }
        val _tmpOriginalPath: String
        _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
        val _tmpPreviewPath: String
        _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
        val _tmpOriginalCroppedImagePath: String
        _tmpOriginalCroppedImagePath = _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
        val _tmpMarkupPath: String
        _tmpMarkupPath = _stmt.getText(_columnIndexOfMarkupPath)
        val _tmpOriginalCroppedMarkupPath: String
        _tmpOriginalCroppedMarkupPath = _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
        val _tmpCleanupInCroppedPath: String
        _tmpCleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
        val _tmpCleanupInOriginalPath: String
        _tmpCleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpTextOcr: String
        _tmpTextOcr = _stmt.getText(_columnIndexOfTextOcr)
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfTextOcrWithPosition)
        }
        // textOcrWithPosition is stored as text and converted by stringToOcrTextData. A NULL
        // column reaches the converter as null.
        val _tmpTextOcrWithPosition = __converters.stringToOcrTextData(_tmp_4)
        val _tmpIsOcrProcessed: Boolean
        val _tmp_5: Int
        // Flags are stored as integers, and any nonzero value counts as true. The Long is narrowed
        // to Int first, so only its low 32 bits are kept. For example, 4294967296 (2^32) becomes 0
        // and reads as false, while 1 and -1 both read as true.
        _tmp_5 = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt()
        _tmpIsOcrProcessed = _tmp_5 != 0
        val _tmpRemoved: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _tmpRemoved = _tmp_6 != 0
        val _tmpCropScaleRatio: Float
        // The stored double is narrowed to Float, which keeps about 7 significant digits. For
        // example, 0.123456789 becomes roughly 0.12345679.
        _tmpCropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
        val _tmpUploadPageLocalVer: Date?
        val _tmp_7: Long?
        if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
        }
        _tmpUploadPageLocalVer = __converters.timestampToDate(_tmp_7)
        val _tmpUploadPageRemoteVer: Date?
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
        }
        _tmpUploadPageRemoteVer = __converters.timestampToDate(_tmp_8)
        val _tmpRemotePageFileId: String?
        if (_stmt.isNull(_columnIndexOfRemotePageFileId)) {
          _tmpRemotePageFileId = null
        } else {
          _tmpRemotePageFileId = _stmt.getText(_columnIndexOfRemotePageFileId)
        }
        val _tmpRemotePageJsonFileId: String?
        if (_stmt.isNull(_columnIndexOfRemotePageJsonFileId)) {
          _tmpRemotePageJsonFileId = null
        } else {
          _tmpRemotePageJsonFileId = _stmt.getText(_columnIndexOfRemotePageJsonFileId)
        }
        val _tmpNoNeedToDriveSync: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
        _tmpNoNeedToDriveSync = _tmp_9 != 0
        val _tmpUpdateOriginalImage: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
        _tmpUpdateOriginalImage = _tmp_10 != 0
        val _tmpUpdatePreviewImage: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
        _tmpUpdatePreviewImage = _tmp_11 != 0
        val _tmpUpdateMarkupImage: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
        _tmpUpdateMarkupImage = _tmp_12 != 0
        val _tmpOriginalImageRemoteFileId: String?
        if (_stmt.isNull(_columnIndexOfOriginalImageRemoteFileId)) {
          _tmpOriginalImageRemoteFileId = null
        } else {
          _tmpOriginalImageRemoteFileId = _stmt.getText(_columnIndexOfOriginalImageRemoteFileId)
        }
        val _tmpPreviewImageRemoteFileId: String?
        if (_stmt.isNull(_columnIndexOfPreviewImageRemoteFileId)) {
          _tmpPreviewImageRemoteFileId = null
        } else {
          _tmpPreviewImageRemoteFileId = _stmt.getText(_columnIndexOfPreviewImageRemoteFileId)
        }
        val _tmpMarkUpImageRemoteFileId: String?
        if (_stmt.isNull(_columnIndexOfMarkUpImageRemoteFileId)) {
          _tmpMarkUpImageRemoteFileId = null
        } else {
          _tmpMarkUpImageRemoteFileId = _stmt.getText(_columnIndexOfMarkUpImageRemoteFileId)
        }
        val _tmpIsOcrEdited: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfIsOcrEdited).toInt()
        _tmpIsOcrEdited = _tmp_13 != 0
        val _tmpIsOcrUploaded: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfIsOcrUploaded).toInt()
        _tmpIsOcrUploaded = _tmp_14 != 0
        val _tmpRotateDegrees: Int
        // Integer columns such as this one are narrowed from Long with toInt(), which keeps the
        // low 32 bits. Values outside the Int range wrap instead of failing: 2147483648 reads as
        // -2147483648.
        _tmpRotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
        val _tmpCropPointsJsonString: String?
        if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
          _tmpCropPointsJsonString = null
        } else {
          _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
        }
        val _tmpAutoUploadLocalVersion: Long
        // The auto-upload versions stay Long, so no narrowing applies to them.
        _tmpAutoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
        val _tmpAutoUploadRemoteVersion: Long
        _tmpAutoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
        val _tmpImageFilterType: Int
        _tmpImageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
        val _tmpSignedPageImgPath: String?
        if (_stmt.isNull(_columnIndexOfSignedPageImgPath)) {
          _tmpSignedPageImgPath = null
        } else {
          _tmpSignedPageImgPath = _stmt.getText(_columnIndexOfSignedPageImgPath)
        }
        val _tmpThickness: Int
        _tmpThickness = _stmt.getLong(_columnIndexOfThickness).toInt()
        val _tmpHtmlPath: String
        _tmpHtmlPath = _stmt.getText(_columnIndexOfHtmlPath)
        val _tmpTablePath: String
        _tmpTablePath = _stmt.getText(_columnIndexOfTablePath)
        val _tmpIncludePageImageType: Boolean
        val _tmp_15: Int
        _tmp_15 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
        _tmpIncludePageImageType = _tmp_15 != 0
        val _tmpOcrPageType: String
        _tmpOcrPageType = _stmt.getText(_columnIndexOfOcrPageType)
        val _tmpPageSummary: String?
        if (_stmt.isNull(_columnIndexOfPageSummary)) {
          _tmpPageSummary = null
        } else {
          _tmpPageSummary = _stmt.getText(_columnIndexOfPageSummary)
        }
        val _tmpPageBrightness: Int
        _tmpPageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
        val _tmpPageContrast: Int
        _tmpPageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
        val _tmpPageResizeRatioJsonString: String
        // Read with no isNull check, unlike cropPointsJsonString, which may be NULL in the row.
        _tmpPageResizeRatioJsonString = _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
        val _tmpPageResizePaperSize: String
        _tmpPageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
        val _tmpPageResizeOrientation: String
        _tmpPageResizeOrientation = _stmt.getText(_columnIndexOfPageResizeOrientation)
        val _tmpPixelEdited: Boolean
        val _tmp_16: Int
        _tmp_16 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
        _tmpPixelEdited = _tmp_16 != 0
        // Page is built with its no-argument constructor and then filled field by field. Every
        // value read above is assigned before the object is returned.
        _result = Page()
        // _id is the only column read after construction. A NULL _id leaves the field null.
        if (_stmt.isNull(_columnIndexOfId)) {
          _result._id = null
        } else {
          _result._id = _stmt.getLong(_columnIndexOfId)
        }
        _result.unique_name = _tmpUniqueName
        _result.page_name = _tmpPageName
        _result.createdDate = _tmpCreatedDate
        _result.modifiedDate = _tmpModifiedDate
        _result.orderIndex = _tmpOrderIndex
        _result.documentId = _tmpDocumentId
        _result.originalPath = _tmpOriginalPath
        _result.previewPath = _tmpPreviewPath
        _result.originalCroppedImagePath = _tmpOriginalCroppedImagePath
        _result.markupPath = _tmpMarkupPath
        _result.originalCroppedMarkupPath = _tmpOriginalCroppedMarkupPath
        _result.cleanupInCroppedPath = _tmpCleanupInCroppedPath
        _result.cleanupInOriginalPath = _tmpCleanupInOriginalPath
        _result.type = _tmpType
        _result.textOcr = _tmpTextOcr
        _result.textOcrWithPosition = _tmpTextOcrWithPosition
        _result.isOcrProcessed = _tmpIsOcrProcessed
        _result.removed = _tmpRemoved
        _result.cropScaleRatio = _tmpCropScaleRatio
        _result.uploadPageLocalVer = _tmpUploadPageLocalVer
        _result.uploadPageRemoteVer = _tmpUploadPageRemoteVer
        _result.remotePageFileId = _tmpRemotePageFileId
        _result.remotePageJsonFileId = _tmpRemotePageJsonFileId
        _result.noNeedToDriveSync = _tmpNoNeedToDriveSync
        _result.updateOriginalImage = _tmpUpdateOriginalImage
        _result.updatePreviewImage = _tmpUpdatePreviewImage
        _result.updateMarkupImage = _tmpUpdateMarkupImage
        _result.originalImageRemoteFileId = _tmpOriginalImageRemoteFileId
        _result.previewImageRemoteFileId = _tmpPreviewImageRemoteFileId
        _result.markUpImageRemoteFileId = _tmpMarkUpImageRemoteFileId
        _result.isOcrEdited = _tmpIsOcrEdited
        _result.isOcrUploaded = _tmpIsOcrUploaded
        _result.rotateDegrees = _tmpRotateDegrees
        _result.cropPointsJsonString = _tmpCropPointsJsonString
        _result.autoUploadLocalVersion = _tmpAutoUploadLocalVersion
        _result.autoUploadRemoteVersion = _tmpAutoUploadRemoteVersion
        _result.imageFilterType = _tmpImageFilterType
        _result.signedPageImgPath = _tmpSignedPageImgPath
        _result.thickness = _tmpThickness
        _result.htmlPath = _tmpHtmlPath
        _result.tablePath = _tmpTablePath
        _result.includePageImageType = _tmpIncludePageImageType
        _result.ocrPageType = _tmpOcrPageType
        _result.pageSummary = _tmpPageSummary
        _result.pageBrightness = _tmpPageBrightness
        _result.pageContrast = _tmpPageContrast
        _result.pageResizeRatioJsonString = _tmpPageResizeRatioJsonString
        _result.pageResizePaperSize = _tmpPageResizePaperSize
        _result.pageResizeOrientation = _tmpPageResizeOrientation
        _result.pixelEdited = _tmpPixelEdited
      } else {
        // No row matched, so the block returns null instead of throwing.
        _result = null
      }
      _result
    } finally {
      // The prepared statement is released on both the found and not-found paths.
      _stmt.close()
    }
  }

  /**
   * Looks up a page by its remote file id. There is no ORDER BY, so if several rows carry the same
   * id, only the first row SQLite returns is read and the rest are ignored.
   */
  public override suspend fun findByRemotePageFileId(remotePageFileId: String?): Page? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Page WHERE remotePageFileId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null argument is bound as SQL NULL. "remotePageFileId = NULL" is never true in SQL, so a
      // null id matches no row and the function returns null. This holds even when pages exist
      // whose remotePageFileId column is NULL.
      if (remotePageFileId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, remotePageFileId)
      }
      // Uses the same name-based column mapping and field conversions as getPreviousPage. A change
      // to one mapping has to be made in both places.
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
      val _columnIndexOfIsOcrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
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
      val _columnIndexOfOriginalImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt, "originalImageRemoteFileId")
      val _columnIndexOfPreviewImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt, "previewImageRemoteFileId")
      val _columnIndexOfMarkUpImageRemoteFileId: Int = getColumnIndexOrThrow(_stmt, "markUpImageRemoteFileId")
      val _columnIndexOfIsOcrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
      val _columnIndexOfIsOcrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
      val _columnIndexOfRotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
      val _columnIndexOfCropPointsJsonString: Int = getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
      val _columnIndexOfAutoUploadLocalVersion: Int = getColumnIndexOrThrow(_stmt, "autoUploadLocalVersion")
      val _columnIndexOfAutoUploadRemoteVersion: Int = getColumnIndexOrThrow(_stmt, "autoUploadRemoteVersion")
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
      val _columnIndexOfPageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt, "pageResizeRatioJsonString")
      val _columnIndexOfPageResizePaperSize: Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
      val _columnIndexOfPageResizeOrientation: Int = getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
      val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
      val _result: Page?
      if (_stmt.step()) {
        val _tmpUniqueName: String
        _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
        val _tmpPageName: String
        _tmpPageName = _stmt.getText(_columnIndexOfPageName)
        val _tmpCreatedDate: Date?
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfCreatedDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
        }
        _tmpCreatedDate = __converters.timestampToDate(_tmp)
        val _tmpModifiedDate: Date?
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfModifiedDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfModifiedDate)
        }
        _tmpModifiedDate = __converters.timestampToDate(_tmp_2)
        val _tmpOrderIndex: Double
        _tmpOrderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
        val _tmpDocumentId: Long?
        if (_stmt.isNull(_columnIndexOfDocumentId)) {
          _tmpDocumentId = null
        } else {
          _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
        }
        val _tmpOriginalPath: String
        _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
        val _tmpPreviewPath: String
        _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
        val _tmpOriginalCroppedImagePath: String
        _tmpOriginalCroppedImagePath = _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
        val _tmpMarkupPath: String
        _tmpMarkupPath = _stmt.getText(_columnIndexOfMarkupPath)
        val _tmpOriginalCroppedMarkupPath: String
        _tmpOriginalCroppedMarkupPath = _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
        val _tmpCleanupInCroppedPath: String
        _tmpCleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
        val _tmpCleanupInOriginalPath: String
        _tmpCleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpTextOcr: String
        _tmpTextOcr = _stmt.getText(_columnIndexOfTextOcr)
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfTextOcrWithPosition)
        }
        val _tmpTextOcrWithPosition = __converters.stringToOcrTextData(_tmp_4)
        val _tmpIsOcrProcessed: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt()
        _tmpIsOcrProcessed = _tmp_5 != 0
        val _tmpRemoved: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfRemoved).toInt()
        _tmpRemoved = _tmp_6 != 0
        val _tmpCropScaleRatio: Float
        _tmpCropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
        val _tmpUploadPageLocalVer: Date?
        val _tmp_7: Long?
        if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
        }
        _tmpUploadPageLocalVer = __converters.timestampToDate(_tmp_7)
        val _tmpUploadPageRemoteVer: Date?
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
        }
        _tmpUploadPageRemoteVer = __converters.timestampToDate(_tmp_8)
        val _tmpRemotePageFileId: String?
        if (_stmt.isNull(_columnIndexOfRemotePageFileId)) {
          _tmpRemotePageFileId = null
        } else {
          _tmpRemotePageFileId = _stmt.getText(_columnIndexOfRemotePageFileId)
        }
        val _tmpRemotePageJsonFileId: String?
        if (_stmt.isNull(_columnIndexOfRemotePageJsonFileId)) {
          _tmpRemotePageJsonFileId = null
        } else {
          _tmpRemotePageJsonFileId = _stmt.getText(_columnIndexOfRemotePageJsonFileId)
        }
        val _tmpNoNeedToDriveSync: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
        _tmpNoNeedToDriveSync = _tmp_9 != 0
        val _tmpUpdateOriginalImage: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
        _tmpUpdateOriginalImage = _tmp_10 != 0
        val _tmpUpdatePreviewImage: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
        _tmpUpdatePreviewImage = _tmp_11 != 0
        val _tmpUpdateMarkupImage: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
        _tmpUpdateMarkupImage = _tmp_12 != 0
        val _tmpOriginalImageRemoteFileId: String?
        if (_stmt.isNull(_columnIndexOfOriginalImageRemoteFileId)) {
          _tmpOriginalImageRemoteFileId = null
        } else {
          _tmpOriginalImageRemoteFileId = _stmt.getText(_columnIndexOfOriginalImageRemoteFileId)
        }
        val _tmpPreviewImageRemoteFileId: String?
        if (_stmt.isNull(_columnIndexOfPreviewImageRemoteFileId)) {
          _tmpPreviewImageRemoteFileId = null
        } else {
          _tmpPreviewImageRemoteFileId = _stmt.getText(_columnIndexOfPreviewImageRemoteFileId)
        }
        val _tmpMarkUpImageRemoteFileId: String?
        if (_stmt.isNull(_columnIndexOfMarkUpImageRemoteFileId)) {
          _tmpMarkUpImageRemoteFileId = null
        } else {
          _tmpMarkUpImageRemoteFileId = _stmt.getText(_columnIndexOfMarkUpImageRemoteFileId)
        }
        val _tmpIsOcrEdited: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfIsOcrEdited).toInt()
        _tmpIsOcrEdited = _tmp_13 != 0
        val _tmpIsOcrUploaded: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfIsOcrUploaded).toInt()
        _tmpIsOcrUploaded = _tmp_14 != 0
        val _tmpRotateDegrees: Int
        _tmpRotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
        val _tmpCropPointsJsonString: String?
        if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
          _tmpCropPointsJsonString = null
        } else {
          _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
        }
        val _tmpAutoUploadLocalVersion: Long
        _tmpAutoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
        val _tmpAutoUploadRemoteVersion: Long
        _tmpAutoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
        val _tmpImageFilterType: Int
        _tmpImageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
        val _tmpSignedPageImgPath: String?
        if (_stmt.isNull(_columnIndexOfSignedPageImgPath)) {
          _tmpSignedPageImgPath = null
        } else {
          _tmpSignedPageImgPath = _stmt.getText(_columnIndexOfSignedPageImgPath)
        }
        val _tmpThickness: Int
        _tmpThickness = _stmt.getLong(_columnIndexOfThickness).toInt()
        val _tmpHtmlPath: String
        _tmpHtmlPath = _stmt.getText(_columnIndexOfHtmlPath)
        val _tmpTablePath: String
        _tmpTablePath = _stmt.getText(_columnIndexOfTablePath)
        val _tmpIncludePageImageType: Boolean
        val _tmp_15: Int
        _tmp_15 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
        _tmpIncludePageImageType = _tmp_15 != 0
        val _tmpOcrPageType: String
        _tmpOcrPageType = _stmt.getText(_columnIndexOfOcrPageType)
        val _tmpPageSummary: String?
        if (_stmt.isNull(_columnIndexOfPageSummary)) {
          _tmpPageSummary = null
        } else {
          _tmpPageSummary = _stmt.getText(_columnIndexOfPageSummary)
        }
        val _tmpPageBrightness: Int
        _tmpPageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
        val _tmpPageContrast: Int
        _tmpPageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
        val _tmpPageResizeRatioJsonString: String
        _tmpPageResizeRatioJsonString = _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
        val _tmpPageResizePaperSize: String
        _tmpPageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
        val _tmpPageResizeOrientation: String
        _tmpPageResizeOrientation = _stmt.getText(_columnIndexOfPageResizeOrientation)
        val _tmpPixelEdited: Boolean
        val _tmp_16: Int
        _tmp_16 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
        _tmpPixelEdited = _tmp_16 != 0
        _result = Page()
        if (_stmt.isNull(_columnIndexOfId)) {
          _result._id = null
        } else {
          _result._id = _stmt.getLong(_columnIndexOfId)
        }
        _result.unique_name = _tmpUniqueName
        _result.page_name = _tmpPageName
        _result.createdDate = _tmpCreatedDate
        _result.modifiedDate = _tmpModifiedDate
        _result.orderIndex = _tmpOrderIndex
        _result.documentId = _tmpDocumentId
        _result.originalPath = _tmpOriginalPath
        _result.previewPath = _tmpPreviewPath
        _result.originalCroppedImagePath = _tmpOriginalCroppedImagePath
        _result.markupPath = _tmpMarkupPath
        _result.originalCroppedMarkupPath = _tmpOriginalCroppedMarkupPath
        _result.cleanupInCroppedPath = _tmpCleanupInCroppedPath
        _result.cleanupInOriginalPath = _tmpCleanupInOriginalPath
        _result.type = _tmpType
        _result.textOcr = _tmpTextOcr
        _result.textOcrWithPosition = _tmpTextOcrWithPosition
        _result.isOcrProcessed = _tmpIsOcrProcessed
        _result.removed = _tmpRemoved
        _result.cropScaleRatio = _tmpCropScaleRatio
        _result.uploadPageLocalVer = _tmpUploadPageLocalVer
        _result.uploadPageRemoteVer = _tmpUploadPageRemoteVer
        _result.remotePageFileId = _tmpRemotePageFileId
        _result.remotePageJsonFileId = _tmpRemotePageJsonFileId
        _result.noNeedToDriveSync = _tmpNoNeedToDriveSync
        _result.updateOriginalImage = _tmpUpdateOriginalImage
        _result.updatePreviewImage = _tmpUpdatePreviewImage
        _result.updateMarkupImage = _tmpUpdateMarkupImage
        _result.originalImageRemoteFileId = _tmpOriginalImageRemoteFileId
        _result.previewImageRemoteFileId = _tmpPreviewImageRemoteFileId
        _result.markUpImageRemoteFileId = _tmpMarkUpImageRemoteFileId
        _result.isOcrEdited = _tmpIsOcrEdited
        _result.isOcrUploaded = _tmpIsOcrUploaded
        _result.rotateDegrees = _tmpRotateDegrees
        _result.cropPointsJsonString = _tmpCropPointsJsonString
        _result.autoUploadLocalVersion = _tmpAutoUploadLocalVersion
        _result.autoUploadRemoteVersion = _tmpAutoUploadRemoteVersion
        _result.imageFilterType = _tmpImageFilterType
        _result.signedPageImgPath = _tmpSignedPageImgPath
        _result.thickness = _tmpThickness
        _result.htmlPath = _tmpHtmlPath
        _result.tablePath = _tmpTablePath
        _result.includePageImageType = _tmpIncludePageImageType
        _result.ocrPageType = _tmpOcrPageType
        _result.pageSummary = _tmpPageSummary
        _result.pageBrightness = _tmpPageBrightness
        _result.pageContrast = _tmpPageContrast
        _result.pageResizeRatioJsonString = _tmpPageResizeRatioJsonString
        _result.pageResizePaperSize = _tmpPageResizePaperSize
        _result.pageResizeOrientation = _tmpPageResizeOrientation
        _result.pixelEdited = _tmpPixelEdited
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes OCR text for the page named uniqueName inside a write transaction (flags false, true).
   * isOcrProcessed is always set to 1 here, so any saved text marks the page as processed. If no
   * row has that unique_name, nothing changes and no error is raised.
   */
  public override suspend fun updateOcrText(
    text: String,
    isOcrEdited: Boolean,
    modifiedDate: Date,
    uniqueName: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Page SET textOcr = ? , isOcrProcessed = 1,isOcrEdited =?,modifiedDate = ?,uploadPageLocalVer =? WHERE unique_name = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholder indexes follow the order of the ? marks in the SQL: 1 text, 2 isOcrEdited, 3
      // modifiedDate, 4 uploadPageLocalVer, 5 unique_name. Reordering the SET list means
      // renumbering these binds to match.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, text)
      _argIndex = 2
      // Booleans are stored as integers, true as 1 and false as 0. This matches the != 0 test
      // applied when pages are read back.
      val _tmp: Int = if (isOcrEdited) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 3
      // A null timestamp from the converter is bound as SQL NULL instead of failing, so
      // modifiedDate can end up NULL in the row.
      val _tmp_1: Long? = __converters.dateToTimestamp(modifiedDate)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_1)
      }
      // The upload version is stamped with the same date as the modification.
      _argIndex = 4
      val _tmp_2: Long? = __converters.dateToTimestamp(modifiedDate)
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_2)
      }
      _argIndex = 5
      _stmt.bindText(_argIndex, uniqueName)
      // A single step runs the UPDATE. Its return value is not used, because an UPDATE yields no
      // rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
