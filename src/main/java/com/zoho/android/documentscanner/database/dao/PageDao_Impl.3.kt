package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters

/**
 * Room DAO for Page rows. Reads build a Page column by column from a prepared statement, and
 * writes go through one shared insert adapter.
 */
public class PageDao_Impl : PageDao {
  /**
   * Used by both insertPage and insertPages, so a single insert adapter defines how every Page is
   * written, whether one at a time or as a list.
   */
  private val __insertAdapterOfPage: EntityInsertAdapter<Page>

  /**
   * One converter instance per DAO, reached through the impl argument by the static readers to map
   * stored timestamps and OCR text back to Page fields.
   */
  private val __converters: Converters = Converters()

  /**
   * Each entry point takes the DAO instance and an open connection, and does all its work on that
   * connection. None of them opens or closes the connection.
   */
  public companion object {
    /** Reads the page with the lowest order index of the given document, or null. */
    @JvmStatic
    public fun getFirstPageByDocumentId(
      documentId: Long,
      impl: PageDao_Impl,
      _connection: SQLiteConnection,
    ): Page? {
      // Matches on documentId only and keeps the page with the smallest orderIndex. If two pages
      // share that lowest orderIndex, LIMIT 1 returns either one; the query does not say which.
      val _sql: String =
          "SELECT * FROM Page WHERE documentId = ? ORDER BY orderIndex ASC LIMIT 1"
      // The statement must be closed whatever happens next; the finally block below does this on
      // the normal return and when a column lookup or read throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind parameters are 1-based, so the single "?" in the query is index 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        // Columns are found by name, not by position in SELECT *, so adding or reordering table
        // columns does not shift these reads. A renamed or dropped column throws here, before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _columnIndexOfPageName: Int = getColumnIndexOrThrow(_stmt, "page_name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOfOriginalCroppedImagePath: Int =
            getColumnIndexOrThrow(_stmt, "originalCroppedImagePath")
        val _columnIndexOfMarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOfOriginalCroppedMarkupPath: Int =
            getColumnIndexOrThrow(_stmt, "originalCroppedMarkupPath")
        val _columnIndexOfCleanupInCroppedPath: Int =
            getColumnIndexOrThrow(_stmt, "cleanupInCroppedPath")
        val _columnIndexOfCleanupInOriginalPath: Int =
            getColumnIndexOrThrow(_stmt, "cleanupInOriginalPath")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTextOcr: Int = getColumnIndexOrThrow(_stmt, "textOcr")
        val _columnIndexOfTextOcrWithPosition: Int =
            getColumnIndexOrThrow(_stmt, "textOcrWithPosition")
        val _columnIndexOfIsOcrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfUploadPageLocalVer: Int =
            getColumnIndexOrThrow(_stmt, "uploadPageLocalVer")
        val _columnIndexOfUploadPageRemoteVer: Int =
            getColumnIndexOrThrow(_stmt, "uploadPageRemoteVer")
        val _columnIndexOfRemotePageFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageFileId")
        val _columnIndexOfRemotePageJsonFileId: Int =
            getColumnIndexOrThrow(_stmt, "remotePageJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int =
            getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfUpdateOriginalImage: Int =
            getColumnIndexOrThrow(_stmt, "updateOriginalImage")
        val _columnIndexOfUpdatePreviewImage: Int =
            getColumnIndexOrThrow(_stmt, "updatePreviewImage")
        val _columnIndexOfUpdateMarkupImage: Int = getColumnIndexOrThrow(_stmt,
            "updateMarkupImage")
        val _columnIndexOfOriginalImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "originalImageRemoteFileId")
        val _columnIndexOfPreviewImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "previewImageRemoteFileId")
        val _columnIndexOfMarkUpImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "markUpImageRemoteFileId")
        val _columnIndexOfIsOcrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
        val _columnIndexOfIsOcrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
        val _columnIndexOfRotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
        val _columnIndexOfCropPointsJsonString: Int =
            getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
        val _columnIndexOfAutoUploadLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadLocalVersion")
        val _columnIndexOfAutoUploadRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadRemoteVersion")
        val _columnIndexOfImageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfSignedPageImgPath: Int = getColumnIndexOrThrow(_stmt,
            "signedPageImgPath")
        val _columnIndexOfThickness: Int = getColumnIndexOrThrow(_stmt, "thickness")
        val _columnIndexOfHtmlPath: Int = getColumnIndexOrThrow(_stmt, "htmlPath")
        val _columnIndexOfTablePath: Int = getColumnIndexOrThrow(_stmt, "tablePath")
        val _columnIndexOfIncludePageImageType: Int =
            getColumnIndexOrThrow(_stmt, "includePageImageType")
        val _columnIndexOfOcrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfPageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfPageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfPageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfPageResizeRatioJsonString: Int =
            getColumnIndexOrThrow(_stmt, "pageResizeRatioJsonString")
        val _columnIndexOfPageResizePaperSize: Int =
            getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: Int =
            getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
        val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        // step() is called at most once because LIMIT 1 allows no second row.
        val _result: Page?
        if (_stmt.step()) {
          val _item: Page = Page()
          // _id is nullable in Page, so a NULL key stays null instead of being read as 0.
          if (_stmt.isNull(_columnIndexOfId)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfId)
          }
          _item.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfPageName)
          // NULL is checked before reading, so timestampToDate receives null rather than 0 for a
          // missing date. Otherwise the page would get the epoch instead of no date.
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
          // orderIndex is a REAL, so a page can sit between two others without renumbering them.
          // For example, 1.5 sorts between 1.0 and 2.0.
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
          // Kept as null when the column is NULL, so stringToOcrTextData is never handed text for
          // a page that has no positioned OCR data.
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp)
          // Flags are stored as integers and any non-zero value means true. These columns get no
          // NULL check, and SQLite reads NULL as 0 for an integer fetch, so a NULL flag becomes
          // false.
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt()
          _item.isOcrProcessed = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_2 != 0
          // The stored REAL is narrowed from Double to Float, so the value read back can differ
          // slightly from a Double written earlier. For example, 0.1 comes back as the nearest
          // Float.
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          // These upload version columns are stored as timestamps and turned into dates by the
          // same converter as createdDate. A NULL stays null here too.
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
          // Only the columns checked with isNull here can come back as null on the Page. Text
          // columns read without a check take whatever getText returns.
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
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
          _item.updateOriginalImage = _tmp_4 != 0
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
          _item.updatePreviewImage = _tmp_5 != 0
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
          _item.updateMarkupImage = _tmp_6 != 0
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsOcrEdited).toInt()
          _item.isOcrEdited = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsOcrUploaded).toInt()
          _item.isOcrUploaded = _tmp_8 != 0
          // Long.toInt() keeps only the low 32 bits, so a stored value outside Int range wraps
          // instead of failing. For example, 4294967386 reads as 90.
          _item.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _item.cropPointsJsonString = null
          } else {
            _item.cropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          // Unlike uploadPageLocalVer and uploadPageRemoteVer, these two versions stay plain Long
          // counters with no converter and no NULL check.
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
          _item.includePageImageType = _tmp_9 != 0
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
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
          _item.pixelEdited = _tmp_10 != 0
          _result = _item
        } else {
          // No row matched, so there is no page for this document; callers get null, not an
          // exception.
          _result = null
        }
        return _result
      } finally {
        // Runs after the return value is computed and also when any read above throws, so the
        // prepared statement is never left open.
        _stmt.close()
      }
    }

    // Writes every page in the list through the shared insert adapter on the caller's connection.
    // An empty list writes nothing.
    @JvmStatic
    public fun insertPages(
      impl: PageDao_Impl,
      pages: List<Page?>,
      _connection: SQLiteConnection,
    ) {
      impl.__insertAdapterOfPage.insert(_connection, pages)
    }

    // Inserts one page and returns the row id the insert adapter reports for it.
    @JvmStatic
    public fun insertPage(
      impl: PageDao_Impl,
      page: Page,
      _connection: SQLiteConnection,
    ): Long {
      val _result: Long = impl.__insertAdapterOfPage.insertAndReturnId(_connection, page)
      return _result
    }

    /** Reads the page ordered right after the page with the given unique name, or null. */
    @JvmStatic
    public fun getNextPage(
      uniqueName: String,
      impl: PageDao_Impl,
      _connection: SQLiteConnection,
    ): Page? {
      // The inner SELECT finds the orderIndex of the named page, and the outer query takes the
      // first page strictly above it. With pages at 1.0, 1.5 and 2.0, naming the page at 1.0
      // returns the one at 1.5. A page with the same orderIndex as the named one is never
      // returned. If no page has that unique_name, the subquery yields NULL, "orderIndex > NULL"
      // matches nothing, and the result is null. If several pages share the name, SQLite uses the
      // orderIndex of the first row the subquery produces.
      val _sql: String =
          "SELECT * FROM Page WHERE orderIndex > (SELECT orderIndex FROM Page WHERE unique_name = ?) ORDER BY orderIndex ASC LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as text because unique_name is compared as a string. It is the only parameter, at
        // index 1.
        _stmt.bindText(_argIndex, uniqueName)
        // Same by-name column lookup as getFirstPageByDocumentId, and it throws the same way on a
        // missing column. Both readers must stay in step with the Page table.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUniqueName: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _columnIndexOfPageName: Int = getColumnIndexOrThrow(_stmt, "page_name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOfOriginalCroppedImagePath: Int =
            getColumnIndexOrThrow(_stmt, "originalCroppedImagePath")
        val _columnIndexOfMarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOfOriginalCroppedMarkupPath: Int =
            getColumnIndexOrThrow(_stmt, "originalCroppedMarkupPath")
        val _columnIndexOfCleanupInCroppedPath: Int =
            getColumnIndexOrThrow(_stmt, "cleanupInCroppedPath")
        val _columnIndexOfCleanupInOriginalPath: Int =
            getColumnIndexOrThrow(_stmt, "cleanupInOriginalPath")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTextOcr: Int = getColumnIndexOrThrow(_stmt, "textOcr")
        val _columnIndexOfTextOcrWithPosition: Int =
            getColumnIndexOrThrow(_stmt, "textOcrWithPosition")
        val _columnIndexOfIsOcrProcessed: Int = getColumnIndexOrThrow(_stmt, "isOcrProcessed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfUploadPageLocalVer: Int =
            getColumnIndexOrThrow(_stmt, "uploadPageLocalVer")
        val _columnIndexOfUploadPageRemoteVer: Int =
            getColumnIndexOrThrow(_stmt, "uploadPageRemoteVer")
        val _columnIndexOfRemotePageFileId: Int = getColumnIndexOrThrow(_stmt, "remotePageFileId")
        val _columnIndexOfRemotePageJsonFileId: Int =
            getColumnIndexOrThrow(_stmt, "remotePageJsonFileId")
        val _columnIndexOfNoNeedToDriveSync: Int =
            getColumnIndexOrThrow(_stmt, "noNeedToDriveSync")
        val _columnIndexOfUpdateOriginalImage: Int =
            getColumnIndexOrThrow(_stmt, "updateOriginalImage")
        val _columnIndexOfUpdatePreviewImage: Int =
            getColumnIndexOrThrow(_stmt, "updatePreviewImage")
        val _columnIndexOfUpdateMarkupImage: Int = getColumnIndexOrThrow(_stmt,
            "updateMarkupImage")
        val _columnIndexOfOriginalImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "originalImageRemoteFileId")
        val _columnIndexOfPreviewImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "previewImageRemoteFileId")
        val _columnIndexOfMarkUpImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "markUpImageRemoteFileId")
        val _columnIndexOfIsOcrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
        val _columnIndexOfIsOcrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
        val _columnIndexOfRotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
        val _columnIndexOfCropPointsJsonString: Int =
            getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
        val _columnIndexOfAutoUploadLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadLocalVersion")
        val _columnIndexOfAutoUploadRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadRemoteVersion")
        val _columnIndexOfImageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfSignedPageImgPath: Int = getColumnIndexOrThrow(_stmt,
            "signedPageImgPath")
        val _columnIndexOfThickness: Int = getColumnIndexOrThrow(_stmt, "thickness")
        val _columnIndexOfHtmlPath: Int = getColumnIndexOrThrow(_stmt, "htmlPath")
        val _columnIndexOfTablePath: Int = getColumnIndexOrThrow(_stmt, "tablePath")
        val _columnIndexOfIncludePageImageType: Int =
            getColumnIndexOrThrow(_stmt, "includePageImageType")
        val _columnIndexOfOcrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfPageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfPageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfPageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfPageResizeRatioJsonString: Int =
            getColumnIndexOrThrow(_stmt, "pageResizeRatioJsonString")
        val _columnIndexOfPageResizePaperSize: Int =
            getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: Int =
            getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
        val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        // At most one row can come back because of LIMIT 1. If the named page is last in order,
        // step() returns false.
        val _result: Page?
        if (_stmt.step()) {
          // Built field by field with the same NULL, boolean, Float and Int rules as in
          // getFirstPageByDocumentId, so both readers return Pages shaped the same way for the
          // same row.
          val _item: Page = Page()
          if (_stmt.isNull(_columnIndexOfId)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfId)
          }
          _item.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfPageName)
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
          // orderIndex is read back here, so callers can chain getNextPage calls by passing each
          // result's unique_name.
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
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          // A NULL column reaches the converter as null, as in getFirstPageByDocumentId.
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt()
          _item.isOcrProcessed = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_2 != 0
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _tmpUploadPageLocalVer: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _tmpUploadPageLocalVer = null
          } else {
            _tmpUploadPageLocalVer = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          // Upload versions go through timestampToDate, while the autoUpload versions further down
          // stay raw Long values.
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
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _item.noNeedToDriveSync = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
          _item.updateOriginalImage = _tmp_4 != 0
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
          _item.updatePreviewImage = _tmp_5 != 0
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
          _item.updateMarkupImage = _tmp_6 != 0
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsOcrEdited).toInt()
          _item.isOcrEdited = _tmp_7 != 0
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsOcrUploaded).toInt()
          _item.isOcrUploaded = _tmp_8 != 0
          // Same 32-bit truncation as the other Int columns.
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
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
          _item.includePageImageType = _tmp_9 != 0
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
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
          _item.pixelEdited = _tmp_10 != 0
          _result = _item
        } else {
          // Either the named page does not exist or nothing sorts after it. Both cases return null
          // and cannot be told apart here.
          _result = null
        }
        return _result
      } finally {
        // Closes the statement on every path, including a throw from getColumnIndexOrThrow before
        // step() runs.
        _stmt.close()
      }
    }
  }
}
