package com.zoho.android.documentscanner.edit.editFromPreview

import android.graphics.BitmapFactory
import androidx.core.view.isVisible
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
        // Kept only if the adjust panel is still open on the same page, so a load that ends after
        // the panel closed does not bring back a stale bitmap.
        activity.runOnUiThread {
            if (activity.binding.adjustSeekBarLayout.isVisible && activity.selectedPage === selectedPage) {
                activity.tempBitmapForAdjust = bitmap
            }
        }
    }
}
