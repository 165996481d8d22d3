/*
 * Sets the preview filter's text thickness from the page before converting, so the returned bitmap
 * for the current filter type uses it.
 */
package com.zoho.android.documentscanner.crop

import android.graphics.Bitmap
import com.zoho.android.documentscanner.utils.Log

class ApplyTextSizeImage(private val activity: CropActivity) {
    operator fun invoke(): Bitmap {

        with(activity) {
            filterImgPreview.setTextThickness(page.thickness)
            Log.d("seekbar", page.thickness.toString())
            return filterImgPreview.setConvertImage(currentFilterType)
        }
    }
}
