/*
 * Holds one scanned page's editing state as a serializable data class: the paths of its image
 * files, crop points kept as a JSON string, and filter, rotation, brightness, contrast and resize
 * settings.
 */
package com.zoho.android.documentscanner.database.model

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments; data-class equality
 * compares all eighteen properties, file paths included.
 */
data class TempPage(
    var _id: Long? = null,
    var tempId: Long? = null,
    var originalPath: String = "",
    var previewPath: String = "",
    var originalCroppedImagePath: String = "",
    var markupPath: String = "",
    var cleanupInCroppedPath: String = "",
    var cleanupInOriginalPath: String = "",
    var originalCroppedMarkupPath: String = "",
    var cropPointsJsonString: String? = null,
    var cropScaleRatio: Float = 1f,
    var imageFilterType: Int = 0,
    var rotateDegrees: Int = 0,
    var pageBrightness: Int = 0,
    var pageContrast: Int = 0,
    var pageResizeRatioJsonString: String = "0,0",
    var pageResizePaperSize: String = "Autofit",
    var pageResizeOrientation: String = "Portrait"
) : Serializable
