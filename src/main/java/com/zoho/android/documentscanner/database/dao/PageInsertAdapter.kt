/*
 * Writes a Page into the `Page` table as one row. The SQL comes from createQuery and the values
 * from bind. bind fills each placeholder from a Page property in the same order the columns are
 * listed, so the Nth column takes bind index N, counting from 1. Dates go through the injected
 * Converters to nullable Long values, booleans become 1 or 0, numbers are widened to Long or
 * Double, and the positioned OCR data is turned into a JSON string with Gson. Nullable properties
 * bind SQL NULL when they are absent.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.OcrTextData
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters

/**
 * The caller supplies this Converters instance, and this file uses it only for the four date-like
 * properties, turning each into a nullable Long.
 */
internal class PageInsertAdapter(
        private val `__converters`: Converters
) : EntityInsertAdapter<Page>() {
    /**
     * OR REPLACE means a row that clashes on the key or on another unique constraint is deleted
     * and this one is written in its place, so inserting a Page with an existing `_id` overwrites
     * that row instead of failing.
     */
    protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Page` (`_id`,`unique_name`,`page_name`,`createdDate`,`modifiedDate`,`orderIndex`,`documentId`,`originalPath`,`previewPath`,`originalCroppedImagePath`,`markupPath`,`originalCroppedMarkupPath`,`cleanupInCroppedPath`,`cleanupInOriginalPath`,`type`,`textOcr`,`textOcrWithPosition`,`isOcrProcessed`,`removed`,`cropScaleRatio`,`uploadPageLocalVer`,`uploadPageRemoteVer`,`remotePageFileId`,`remotePageJsonFileId`,`noNeedToDriveSync`,`updateOriginalImage`,`updatePreviewImage`,`updateMarkupImage`,`originalImageRemoteFileId`,`previewImageRemoteFileId`,`markUpImageRemoteFileId`,`isOcrEdited`,`isOcrUploaded`,`rotateDegrees`,`cropPointsJsonString`,`autoUploadLocalVersion`,`autoUploadRemoteVersion`,`imageFilterType`,`signedPageImgPath`,`thickness`,`htmlPath`,`tablePath`,`includePageImageType`,`ocrPageType`,`pageSummary`,`pageBrightness`,`pageContrast`,`pageResizeRatioJsonString`,`pageResizePaperSize`,`pageResizeOrientation`,`pixelEdited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indices here must stay aligned with the column list in the query: inserting or moving a
     * column means renumbering every later bind call, or values land in the wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: Page) {
        val _tmpId: Long? = entity._id
        // With no `_id`, NULL is bound; if `_id` is an INTEGER PRIMARY KEY, SQLite then picks a
        // new row id.
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId)
        }
        // These text properties are bound without a null check, which Kotlin allows only for
        // non-null Strings, so these columns never receive NULL from this adapter.
        statement.bindText(2, entity.unique_name)
        statement.bindText(3, entity.page_name)
        // The converter may return null, in which case the column gets NULL instead of a number.
        val _tmp: Long? = __converters.dateToTimestamp(entity.createdDate)
        if (_tmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmp)
        }
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.modifiedDate)
        if (_tmp_1 == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmp_1)
        }
        statement.bindDouble(6, entity.orderIndex.toDouble())
        val _tmpDocumentId: Long? = entity.documentId
        if (_tmpDocumentId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpDocumentId)
        }
        statement.bindText(8, entity.originalPath)
        statement.bindText(9, entity.previewPath)
        statement.bindText(10, entity.originalCroppedImagePath)
        statement.bindText(11, entity.markupPath)
        statement.bindText(12, entity.originalCroppedMarkupPath)
        statement.bindText(13, entity.cleanupInCroppedPath)
        statement.bindText(14, entity.cleanupInOriginalPath)
        statement.bindText(15, entity.type)
        statement.bindText(16, entity.textOcr)
        // OCR text with positions is stored as JSON
        val _tmpTextOcrWithPosition: OcrTextData? = entity.textOcrWithPosition
        // A new Gson is built on every bind call, but serialisation runs only when positioned OCR
        // data is present; otherwise column 17 gets NULL.
        val _tmpGson = Gson()
        val _tmpTextOcrJson: String? =
                if (_tmpTextOcrWithPosition != null) _tmpGson.toJson(_tmpTextOcrWithPosition) else null
        if (_tmpTextOcrJson == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpTextOcrJson)
        }
        // Booleans are stored as integers, 1 for true and 0 for false, and every flag below
        // follows the same pattern.
        val _tmp_2: Int = if (entity.isOcrProcessed) 1 else 0
        statement.bindLong(18, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.removed) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
        statement.bindDouble(20, entity.cropScaleRatio.toDouble())
        val _tmp_4: Long? = __converters.dateToTimestamp(entity
                .uploadPageLocalVer)
        if (_tmp_4 == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, _tmp_4)
        }
        val _tmp_5: Long? = __converters.dateToTimestamp(entity
                .uploadPageRemoteVer)
        if (_tmp_5 == null) {
            statement.bindNull(22)
        } else {
            statement.bindLong(22, _tmp_5)
        }
        // Nullable text columns follow one pattern: a null property binds NULL, and otherwise the
        // string itself is bound.
        val _tmpRemotePageFileId: String? = entity.remotePageFileId
        if (_tmpRemotePageFileId == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmpRemotePageFileId)
        }
        val _tmpRemotePageJsonFileId: String? = entity.remotePageJsonFileId
        if (_tmpRemotePageJsonFileId == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, _tmpRemotePageJsonFileId)
        }
        val _tmp_6: Int = if (entity.noNeedToDriveSync) 1 else 0
        statement.bindLong(25, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.updateOriginalImage) 1 else 0
        statement.bindLong(26, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.updatePreviewImage) 1 else 0
        statement.bindLong(27, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.updateMarkupImage) 1 else 0
        statement.bindLong(28, _tmp_9.toLong())
        val _tmpOriginalImageRemoteFileId: String? = entity.originalImageRemoteFileId
        if (_tmpOriginalImageRemoteFileId == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, _tmpOriginalImageRemoteFileId)
        }
        val _tmpPreviewImageRemoteFileId: String? = entity.previewImageRemoteFileId
        if (_tmpPreviewImageRemoteFileId == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, _tmpPreviewImageRemoteFileId)
        }
        val _tmpMarkUpImageRemoteFileId: String? = entity.markUpImageRemoteFileId
        if (_tmpMarkUpImageRemoteFileId == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, _tmpMarkUpImageRemoteFileId)
        }
        val _tmp_10: Int = if (entity.isOcrEdited) 1 else 0
        statement.bindLong(32, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isOcrUploaded) 1 else 0
        statement.bindLong(33, _tmp_11.toLong())
        // Whole-number settings are widened with toLong because integers are bound only through
        // bindLong; a rotateDegrees of 90 is bound as 90L.
        statement.bindLong(34, entity.rotateDegrees.toLong())
        val _tmpCropPointsJsonString: String? = entity.cropPointsJsonString
        if (_tmpCropPointsJsonString == null) {
            statement.bindNull(35)
        } else {
            statement.bindText(35, _tmpCropPointsJsonString)
        }
        statement.bindLong(36, entity.autoUploadLocalVersion.toLong())
        statement.bindLong(37, entity.autoUploadRemoteVersion.toLong())
        statement.bindLong(38, entity.imageFilterType.toLong())
        val _tmpSignedPageImgPath: String? = entity.signedPageImgPath
        if (_tmpSignedPageImgPath == null) {
            statement.bindNull(39)
        } else {
            statement.bindText(39, _tmpSignedPageImgPath)
        }
        statement.bindLong(40, entity.thickness.toLong())
        statement.bindText(41, entity.htmlPath)
        statement.bindText(42, entity.tablePath)
        val _tmp_12: Int = if (entity.includePageImageType) 1 else 0
        statement.bindLong(43, _tmp_12.toLong())
        statement.bindText(44, entity.ocrPageType)
        val _tmpPageSummary: String? = entity.pageSummary
        if (_tmpPageSummary == null) {
            statement.bindNull(45)
        } else {
            statement.bindText(45, _tmpPageSummary)
        }
        statement.bindLong(46, entity.pageBrightness.toLong())
        statement.bindLong(47, entity.pageContrast.toLong())
        statement.bindText(48, entity.pageResizeRatioJsonString)
        statement.bindText(49, entity.pageResizePaperSize)
        statement.bindText(50, entity.pageResizeOrientation)
        // pixelEdited fills the final placeholder, index 51, which matches the last column in the
        // list.
        val _tmp_13: Int = if (entity.pixelEdited) 1 else 0
        statement.bindLong(51, _tmp_13.toLong())
    }
}
