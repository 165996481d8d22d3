/*
 * Writes a Page's values over an existing row of the `Page` table. bind fills indices 1 to 51 in
 * the same column order as the SET clause. It then binds the entity's `_id` a second time at index
 * 52 for the WHERE clause. The row to change is therefore chosen by the entity's own key, and
 * `_id` is rewritten to that same value. Conversions match PageInsertAdapter: dates go through the
 * injected Converters, booleans become 1 or 0, numbers are widened to Long or Double, and
 * positioned OCR data is serialised with Gson.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.OcrTextData
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.Converters

internal class PageUpdateAdapter(
        private val `__converters`: Converters
) : EntityDeleteOrUpdateAdapter<Page>() {
    /**
     * OR ABORT makes a constraint violation, such as a clash on a unique column, fail this
     * statement and undo its changes with an error, rather than replace another row.
     */
    protected override fun createQuery(): String =
            "UPDATE OR ABORT `Page` SET `_id` = ?,`unique_name` = ?,`page_name` = ?,`createdDate` = ?,`modifiedDate` = ?,`orderIndex` = ?,`documentId` = ?,`originalPath` = ?,`previewPath` = ?,`originalCroppedImagePath` = ?,`markupPath` = ?,`originalCroppedMarkupPath` = ?,`cleanupInCroppedPath` = ?,`cleanupInOriginalPath` = ?,`type` = ?,`textOcr` = ?,`textOcrWithPosition` = ?,`isOcrProcessed` = ?,`removed` = ?,`cropScaleRatio` = ?,`uploadPageLocalVer` = ?,`uploadPageRemoteVer` = ?,`remotePageFileId` = ?,`remotePageJsonFileId` = ?,`noNeedToDriveSync` = ?,`updateOriginalImage` = ?,`updatePreviewImage` = ?,`updateMarkupImage` = ?,`originalImageRemoteFileId` = ?,`previewImageRemoteFileId` = ?,`markUpImageRemoteFileId` = ?,`isOcrEdited` = ?,`isOcrUploaded` = ?,`rotateDegrees` = ?,`cropPointsJsonString` = ?,`autoUploadLocalVersion` = ?,`autoUploadRemoteVersion` = ?,`imageFilterType` = ?,`signedPageImgPath` = ?,`thickness` = ?,`htmlPath` = ?,`tablePath` = ?,`includePageImageType` = ?,`ocrPageType` = ?,`pageSummary` = ?,`pageBrightness` = ?,`pageContrast` = ?,`pageResizeRatioJsonString` = ?,`pageResizePaperSize` = ?,`pageResizeOrientation` = ?,`pixelEdited` = ? WHERE `_id` = ?"

    /**
     * The SET indices must follow the column order in the query text, and the WHERE key always
     * takes the last index, so adding a column moves the key from 52 to 53.
     */
    protected override fun bind(statement: SQLiteStatement, entity: Page) {
        val _tmpId: Long? = entity._id
        // This is the SET value for `_id`; it comes from the same property as the WHERE key, so an
        // update never moves a row to a different key.
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId)
        }
        statement.bindText(2, entity.unique_name)
        statement.bindText(3, entity.page_name)
        // Dates are converted the same way as on insert, and a null result from the converter sets
        // the column to NULL.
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
        // orderIndex becomes a Double before binding, so a value of 3 is bound as 3.0.
        statement.bindDouble(6, entity.orderIndex.toDouble())
        val _tmpDocumentId: Long? = entity.documentId
        if (_tmpDocumentId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpDocumentId)
        }
        // These text columns are bound without a null check, which Kotlin allows only for non-null
        // String properties.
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
        // Each call makes its own Gson; if textOcrWithPosition is null, no JSON is produced and
        // the update sets the stored OCR positions to NULL.
        val _tmpGson = Gson()
        val _tmpTextOcrJson: String? =
                if (_tmpTextOcrWithPosition != null) _tmpGson.toJson(_tmpTextOcrWithPosition) else null
        if (_tmpTextOcrJson == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpTextOcrJson)
        }
        // Flags are written as 1 or 0; for example, a page with removed set to true writes 1 into
        // `removed`.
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
        // A null remote id sets this column back to NULL, so updating with a Page that lacks the
        // id erases any id already stored.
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
        // rotateDegrees and the other whole-number settings go through toLong because integers are
        // bound only as Long.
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
        val _tmp_13: Int = if (entity.pixelEdited) 1 else 0
        // pixelEdited is the last SET value at index 51, directly before the key.
        statement.bindLong(51, _tmp_13.toLong())
        // Key for the WHERE clause
        val _tmpId_1: Long? = entity._id
        // With a null `_id`, the WHERE test `_id` = NULL is never true in SQL, so the statement
        // changes no row and raises no error.
        if (_tmpId_1 == null) {
            statement.bindNull(52)
        } else {
            statement.bindLong(52, _tmpId_1)
        }
    }
}
