package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.ArrayList

/**
 * Implements PageDao on top of a RoomDatabase. The query bodies live in the companion and take
 * this instance as impl so they can reach its private converters and delete adapter.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class PageDao_Impl(
  __db: RoomDatabase,
) : PageDao {
  /**
   * A single Converters instance is shared by every row this DAO maps. Date columns and the
   * positioned OCR text become objects only through it.
   */
  private val __converters: Converters = Converters()

  /**
   * Used only by deletePage; nothing shown here deletes rows with SQL of its own.
   */
  private val __deleteAdapterOfPage: EntityDeleteOrUpdateAdapter<Page>

  public companion object {
    // Reads the first page whose original and preview paths match the given ones, or null.
    @JvmStatic
    @Throws(Exception::class)
    public fun findPageByPaths(
      originalPath: String?,
      previewPath: String?,
      impl: PageDao_Impl,
      _connection: SQLiteConnection,
    ): Page? {
      // IS is used instead of =, so a null argument matches rows whose column is NULL. With = a
      // null path would compare as unknown and never match any row, so passing a null originalPath
      // would find nothing rather than pages stored without an original path.
      val _sql: String = "SELECT * FROM Page WHERE originalPath IS ? AND previewPath IS ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameter indexes are one-based in SQLite. Index 1 is originalPath and index 2 is
        // previewPath, matching the order of the placeholders in the query.
        var _argIndex: Int = 1
        if (originalPath == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, originalPath)
        }
        _argIndex = 2
        if (previewPath == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, previewPath)
        }
        // Every column index is resolved by name once, before any row is read, so the mapping does
        // not depend on the column order of SELECT *. A column missing from the table makes this
        // throw before the statement is stepped.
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
        val _columnIndexOfOriginalImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "originalImageRemoteFileId")
        val _columnIndexOfPreviewImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "previewImageRemoteFileId")
        val _columnIndexOfMarkUpImageRemoteFileId: Int =
            getColumnIndexOrThrow(_stmt, "markUpImageRemoteFileId")
        val _columnIndexOfOcrEdited: Int = getColumnIndexOrThrow(_stmt, "isOcrEdited")
        val _columnIndexOfOcrUploaded: Int = getColumnIndexOrThrow(_stmt, "isOcrUploaded")
        val _columnIndexOfRotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
        val _columnIndexOfCropPointsJsonString: Int = getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
        val _columnIndexOfAutoUploadLocalVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadLocalVersion")
        val _columnIndexOfAutoUploadRemoteVersion: Int =
            getColumnIndexOrThrow(_stmt, "autoUploadRemoteVersion")
        val _columnIndexOfImageFilterType: Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfSignedPageImgPath: Int = getColumnIndexOrThrow(_stmt, "signedPageImgPath")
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
        // Only the first matching row is read. If several pages share both paths, the one returned
        // is whichever SQLite yields first, and the others are ignored.
        val _result: Page?
        if (_stmt.step()) {
          _result = Page()
          // The key is read as nullable so that a NULL _id stays null instead of becoming 0.
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _result._id = _tmpId
          // Unlike remotePageFileId and the other isNull-guarded columns, these are read straight
          // with getText. A NULL here is not turned into a Kotlin null by this code.
          _result.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _result.page_name = _stmt.getText(_columnIndexOfPageName)
          // Dates are stored as integer timestamps. A NULL column reaches timestampToDate as null
          // rather than 0, so the converter, not this method, decides what an absent date becomes.
          val _createdDateKey: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _createdDateKey = null
          } else {
            _createdDateKey = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _result.createdDate = impl.__converters.timestampToDate(_createdDateKey)
          val _modifiedDateKey: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _modifiedDateKey = null
          } else {
            _modifiedDateKey = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _result.modifiedDate = impl.__converters.timestampToDate(_modifiedDateKey)
          _result.orderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          val _tmpDocumentId: Long?
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          _result.documentId = _tmpDocumentId
          _result.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
          _result.previewPath = _stmt.getText(_columnIndexOfPreviewPath)
          _result.originalCroppedImagePath =
              _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
          _result.markupPath = _stmt.getText(_columnIndexOfMarkupPath)
          _result.originalCroppedMarkupPath =
              _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
          _result.cleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
          _result.cleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
          _result.type = _stmt.getText(_columnIndexOfType)
          _result.textOcr = _stmt.getText(_columnIndexOfTextOcr)
          // The positioned OCR text is stored as a string and parsed by stringToOcrTextData. A
          // NULL column reaches the converter as null.
          val _tmpTextOcrWithPosition: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmpTextOcrWithPosition = null
          } else {
            _tmpTextOcrWithPosition = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          _result.textOcrWithPosition =
              impl.__converters.stringToOcrTextData(_tmpTextOcrWithPosition)
          // Flags are stored as integers, and any non-zero value reads as true. A stored 1 or 2
          // gives true; only 0 gives false.
          val _tmp: Int
          // toInt keeps only the low 32 bits before the zero test, so a stored 4294967296 (2^32)
          // becomes 0 and reads as false even though the column is non-zero.
          _tmp = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          _result.isOcrProcessed = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _result.removed = _tmp_1 != 0
          // The column is read as Double and narrowed to Float, so digits beyond Float precision
          // are dropped. A stored 0.1 comes back as the nearest Float, not the stored Double.
          _result.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _uploadPageLocalVerKey: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _uploadPageLocalVerKey = null
          } else {
            _uploadPageLocalVerKey = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          _result.uploadPageLocalVer =
              impl.__converters.timestampToDate(_uploadPageLocalVerKey)
          val _uploadPageRemoteVerKey: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
            _uploadPageRemoteVerKey = null
          } else {
            _uploadPageRemoteVerKey = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          }
          _result.uploadPageRemoteVer =
              impl.__converters.timestampToDate(_uploadPageRemoteVerKey)
          val _tmpRemotePageFileId: String?
          if (_stmt.isNull(_columnIndexOfRemotePageFileId)) {
            _tmpRemotePageFileId = null
          } else {
            _tmpRemotePageFileId = _stmt.getText(_columnIndexOfRemotePageFileId)
          }
          _result.remotePageFileId = _tmpRemotePageFileId
          val _tmpRemotePageJsonFileId: String?
          if (_stmt.isNull(_columnIndexOfRemotePageJsonFileId)) {
            _tmpRemotePageJsonFileId = null
          } else {
            _tmpRemotePageJsonFileId = _stmt.getText(_columnIndexOfRemotePageJsonFileId)
          }
          _result.remotePageJsonFileId = _tmpRemotePageJsonFileId
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _result.noNeedToDriveSync = _tmp_2 != 0
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
          _result.updateOriginalImage = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
          _result.updatePreviewImage = _tmp_4 != 0
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
          _result.updateMarkupImage = _tmp_5 != 0
          val _tmpOriginalImageRemoteFileId: String?
          if (_stmt.isNull(_columnIndexOfOriginalImageRemoteFileId)) {
            _tmpOriginalImageRemoteFileId = null
          } else {
            _tmpOriginalImageRemoteFileId = _stmt.getText(_columnIndexOfOriginalImageRemoteFileId)
          }
          _result.originalImageRemoteFileId = _tmpOriginalImageRemoteFileId
          val _tmpPreviewImageRemoteFileId: String?
          if (_stmt.isNull(_columnIndexOfPreviewImageRemoteFileId)) {
            _tmpPreviewImageRemoteFileId = null
          } else {
            _tmpPreviewImageRemoteFileId = _stmt.getText(_columnIndexOfPreviewImageRemoteFileId)
          }
          _result.previewImageRemoteFileId = _tmpPreviewImageRemoteFileId
          val _tmpMarkUpImageRemoteFileId: String?
          if (_stmt.isNull(_columnIndexOfMarkUpImageRemoteFileId)) {
            _tmpMarkUpImageRemoteFileId = null
          } else {
            _tmpMarkUpImageRemoteFileId = _stmt.getText(_columnIndexOfMarkUpImageRemoteFileId)
          }
          _result.markUpImageRemoteFileId = _tmpMarkUpImageRemoteFileId
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfOcrEdited).toInt()
          _result.isOcrEdited = _tmp_6 != 0
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfOcrUploaded).toInt()
          _result.isOcrUploaded = _tmp_7 != 0
          // Long to Int conversion truncates, so values outside the Int range wrap instead of
          // failing. A stored 2147483648 becomes -2147483648.
          _result.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          val _tmpCropPointsJsonString: String?
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmpCropPointsJsonString = null
          } else {
            _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          _result.cropPointsJsonString = _tmpCropPointsJsonString
          // These two columns are read with getLong and no isNull check, so the fields always
          // receive a Long, never null.
          _result.autoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
          _result.autoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
          _result.imageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
          val _tmpSignedPageImgPath: String?
          if (_stmt.isNull(_columnIndexOfSignedPageImgPath)) {
            _tmpSignedPageImgPath = null
          } else {
            _tmpSignedPageImgPath = _stmt.getText(_columnIndexOfSignedPageImgPath)
          }
          _result.signedPageImgPath = _tmpSignedPageImgPath
          _result.thickness = _stmt.getLong(_columnIndexOfThickness).toInt()
          _result.htmlPath = _stmt.getText(_columnIndexOfHtmlPath)
          _result.tablePath = _stmt.getText(_columnIndexOfTablePath)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
          _result.includePageImageType = _tmp_8 != 0
          _result.ocrPageType = _stmt.getText(_columnIndexOfOcrPageType)
          val _tmpPageSummary: String?
          if (_stmt.isNull(_columnIndexOfPageSummary)) {
            _tmpPageSummary = null
          } else {
            _tmpPageSummary = _stmt.getText(_columnIndexOfPageSummary)
          }
          _result.pageSummary = _tmpPageSummary
          _result.pageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
          _result.pageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
          _result.pageResizeRatioJsonString =
              _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
          _result.pageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
          _result.pageResizeOrientation = _stmt.getText(_columnIndexOfPageResizeOrientation)
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
          _result.pixelEdited = _tmp_9 != 0
        } else {
          // No matching row yields null rather than an exception, so callers must handle a missing
          // page.
          _result = null
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement whether mapping succeeds, a column
        // lookup throws, or a converter throws.
        _stmt.close()
      }
    }

    // Reads all pages that are not marked as removed, ordered by document.
    @JvmStatic
    public fun getNotRemovedPages(impl: PageDao_Impl, _connection: SQLiteConnection): ArrayList<Page> {
      // The removed = 0 test keeps only rows whose stored flag is zero; any non-zero value is
      // excluded, which is the same rule the mapping below uses for true. Rows are ordered by
      // documentId alone, so pages of one document come back in no guaranteed order, orderIndex is
      // not applied, and rows with a NULL documentId sort first.
      val _sql: String =
          "SELECT * FROM Page WHERE removed = 0 ORDER BY documentId ASC "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column lookup by name works as in findPageByPaths and runs once per query, not once per
        // row.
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
        val _columnIndexOfPageResizePaperSize: Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: Int = getColumnIndexOrThrow(_stmt,
            "pageResizeOrientation")
        val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        // An empty table or a query with no matching rows returns an empty list, never null.
        val _result: ArrayList<Page> = ArrayList<Page>()
        while (_stmt.step()) {
          // A fresh Page is built for each row, so entries in the list share no mutable state.
          val _item: Page = Page()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _item._id = _tmpId
          _item.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfPageName)
          val _createdDateKey: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _createdDateKey = null
          } else {
            _createdDateKey = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _item.createdDate = impl.__converters.timestampToDate(_createdDateKey)
          val _modifiedDateKey: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _modifiedDateKey = null
          } else {
            _modifiedDateKey = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _item.modifiedDate = impl.__converters.timestampToDate(_modifiedDateKey)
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
          _item.textOcrWithPosition =
              impl.__converters.stringToOcrTextData(_tmpTextOcrWithPosition)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          _item.isOcrProcessed = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // Every row returned here passed removed = 0 in the query, so this maps to false for
          // each item in the list.
          _item.removed = _tmp_1 != 0
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _uploadPageLocalVerKey: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _uploadPageLocalVerKey = null
          } else {
            _uploadPageLocalVerKey = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          _item.uploadPageLocalVer =
              impl.__converters.timestampToDate(_uploadPageLocalVerKey)
          val _uploadPageRemoteVerKey: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
            _uploadPageRemoteVerKey = null
          } else {
            _uploadPageRemoteVerKey = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          }
          _item.uploadPageRemoteVer =
              impl.__converters.timestampToDate(_uploadPageRemoteVerKey)
          val _tmpRemotePageFileId: String?
          if (_stmt.isNull(_columnIndexOfRemotePageFileId)) {
            _tmpRemotePageFileId = null
          } else {
            _tmpRemotePageFileId = _stmt.getText(_columnIndexOfRemotePageFileId)
          }
          _item.remotePageFileId = _tmpRemotePageFileId
          val _tmpRemotePageJsonFileId: String?
          if (_stmt.isNull(_columnIndexOfRemotePageJsonFileId)) {
            _tmpRemotePageJsonFileId = null
          } else {
            _tmpRemotePageJsonFileId = _stmt.getText(_columnIndexOfRemotePageJsonFileId)
          }
          _item.remotePageJsonFileId = _tmpRemotePageJsonFileId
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
          val _tmpOriginalImageRemoteFileId: String?
          if (_stmt.isNull(_columnIndexOfOriginalImageRemoteFileId)) {
            _tmpOriginalImageRemoteFileId = null
          } else {
            _tmpOriginalImageRemoteFileId = _stmt.getText(_columnIndexOfOriginalImageRemoteFileId)
          }
          _item.originalImageRemoteFileId = _tmpOriginalImageRemoteFileId
          val _tmpPreviewImageRemoteFileId: String?
          if (_stmt.isNull(_columnIndexOfPreviewImageRemoteFileId)) {
            _tmpPreviewImageRemoteFileId = null
          } else {
            _tmpPreviewImageRemoteFileId = _stmt.getText(_columnIndexOfPreviewImageRemoteFileId)
          }
          _item.previewImageRemoteFileId = _tmpPreviewImageRemoteFileId
          val _tmpMarkUpImageRemoteFileId: String?
          if (_stmt.isNull(_columnIndexOfMarkUpImageRemoteFileId)) {
            _tmpMarkUpImageRemoteFileId = null
          } else {
            _tmpMarkUpImageRemoteFileId = _stmt.getText(_columnIndexOfMarkUpImageRemoteFileId)
          }
          _item.markUpImageRemoteFileId = _tmpMarkUpImageRemoteFileId
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfOcrEdited).toInt()
          _item.isOcrEdited = _tmp_6 != 0
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfOcrUploaded).toInt()
          _item.isOcrUploaded = _tmp_7 != 0
          _item.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          val _tmpCropPointsJsonString: String?
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmpCropPointsJsonString = null
          } else {
            _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          _item.cropPointsJsonString = _tmpCropPointsJsonString
          _item.autoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
          _item.autoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
          _item.imageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
          val _tmpSignedPageImgPath: String?
          if (_stmt.isNull(_columnIndexOfSignedPageImgPath)) {
            _tmpSignedPageImgPath = null
          } else {
            _tmpSignedPageImgPath = _stmt.getText(_columnIndexOfSignedPageImgPath)
          }
          _item.signedPageImgPath = _tmpSignedPageImgPath
          _item.thickness = _stmt.getLong(_columnIndexOfThickness).toInt()
          _item.htmlPath = _stmt.getText(_columnIndexOfHtmlPath)
          _item.tablePath = _stmt.getText(_columnIndexOfTablePath)
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
          _item.includePageImageType = _tmp_8 != 0
          _item.ocrPageType = _stmt.getText(_columnIndexOfOcrPageType)
          val _tmpPageSummary: String?
          if (_stmt.isNull(_columnIndexOfPageSummary)) {
            _tmpPageSummary = null
          } else {
            _tmpPageSummary = _stmt.getText(_columnIndexOfPageSummary)
          }
          _item.pageSummary = _tmpPageSummary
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
        return _result
      } finally {
        // The statement is closed whether the loop finishes or a lookup or converter throws
        // partway through, so no statement is left open.
        _stmt.close()
      }
    }

    // Deletes the given page row through the delete adapter.
    @JvmStatic
    public fun deletePage(
      impl: PageDao_Impl,
      page: Page?,
      _connection: SQLiteConnection,
    ): Unit {
      // This runs on the connection the caller passes in, so the delete belongs to whatever
      // transaction that connection holds. The adapter, not this method, builds and binds the
      // DELETE.
      impl.__deleteAdapterOfPage.handle(_connection, page)
      return Unit
    }
  }

}
