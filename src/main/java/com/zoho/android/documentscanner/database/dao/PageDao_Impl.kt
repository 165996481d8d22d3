package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.zoho.android.documentscanner.database.model.OcrTextData
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

@Suppress(names = ["CAST", "LocalVariableName", "MayBeConstant", "ReplaceJavaStaticMethodWithKotlinAnalog", "SENSELESS_COMPARISON", "UNCHECKED_CAST", "USELESS_CAST", "UnnecessaryOptInAnnotation", "UnnecessaryVariable", "unused"])
public class PageDao_Impl(
  __db: RoomDatabase,
) : PageDao {
  /**
   * This is declared above the init block, so it is initialized before the adapters are built with
   * this DAO. Moving it below init would change that order.
   */
  private val __converters: Converters = Converters()

  private val __db: RoomDatabase

  private val __insertAdapterOfPage: EntityInsertAdapter<Page?>

  private val __deleteAdapterOfPage: EntityDeleteOrUpdateAdapter<Page?>

  private val __updateAdapterOfPage: EntityDeleteOrUpdateAdapter<Page?>
  init {
    this.__db = __db
    // The insert and update adapters receive this DAO, while the delete adapter does not.
    this.__insertAdapterOfPage = PageDaoInsertAdapter(this)
    this.__deleteAdapterOfPage = PageDaoDeleteAdapter()
    this.__updateAdapterOfPage = PageDaoUpdateAdapter(this)
  }

  /**
   * The update runs as a write inside a transaction. It blocks the calling thread until the
   * adapter has finished.
   */
  override fun updatePageInTransaction(page: Page?): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfPage.handle(_connection, page)
  }

  /**
   * Returns the pages that still have something to send. The result is a new list and is empty,
   * never null, when no row matches.
   */
  override fun getPagesNeedingUpload(): List<Page> {
    // A row is selected when it was never uploaded, when its local version is newer than its
    // remote one, or when any of the three image-update flags is set. Rows with removed or
    // noNeedToDriveSync set are always excluded, even if they are otherwise pending. If
    // uploadPageLocalVer is NULL, the comparison yields NULL, so only the other conditions can
    // select the row. For example, local 1700 and remote 1600 select the row, while local 1600 and
    // remote 1600 do not.
    val _sql: String = "SELECT * FROM Page WHERE (uploadPageRemoteVer is null or uploadPageLocalVer > uploadPageRemoteVer or updateOriginalImage = 1 or updatePreviewImage = 1 or updateMarkupImage = 1) AND removed = 0 AND noNeedToDriveSync = 0"
    // This is a read-only call and is not wrapped in a transaction, so it sees whatever is
    // committed when the statement runs.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column position is looked up once here and reused for every row. The row loop
        // therefore does not depend on the column order that SELECT * produces.
        val _columnIndexOfX_id: Int = getColumnIndexOrThrow(_stmt, "_id")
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
        // The list starts empty and grows by one Page per row, in the order the rows are returned.
        // No ORDER BY is given.
        val _result: MutableList<Page> = mutableListOf()
        while (_stmt.step()) {
          val _item: Page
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
          // Both date columns are stored as numbers and turned back into Date through the same
          // converter that writes them.
          val _tmp_1: Date? = __converters.timestampToDate(_tmp)
          _tmpCreatedDate = _tmp_1
          val _tmpModifiedDate: Date?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          val _tmp_3: Date? = __converters.timestampToDate(_tmp_2)
          _tmpModifiedDate = _tmp_3
          // Every constructor argument keeps its default; the columns are applied through the setters
          _item = Page()
          _item.unique_name = _tmpUniqueName
          _item.page_name = _tmpPageName
          _item.createdDate = _tmpCreatedDate
          _item.modifiedDate = _tmpModifiedDate
          val _tmpX_id: Long?
          if (_stmt.isNull(_columnIndexOfX_id)) {
            _tmpX_id = null
          } else {
            _tmpX_id = _stmt.getLong(_columnIndexOfX_id)
          }
          _item._id = _tmpX_id
          val _tmpOrderIndex: Double
          _tmpOrderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          _item.orderIndex = _tmpOrderIndex
          val _tmpDocumentId: Long?
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          _item.documentId = _tmpDocumentId
          val _tmpOriginalPath: String
          _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          _item.originalPath = _tmpOriginalPath
          val _tmpPreviewPath: String
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
          _item.previewPath = _tmpPreviewPath
          val _tmpOriginalCroppedImagePath: String
          _tmpOriginalCroppedImagePath = _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
          _item.originalCroppedImagePath = _tmpOriginalCroppedImagePath
          val _tmpMarkupPath: String
          _tmpMarkupPath = _stmt.getText(_columnIndexOfMarkupPath)
          _item.markupPath = _tmpMarkupPath
          val _tmpOriginalCroppedMarkupPath: String
          _tmpOriginalCroppedMarkupPath = _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
          _item.originalCroppedMarkupPath = _tmpOriginalCroppedMarkupPath
          val _tmpCleanupInCroppedPath: String
          _tmpCleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
          _item.cleanupInCroppedPath = _tmpCleanupInCroppedPath
          val _tmpCleanupInOriginalPath: String
          _tmpCleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
          _item.cleanupInOriginalPath = _tmpCleanupInOriginalPath
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item.type = _tmpType
          val _tmpTextOcr: String
          _tmpTextOcr = _stmt.getText(_columnIndexOfTextOcr)
          _item.textOcr = _tmpTextOcr
          val _tmpTextOcrWithPosition: OcrTextData?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          // This decodes with the shared converter, but updateTextOcrWithPosition encodes with its
          // own Gson instance. Both must keep producing and accepting the same text, or rows
          // written there will not read back here.
          _tmpTextOcrWithPosition = __converters.stringToOcrTextData(_tmp_4)
          _item.textOcrWithPosition = _tmpTextOcrWithPosition
          val _tmpIsOcrProcessed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt()
          // Any non-zero value counts as true, so 2 or -1 read as true, not only 1. The Long is
          // narrowed with toInt first, which keeps only its low 32 bits.
          _tmpIsOcrProcessed = _tmp_5 != 0
          _item.isOcrProcessed = _tmpIsOcrProcessed
          val _tmpRemoved: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_6 != 0
          _item.removed = _tmpRemoved
          val _tmpCropScaleRatio: Float
          // The column is read as Double and narrowed to Float. Digits beyond roughly seven
          // significant places are lost, so a ratio that is written back can differ slightly from
          // what was stored.
          _tmpCropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          _item.cropScaleRatio = _tmpCropScaleRatio
          // The version columns hold timestamps, so the newer-than comparison in the query is a
          // numeric comparison of these stored values.
          val _tmpUploadPageLocalVer: Date?
          val _tmp_7: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          val _tmp_8: Date? = __converters.timestampToDate(_tmp_7)
          _tmpUploadPageLocalVer = _tmp_8
          _item.uploadPageLocalVer = _tmpUploadPageLocalVer
          val _tmpUploadPageRemoteVer: Date?
          val _tmp_9: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          }
          val _tmp_10: Date? = __converters.timestampToDate(_tmp_9)
          _tmpUploadPageRemoteVer = _tmp_10
          _item.uploadPageRemoteVer = _tmpUploadPageRemoteVer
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
          val _tmpNoNeedToDriveSync: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_11 != 0
          _item.noNeedToDriveSync = _tmpNoNeedToDriveSync
          val _tmpUpdateOriginalImage: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
          _tmpUpdateOriginalImage = _tmp_12 != 0
          _item.updateOriginalImage = _tmpUpdateOriginalImage
          val _tmpUpdatePreviewImage: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
          _tmpUpdatePreviewImage = _tmp_13 != 0
          _item.updatePreviewImage = _tmpUpdatePreviewImage
          val _tmpUpdateMarkupImage: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
          _tmpUpdateMarkupImage = _tmp_14 != 0
          _item.updateMarkupImage = _tmpUpdateMarkupImage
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
          val _tmpOcrEdited: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfIsOcrEdited).toInt()
          _tmpOcrEdited = _tmp_15 != 0
          _item.isOcrEdited = _tmpOcrEdited
          val _tmpOcrUploaded: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfIsOcrUploaded).toInt()
          _tmpOcrUploaded = _tmp_16 != 0
          _item.isOcrUploaded = _tmpOcrUploaded
          val _tmpRotateDegrees: Int
          // toInt keeps the low 32 bits of the stored Long. A value outside the Int range wraps
          // instead of failing. The same applies to imageFilterType, thickness, pageBrightness and
          // pageContrast.
          _tmpRotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          _item.rotateDegrees = _tmpRotateDegrees
          val _tmpCropPointsJsonString: String?
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmpCropPointsJsonString = null
          } else {
            _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          _item.cropPointsJsonString = _tmpCropPointsJsonString
          val _tmpAutoUploadLocalVersion: Long
          _tmpAutoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
          _item.autoUploadLocalVersion = _tmpAutoUploadLocalVersion
          val _tmpAutoUploadRemoteVersion: Long
          _tmpAutoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
          _item.autoUploadRemoteVersion = _tmpAutoUploadRemoteVersion
          val _tmpImageFilterType: Int
          _tmpImageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
          _item.imageFilterType = _tmpImageFilterType
          val _tmpSignedPageImgPath: String?
          if (_stmt.isNull(_columnIndexOfSignedPageImgPath)) {
            _tmpSignedPageImgPath = null
          } else {
            _tmpSignedPageImgPath = _stmt.getText(_columnIndexOfSignedPageImgPath)
          }
          _item.signedPageImgPath = _tmpSignedPageImgPath
          val _tmpThickness: Int
          _tmpThickness = _stmt.getLong(_columnIndexOfThickness).toInt()
          _item.thickness = _tmpThickness
          val _tmpHtmlPath: String
          _tmpHtmlPath = _stmt.getText(_columnIndexOfHtmlPath)
          _item.htmlPath = _tmpHtmlPath
          val _tmpTablePath: String
          _tmpTablePath = _stmt.getText(_columnIndexOfTablePath)
          _item.tablePath = _tmpTablePath
          val _tmpIncludePageImageType: Boolean
          val _tmp_17: Int
          _tmp_17 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
          _tmpIncludePageImageType = _tmp_17 != 0
          _item.includePageImageType = _tmpIncludePageImageType
          val _tmpOcrPageType: String
          _tmpOcrPageType = _stmt.getText(_columnIndexOfOcrPageType)
          _item.ocrPageType = _tmpOcrPageType
          val _tmpPageSummary: String?
          if (_stmt.isNull(_columnIndexOfPageSummary)) {
            _tmpPageSummary = null
          } else {
            _tmpPageSummary = _stmt.getText(_columnIndexOfPageSummary)
          }
          _item.pageSummary = _tmpPageSummary
          val _tmpPageBrightness: Int
          _tmpPageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
          _item.pageBrightness = _tmpPageBrightness
          val _tmpPageContrast: Int
          _tmpPageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
          _item.pageContrast = _tmpPageContrast
          val _tmpPageResizeRatioJsonString: String
          _tmpPageResizeRatioJsonString = _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
          _item.pageResizeRatioJsonString = _tmpPageResizeRatioJsonString
          val _tmpPageResizePaperSize: String
          _tmpPageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
          _item.pageResizePaperSize = _tmpPageResizePaperSize
          val _tmpPageResizeOrientation: String
          _tmpPageResizeOrientation = _stmt.getText(_columnIndexOfPageResizeOrientation)
          _item.pageResizeOrientation = _tmpPageResizeOrientation
          val _tmpPixelEdited: Boolean
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
          _tmpPixelEdited = _tmp_18 != 0
          _item.pixelEdited = _tmpPixelEdited
          _result.add(_item)
        }
        // This returns from the lambda only, so the finally block still runs before the list
        // reaches the caller.
        return@performBlocking _result
      } finally {
        // The statement is closed even when reading a column throws partway through a row.
        _stmt.close()
      }
    }
  }

  /**
   * Sets the remote upload version for every row whose unique_name matches. If no row matches,
   * nothing changes and no error is raised. If several rows share the name, all of them are
   * updated. This is a suspending call and runs as a write inside a transaction.
   */
  override suspend fun updateUploadPageRemoteVer(uploadPageRemoteVer: Date?, uniqueName: String): Unit
      = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Page SET uploadPageRemoteVer = ? where unique_name = ? "
    _connection.prepare(_sql).use { _stmt ->
      val _tmp: Long? = __converters.dateToTimestamp(uploadPageRemoteVer)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, _tmp)
      }
      // Positions are 1-based and follow the order of the ? marks. Position 1 is the version and
      // position 2 is the unique name. Reordering the SQL requires changing these indices too.
      _stmt.bindText(2, uniqueName)
      _stmt.step()
    }
  }

  /**
   * Replaces the positioned OCR data for every page with this unique_name. If no row matches,
   * nothing happens. Unlike updateUploadPageRemoteVer, this blocks the calling thread. It also
   * runs inside a transaction.
   */
  override fun updateTextOcrWithPosition(uniqueName: String, data: OcrTextData?):
      Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Page SET textOcrWithPosition = ? WHERE unique_name = ?"
    _connection.prepare(_sql).use { _stmt ->
      val _tmp: String? = run {
        // A new Gson is created on every call rather than going through __converters. Its output
        // must stay readable by __converters.stringToOcrTextData, which is used when pages are
        // loaded.
        val _tmpGson: Gson = Gson()
        // Null data skips serialization and takes the null branch below. Any non-null value is
        // turned into a string first.
        val _tmpJson: String? = if (data != null) _tmpGson.i(data) else null
        _tmpJson
      }
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, _tmp)
      }
      // The unique name goes to position 2, which is the WHERE clause. Position 1 is the new
      // column value.
      _stmt.bindText(2, uniqueName)
      _stmt.step()
    }
  }
  companion object
}
