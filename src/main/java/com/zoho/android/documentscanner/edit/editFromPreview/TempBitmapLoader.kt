package com.zoho.android.documentscanner.edit.editFromPreview

import android.graphics.BitmapFactory
import com.zoho.android.documentscanner.scanengine.EditFilters

/**
 * Creates the temporary bitmap used while adjusting the image.
 */
class TempBitmapLoader(
    private val activity: EditFromPreviewActivity,
) {

    fun load() {
        val selectedPage = activity.selectedPage
        // If the file cannot be decoded, no filter runs and tempBitmap becomes null.
        val bitmap = BitmapFactory.decodeFile(selectedPage.originalCroppedImagePath)?.let {
            EditFilters.applyLegacyFilter(it, selectedPage.imageFilterType)
        }
        activity.tempBitmapForAdjust = bitmap
    }
}
