/*
 * Holds one captured image's state: three file paths, a rotation in degrees, optional
 * georegression points and an integer filter type.
 */
package com.zoho.sign.sdk.documentScanner.model

import androidx.annotation.Keep
import georegression.struct.point.Point2D_F64

/**
 * pointList has no default, so every constructor call must pass it, even as null.
 */
@Keep
data class CapturedImageDetails(
    var savedImagePath: String = "",
    var cropImagePath: String = "",
    var filterImagePath: String = "",
    var degreeRotated: Int = 0,
    var pointList: List<Point2D_F64>?,
    var filterType :Int = 1
)
