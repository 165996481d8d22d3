package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

/**
 * Reads and writes Page rows through a raw SQLiteConnection. Each statement is prepared per call
 * and closed in a finally block, so a thrown step or bind does not leak it.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PageDao_Impl : PageDao {
  /**
   * A single converter instance per DAO. The companion functions are static, so they reach it
   * through the impl argument rather than through this.
   */
  private val __converters: Converters = Converters()

  /**
   * Every function takes the connection from its caller. Nothing here opens a transaction; any
   * atomicity across calls is up to the caller.
   */
  public companion object {
    // Pages of live documents that still wait for OCR processing.
    @JvmStatic
    public fun getUnprocessedOcrPages(impl: PageDao_Impl, _connection: SQLiteConnection):
        ArrayList<Page> {
      // The inner join drops pages whose documentId matches no Document row. Both tables have _id
      // and removed columns. The name lookups below need those names to resolve to the Page
      // columns, which come first in SELECT * because Page is listed first in the join.
      val _stmt: SQLiteStatement =
          _connection.prepare("SELECT * FROM Page P INNER JOIN Document D ON P.documentId = D._id WHERE D.trashed = 0 AND D.removed = 0 AND P.removed = 0 And P.isOcrProcessed = 0")
      try {
        // Indexes are looked up by name once, before the loop, so a renamed or missing column
        // throws here rather than partway through the rows.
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
        val _columnIndexOfUpdateMarkupImage: Int =
            getColumnIndexOrThrow(_stmt, "updateMarkupImage")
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
        val _columnIndexOfSignedPageImgPath: Int =
            getColumnIndexOrThrow(_stmt, "signedPageImgPath")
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
        // An empty result gives an empty list, never null.
        val _result: ArrayList<Page> = ArrayList()
        while (_stmt.step()) {
          val _item: Page = Page()
          // SQLite reads NULL as 0 through getLong, so the isNull check is what keeps a missing id
          // apart from id 0.
          if (_stmt.isNull(_columnIndexOfId)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfId)
          }
          _item.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfPageName)
          // Dates are stored as Long timestamps. A NULL column is passed on as null so the
          // converter can tell "no date" from the epoch.
          val _tmp: Long? =
              if (_stmt.isNull(_columnIndexOfCreatedDate)) null else _stmt.getLong(_columnIndexOfCreatedDate)
          _item.createdDate = impl.__converters.fromTimestamp(_tmp)
          val _tmp_1: Long? =
              if (_stmt.isNull(_columnIndexOfModifiedDate)) null else _stmt.getLong(_columnIndexOfModifiedDate)
          _item.modifiedDate = impl.__converters.fromTimestamp(_tmp_1)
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
          val _tmp_2: String? =
              if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) null else _stmt.getText(_columnIndexOfTextOcrWithPosition)
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextDataList(_tmp_2)
          // Booleans are stored as integers. Any nonzero value reads as true, for example 2
          // becomes true and 0 becomes false.
          _item.isOcrProcessed = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt() != 0
          _item.removed = _stmt.getLong(_columnIndexOfRemoved).toInt() != 0
          // The column is read as a double and narrowed to Float, so precision beyond Float is
          // lost on load.
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _tmp_3: Long? =
              if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) null else _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          // The upload versions use the same timestamp conversion as the created and modified
          // dates.
          _item.uploadPageLocalVer = impl.__converters.fromTimestamp(_tmp_3)
          val _tmp_4: Long? =
              if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) null else _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          _item.uploadPageRemoteVer = impl.__converters.fromTimestamp(_tmp_4)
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
          _item.isOcrEdited = _stmt.getLong(_columnIndexOfIsOcrEdited).toInt() != 0
          _item.isOcrUploaded = _stmt.getLong(_columnIndexOfIsOcrUploaded).toInt() != 0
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
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Records a finished upload of one page. It sets the remote id and both version stamps, and it
    // clears updateOriginalImage in the same statement.
    @JvmStatic
    public fun updatePageUploadedToRemote(
      remotePageFileId: String?,
      impl: PageDao_Impl,
      uploadPageLocalVer: Date?,
      uploadPageRemoteVer: Date?,
      pageId: Long?,
      _connection: SQLiteConnection,
    ) {
      // Bind indexes 1 to 5 follow the order of the ? placeholders. Reordering the SET list means
      // renumbering every bind below.
      val _stmt: SQLiteStatement =
          _connection.prepare("UPDATE Page SET remotePageFileId = ?,uploadPageLocalVer = ?,uploadPageRemoteVer = ?,updateOriginalImage = ? WHERE _id = ?")
      try {
        // A null remotePageFileId is written as NULL and clears any stored remote id.
        if (remotePageFileId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, remotePageFileId)
        }
        // A null Date goes through the converter and is bound as NULL only when the converter
        // returns null.
        val _tmp: Long? = impl.__converters.dateToTimestamp(uploadPageLocalVer)
        if (_tmp == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindLong(2, _tmp)
        }
        val _tmp_1: Long? = impl.__converters.dateToTimestamp(uploadPageRemoteVer)
        if (_tmp_1 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindLong(3, _tmp_1)
        }
        // The flag is always reset to 0, whatever its earlier value was.
        _stmt.bindLong(4, 0L)
        // With a null pageId the WHERE clause compares _id to NULL, which is never true in SQL, so
        // no row is updated.
        if (pageId == null) {
          _stmt.bindNull(5)
        } else {
          _stmt.bindLong(5, pageId)
        }
        // An UPDATE yields no rows, so the step result is not read. The count of changed rows is
        // not reported back to the caller.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Loads all live pages with the OCR text, positions and summary left empty.
    @JvmStatic
    public fun getAllPagesWithoutOcrText(impl: PageDao_Impl, _connection: SQLiteConnection):
        ArrayList<Page> {
      // The OCR text, OCR positions and summary are replaced by constants in the select list so
      // the heavy columns are not loaded. Rows are filtered on Page.removed alone; the document's
      // trashed and removed flags are not checked here. Sorting is by documentId only, which keeps
      // pages of one document next to each other.
      val _stmt: SQLiteStatement =
          _connection.prepare("SELECT _id, unique_name, page_name, createdDate, modifiedDate, orderIndex, documentId, originalPath, previewPath, originalCroppedImagePath, markupPath, originalCroppedMarkupPath, cleanupInCroppedPath, cleanupInOriginalPath, type, '' AS textOcr, NULL AS textOcrWithPosition, isOcrProcessed, removed, cropScaleRatio, uploadPageLocalVer, uploadPageRemoteVer, remotePageFileId, remotePageJsonFileId, noNeedToDriveSync, updateOriginalImage, updatePreviewImage, updateMarkupImage, originalImageRemoteFileId, previewImageRemoteFileId, markUpImageRemoteFileId, isOcrEdited, isOcrUploaded, rotateDegrees, cropPointsJsonString, autoUploadLocalVersion, autoUploadRemoteVersion, imageFilterType, signedPageImgPath, thickness, htmlPath, tablePath, includePageImageType, ocrPageType, NULL AS pageSummary, pageBrightness, pageContrast, pageResizeRatioJsonString, pageResizePaperSize, pageResizeOrientation, pixelEdited FROM Page WHERE removed = 0 ORDER BY documentId ASC")
      try {
        // Columns are read by fixed position, 0 to 50, in the order of the select list. Adding,
        // removing or moving a column in the query shifts every index after it.
        val _result: ArrayList<Page> = ArrayList()
        while (_stmt.step()) {
          val _item: Page = Page()
          if (_stmt.isNull(0)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(0)
          }
          _item.unique_name = _stmt.getText(1)
          _item.page_name = _stmt.getText(2)
          val _tmp: Long? = if (_stmt.isNull(3)) null else _stmt.getLong(3)
          _item.createdDate = impl.__converters.fromTimestamp(_tmp)
          val _tmp_1: Long? = if (_stmt.isNull(4)) null else _stmt.getLong(4)
          _item.modifiedDate = impl.__converters.fromTimestamp(_tmp_1)
          _item.orderIndex = _stmt.getDouble(5)
          if (_stmt.isNull(6)) {
            _item.documentId = null
          } else {
            _item.documentId = _stmt.getLong(6)
          }
          _item.originalPath = _stmt.getText(7)
          _item.previewPath = _stmt.getText(8)
          _item.originalCroppedImagePath = _stmt.getText(9)
          _item.markupPath = _stmt.getText(10)
          _item.originalCroppedMarkupPath = _stmt.getText(11)
          _item.cleanupInCroppedPath = _stmt.getText(12)
          _item.cleanupInOriginalPath = _stmt.getText(13)
          _item.type = _stmt.getText(14)
          // textOcr comes back as an empty string, not null, because the query selects the literal
          // '' for it.
          _item.textOcr = _stmt.getText(15)
          // Column 16 is always NULL in this query, so the converter always receives null here.
          val _tmp_2: String? = if (_stmt.isNull(16)) null else _stmt.getText(16)
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextDataList(_tmp_2)
          _item.isOcrProcessed = _stmt.getLong(17).toInt() != 0
          _item.removed = _stmt.getLong(18).toInt() != 0
          _item.cropScaleRatio = _stmt.getDouble(19).toFloat()
          val _tmp_3: Long? = if (_stmt.isNull(20)) null else _stmt.getLong(20)
          _item.uploadPageLocalVer = impl.__converters.fromTimestamp(_tmp_3)
          val _tmp_4: Long? = if (_stmt.isNull(21)) null else _stmt.getLong(21)
          _item.uploadPageRemoteVer = impl.__converters.fromTimestamp(_tmp_4)
          if (_stmt.isNull(22)) {
            _item.remotePageFileId = null
          } else {
            _item.remotePageFileId = _stmt.getText(22)
          }
          if (_stmt.isNull(23)) {
            _item.remotePageJsonFileId = null
          } else {
            _item.remotePageJsonFileId = _stmt.getText(23)
          }
          _item.noNeedToDriveSync = _stmt.getLong(24).toInt() != 0
          _item.updateOriginalImage = _stmt.getLong(25).toInt() != 0
          _item.updatePreviewImage = _stmt.getLong(26).toInt() != 0
          _item.updateMarkupImage = _stmt.getLong(27).toInt() != 0
          if (_stmt.isNull(28)) {
            _item.originalImageRemoteFileId = null
          } else {
            _item.originalImageRemoteFileId = _stmt.getText(28)
          }
          if (_stmt.isNull(29)) {
            _item.previewImageRemoteFileId = null
          } else {
            _item.previewImageRemoteFileId = _stmt.getText(29)
          }
          if (_stmt.isNull(30)) {
            _item.markUpImageRemoteFileId = null
          } else {
            _item.markUpImageRemoteFileId = _stmt.getText(30)
          }
          _item.isOcrEdited = _stmt.getLong(31).toInt() != 0
          _item.isOcrUploaded = _stmt.getLong(32).toInt() != 0
          // rotateDegrees, imageFilterType and the other Int fields are stored as 64-bit integers
          // and narrowed with toInt.
          _item.rotateDegrees = _stmt.getLong(33).toInt()
          if (_stmt.isNull(34)) {
            _item.cropPointsJsonString = null
          } else {
            _item.cropPointsJsonString = _stmt.getText(34)
          }
          // The auto-upload versions stay as raw Long values and are not passed through the date
          // converter.
          _item.autoUploadLocalVersion = _stmt.getLong(35)
          _item.autoUploadRemoteVersion = _stmt.getLong(36)
          _item.imageFilterType = _stmt.getLong(37).toInt()
          if (_stmt.isNull(38)) {
            _item.signedPageImgPath = null
          } else {
            _item.signedPageImgPath = _stmt.getText(38)
          }
          _item.thickness = _stmt.getLong(39).toInt()
          _item.htmlPath = _stmt.getText(40)
          _item.tablePath = _stmt.getText(41)
          _item.includePageImageType = _stmt.getLong(42).toInt() != 0
          _item.ocrPageType = _stmt.getText(43)
          // pageSummary is selected as NULL, so this branch always sets it to null for this query.
          if (_stmt.isNull(44)) {
            _item.pageSummary = null
          } else {
            _item.pageSummary = _stmt.getText(44)
          }
          _item.pageBrightness = _stmt.getLong(45).toInt()
          _item.pageContrast = _stmt.getLong(46).toInt()
          _item.pageResizeRatioJsonString = _stmt.getText(47)
          _item.pageResizePaperSize = _stmt.getText(48)
          _item.pageResizeOrientation = _stmt.getText(49)
          _item.pixelEdited = _stmt.getLong(50).toInt() != 0
          _result.add(_item)
        }
        // Pages are returned in the order the cursor produced them; no sorting is done in Kotlin.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
