/*
 * Pairs a bitmap with its rotation in degrees, which defaults to zero.
 */
package com.zoho.sign.sdk.documentScanner.model

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class RotateDetails(
    var bitmap: Bitmap,
    var degreeRotated: Int = 0
)
