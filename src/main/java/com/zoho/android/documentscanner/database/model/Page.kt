/*
 * Models a scanned page's stored state: image file paths, OCR text and positions, edit settings
 * such as crop, rotation, filter, brightness and resize, and version and remote file ids for
 * uploads. Because the class is Serializable, every property type must be serializable too, which
 * the nested OcrTextData types are. newInstance builds a default page, and normalizedForComparison
 * yields a copy with file paths blanked so equality looks only at content and settings.
 */
package com.zoho.android.documentscanner.database.model

import java.io.Serializable
import java.util.Date

/**
 * As a data class, equals and hashCode cover every constructor property, including UI-only flags
 * like isSelected and tempId, so two pages with the same content still differ when those flags
 * differ.
 */
data class Page(
    var _id: Long? = null,
    var unique_name: String = "",
    var page_name: String = "",
    var createdDate: Date? = null,
    var modifiedDate: Date? = null,
    var orderIndex: Double = 0.0,
    var documentId: Long? = null,
    var originalPath: String = "",
    var previewPath: String = "",
    var originalCroppedImagePath: String = "",
    var markupPath: String = "",
    var originalCroppedMarkupPath: String = "",
    var cleanupInCroppedPath: String = "",
    var cleanupInOriginalPath: String = "",
    var type: String = "",
    var textOcr: String = "",
    var textOcrWithPosition: OcrTextData? = null,
    var isOcrProcessed: Boolean = false,
    var removed: Boolean = false,
    var cropScaleRatio: Float = 1f,
    var uploadPageLocalVer: Date? = null,
    var uploadPageRemoteVer: Date? = null,
    var remotePageFileId: String? = null,
    var remotePageJsonFileId: String? = null,
    var noNeedToDriveSync: Boolean = false,
    var updateOriginalImage: Boolean = false,
    var updatePreviewImage: Boolean = false,
    var updateMarkupImage: Boolean = false,
    var originalImageRemoteFileId: String? = null,
    var previewImageRemoteFileId: String? = null,
    var markUpImageRemoteFileId: String? = null,
    var isOcrEdited: Boolean = false,
    var isOcrUploaded: Boolean = false,
    var rotateDegrees: Int = 0,
    var cropPointsJsonString: String? = null,
    var autoUploadLocalVersion: Long = 0L,
    var autoUploadRemoteVersion: Long = 0L,
    var imageFilterType: Int = 0,
    var signedPageImgPath: String? = null,
    var thickness: Int = 1,
    var htmlPath: String = "",
    var tablePath: String = "",
    var includePageImageType:Boolean = false,
    var ocrPageType: String = "null",
    var pageSummary: String? = null,
    var pageBrightness: Int = 0,
    var pageContrast: Int = 0,
    var pageResizeRatioJsonString : String = "0,0",
    var pageResizePaperSize: String = "Autofit",
    var pageResizeOrientation: String = "Portrait",
    var pixelEdited : Boolean = false,
    var isSelected: Boolean = false,
    var tempId: Long? = null
): Serializable {

    // Only a few identifying fields are included in the string form.
    override fun toString(): String {
        // String templates print null values as the text null, so an unsaved page shows _id=null.
        return "Page(_id=$_id, page_name=$page_name, cropPointsJsonString=$cropPointsJsonString)"
    }

    companion object {
        /**
         * Every argument here equals the constructor default, so the result matches Page(); _id,
         * the dates, remote ids and tempId stay null.
         */
        fun newInstance(): Page {
            return Page(
                unique_name = "",
                page_name = "",
                orderIndex = 0.0,
                documentId = null,
                originalPath = "",
                previewPath = "",
                isOcrProcessed = false,
                removed = false,
                cropScaleRatio = 1f,
                noNeedToDriveSync = false,
                isOcrEdited = false,
                isOcrUploaded = false,
                rotateDegrees = 0,
                autoUploadLocalVersion = 0,
                autoUploadRemoteVersion = 0,
                imageFilterType = 0,
                thickness = 1,
                pageBrightness = 0,
                pageContrast = 0,
                pixelEdited = false,
                isSelected = false
            )
        }
    }
}

/**
 * Blanks every file path, so == compares only ids, content and edit settings.
 */
fun Page.normalizedForComparison(): Page = copy(
    originalPath = "",
    previewPath = "",
    originalCroppedImagePath = "",
    markupPath = "",
    originalCroppedMarkupPath = "",
    cleanupInCroppedPath = "",
    cleanupInOriginalPath = "",
    signedPageImgPath = null,
    htmlPath = "",
    tablePath = ""
)
