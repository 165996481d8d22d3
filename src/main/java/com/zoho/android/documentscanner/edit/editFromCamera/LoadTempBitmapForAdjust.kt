/*
 * Decodes the selected page's cropped image, reapplies its stored filter and caches the result in
 * tempBitmapForAdjust; a failed decode stores null.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.graphics.BitmapFactory
import com.zoho.android.documentscanner.scanengine.EditFilters

internal fun EditFromCameraActivity.loadTempBitmapForAdjust() {
    val temp = BitmapFactory.decodeFile(selectedPage.originalCroppedImagePath)
    val filtered = temp?.let {
        EditFilters.applyLegacyFilter(it, selectedPage.imageFilterType)
    }
    tempBitmapForAdjust = filtered
}
