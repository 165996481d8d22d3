/*
 * Reads and writes rows of the Page table for the PageDao interface, using Room's SQLiteConnection
 * and SQLiteStatement API. Most DAO methods wrap their work in performBlocking or
 * performSuspending: queries pass read-only true and transaction false, while inserts, updates and
 * deletes pass read-only false and transaction true. A query prepares a statement, binds its
 * arguments, resolves column indexes, steps through the rows and copies each column into a Page.
 * Timestamps and OCR data are converted through the one Converters instance kept in __converters.
 * The many short methods share the bindArgs, readPage, pagesOf, pageOf and exec helpers, and the
 * companion functions take the DAO instance and an already open connection so that the wrappers
 * can run them inside a database call. Each statement prepared here is closed through finally or
 * use before the block returns.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.dao.PageDao_Impl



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
import androidx.sqlite.SQLiteConnection
import java.util.ArrayList
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import androidx.lifecycle.LiveData

/**
 * The constructor takes the RoomDatabase that every query and write in this class runs against.
 * All of the instance's state is set in the init block and held in read-only properties, so one
 * instance can serve every caller. Each call borrows a connection only for the length of its
 * performBlocking or performSuspending block. Nothing read from a statement outlives that block
 * except the Page objects copied out of it.
 */
@Suppress(names = ["CAST", "LocalVariableName", "MayBeConstant", "ReplaceJavaStaticMethodWithKotlinAnalog", "SENSELESS_COMPARISON", "UNCHECKED_CAST", "USELESS_CAST", "UnnecessaryOptInAnnotation", "UnnecessaryVariable", "unused"])
public class PageDao_Impl(
  __db: RoomDatabase,
) : PageDao {

  /**
   * One Converters instance shared by every row mapper here, by the insert and update adapters
   * built in init, and by the companion functions, which reach it as impl.__converters or
   * _this.__converters. Kotlin runs property initializers and init blocks in declaration order, so
   * this value already exists when init passes it to the adapters. Dates pass through it as Long
   * timestamps and textOcrWithPosition passes through it as text, so a value written through one
   * of its functions must read back unchanged through the matching one.
   */
  private val __converters: Converters = Converters()

  /**
   * The database handed to every performBlocking and performSuspending call; its invalidation
   * tracker also feeds getAllPagesLive. It is assigned once, in init, from the constructor
   * parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Writes new Page rows. insertPages passes a whole list through insert, and insertPage uses
   * insertAndReturnId so that its caller gets the new row id back.
   */
  private val __insertAdapterOfPage: EntityInsertAdapter<Page>

  /**
   * Removes a Page row. The companion's deletePage is the only code that calls it. Unlike the
   * other two adapters, it is built without the converters.
   */
  private val __deleteAdapterOfPage: EntityDeleteOrUpdateAdapter<Page>

  /**
   * Writes an existing Page back to its row. updatePageInTransaction, replacePage and updatePage
   * all hand their page to this adapter inside a write transaction, so the three differ only in
   * signature.
   */
  private val __updateAdapterOfPage: EntityDeleteOrUpdateAdapter<Page>
  init {
    // The constructor parameter has the same name as the field, so the this. prefix is what
    // selects the field. A bare assignment would target the read-only parameter and would not
    // compile.
    this.__db = __db
    // The insert and update adapters receive the shared converters, so any conversion they apply
    // comes from the same instance the mappers below use when reading rows back.
    this.__insertAdapterOfPage = PageInsertAdapter(__converters)
    this.__deleteAdapterOfPage = PageDeleteAdapter()
    this.__updateAdapterOfPage = PageUpdateAdapter(__converters)
  }

  /**
   * Updates the given page's row through the update adapter, with read-only false and transaction
   * true. It accepts a nullable Page and hands it on unchanged. replacePage and updatePage make
   * the same call with a non-null Page and add an explicit Unit result.
   */
  override fun updatePageInTransaction(page: Page?): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfPage.handle(_connection, page)
  }

  /**
   * Lists the pages a sync pass still has to upload. The WHERE clause selects rows that were never
   * uploaded or that carry local changes, then drops removed rows and rows excluded from sync. The
   * loop copies every column of each match into a Page, going through temporaries before assigning
   * each one.
   */
  override fun getPagesNeedingUpload(): List<Page> {
    // The version columns are written in this class as Long timestamps, so the comparison is
    // numeric. A row whose uploadPageRemoteVer is NULL qualifies through the first test. A row
    // with local 2000 and remote 1000 qualifies through the second. A row with local 1000 and
    // remote 2000 qualifies only if one of the three update flags is 1. The OR group is in
    // parentheses, so whatever it matched is kept only when removed = 0 and noNeedToDriveSync = 0.
    val _sql: String = "SELECT * FROM Page WHERE (uploadPageRemoteVer is null or uploadPageLocalVer > uploadPageRemoteVer or updateOriginalImage = 1 or updatePreviewImage = 1 or updateMarkupImage = 1) AND removed = 0 AND noNeedToDriveSync = 0"
    // The first flag marks this as a read and the second asks for no surrounding transaction; the
    // lambda receives the connection, and its result becomes the method's result.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when a column lookup or a getter throws, so a
      // failed read does not leave the statement open on the borrowed connection.
      try {
        // Each column index is resolved by name once, before the loop, and reused for every row.
        // getColumnIndexOrThrow throws when the result has no column of that name, so a renamed or
        // dropped Page column fails here, before any row is read, rather than partway through
        // building the list.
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
        // Starts empty. When no row matches, the method returns this empty list, never null.
        val _result: MutableList<Page> = mutableListOf()
        // step() moves to the next row and returns false once the rows are used up, so the body
        // runs exactly once per matching row.
        while (_stmt.step()) {
          val _item: Page
          val _tmpUniqueName: String
          // unique_name is read with no NULL check into a non-null String, so this mapping relies
          // on the column holding text in every row it returns.
          _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpPageName: String
          _tmpPageName = _stmt.getText(_columnIndexOfPageName)
          // A date is read in two stages: first the stored Long, or null when the column is NULL,
          // then timestampToDate. The isNull test comes first because a NULL integer would
          // otherwise read back as 0 and arrive as a timestamp of 0 instead of a missing date.
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          // The shared converter turns the stored Long back into a Date. Every mapper in this
          // class uses this same function for createdDate, modifiedDate and both upload versions.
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
          // _id is nullable on Page, so a NULL key is kept as null rather than being read as 0.
          val _tmpX_id: Long?
          if (_stmt.isNull(_columnIndexOfX_id)) {
            _tmpX_id = null
          } else {
            _tmpX_id = _stmt.getLong(_columnIndexOfX_id)
          }
          _item._id = _tmpX_id
          // orderIndex is a Double read with no NULL check. It is the value the document queries
          // sort by, so a page stored at 1.5 comes out between pages at 1.0 and 2.0.
          val _tmpOrderIndex: Double
          _tmpOrderIndex = _stmt.getDouble(_columnIndexOfOrderIndex)
          _item.orderIndex = _tmpOrderIndex
          // documentId can be NULL in the table, and the isNull test keeps it as null on the Page
          // instead of turning it into document 0.
          val _tmpDocumentId: Long?
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          _item.documentId = _tmpDocumentId
          // The path and type columns, from originalPath through textOcr, are all read as non-null
          // text with no NULL check. A row whose value in any of them is NULL does not match the
          // non-null String they are assigned to.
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
          // textOcrWithPosition holds the positioned OCR result as text. A NULL column becomes a
          // null string, and that null is still passed on to stringToOcrTextData.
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
          // Flags are stored as integers, read as Long, narrowed to Int and compared with 0. So 0
          // gives false, 1 gives true, and any other non-zero value, such as 2, is also true.
          val _tmpIsOcrProcessed: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt()
          _tmpIsOcrProcessed = _tmp_5 != 0
          _item.isOcrProcessed = _tmpIsOcrProcessed
          val _tmpRemoved: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_6 != 0
          _item.removed = _tmpRemoved
          // cropScaleRatio is stored as a double and narrowed to Float, so digits beyond Float
          // precision are lost: a stored 1.23456789 reads back as 1.2345679.
          val _tmpCropScaleRatio: Float
          _tmpCropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          _item.cropScaleRatio = _tmpCropScaleRatio
          // These are the two timestamps the WHERE clause compares. A NULL remote version becomes
          // a null Date, the state that let the row in through the first test.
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
          // The remote id columns keep NULL as null, so a missing id stays distinct from an empty
          // string.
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
          // Every page in this result holds false here, because the query keeps only rows where
          // noNeedToDriveSync is 0.
          val _tmpNoNeedToDriveSync: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfNoNeedToDriveSync).toInt()
          _tmpNoNeedToDriveSync = _tmp_11 != 0
          _item.noNeedToDriveSync = _tmpNoNeedToDriveSync
          // The three update flags are read the same way. Any of them at 1 was enough for the row
          // to match, even when the versions were equal.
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
          // The three image remote ids follow the same NULL-to-null pattern as remotePageFileId.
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
          // Integer settings such as rotateDegrees, imageFilterType, thickness, pageBrightness and
          // pageContrast are read as Long and narrowed with toInt(), which keeps the low 32 bits.
          // 90 stays 90, while a stored 4294967386 would also come back as 90.
          val _tmpRotateDegrees: Int
          _tmpRotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          _item.rotateDegrees = _tmpRotateDegrees
          // cropPointsJsonString stays text on the Page; unlike textOcrWithPosition, it is not
          // decoded here.
          val _tmpCropPointsJsonString: String?
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmpCropPointsJsonString = null
          } else {
            _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          _item.cropPointsJsonString = _tmpCropPointsJsonString
          // The auto-upload versions stay Long with no NULL check and no narrowing, so the whole
          // 64-bit value is kept.
          val _tmpAutoUploadLocalVersion: Long
          _tmpAutoUploadLocalVersion = _stmt.getLong(_columnIndexOfAutoUploadLocalVersion)
          _item.autoUploadLocalVersion = _tmpAutoUploadLocalVersion
          val _tmpAutoUploadRemoteVersion: Long
          _tmpAutoUploadRemoteVersion = _stmt.getLong(_columnIndexOfAutoUploadRemoteVersion)
          _item.autoUploadRemoteVersion = _tmpAutoUploadRemoteVersion
          val _tmpImageFilterType: Int
          _tmpImageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
          _item.imageFilterType = _tmpImageFilterType
          // signedPageImgPath is nullable. A row whose column holds an empty string reads back as
          // "", not null.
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
          // htmlPath and tablePath are read as non-null text, unlike signedPageImgPath just above.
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
          // pageSummary is nullable, so a page with no summary carries null.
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
          // The three resize columns are non-null text. pageResizeRatioJsonString is kept as raw
          // JSON text, not decoded.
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
          // Each page is added in the order the statement yields the rows. The SQL has no ORDER
          // BY, so that order is whatever SQLite produces.
          _result.add(_item)
        }
        // The labelled return leaves the lambda, not getPagesNeedingUpload itself; performBlocking
        // then returns the list to the caller.
        return@performBlocking _result
      } finally {
        // Runs after the return value has been computed and also on any exception, so the
        // statement is closed on both paths.
        _stmt.close()
      }
    }
  }

  /**
   * Records the remote version of the page with the given unique name, suspending the caller until
   * the write transaction ends. A null date writes NULL, which puts the row back into
   * getPagesNeedingUpload through its first test. A remote version equal to or later than
   * uploadPageLocalVer takes the row out of that test.
   */
  override suspend fun updateUploadPageRemoteVer(uploadPageRemoteVer: Date?, uniqueName: String): Unit
      = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Page SET uploadPageRemoteVer = ? where unique_name = ? "
    // use closes the prepared statement when the block ends, whether normally or by an exception.
    _connection.prepare(_sql).use { _stmt ->
      val _tmp: Long? = __converters.dateToTimestamp(uploadPageRemoteVer)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, _tmp)
      }
      // The unique name fills placeholder 2. When no row has that name, the update changes nothing
      // and raises no error.
      _stmt.bindText(2, uniqueName)
      // One step() runs the UPDATE; an UPDATE produces no rows to step through.
      _stmt.step()
    }
  }

  /**
   * Overwrites the positioned OCR data of the named page in a write transaction. Null data writes
   * NULL, and queryPagesPendingOcr then treats the page as still needing OCR through its
   * textOcrWithPosition IS NULL test.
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
        // Gson is called only for non-null data; null skips encoding and leads to bindNull below.
        val _tmpJson: String? = if (data != null) _tmpGson.toJson(data) else null
        _tmpJson
      }
      // The encoded text is bound as text; a null result binds SQL NULL in its place.
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, _tmp)
      }
      // The unique name is the second placeholder; a name that matches no row leaves the table
      // unchanged.
      _stmt.bindText(2, uniqueName)
      _stmt.step()
    }
  }

  /**
   * Lists every page whose removed flag is 1, across all documents. The mapper here fills a fresh
   * Page() property by property, straight from the statement.
   */
  override fun getRemovedPages(): List<Page> {
    // removed = 1 matches only the stored value 1. A row holding another non-zero value, which the
    // mappers read as true, is not returned.
    val _sql: String = "SELECT * FROM Page WHERE removed = 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block below closes the statement even if mapping a row throws.
      try {
        // These index variables use lower-case suffixes, but they resolve the same column names as
        // the other mappers. isOcrProcessed, for example, sits under _columnIndexOfocrProcessed.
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
        // Every row here has removed = 1, so each returned Page carries removed true.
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
        // Loops until step() reports no further row. An empty table or no removed page gives an
        // empty list.
        while (_stmt.step()) {
          val _item: Page
          // Each row gets its own Page instance, so callers can change one item without affecting
          // another.
          _item = Page()
          // A NULL _id stays null; without the check it would read as 0.
          if (_stmt.isNull(_columnIndexOfid)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfid)
          }
          // unique_name and page_name go in as non-null text, with no NULL test.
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
          // orderIndex is read as a double even though this query does not sort by it.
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
          // The positioned OCR text is decoded through the shared converter, including the null
          // case.
          _item.textOcrWithPosition = __converters.stringToOcrTextData(_tmp_2)
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfocrProcessed).toInt()
          _item.isOcrProcessed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfremoved).toInt()
          // removed holds 1 in every row this query returns, so this line sets true.
          _item.removed = _tmp_4 != 0
          // The stored double is narrowed to Float for cropScaleRatio.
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
          _item.isOcrEdited = _tmp_11 != 0
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfocrUploaded).toInt()
          _item.isOcrUploaded = _tmp_12 != 0
          _item.rotateDegrees = _stmt.getLong(_columnIndexOfrotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfcropPointsJsonString)) {
            _item.cropPointsJsonString = null
          } else {
            _item.cropPointsJsonString = _stmt.getText(_columnIndexOfcropPointsJsonString)
          }
          // Both auto-upload versions are copied as full Long values.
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
        // The list is the lambda's last expression, so it becomes the method's return value.
        _result
      } finally {
        // Closes the statement after the list is built, or when mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Lists the live pages of one document in display order. removed rows are excluded, and
   * orderIndex ASC gives the page sequence. Two pages with the same orderIndex come back in an
   * order the SQL does not fix.
   */
  override fun getPagesByDocumentId(documentId: Long): List<Page> {
    // documentId IS ? behaves like = for the non-null Long bound here. The IS form matters only
    // when NULL is bound, which this method never does.
    val _sql: String =
        "SELECT * FROM Page WHERE documentId IS ? AND removed = 0 ORDER BY orderIndex ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // _argIndex counts placeholder positions from 1, as SQLite expects; this query has a
        // single placeholder.
        var _argIndex: Int = 1
        // The argument is bound before the first step(), as required for the value to reach the
        // WHERE clause.
        _stmt.bindLong(_argIndex, documentId)
        // Column indexes are resolved after binding; binding does not change the result's column
        // layout.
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
        // Collects the pages in ascending orderIndex. An unknown document id gives an empty list.
        val _result: MutableList<Page> = mutableListOf()
        while (_stmt.step()) {
          val _item: Page
          _item = Page()
          if (_stmt.isNull(_columnIndexOfid)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfid)
          }
          // unique_name and page_name are non-null text on Page.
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
          // This is the sort key of the query, so consecutive items hold non-decreasing values,
          // for example 1.0, 1.5, 2.0.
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
          _item.isOcrProcessed = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfremoved).toInt()
          _item.removed = _tmp_4 != 0
          // cropScaleRatio is narrowed from double to Float here as well.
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
          _item.isOcrEdited = _tmp_11 != 0
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfocrUploaded).toInt()
          _item.isOcrUploaded = _tmp_12 != 0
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
        // The filled list becomes the performBlocking result.
        _result
      } finally {
        // Runs on success and on failure alike.
        _stmt.close()
      }
    }
  }

  /**
   * Returns light Page objects that carry only _id and unique_name, for the same document filter
   * and order as getPagesByDocumentId. Every other property keeps the Page constructor default.
   */
  override fun getListOfUniqueNames(documentId: Long): List<Page> {
    // Only two columns are selected, which keeps the read small. Their order in this SELECT list
    // fixes the positions read below.
    val _sql: String =
        "SELECT _id,unique_name FROM Page WHERE documentId IS ? AND removed = 0 ORDER BY orderIndex ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        // The fixed indexes 0 and 1 follow the SELECT list _id, unique_name. Swapping those two
        // columns in the SQL would swap what each index reads.
        val _columnIndexOfid: Int = 0
        val _columnIndexOfuniqueName: Int = 1
        // Empty when the document has no live pages or the id is unknown.
        val _result: MutableList<Page> = mutableListOf()
        while (_stmt.step()) {
          val _item: Page
          // _id is read with getLong and no NULL check, and both values go straight into named
          // constructor arguments.
          _item = Page(_id = _stmt.getLong(_columnIndexOfid), unique_name = _stmt.getText(_columnIndexOfuniqueName))
          _result.add(_item)
        }
        // Returned in orderIndex order, matching the SQL.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the removed pages of one document that are still part of sync, filtered by page type,
   * again as light Page objects holding only _id and unique_name.
   */
  override fun getRemovedPagesBySyncedDocument(documentId: Long,
      pageType: String?): List<Page> {
    // All four conditions must hold: the document matches, removed is 1, noNeedToDriveSync is 0,
    // and type matches through IS.
    val _sql: String =
        "SELECT _id,unique_name FROM Page where documentId IS ? AND removed = 1 and noNeedToDriveSync = 0 AND type IS ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        _argIndex = 2
        // A null pageType binds NULL, and type IS NULL then matches pages whose type column is
        // NULL. With =, a NULL binding would match nothing.
        if (pageType == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, pageType)
        }
        // Indexes are resolved by name here, although the SELECT list has only two columns.
        val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
        // The variable named _columnIndexOfdocumentId holds the index of unique_name, and the
        // value read through it becomes the page's unique_name.
        val _columnIndexOfdocumentId: Int = getColumnIndexOrThrow(_stmt, "unique_name")
        val _result: MutableList<Page> = mutableListOf()
        while (_stmt.step()) {
          val _item: Page
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOf_id)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfdocumentId)
          // The two values are passed as named constructor arguments; the rest of the Page keeps
          // its defaults.
          _item = Page(_id = _tmp, unique_name = _tmp_1)
          _result.add(_item)
        }
        // The list is empty when nothing matches.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds the page that sits just before the named page by orderIndex, suspending the caller for a
   * read-only call. The query does not filter by document or by the removed flag, so it returns
   * the nearest lower orderIndex anywhere in the table.
   */
  public override suspend fun getPreviousPage(uniqueName: String): Page? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Page WHERE orderIndex < (SELECT orderIndex FROM Page WHERE unique_name = ?) ORDER BY orderIndex DESC LIMIT 1"
    // The subquery looks up the named page's orderIndex, and the outer query takes the largest
    // index below it. For pages A at 1.0, B at 2.0 and C at 3.0, asking for C returns B, and
    // asking for A returns null. An unknown name makes the subquery NULL, orderIndex < NULL is
    // never true, and the result is null.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The unique name fills the subquery's only placeholder.
      _stmt.bindText(_argIndex, uniqueName)
      // These indexes come from SELECT * on Page, so they follow the table's column order.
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
      // Assigned exactly once below: a Page when a row exists, otherwise null.
      val _result: Page?
      if (_stmt.step()) {
        // The values are gathered into temporaries first and copied onto the new Page at the end
        // of this branch.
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
        // The OCR data is decoded before the Page is created, and is null when the column is NULL.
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
        // The stored double is narrowed to Float.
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
        // rotateDegrees is narrowed from Long to Int.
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
        // The Page is created only after every column has been read. A getter that throws partway
        // through leaves no half-filled result.
        _result = Page()
        // _id is read here directly, not through a temporary like the others.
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
        // No earlier page exists, or the name was not found.
        _result = null
      }
      // The nullable result becomes the value of the performSuspending block.
      _result
    } finally {
      // Closed whether a page was found or not.
      _stmt.close()
    }
  }

  /**
   * Looks up a page by its remote file id, suspending for a read-only call. getPageByRemoteFileId
   * runs the same query without suspending, through readPage.
   */
  public override suspend fun findByRemotePageFileId(remotePageFileId: String?): Page? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Page WHERE remotePageFileId = ?"
    // With = in the SQL, a NULL binding matches no row, so a null remotePageFileId always ends in
    // a null result.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null argument binds NULL; any other value binds as text.
      if (remotePageFileId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, remotePageFileId)
      }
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
      // Only the first row the statement yields is mapped. With several pages sharing a remote id,
      // the SQL does not fix which one that is.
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
        // stringToOcrTextData receives null when the column is NULL.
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
        // The found page is assembled from the temporaries read above.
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
        // Null when no page has that remote id.
        _result = null
      }
      _result
    } finally {
      // Runs for both outcomes and on exceptions.
      _stmt.close()
    }
  }

  /**
   * Stores recognised or edited OCR text for the named page in a write transaction, marking it
   * processed and stamping both modifiedDate and uploadPageLocalVer. Advancing uploadPageLocalVer
   * is what makes getPagesNeedingUpload pick the page up again whenever the new date is later than
   * its remote version.
   */
  public override suspend fun updateOcrText(
    text: String,
    isOcrEdited: Boolean,
    modifiedDate: Date,
    uniqueName: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Page SET textOcr = ? , isOcrProcessed = 1,isOcrEdited =?,modifiedDate = ?,uploadPageLocalVer =? WHERE unique_name = ?"
    // The statement is prepared once and closed in the finally block below.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The text fills placeholder 1; isOcrProcessed is set to 1 in the SQL itself, not through a
      // binding.
      _stmt.bindText(_argIndex, text)
      _argIndex = 2
      // The Boolean is stored as 1 or 0, which the mappers read back as true or false.
      val _tmp: Int = if (isOcrEdited) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 3
      // The modified date becomes its Long timestamp; a null conversion result binds NULL.
      val _tmp_1: Long? = __converters.dateToTimestamp(modifiedDate)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_1)
      }
      // The upload version is stamped with the same date as the modification.
      _argIndex = 4
      // Converting again gives the same Long. For a page whose remote version is 1000, a
      // modifiedDate of 2000 meets getPagesNeedingUpload's local > remote test.
      val _tmp_2: Long? = __converters.dateToTimestamp(modifiedDate)
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_2)
      }
      _argIndex = 5
      // The unique name is the last of five placeholders and selects the row.
      _stmt.bindText(_argIndex, uniqueName)
      // A single step() runs the UPDATE; a name that matches no row leaves the table unchanged.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Inserts all given pages through the companion's insertPages inside one write transaction. The
   * block receives the connection as Any? and casts it to SQLiteConnection for the companion
   * function.
   */
  override fun insertPages(language: List<Page>) = performBlocking(__db, false, true, q@{ input: Any? ->PageDao_Impl.insertPages(this, language, input as SQLiteConnection)
})

  /**
   * Returns every row in the table, removed pages included, in no fixed order.
   */
  override fun getAllPages(): List<Page> = pagesOf("SELECT * FROM Page")

  /**
   * The query object built from documentId and orderIndexToExclude is run as the read-only block,
   * and its nullable Int is returned unchanged.
   */
  override fun getPageCountWithin(documentId: Long, orderIndexToExclude: Double): Int?
  = performBlocking(__db, true, false, PageCountQuery(documentId, orderIndexToExclude))

  /**
   * Returns live pages from all documents, sorted only by orderIndex, so pages of different
   * documents can interleave. For example, document 1 at 1.0 and 3.0 and document 2 at 2.0 come
   * out as 1.0, 2.0, 3.0.
   */
  override fun getAllPagesOrdered(): List<Page> = pagesOf("SELECT * FROM Page WHERE removed = 0 ORDER BY orderIndex")

  /**
   * A null id binds NULL, and _id = NULL is never true, so getPageById(null) returns null.
   * queryPageById uses IS and behaves differently for null.
   */
  override fun getPageById(id: Long?): Page? = pageOf("SELECT * FROM Page WHERE _id = ?", id)

  /**
   * Looks up by unique_name. When several rows share the name, pageOf keeps the first one the
   * statement yields.
   */
  override fun getPageByFileName(fileName: String): Page? = pageOf("SELECT * FROM Page WHERE unique_name = ?", fileName)

  /**
   * Same query as findByRemotePageFileId, without suspending; a null remoteId finds nothing.
   */
  override fun getPageByRemoteFileId(remoteId: String?): Page? = pageOf("SELECT * FROM Page WHERE remotePageFileId = ?", remoteId)

  /**
   * Deletes the row outright. A null id deletes nothing, because _id = NULL never matches.
   */
  override fun deletePageById(id: Long?) = exec("DELETE FROM Page WHERE _id = ?", id)

  /**
   * Keeps the row but sets removed to 1. The page then shows up in getRemovedPages and drops out
   * of every removed = 0 query.
   */
  override fun markPageDeleted(id: Long?) = exec("UPDATE Page SET removed = 1 WHERE _id = ?", id)

  /**
   * Writes the whole page through the update adapter in a write transaction; the same call as
   * updatePage.
   */
  override fun replacePage(page: Page) = performBlocking(__db, false, true) { _connection -> __updateAdapterOfPage.handle(_connection, page); Unit }

  /**
   * Same unique_name lookup as getPageByFileName, mapped through readPage.
   */
  override fun getPageByUniqueName(uniqueName: String): Page? = pageOf("SELECT * FROM Page WHERE unique_name = ?", uniqueName)

  /**
   * Passes rowId to getFirstPageByDocumentId as the document id, so the result is the
   * lowest-orderIndex page of document rowId, removed pages included.
   */
  override fun getPageByRowId(rowId: Long): Page? = performBlocking(__db, true, false, { _connection -> PageDao_Impl.getFirstPageByDocumentId(rowId, this, _connection) })

  /**
   * Deletes no row. It runs one UPDATE over the document's pages inside a write transaction.
   */
  override fun deletePageByRowId(rowId: Long) = performBlocking(__db, false, true, q@{ p1: Any? ->
                val connection = p1 as SQLiteConnection
                PageDao_Impl
                // This sets signedPageImgPath on every page of the document, not on one page.
                // rowId is the documentId.
                val statement =
                    connection.prepare(sql = "UPDATE Page SET signedPageImgPath = ? WHERE documentId = ?")
                // The finally block closes the statement even if binding or stepping fails.
                try {
                    // Binds an empty string, not NULL, so the mappers here read signedPageImgPath
                    // back as "" rather than null.
                    statement.bindText(1, "")
                    // rowId fills the documentId placeholder, so every page of that document is
                    // updated. An id with no pages changes nothing.
                    statement.bindLong(2, rowId)
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
})

  /**
   * Deletes no row. It clears updateOriginalImage to 0 for the page with this unique name. When
   * that was the only reason the page matched getPagesNeedingUpload, the page leaves that list.
   */
  override fun deletePageByUuid(fileName: String) = performBlocking(__db, false, true, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare(
                    "UPDATE Page SET updateOriginalImage = 0 " +
                            "where unique_name = ?"
                )
                    .use { statement ->
                        statement.bindText(1, fileName)
                        // One step() applies the update; a name with no row changes nothing.
                        statement.step()
                    }
                Unit
})

  /**
   * Removes the row whose unique_name equals the pageName argument, inside a write transaction.
   */
  override fun deletePageByPath(pageName: String) = performBlocking(__db, false, true, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare("DELETE FROM Page WHERE unique_name = ?")
                    .use { statement ->
                        statement.bindText(1, pageName)
                        // Deleting a name that does not exist completes without error.
                        statement.step()
                    }
                Unit
})

  /**
   * Deletes no row. It clears updateMarkupImage to 0 for the named page, which removes one of the
   * three flag reasons for a pending upload.
   */
  override fun clearPagesOf(fileName: String) = performBlocking(__db, false, true, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare(
                    "UPDATE Page SET updateMarkupImage = 0 " +
                            "where unique_name = ?"
                )
                    .use { statement ->
                        statement.bindText(1, fileName)
                        statement.step()
                    }
                Unit
})

  /**
   * Deletes no row. It clears updatePreviewImage to 0 for the named page, which removes one of the
   * three flag reasons for a pending upload.
   */
  override fun deletePageByPageName(fileName: String) = performBlocking(__db, false, true, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare(
                    "UPDATE Page SET updatePreviewImage = 0 " +
                            "where unique_name = ?"
                )
                    .use { statement ->
                        statement.bindText(1, fileName)
                        statement.step()
                    }
                Unit
})

  /**
   * EditedOcrQuery takes its arguments in a different order than this method declares them.
   * editedOcr and uniqueName are both Strings, so each must stay in its own slot. The page's text,
   * recognised or edited (empty when none was found), marks it processed, as updateOcrText does.
   */
  override fun updateEditedOcr(uniqueName: String, editedOcr: String, ocrEdited: Boolean, currentDate: Date)
  = exec("UPDATE Page SET textOcr = ?, isOcrProcessed = 1, isOcrEdited = ?, modifiedDate = ? WHERE unique_name = ?", editedOcr, ocrEdited, currentDate, uniqueName)

  /**
   * The same update adapter call as replacePage, for the whole row of the given page.
   */
  override fun updatePage(page: Page) = performBlocking(__db, false, true) { _connection -> __updateAdapterOfPage.handle(_connection, page); Unit }

  /**
   * The same unique_name lookup as getPageByUniqueName, getPageByFileName and
   * queryPageByUniqueName, all mapped through readPage.
   */
  override fun getPageByPageUniqueName(pageUniqueName: String): Page?
  = pageOf("SELECT * FROM Page WHERE unique_name = ?", pageUniqueName)

  /**
   * The Long value goes through bindArgs' Number branch into orderIndex, so 3 is stored as an
   * integer and reads back through getDouble as 3.0.
   */
  override fun updatePageByUniqueName(value: Long, pageUniqueName: String)
  = exec("UPDATE Page SET orderIndex = ? WHERE unique_name = ?", value, pageUniqueName)

  /**
   * Stores the given value in the remotePageFileId column of the named page.
   */
  override fun updatePageFolderId(pageFolderId: String, name: String)
  = exec("UPDATE Page SET remotePageFileId = ? WHERE unique_name = ?", pageFolderId, name)

  /**
   * Uses = rather than IS, so a null id binds NULL and returns an empty list. Otherwise it matches
   * getPagesByDocumentId's filter and ordering.
   */
  override fun getPageListById(id: Long?): List<Page> = pagesOf("SELECT * FROM Page WHERE documentId = ? AND removed = 0 ORDER BY orderIndex", id)

  /**
   * Stores the original image's remote id for the named page; the updateOriginalImage flag is left
   * as it is.
   */
  override fun updateOriginalImageId(originalImgId: String, name: String)
  = exec("UPDATE Page SET originalImageRemoteFileId = ? WHERE unique_name = ?", originalImgId, name)

  /**
   * All live pages with no ORDER BY, so the list order is not fixed.
   */
  override fun getPageList(): List<Page> = pagesOf("SELECT * FROM Page WHERE removed = 0")

  // Observes the Page table and recomputes the result whenever it changes.
  override fun getAllPagesLive(): LiveData<List<Page>> = __db.invalidationTracker.createLiveData(arrayOf("Page"), false) { _connection -> readPages(_connection, "SELECT * FROM Page WHERE removed = 0 ORDER BY orderIndex", emptyArray()) }

  /**
   * Returns only the _id of the named page, or null when no row has that name.
   */
  override fun getPageIdByName(pageName: String): Long? = performBlocking(__db, true, false, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare("SELECT _id FROM Page WHERE unique_name = ?")
                    .use { statement ->
                        statement.bindText(1, pageName)
                        // The result is read from column 0, which is the single selected _id
                        // column.
                        val stmt1 = statement
                        val _result: Long?
                        if (stmt1.step()) {
                            val _tmp: Long?
                            if (stmt1.isNull(0)) _tmp = null else _tmp = stmt1.getLong(0)
                            // A NULL _id in a found row also yields null, so the caller cannot
                            // tell that case from a missing page.
                            _result = _tmp
                        } else {
                            _result = null
                        }
                        // The result of use, and so of the whole block.
                        _result
                    }
})

  /**
   * Encodes the data with a fresh Gson and stores it through exec. Null data writes NULL, the same
   * outcome as updateTextOcrWithPosition with null.
   */
  override fun updateOcrTextData(uniqueName: String, data: OcrTextData?)
  = exec("UPDATE Page SET textOcrWithPosition = ? WHERE unique_name = ?", data?.let { com.google.gson.Gson().toJson(it) }, uniqueName)

  /**
   * Filters on _id, not on documentId, and returns a list. An id with no row gives an empty list.
   */
  override fun getPagesByRowId(rowId: Long): List<Page> = pagesOf("SELECT * FROM Page WHERE _id = ?", rowId)

  /**
   * One more unique_name lookup, the same as getPageByUniqueName.
   */
  override fun queryPageByUniqueName(uniqueName: String): Page?
  = pageOf("SELECT * FROM Page WHERE unique_name = ?", uniqueName)

  /**
   * Stores the page JSON's remote id in remotePageJsonFileId for the named page.
   */
  override fun updatePageJsonId(pageJsonId: String, name: String)
  = exec("UPDATE Page SET remotePageJsonFileId = ? WHERE unique_name = ?", pageJsonId, name)

  /**
   * Inserts a single page in a write transaction and returns the id from insertAndReturnId.
   */
  override fun insertPage(page: Page): Long = performBlocking(__db, false, true, { _connection -> PageDao_Impl.insertPage(this, page, _connection) })

  /**
   * The same companion query as getNotRemovedPages: live pages ordered by documentId.
   */
  override fun fetchPages(): List<Page> = performBlocking(__db, true, false, { _connection -> PageDao_Impl.getNotRemovedPages(this, _connection) })

  /**
   * Sets only the local upload version. A date of 2000 against a remote version of 1000 makes the
   * page meet getPagesNeedingUpload's local > remote test.
   */
  override fun updateUploadLocalVersion(fileName: String, localVer: Date)
  = exec("UPDATE Page SET uploadPageLocalVer = ? WHERE unique_name = ?", localVer, fileName)

  /**
   * Stores the markup image's remote id for the named page.
   */
  override fun updateMarkUpImageId(markUpImgId: String, name: String)
  = exec("UPDATE Page SET markUpImageRemoteFileId = ? WHERE unique_name = ?", markUpImgId, name)

  /**
   * Replaces htmlPath for the named page; the other columns are left as they are.
   */
  override fun updateHtmlPath(htmlPath: String, uniqueName: String)
  = exec("UPDATE Page SET htmlPath = ? WHERE unique_name = ?", htmlPath, uniqueName)

  /**
   * Empties textOcr with '' and clears both OCR flags, then stamps modifiedDate. Unlike
   * clearOcrText, it leaves uploadPageLocalVer unchanged, so this change alone does not make the
   * page meet the local > remote upload test.
   */
  override fun resetOcr(uniqueName: String, currentDate: Date)
  = exec("UPDATE Page SET textOcr = '', isOcrProcessed = 0, isOcrEdited = 0, modifiedDate = ? WHERE unique_name = ?", currentDate, uniqueName)

  /**
   * Matches either key against its own column and keeps at most one row through LIMIT 1. A null
   * key binds NULL, and that side of the OR matches nothing.
   */
  override fun findPage(firstKey: String?, secondKey: String?): Page?
  = pageOf("SELECT * FROM Page WHERE unique_name = ? OR page_name = ? LIMIT 1", firstKey, secondKey)

  /**
   * Null arguments bind NULL, so a null name or date clears that column, and a null id updates no
   * row.
   */
  override fun updatePageDetails(id: Long?, name: String?, firstDate: Date?, secondDate: Date?)
  = exec("UPDATE Page SET page_name = ?, createdDate = ?, modifiedDate = ? WHERE _id = ?", name, firstDate, secondDate, id)

  /**
   * COUNT(*) returns one row counting every page, removed ones included.
   */
  override fun getPageCount(): Int? = performBlocking(__db, true, false) { _connection -> _connection.prepare("SELECT COUNT(*) FROM Page").use { _stmt -> if (_stmt.step()) _stmt.getLong(0).toInt() else null } }

  /**
   * Every page of the document, removed or not, in no fixed order; a null id returns an empty
   * list.
   */
  override fun getPagesById(id: Long?): List<Page> = pagesOf("SELECT * FROM Page WHERE documentId = ?", id)

  /**
   * Deletes every row of the Page table in one write transaction.
   */
  override fun clearAllPages() = exec("DELETE FROM Page")

  /**
   * Stores the preview image's remote id for the named page.
   */
  override fun updatePreviewImageId(previewImgId: String, name: String)
  = exec("UPDATE Page SET previewImageRemoteFileId = ? WHERE unique_name = ?", previewImgId, name)

  /**
   * The arguments to exec are listed in placeholder order: pageName, then index, then
   * pageUniqueName. The Int index is stored in orderIndex, so 4 reads back as 4.0.
   */
  override fun updatePageName(index: Int, pageUniqueName: String, pageName: String)
  = exec("UPDATE Page SET page_name = ?, orderIndex = ? WHERE unique_name = ?", pageName, index, pageUniqueName)


  /**
   * Inside the lambda, the four-argument call resolves to the companion function, not to this
   * method.
   */
  override fun findPageByPaths(originalPath: String?, previewPath: String?): Page? = performBlocking(__db, true, false) { _connection -> findPageByPaths(originalPath, previewPath, this, _connection) }

  /**
   * Runs the companion's getNotRemovedPages read-only on the borrowed connection.
   */
  override fun getNotRemovedPages(): List<Page> = performBlocking(__db, true, false) { _connection -> getNotRemovedPages(this, _connection) }

  /**
   * Runs the delete adapter in a write transaction; a null page is passed on as is.
   */
  override fun deletePage(page: Page?) = performBlocking(__db, false, true) { _connection -> deletePage(this, page, _connection) }

  /**
   * Read-only wrapper around the companion query for the lowest-ordered page of a document.
   */
  override fun getFirstPageByDocumentId(documentId: Long): Page? = performBlocking(__db, true, false) { _connection -> getFirstPageByDocumentId(documentId, this, _connection) }

  /**
   * Counterpart of getPreviousPage, going forward by orderIndex and without suspending.
   */
  override fun getNextPage(uniqueName: String): Page? = performBlocking(__db, true, false) { _connection -> getNextPage(uniqueName, this, _connection) }

  /**
   * Unlike getPageById, a null id here matches rows whose _id is NULL, because the companion query
   * uses IS.
   */
  override fun queryPageById(id: Long?): Page? = performBlocking(__db, true, false) { _connection -> queryPageById(id, this, _connection) }

  /**
   * A null documentId reaches the companion's `!!` and throws before any query runs.
   */
  override fun queryPagesPendingOcr(documentId: Long?): List<Page> = performBlocking(__db, true, false) { _connection -> queryPagesPendingOcr(documentId, this, _connection) }

  /**
   * Pages waiting for OCR whose documents are neither trashed nor removed; the join is in the
   * companion.
   */
  override fun getUnprocessedOcrPages(): List<Page> = performBlocking(__db, true, false) { _connection -> getUnprocessedOcrPages(this, _connection) }

  /**
   * Records a finished upload in one write transaction; the argument order is the companion's,
   * with this instance placed second.
   */
  override fun updatePageUploadedToRemote(remotePageFileId: String?, uploadPageLocalVer: Date?, uploadPageRemoteVer: Date?, pageId: Long?) = performBlocking(__db, false, true) { _connection -> updatePageUploadedToRemote(remotePageFileId, this, uploadPageLocalVer, uploadPageRemoteVer, pageId, _connection) }

  /**
   * All live pages with the OCR text, its positions and the summary left out.
   */
  override fun getAllPagesWithoutOcrText(): List<Page> = performBlocking(__db, true, false) { _connection -> getAllPagesWithoutOcrText(this, _connection) }


  /**
   * Binds the vararg arguments of exec and pagesOf in order: element 0 fills placeholder 1,
   * element 1 fills placeholder 2, and so on. Arguments must follow the order of the question
   * marks in the SQL, not the order of the caller's parameters.
   */
  private fun bindArgs(_stmt: SQLiteStatement, args: Array<out Any?>) {
    // Strings bind as text, Booleans as 1 or 0, and a Date as the Long from dateToTimestamp, whose
    // `!!` requires a non-null timestamp for every non-null Date. Double and Float are tested
    // before the general Number branch, so 2.5 binds as 2.5; below it, toLong() would turn it into
    // 2. Int and Long bind as integers, and any other type binds as its toString() text.
    args.forEachIndexed { i, a ->
      when (a) {
        // null binds SQL NULL. Since `= ?` with NULL is never true, a null key makes exec change
        // nothing and pagesOf return an empty list.
        null -> _stmt.bindNull(i + 1)
        is String -> _stmt.bindText(i + 1, a)
        is Boolean -> _stmt.bindLong(i + 1, if (a) 1L else 0L)
        is Date -> _stmt.bindLong(i + 1, __converters.dateToTimestamp(a)!!)
        is Double, is Float -> _stmt.bindDouble(i + 1, (a as Number).toDouble())
        is Number -> _stmt.bindLong(i + 1, a.toLong())
        else -> _stmt.bindText(i + 1, a.toString())
      }
    }
  }

  // Maps the current row of a SELECT * FROM Page statement.
  private fun readPage(_stmt: SQLiteStatement): Page {
    // Resolves a column index by name on every call and caches nothing. Every field therefore
    // costs a name lookup per row, and text and long look the name up twice. A missing column
    // throws, as it does in the other mappers.
    val c = { name: String -> getColumnIndexOrThrow(_stmt, name) }
    // NULL text becomes null, and the non-null Page fields below apply ?: "", so a NULL path or
    // name reads as an empty string.
    val text = { name: String -> if (_stmt.isNull(c(name))) null else _stmt.getText(c(name)) }
    // NULL integers become null before they reach timestampToDate or a nullable Long field, so a
    // missing date stays null instead of being read as 0.
    val long = { name: String -> if (_stmt.isNull(c(name))) null else _stmt.getLong(c(name)) }
    // Any non-zero value reads as true. This compares the full Long, so a stored 4294967296 reads
    // as true here, while the toInt() != 0 form in the other mappers would read it as false.
    val flag = { name: String -> _stmt.getLong(c(name)) != 0L }
    // Builds the Page through named constructor arguments, matching each column to its property by
    // name. orderIndex, cropScaleRatio, the auto-upload versions and the Int settings are read
    // with no NULL check.
    return Page(
      _id = long("_id"), unique_name = text("unique_name") ?: "", page_name = text("page_name") ?: "",
      createdDate = __converters.timestampToDate(long("createdDate")), modifiedDate = __converters.timestampToDate(long("modifiedDate")),
      orderIndex = _stmt.getDouble(c("orderIndex")), documentId = long("documentId"),
      originalPath = text("originalPath") ?: "", previewPath = text("previewPath") ?: "",
      originalCroppedImagePath = text("originalCroppedImagePath") ?: "", markupPath = text("markupPath") ?: "",
      originalCroppedMarkupPath = text("originalCroppedMarkupPath") ?: "", cleanupInCroppedPath = text("cleanupInCroppedPath") ?: "",
      cleanupInOriginalPath = text("cleanupInOriginalPath") ?: "", type = text("type") ?: "", textOcr = text("textOcr") ?: "",
      textOcrWithPosition = __converters.stringToOcrTextData(text("textOcrWithPosition")), isOcrProcessed = flag("isOcrProcessed"),
      removed = flag("removed"), cropScaleRatio = _stmt.getDouble(c("cropScaleRatio")).toFloat(),
      uploadPageLocalVer = __converters.timestampToDate(long("uploadPageLocalVer")), uploadPageRemoteVer = __converters.timestampToDate(long("uploadPageRemoteVer")),
      remotePageFileId = text("remotePageFileId"), remotePageJsonFileId = text("remotePageJsonFileId"), noNeedToDriveSync = flag("noNeedToDriveSync"),
      updateOriginalImage = flag("updateOriginalImage"), updatePreviewImage = flag("updatePreviewImage"), updateMarkupImage = flag("updateMarkupImage"),
      originalImageRemoteFileId = text("originalImageRemoteFileId"), previewImageRemoteFileId = text("previewImageRemoteFileId"),
      markUpImageRemoteFileId = text("markUpImageRemoteFileId"), isOcrEdited = flag("isOcrEdited"), isOcrUploaded = flag("isOcrUploaded"),
      rotateDegrees = _stmt.getLong(c("rotateDegrees")).toInt(), cropPointsJsonString = text("cropPointsJsonString"),
      autoUploadLocalVersion = _stmt.getLong(c("autoUploadLocalVersion")), autoUploadRemoteVersion = _stmt.getLong(c("autoUploadRemoteVersion")),
      imageFilterType = _stmt.getLong(c("imageFilterType")).toInt(), signedPageImgPath = text("signedPageImgPath"),
      thickness = _stmt.getLong(c("thickness")).toInt(), htmlPath = text("htmlPath") ?: "", tablePath = text("tablePath") ?: "",
      includePageImageType = flag("includePageImageType"), ocrPageType = text("ocrPageType") ?: "", pageSummary = text("pageSummary"),
      pageBrightness = _stmt.getLong(c("pageBrightness")).toInt(), pageContrast = _stmt.getLong(c("pageContrast")).toInt(),
      pageResizeRatioJsonString = text("pageResizeRatioJsonString") ?: "", pageResizePaperSize = text("pageResizePaperSize") ?: "",
      pageResizeOrientation = text("pageResizeOrientation") ?: "", pixelEdited = flag("pixelEdited"),
    )
  }

  /**
   * Prepares, binds and steps one statement on a connection the caller already holds, closing it
   * through use. Both pagesOf and the live query in getAllPagesLive go through here.
   */
  private fun readPages(_connection: SQLiteConnection, sql: String, args: Array<out Any?>): List<Page> =
    _connection.prepare(sql).use { _stmt ->
      bindArgs(_stmt, args)
      val _result = mutableListOf<Page>()
      // One Page per row, in the order the statement yields the rows, so any ORDER BY in the SQL
      // carries over into the list.
      while (_stmt.step()) _result.add(readPage(_stmt))
      // An empty result gives an empty list, never null.
      _result
    }

  /**
   * Runs the query read-only and without a transaction, and returns every mapped row.
   */
  private fun pagesOf(sql: String, vararg args: Any?): List<Page> =
    performBlocking(__db, true, false) { _connection -> readPages(_connection, sql, args) }

  /**
   * Maps every matching row and then keeps the first. Unless the SQL has LIMIT or ORDER BY, which
   * duplicate comes first is left to SQLite, and rows after it are read and discarded.
   */
  private fun pageOf(sql: String, vararg args: Any?): Page? = pagesOf(sql, *args).firstOrNull()

  /**
   * Runs one UPDATE or DELETE in a write transaction. The result of step() is discarded, so a
   * statement that matches no row ends quietly, and the caller cannot see how many rows changed.
   */
  private fun exec(sql: String, vararg args: Any?) {
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare(sql).use { _stmt ->
        bindArgs(_stmt, args)
        // A single step() runs a data-changing statement completely.
        _stmt.step()
      }
    }
  }


  /**
   * Sets modifiedDate alone; the upload versions are left unchanged.
   */
  override fun updatePageTimestamp(uniqueName: String, modifiedDate: Date) = exec("UPDATE Page SET modifiedDate = ? WHERE unique_name = ?", modifiedDate, uniqueName)

  /**
   * Selects the row by _id. The String is bound as text and the Long id as an integer.
   */
  override fun updatePageType(id: Long, ocrPageType: String) = exec("UPDATE Page SET ocrPageType = ? WHERE _id = ?", ocrPageType, id)

  /**
   * A null summary writes NULL, which the mappers read back as null; a null id updates no row.
   */
  override fun updatePageSummary(id: Long?, pageSummary: String?) = exec("UPDATE Page SET pageSummary = ? WHERE _id = ?", pageSummary, id)

  /**
   * Writes the path and modifiedDate together. Null values clear those columns, and a null id
   * updates nothing.
   */
  override fun updateSignedPageImgPath(id: Long?, signedPageImgPath: String?, modifiedDate: Date?) = exec("UPDATE Page SET signedPageImgPath = ?, modifiedDate = ? WHERE _id = ?", signedPageImgPath, modifiedDate, id)

    /**
     * Holds the statement-level bodies that the DAO methods run inside performBlocking. Each takes
     * the DAO instance, for its converters or adapters, and a connection that is already open, and
     * none of them starts a transaction of its own.
     */
    companion object {

    // Reads the first page whose original and preview paths match the given ones, or null.
    @JvmStatic
    @Throws(Exception::class)
    public fun findPageByPaths(
      originalPath: String?,
      previewPath: String?,
      impl: PageDao_Impl,
      _connection: SQLiteConnection,
    ): Page? {
      // IS treats two NULLs as equal, so a null originalPath or previewPath finds rows whose
      // column is NULL. With non-null paths it behaves like =. The query has no ORDER BY, so when
      // several pages match, which one comes first is not fixed.
      val _sql: String = "SELECT * FROM Page WHERE originalPath IS ? AND previewPath IS ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each nullable path is bound as NULL or as text; the IS comparison above is what lets a
        // NULL binding match.
        if (originalPath == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, originalPath)
        }
        // The second placeholder takes previewPath; both conditions must hold for a row to match.
        _argIndex = 2
        if (previewPath == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, previewPath)
        }
        // Indexes are resolved by name, because SELECT * ties the column order to the table
        // definition.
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
        // Assigned in exactly one branch below: a Page when a row exists, null otherwise.
        val _result: Page?
        if (_stmt.step()) {
          // The Page is filled property by property from the current row; a property with no line
          // here keeps its Page() value.
          _result = Page()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _result._id = _tmpId
          _result.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _result.page_name = _stmt.getText(_columnIndexOfPageName)
          val _createdDateKey: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _createdDateKey = null
          } else {
            _createdDateKey = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          // The companion has no converters of its own, so it borrows the DAO instance's through
          // impl.
          _result.createdDate = impl.__converters.timestampToDate(_createdDateKey)
          val _modifiedDateKey: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _modifiedDateKey = null
          } else {
            _modifiedDateKey = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _result.modifiedDate = impl.__converters.timestampToDate(_modifiedDateKey)
          // orderIndex is read with no NULL check, as in every other mapper.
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
          val _tmpTextOcrWithPosition: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmpTextOcrWithPosition = null
          } else {
            _tmpTextOcrWithPosition = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          _result.textOcrWithPosition =
              impl.__converters.stringToOcrTextData(_tmpTextOcrWithPosition)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          _result.isOcrProcessed = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _result.removed = _tmp_1 != 0
          // The stored double is narrowed to Float for cropScaleRatio.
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
          _result.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          val _tmpCropPointsJsonString: String?
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmpCropPointsJsonString = null
          } else {
            _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          _result.cropPointsJsonString = _tmpCropPointsJsonString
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
          _result = null
        }
        // Only the first row is read. step() is not called again, so later matches are never
        // examined.
        return _result
      } finally {
        // Closed whether or not a row was found.
        _stmt.close()
      }
    }

    // Reads all pages that are not marked as removed, ordered by document.
    @JvmStatic
    public fun getNotRemovedPages(impl: PageDao_Impl, _connection: SQLiteConnection): ArrayList<Page> {
      // Filters out removed rows and sorts by documentId only, so each document's pages come out
      // together but in an order within the document that the SQL does not fix. Pages whose
      // documentId is NULL sort ahead of the rest, as SQLite orders NULL first in ascending order.
      val _sql: String =
          "SELECT * FROM Page WHERE removed = 0 ORDER BY documentId ASC "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        // A mutable ArrayList, which fetchPages and getNotRemovedPages return as a List.
        val _result: ArrayList<Page> = ArrayList<Page>()
        while (_stmt.step()) {
          // A new Page for each row; no state is shared between items.
          val _item: Page = Page()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          // _id keeps NULL as null.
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
          // Every row here has removed = 0, so this line sets false.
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
        // The whole table's live pages, or an empty list when there are none.
        return _result
      } finally {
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
      // Passes the page, possibly null, to the delete adapter on the caller's connection; the
      // deletePage wrapper supplies the write transaction.
      impl.__deleteAdapterOfPage.handle(_connection, page)
      return Unit
    }

    /** Reads the page with the lowest order index of the given document, or null. */
    @JvmStatic
    public fun getFirstPageByDocumentId(
      documentId: Long,
      impl: PageDao_Impl,
      _connection: SQLiteConnection,
    ): Page? {
      // Takes the lowest orderIndex of the document with LIMIT 1. There is no removed filter, so
      // with a removed page at 0.5 and a live page at 1.0, the removed page is returned.
      // getPageByRowId also lands here, passing its rowId as the document id.
      val _sql: String =
          "SELECT * FROM Page WHERE documentId = ? ORDER BY orderIndex ASC LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // documentId is a non-null Long here, so the = comparison always has a value to match.
        _stmt.bindLong(_argIndex, documentId)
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
        // Null when the document has no pages at all.
        val _result: Page?
        if (_stmt.step()) {
          // A NULL _id stays null on the returned page.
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
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt()
          _item.isOcrProcessed = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          // removed is read as stored, so the result can hold true, because this query does not
          // filter on it.
          _item.removed = _tmp_2 != 0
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
          // The filled item becomes the result only after every column has been copied.
          _result = _item
        } else {
          _result = null
        }
        // Returns directly from the function, which runs as the body of the wrapper's
        // performBlocking block.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Inserts a whole list in one adapter call on the caller's connection. The parameter type
    // allows null elements, and the DAO method passes its List<Page> unchanged. Because the
    // wrapper opens a write transaction, an exception partway through rolls the whole batch back.
    @JvmStatic
    public fun insertPages(
      impl: PageDao_Impl,
      pages: List<Page?>,
      _connection: SQLiteConnection,
    ) {
      // The adapter receives the list as given; no per-page id is returned.
      impl.__insertAdapterOfPage.insert(_connection, pages)
    }

    // Inserts one page and returns the row id from insertAndReturnId, which the DAO's insertPage
    // passes to its caller.
    @JvmStatic
    public fun insertPage(
      impl: PageDao_Impl,
      page: Page,
      _connection: SQLiteConnection,
    ): Long {
      // The id is returned unchanged.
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
      // Mirror of getPreviousPage. For pages A at 1.0, B at 2.0 and C at 3.0, the next page after
      // A is B, and the next after C is null. The search spans the whole table, including removed
      // pages and other documents, and an unknown name finds nothing because the subquery yields
      // NULL.
      val _sql: String =
          "SELECT * FROM Page WHERE orderIndex > (SELECT orderIndex FROM Page WHERE unique_name = ?) ORDER BY orderIndex ASC LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name fills the subquery's placeholder.
        _stmt.bindText(_argIndex, uniqueName)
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
        // Null when no page has a higher orderIndex.
        val _result: Page?
        if (_stmt.step()) {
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
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt()
          _item.isOcrProcessed = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_2 != 0
          // cropScaleRatio is narrowed from double to Float.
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
          _result = null
        }
        // The page just after the named one, or null.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Reads the page with the given id, or null when there is none.
    @JvmStatic
    public fun queryPageById(id: Long?, impl: PageDao_Impl, _connection: SQLiteConnection): Page? {
      // IS matches NULL against NULL. A null id therefore returns a row whose _id is NULL, if one
      // exists, where getPageById would return nothing.
      val _sql: String = "SELECT * FROM Page WHERE _id IS ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds NULL for a null id and the Long value otherwise.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, id)
        }
        // Each index comes from the name in the SELECT * result.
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
          // The page is built under the name _tmp and becomes the result only once it is complete.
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
          _tmp.createdDate = impl.__converters.timestampToDate(_tmpCreatedDate)
          val _tmpModifiedDate: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmpModifiedDate = null
          } else {
            _tmpModifiedDate = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmp.modifiedDate = impl.__converters.timestampToDate(_tmpModifiedDate)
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
          _tmp.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmpTextOcrWithPosition)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          _tmp.isOcrProcessed = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmp.removed = _tmp_2 != 0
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
          _tmp.rotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmp.cropPointsJsonString = null
          } else {
            _tmp.cropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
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
          // Assigned only when a row was found.
          _result = _tmp
        } else {
          _result = null
        }
        // Only the first matching row is mapped.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Reads the document's pages that are not removed and still need OCR, in page order.
    @JvmStatic
    public fun queryPagesPendingOcr(documentId: Long?, impl: PageDao_Impl, _connection: SQLiteConnection): ArrayList<Page> {
      // Returns a document's live pages that still need OCR: either not yet processed, or
      // processed but without positioned data. A page with isOcrProcessed = 1 and a NULL
      // textOcrWithPosition is included. Results are in page order.
      val _sql: String = "SELECT * FROM Page WHERE documentId = ? AND removed = 0 AND (isOcrProcessed = 0 OR textOcrWithPosition IS NULL) ORDER BY orderIndex ASC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // `!!` throws NullPointerException when documentId is null, before the statement is
        // stepped; a null id never reaches the query.
        _stmt.bindLong(_argIndex, documentId!!)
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
        // Empty when every live page of the document already has both OCR results.
        val _result: ArrayList<Page> = ArrayList()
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
          // For pages selected through the IS NULL test, this decodes a null string.
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmpTextOcrWithPosition)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          // Pages can come back with isOcrProcessed true when they matched only through the
          // textOcrWithPosition IS NULL test.
          _item.isOcrProcessed = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _item.removed = _tmp_1 != 0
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
        // Pages in ascending orderIndex.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Reports an empty list of extra converter classes; the Converters instance used here is
    // created directly in the DAO.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Pages of live documents that still wait for OCR processing.
    @JvmStatic
    public fun getUnprocessedOcrPages(impl: PageDao_Impl, _connection: SQLiteConnection):
        ArrayList<Page> {
      // Joins each page to its document and keeps only live pages with isOcrProcessed = 0 in
      // documents that are neither trashed nor removed. The inner join also drops pages whose
      // documentId has no Document row. SELECT * brings Document's columns into the row as well.
      val _stmt: SQLiteStatement =
          _connection.prepare("SELECT * FROM Page P INNER JOIN Document D ON P.documentId = D._id WHERE D.trashed = 0 AND D.removed = 0 AND P.removed = 0 And P.isOcrProcessed = 0")
      try {
        // Indexes are looked up by the Page column names; the Document columns in the joined row
        // are never read by name.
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
        // Empty when nothing waits for OCR.
        val _result: ArrayList<Page> = ArrayList()
        while (_stmt.step()) {
          val _item: Page = Page()
          if (_stmt.isNull(_columnIndexOfId)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfId)
          }
          _item.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfPageName)
          // Uses the one-line if form of the NULL check that the other mappers spell out as
          // if/else.
          val _tmp: Long? =
              if (_stmt.isNull(_columnIndexOfCreatedDate)) null else _stmt.getLong(_columnIndexOfCreatedDate)
          _item.createdDate = impl.__converters.timestampToDate(_tmp)
          val _tmp_1: Long? =
              if (_stmt.isNull(_columnIndexOfModifiedDate)) null else _stmt.getLong(_columnIndexOfModifiedDate)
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
          val _tmp_2: String? =
              if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) null else _stmt.getText(_columnIndexOfTextOcrWithPosition)
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp_2)
          // Flags are narrowed to Int and compared with 0, as elsewhere.
          _item.isOcrProcessed = _stmt.getLong(_columnIndexOfIsOcrProcessed).toInt() != 0
          _item.removed = _stmt.getLong(_columnIndexOfRemoved).toInt() != 0
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _tmp_3: Long? =
              if (_stmt.isNull(_columnIndexOfUploadPageLocalVer)) null else _stmt.getLong(_columnIndexOfUploadPageLocalVer)
          _item.uploadPageLocalVer = impl.__converters.timestampToDate(_tmp_3)
          val _tmp_4: Long? =
              if (_stmt.isNull(_columnIndexOfUploadPageRemoteVer)) null else _stmt.getLong(_columnIndexOfUploadPageRemoteVer)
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
        // The rows come in join order, since the SQL has no ORDER BY.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Marks a page as uploaded: it stores the remote file id and both version dates, and clears
    // updateOriginalImage. With equal local and remote versions, for example both 5000, and no
    // preview or markup flag set, the page no longer meets any test in getPagesNeedingUpload.
    @JvmStatic
    public fun updatePageUploadedToRemote(
      remotePageFileId: String?,
      impl: PageDao_Impl,
      uploadPageLocalVer: Date?,
      uploadPageRemoteVer: Date?,
      pageId: Long?,
      _connection: SQLiteConnection,
    ) {
      // Four values are written and one selects the row; the flag value is bound as a constant.
      val _stmt: SQLiteStatement =
          _connection.prepare("UPDATE Page SET remotePageFileId = ?,uploadPageLocalVer = ?,uploadPageRemoteVer = ?,updateOriginalImage = ? WHERE _id = ?")
      try {
        // A null remote id writes NULL.
        if (remotePageFileId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, remotePageFileId)
        }
        // A date the converter turns into null binds NULL for the local version.
        val _tmp: Long? = impl.__converters.dateToTimestamp(uploadPageLocalVer)
        if (_tmp == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindLong(2, _tmp)
        }
        // The same conversion is applied for the remote version.
        val _tmp_1: Long? = impl.__converters.dateToTimestamp(uploadPageRemoteVer)
        if (_tmp_1 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindLong(3, _tmp_1)
        }
        // updateOriginalImage is always written as 0 by this statement, whatever the page held
        // before.
        _stmt.bindLong(4, 0L)
        // A null pageId binds NULL, and _id = NULL updates no row.
        if (pageId == null) {
          _stmt.bindNull(5)
        } else {
          _stmt.bindLong(5, pageId)
        }
        // One step() runs the UPDATE.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Loads all live pages with the OCR text, positions and summary left empty.
    @JvmStatic
    public fun getAllPagesWithoutOcrText(impl: PageDao_Impl, _connection: SQLiteConnection):
        ArrayList<Page> {
      // The SELECT list swaps textOcr for '', and textOcrWithPosition and pageSummary for NULL, so
      // the large OCR text and summary are never read. Every other column is selected by name.
      val _stmt: SQLiteStatement =
          _connection.prepare("SELECT _id, unique_name, page_name, createdDate, modifiedDate, orderIndex, documentId, originalPath, previewPath, originalCroppedImagePath, markupPath, originalCroppedMarkupPath, cleanupInCroppedPath, cleanupInOriginalPath, type, '' AS textOcr, NULL AS textOcrWithPosition, isOcrProcessed, removed, cropScaleRatio, uploadPageLocalVer, uploadPageRemoteVer, remotePageFileId, remotePageJsonFileId, noNeedToDriveSync, updateOriginalImage, updatePreviewImage, updateMarkupImage, originalImageRemoteFileId, previewImageRemoteFileId, markUpImageRemoteFileId, isOcrEdited, isOcrUploaded, rotateDegrees, cropPointsJsonString, autoUploadLocalVersion, autoUploadRemoteVersion, imageFilterType, signedPageImgPath, thickness, htmlPath, tablePath, includePageImageType, ocrPageType, NULL AS pageSummary, pageBrightness, pageContrast, pageResizeRatioJsonString, pageResizePaperSize, pageResizeOrientation, pixelEdited FROM Page WHERE removed = 0 ORDER BY documentId ASC")
      try {
        // Filled in documentId order, with removed pages left out.
        val _result: ArrayList<Page> = ArrayList()
        while (_stmt.step()) {
          val _item: Page = Page()
          // The reads use fixed positions 0 to 50 that follow the SELECT list, so inserting or
          // reordering a column in that SQL shifts every later index.
          if (_stmt.isNull(0)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(0)
          }
          _item.unique_name = _stmt.getText(1)
          _item.page_name = _stmt.getText(2)
          val _tmp: Long? = if (_stmt.isNull(3)) null else _stmt.getLong(3)
          _item.createdDate = impl.__converters.timestampToDate(_tmp)
          val _tmp_1: Long? = if (_stmt.isNull(4)) null else _stmt.getLong(4)
          _item.modifiedDate = impl.__converters.timestampToDate(_tmp_1)
          // Position 5 is orderIndex in the SELECT list.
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
          // Position 15 is the '' literal, so every returned page has an empty textOcr.
          _item.textOcr = _stmt.getText(15)
          // Position 16 is always NULL, so textOcrWithPosition is decoded from null for every
          // page.
          val _tmp_2: String? = if (_stmt.isNull(16)) null else _stmt.getText(16)
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp_2)
          _item.isOcrProcessed = _stmt.getLong(17).toInt() != 0
          _item.removed = _stmt.getLong(18).toInt() != 0
          _item.cropScaleRatio = _stmt.getDouble(19).toFloat()
          val _tmp_3: Long? = if (_stmt.isNull(20)) null else _stmt.getLong(20)
          _item.uploadPageLocalVer = impl.__converters.timestampToDate(_tmp_3)
          val _tmp_4: Long? = if (_stmt.isNull(21)) null else _stmt.getLong(21)
          _item.uploadPageRemoteVer = impl.__converters.timestampToDate(_tmp_4)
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
          // Position 33 is rotateDegrees, narrowed from Long to Int.
          _item.rotateDegrees = _stmt.getLong(33).toInt()
          if (_stmt.isNull(34)) {
            _item.cropPointsJsonString = null
          } else {
            _item.cropPointsJsonString = _stmt.getText(34)
          }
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
          // Position 44 is the NULL literal, so pageSummary is null on every returned page.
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
          // Position 50, the last column, is pixelEdited.
          _item.pixelEdited = _stmt.getLong(50).toInt() != 0
          _result.add(_item)
        }
        // A list of pages with their other columns intact and the OCR text, positions and summary
        // emptied.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Reads the pages of a document whose auto-upload remote version differs from the local one,
    // ordered by their index.
    @JvmStatic
    public fun readPagesPendingAutoUpload(documentId: Long, impl: PageDao_Impl, _connection: androidx.sqlite.SQLiteConnection): ArrayList<Page> {
      // LIKE compares the values as text. Bound document 12 matches only documentId 12, since
      // digits contain no wildcard, and a NULL documentId never matches. Pages with remote version
      // 7 and local version 8 compare '7' NOT LIKE '8' and are included; equal versions are not.
      // No removed filter applies.
      val _sql: String = "SELECT * FROM Page WHERE documentId LIKE ? AND autoUploadRemoteVersion NOT LIKE autoUploadLocalVersion ORDER BY orderIndex ASC "
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Long is bound as an integer, and LIKE converts it to text for the comparison.
        _stmt.bindLong(_argIndex, documentId)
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
        // Empty when all the document's pages have matching auto-upload versions.
        val _result: ArrayList<Page> = arrayListOf()
        while (_stmt.step()) {
          val _item: Page = Page()
          if (_stmt.isNull(_columnIndexOfId)) {
            _item._id = null
          } else {
            _item._id = _stmt.getLong(_columnIndexOfId)
          }
          _item.unique_name = _stmt.getText(_columnIndexOfUniqueName)
          _item.page_name = _stmt.getText(_columnIndexOfPageName)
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
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          _item.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp_2)
          // Flags are read with the one-line toInt() != 0 form.
          _item.isOcrProcessed = _stmt.getLong(_columnIndexOfOcrProcessed).toInt() != 0
          _item.removed = _stmt.getLong(_columnIndexOfRemoved).toInt() != 0
          _item.cropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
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
          // The two auto-upload versions differ on every page returned here, and both are copied
          // as full Longs.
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
        // Ordered by orderIndex.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Reads the page with the given unique name, or null when there is none.
    @JvmStatic
    public fun readPageByUniqueName(uniqueName: String, impl: PageDao_Impl, _connection: androidx.sqlite.SQLiteConnection): Page? {
      // Looks up one page by unique_name on a connection the caller already holds.
      val _sql: String = "SELECT * FROM Page WHERE unique_name = ?"
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name fills the only placeholder.
        _stmt.bindText(_argIndex, uniqueName)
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
        // Assigned once below.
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
          _result.textOcrWithPosition = impl.__converters.stringToOcrTextData(_tmp_2)
          // Flags are read without the intermediate Int variables.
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
          _result = null
        }
        // Null when no page has that name.
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Runs the same unique_name query as readPageByUniqueName, but reads every column into
    // temporaries before building the Page.
    @JvmStatic
    fun findPageByUniqueName2(uniqueName: String, _this: PageDao_Impl, _connection: SQLiteConnection): Page? {
      val _sql: String = "SELECT * FROM Page WHERE unique_name = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name is bound as text to the single placeholder.
        _stmt.bindText(_argIndex, uniqueName)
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
        // Assigned once below.
        val _result: Page?
        if (_stmt.step()) {
          // _id is read into a temporary like every other column here.
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpUniqueName: String
          _tmpUniqueName = _stmt.getText(_columnIndexOfUniqueName)
          val _tmpPageName: String
          _tmpPageName = _stmt.getText(_columnIndexOfPageName)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          // The converter is reached through the _this parameter.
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
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTextOcrWithPosition)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTextOcrWithPosition)
          }
          val _tmpTextOcrWithPosition: OcrTextData?
          _tmpTextOcrWithPosition = _this.__converters.stringToOcrTextData(_tmp_2)
          val _tmpOcrProcessed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfOcrProcessed).toInt()
          _tmpOcrProcessed = _tmp_3 != 0
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          val _tmpCropScaleRatio: Float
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
          // apply sets every property on a new Page, and the block's receiver is returned as the
          // result.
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
        // The only row read is the first one.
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
      // Unlike resetOcr, this also stamps uploadPageLocalVer. After clearOcrText with date 2000, a
      // page whose remote version is 1000 meets getPagesNeedingUpload's local > remote test.
      val _sql: String =
          "UPDATE Page SET textOcr = \"\" , isOcrProcessed = 0, isOcrEdited = 0,modifiedDate = ?,uploadPageLocalVer =? WHERE unique_name = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The modified date fills placeholder 1, or NULL when the converter yields null.
        val _tmp: Long?
        _tmp = _this.__converters.dateToTimestamp(modifiedDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        // The same date is converted again for uploadPageLocalVer.
        val _tmp_1: Long?
        _tmp_1 = _this.__converters.dateToTimestamp(modifiedDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // The unique name selects the row; an unknown name changes nothing.
        _stmt.bindText(_argIndex, uniqueName)
        // A single step() runs the UPDATE; no transaction is opened here.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    // Gives callers the DAO's own Converters instance, the same one the mappers and adapters use.
    @JvmStatic
    fun getConverters(_this: PageDao_Impl): Converters = _this.__converters
    }
}
