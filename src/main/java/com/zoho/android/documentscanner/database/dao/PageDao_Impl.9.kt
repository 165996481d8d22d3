package com.zoho.android.documentscanner.database.dao

import androidx.room.util.performBlocking

import androidx.room.util.getColumnIndexOrThrow

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import com.zoho.android.documentscanner.compose.SettingsScreenLambda
import com.zoho.android.documentscanner.database.model.OcrTextData
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters
import handlers.DaoTask
import app.database.queries.DaoQueryAction
import queries.EditedOcrQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.query.DaoQuery
import tasks.PageNameUpdateTask
import java.util.Date

/**
 * Every method hands a task object to TransactionRunner.performBlocking and waits for its result.
 * Reads pass true, false as the two flags and writes pass false, true; keep that pairing when
 * adding a method.
 */
class PageDao_Impl(__db: RoomDatabase) : PageDao {
  private val __db: RoomDatabase = __db

  /**
   * One Converters instance per DAO. The companion functions reach it through _this, and
   * getConverters hands it out.
   */
  private val __converters: Converters = Converters()

  /**
   * Methods that share a task class differ only in the trailing number, so that number alone picks
   * the query. Reusing a number already taken in the same class would run another method's
   * statement.
   */
  override fun insertPages(language: List<Page>) = performBlocking(__db, false, true, DaoActionDispatcher(7, this, language))

  override fun getAllPages(): List<Page> = performBlocking(__db, true, false, PageDaoTransaction(this, 4))

  override fun getPageCountWithin(documentId: Long, orderIndexToExclude: Double): Int?
  = performBlocking(__db, true, false, PageCountQuery(documentId, orderIndexToExclude))

  override fun getAllPagesOrdered(): List<Page> = performBlocking(__db, true, false, PageDaoTransaction(this, 1))

  override fun getPageById(id: Long?): Page? = performBlocking(__db, true, false, PageDaoLongTransaction(id, this, 1))

  override fun getPageByFileName(fileName: String): Page? = performBlocking(__db, true, false, PageDaoStringTransaction(fileName, this, 0))

  override fun getPageByLocalPath(path: String?): Page? = performBlocking(__db, true, false, PageDaoStringTransaction(path, this, 1))

  override fun deletePageById(id: Long?) = performBlocking(__db, false, true, PageImageFlagUpdater(id, 2))

  override fun markPageDeleted(id: Long?) = performBlocking(__db, false, true, PageImageFlagUpdater(id, 1))

  override fun replacePage(page: Page) = performBlocking(__db, false, true, PageDaoEntityTransaction(this, page, 2))

  override fun getPageByUniqueName(uniqueName: String): Page? = performBlocking(__db, true, false, PageDaoStringTransaction(uniqueName, this, 4))

  override fun getPageByRowId(rowId: Long): Page? = performBlocking(__db, true, false, DaoLongIdTransaction(rowId, this, 1))

  override fun deletePageByRowId(rowId: Long) = performBlocking(__db, false, true, DaoQuery(rowId, 7))

  override fun deletePageByUuid(fileName: String) = performBlocking(__db, false, true, DaoQueryAction(fileName, 23))

  override fun deletePageByPath(pageName: String) = performBlocking(__db, false, true, DaoQueryAction(pageName, 21))

  override fun clearPagesOf(fileName: String) = performBlocking(__db, false, true, DaoQueryAction(fileName, 22))

  override fun deletePageByPageName(fileName: String) = performBlocking(__db, false, true, DaoQueryAction(fileName, 24))

  /**
   * EditedOcrQuery takes its arguments in a different order than this method declares them.
   * editedOcr and uniqueName are both Strings, so each must stay in its own slot.
   */
  override fun updateEditedOcr(uniqueName: String, editedOcr: String, ocrEdited: Boolean, currentDate: Date)
  = performBlocking(__db, false, true, EditedOcrQuery(editedOcr, ocrEdited, this, currentDate, uniqueName))

  override fun updatePage(page: Page) = performBlocking(__db, false, true, PageDaoEntityTransaction(this, page, 1))

  override fun getPageByPageUniqueName(pageUniqueName: String): Page?
  = performBlocking(__db, true, false, PageDaoStringTransaction(pageUniqueName, this, 2))

  override fun updatePageByUniqueName(value: Long, pageUniqueName: String)
  = performBlocking(__db, false, true, PageDaoLongStringTransaction(value, pageUniqueName, 2))

  override fun updatePageFolderId(pageFolderId: String, name: String)
  = performBlocking(__db, false, true, PageDaoStringPairTransaction(pageFolderId, name, 9))

  override fun getPageListById(id: Long?): List<Page> = performBlocking(__db, true, false, PageDaoLongTransaction(id, this, 2))

  override fun updateOriginalImageId(originalImgId: String, name: String)
  = performBlocking(__db, false, true, PageDaoStringPairTransaction(originalImgId, name, 5))

  override fun getPageList(): List<Page> = performBlocking(__db, true, false, PageDaoTransaction(this, 0))

  // Observes the Page table and recomputes the result whenever it changes.
  override fun getAllPagesLive(): LiveData<List<Page>> = __db.invalidationTracker.createLiveData(arrayOf("Page"), PageDaoTransaction(this, 2))

  override fun getPageIdByName(pageName: String): Long? = performBlocking(__db, true, false, DaoQueryAction(pageName, 25))

  override fun updateOcrTextData(uniqueName: String, data: OcrTextData?)
  = performBlocking(__db, false, true, DaoTask(this, data, uniqueName, 13))

  override fun getPagesByRowId(rowId: Long): List<Page> = performBlocking(__db, true, false, DaoLongIdTransaction(rowId, this, 0))

  override fun queryPageByUniqueName(uniqueName: String): Page?
  = performBlocking(__db, true, false, PageDaoStringTransaction(uniqueName, this, 3))

  override fun updatePageJsonId(pageJsonId: String, name: String)
  = performBlocking(__db, false, true, PageDaoStringPairTransaction(pageJsonId, name, 6))

  override fun insertPage(page: Page): Long = performBlocking(__db, false, true, PageDaoEntityTransaction(this, page, 0))

  override fun fetchPages(): List<Page> = performBlocking(__db, true, false, PageDaoTransaction(this, 3))

  override fun updateUploadLocalVersion(fileName: String, localVer: Date)
  = performBlocking(__db, false, true, PageDaoDateTransaction(this, localVer, fileName, 1))

  override fun updateMarkUpImageId(markUpImgId: String, name: String)
  = performBlocking(__db, false, true, PageDaoStringPairTransaction(markUpImgId, name, 7))

  override fun updateHtmlPath(htmlPath: String, uniqueName: String)
  = performBlocking(__db, false, true, PageDaoStringPairTransaction(htmlPath, uniqueName, 8))

  override fun resetOcr(uniqueName: String, currentDate: Date)
  = performBlocking(__db, false, true, PageDaoDateTransaction(this, currentDate, uniqueName, 0))

  override fun findPage(firstKey: String?, secondKey: String?): Page?
  = performBlocking(__db, true, false, DaoTask(firstKey, secondKey, this, 14))

  override fun updatePageDetails(id: Long?, name: String?, firstDate: Date?, secondDate: Date?)
  = performBlocking(__db, false, true, SettingsScreenLambda(name, this, firstDate, secondDate, id, 4))

  override fun getPageCount(): Int? = performBlocking(__db, true, false, PageDaoNoArgTransaction(25))

  override fun getPagesById(id: Long?): List<Page> = performBlocking(__db, true, false, PageDaoLongTransaction(id, this, 0))

  override fun clearAllPages() = performBlocking(__db, false, true, PageDaoNoArgTransaction(24))

  override fun updatePreviewImageId(previewImgId: String, name: String)
  = performBlocking(__db, false, true, PageDaoStringPairTransaction(previewImgId, name, 4))

  /**
   * The task takes pageName before pageUniqueName, the reverse of this method's parameter order.
   * Both are Strings, so swapping them would still compile.
   */
  override fun updatePageName(index: Int, pageUniqueName: String, pageName: String)
  = performBlocking(__db, false, true, PageNameUpdateTask(index, pageName, pageUniqueName))

  companion object {
    @JvmStatic
    fun findPageByUniqueName2(uniqueName: String, _this: PageDao_Impl, _connection: SQLiteConnection): Page? {
      val _sql: String = "SELECT * FROM Page WHERE unique_name = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uniqueName)
        // Columns are found by name, so their order in the table does not matter. Renaming or
        // dropping any of these columns makes the lookup throw before any row is read.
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
        val _columnIndexOfUpdatePreviewImage: Int = getColumnIndexOrThrow(_stmt,
            "updatePreviewImage")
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
        val _columnIndexOfIncludePageImageType: Int = getColumnIndexOrThrow(_stmt, "includePageImageType")
        val _columnIndexOfOcrPageType: Int = getColumnIndexOrThrow(_stmt, "ocrPageType")
        val _columnIndexOfPageSummary: Int = getColumnIndexOrThrow(_stmt, "pageSummary")
        val _columnIndexOfPageBrightness: Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfPageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfPageResizeRatioJsonString: Int = getColumnIndexOrThrow(_stmt, "pageResizeRatioJsonString")
        val _columnIndexOfPageResizePaperSize: Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: Int = getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
        val _columnIndexOfPixelEdited: Int = getColumnIndexOrThrow(_stmt, "pixelEdited")
        // step() is called once, so at most one row is ever mapped.
        val _result: Page?
        if (_stmt.step()) {
          // Nullable columns are checked with isNull first, so a NULL becomes Kotlin null rather
          // than a number.
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpUniqueName: String
          // Read without a null check because the Page field is a non-null String, so this relies
          // on the column always holding text.
          _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpPageName: String
          _tmpPageName = _stmt.getText(_columnIndexOfPageName)
          // Dates are stored as Long timestamps. A NULL column yields null, which is passed to
          // timestampToDate unchanged.
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          val _tmpCreatedDate: Date?
          _tmpCreatedDate = _this.__converters.timestampToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          val _tmpModifiedDate: Date?
          _tmpModifiedDate = _this.__converters.timestampToDate(_tmp_1)
          val _tmpOrderIndex: Double
          // orderIndex is read as a Double with no null check.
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
          // The position data is stored as text and rebuilt into OcrTextData by this DAO's
          // Converters instance.
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          val _tmpTextOcrWithPosition: OcrTextData?
          _tmpTextOcrWithPosition = _this.__converters.stringToOcrTextData(_tmp_2)
          // Booleans are stored as integers. Any nonzero value reads as true, for example 1 or 2,
          // and 0 reads as false.
          val _tmpOcrProcessed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          _tmpOcrProcessed = _tmp_3 != 0
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          val _tmpCropScaleRatio: Float
          // Read as a double and narrowed to Float, so precision beyond about seven significant
          // digits is dropped.
          _tmpCropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          }
          val _tmpUploadPageLocalVer: Date?
          _tmpUploadPageLocalVer = _this.__converters.timestampToDate(_tmp_5)
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
          }
          val _tmpUploadPageRemoteVer: Date?
          _tmpUploadPageRemoteVer = _this.__converters.timestampToDate(_tmp_6)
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
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_7 != 0
          val _tmpUpdateOriginalImage: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdateOriginalImage).toInt()
          _tmpUpdateOriginalImage = _tmp_8 != 0
          val _tmpUpdatePreviewImage: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfUpdatePreviewImage).toInt()
          _tmpUpdatePreviewImage = _tmp_9 != 0
          val _tmpUpdateMarkupImage: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfUpdateMarkupImage).toInt()
          _tmpUpdateMarkupImage = _tmp_10 != 0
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
          val _tmpOcrEdited: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfOcrEdited).toInt()
          _tmpOcrEdited = _tmp_11 != 0
          val _tmpOcrUploaded: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfOcrUploaded).toInt()
          _tmpOcrUploaded = _tmp_12 != 0
          val _tmpRotateDegrees: Int
          // Integer columns come back as Long and are narrowed with toInt(); a value such as 90
          // passes through unchanged.
          _tmpRotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          val _tmpCropPointsJsonString: String?
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmpCropPointsJsonString = null
          } else {
            _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          // These two versions are plain Long fields, so they keep the full 64-bit width with no
          // narrowing.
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
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIncludePageImageType).toInt()
          _tmpIncludePageImageType = _tmp_13 != 0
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
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfPixelEdited).toInt()
          _tmpPixelEdited = _tmp_14 != 0
          // Every column is assigned onto a fresh Page after construction. Adding a field to Page
          // means adding both a column lookup above and an assignment here.
          _result = Page().apply {
            this._id = _tmpId
            this.unique_name = _tmpUniqueName
            this.page_name = _tmpPageName
            this.createdDate = _tmpCreatedDate
            this.modifiedDate = _tmpModifiedDate
            this.orderIndex = _tmpOrderIndex
            this.documentId = _tmpDocumentId
            this.originalPath = _tmpOriginalPath
            this.previewPath = _tmpPreviewPath
            this.originalCroppedImagePath = _tmpOriginalCroppedImagePath
            this.markupPath = _tmpMarkupPath
            this.originalCroppedMarkupPath = _tmpOriginalCroppedMarkupPath
            this.cleanupInCroppedPath = _tmpCleanupInCroppedPath
            this.cleanupInOriginalPath = _tmpCleanupInOriginalPath
            this.type = _tmpType
            this.textOcr = _tmpTextOcr
            this.textOcrWithPosition = _tmpTextOcrWithPosition
            this.removed = _tmpRemoved
            this.isOcrProcessed = _tmpOcrProcessed
            this.cropScaleRatio = _tmpCropScaleRatio
            this.uploadPageLocalVer = _tmpUploadPageLocalVer
            this.uploadPageRemoteVer = _tmpUploadPageRemoteVer
            this.remotePageFileId = _tmpRemotePageFileId
            this.remotePageJsonFileId = _tmpRemotePageJsonFileId
            this.noNeedToDriveSync = _tmpNoNeedToDriveSync
            this.updateOriginalImage = _tmpUpdateOriginalImage
            this.updatePreviewImage = _tmpUpdatePreviewImage
            this.updateMarkupImage = _tmpUpdateMarkupImage
            this.originalImageRemoteFileId = _tmpOriginalImageRemoteFileId
            this.previewImageRemoteFileId = _tmpPreviewImageRemoteFileId
            this.markUpImageRemoteFileId = _tmpMarkUpImageRemoteFileId
            this.isOcrEdited = _tmpOcrEdited
            this.isOcrUploaded = _tmpOcrUploaded
            this.rotateDegrees = _tmpRotateDegrees
            this.cropPointsJsonString = _tmpCropPointsJsonString
            this.autoUploadLocalVersion = _tmpAutoUploadLocalVersion
            this.autoUploadRemoteVersion = _tmpAutoUploadRemoteVersion
            this.imageFilterType = _tmpImageFilterType
            this.signedPageImgPath = _tmpSignedPageImgPath
            this.thickness = _tmpThickness
            this.htmlPath = _tmpHtmlPath
            this.tablePath = _tmpTablePath
            this.includePageImageType = _tmpIncludePageImageType
            this.ocrPageType = _tmpOcrPageType
            this.pageSummary = _tmpPageSummary
            this.pageBrightness = _tmpPageBrightness
            this.pageContrast = _tmpPageContrast
            this.pageResizeRatioJsonString = _tmpPageResizeRatioJsonString
            this.pageResizePaperSize = _tmpPageResizePaperSize
            this.pageResizeOrientation = _tmpPageResizeOrientation
            this.pixelEdited = _tmpPixelEdited
          }
        } else {
          _result = null
        }
        // Returning inside try still runs the finally block, so the statement is closed on the
        // found path, the not-found path, and when a lookup or read throws.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Empties the OCR text and stamps both modifiedDate and uploadPageLocalVer with the given date.
    @JvmStatic
    fun clearOcrText(
      _this: PageDao_Impl,
      modifiedDate: Date,
      uniqueName: String,
      _connection: SQLiteConnection,
    ) {
      // isOcrProcessed and isOcrEdited are reset to 0 along with the text, so afterwards the page
      // reads as neither processed nor edited.
      val _sql: String =
          "UPDATE Page SET textOcr = \"\" , isOcrProcessed = 0, isOcrEdited = 0,modifiedDate = ?,uploadPageLocalVer =? WHERE unique_name = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same modifiedDate is converted twice and bound to both date placeholders. Argument
        // indexes are 1-based and follow the placeholder order in the SQL.
        val _tmp: Long?
        _tmp = _this.__converters.dateToTimestamp(modifiedDate)
        // dateToTimestamp returns a nullable Long, and a null result binds SQL NULL instead of
        // failing.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long?
        _tmp_1 = _this.__converters.dateToTimestamp(modifiedDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        // The third placeholder is the WHERE key. When no row has this unique_name, step() changes
        // nothing and no error is raised.
        _argIndex = 3
        _stmt.bindText(_argIndex, uniqueName)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Gives code outside this class access to the private Converters instance, so conversions
    // there use the same object as the companion functions.
    @JvmStatic
    fun getConverters(_this: PageDao_Impl): Converters = _this.__converters
  }
}
