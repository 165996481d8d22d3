package com.zoho.android.documentscanner.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * Brightness and contrast of a page image, as the edit screens' sliders set them: each runs from
 * -100 to 100, and 0 leaves the image as it is.
 */
class FilterImage private constructor() {

    /** A new bitmap with the adjustment applied; the source stays untouched. */
    fun adjustBrightnessContrast(bitmap: Bitmap?, brightness: Int, contrast: Int): Bitmap? {
        if (bitmap == null || (brightness == 0 && contrast == 0)) return bitmap
        // Contrast scales each channel around mid-grey; brightness then shifts it.
        val scale = (contrast + 100) / 100f
        val translate = (1 - scale) * 127.5f + brightness * 255 / 100f
        val matrix = ColorMatrix(
            floatArrayOf(
                scale, 0f, 0f, 0f, translate,
                0f, scale, 0f, 0f, translate,
                0f, 0f, scale, 0f, translate,
                0f, 0f, 0f, 1f, 0f
            )
        )
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    companion object {
        private val sharedInstance by lazy { FilterImage() }

        @JvmStatic
        fun getInstance(): FilterImage = sharedInstance
    }
}
