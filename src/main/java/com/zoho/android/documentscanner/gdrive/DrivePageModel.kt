/*
 * Holds one page's metadata as mutable fields with no logic, covering image paths, remote file
 * ids, OCR text and upload versions.
 */
package com.zoho.android.documentscanner.gdrive

import java.util.Date

class DrivePageModel {
    var autoUploadLocalVersion: Long = 0L
    var autoUploadRemoteVersion: Long = 0L
    var createdDate: Date? = null
    var cropPointsJsonString: String? = null
    /**
     * This field and documentId are nullable yet start non-null, as an empty string and 0L.
     */
    var documentUniqueName: String? = ""
    var documentId: Long? = 0L
    var isOcrProcessed: Boolean = false
    var markUpImageRemoteFileId: String? = null
    var markupPath: String = ""
    var modifiedDate: Date? = null
    var name: String = ""
    /**
     * Being a Double, orderIndex can hold fractional positions such as 1.5.
     */
    var orderIndex: Double = 0.0
    var originalImageRemoteFileId: String? = null
    var originalPath: String = ""
    var pageName: String = ""
    var previewImageRemoteFileId: String? = null
    var previewPath: String = ""
    var remotePageFileId: String? = null
    var remotePageJsonFileId: String? = null
    var removed: Boolean = false
    var rotateDegrees: Int = 0
    var textOcr: String = ""
    var type: String = ""
    var updateMarkupImage: Boolean = false
    var updateOriginalImage: Boolean = false
    var updatePreviewImage: Boolean = false
    var uploadPageLocalVer: Date? = null
    var uploadPageRemoteVer: Date? = null
    /**
     * Defaults to 1, unlike the other Int fields, which start at 0.
     */
    var imageFilterType: Int = 1
}
