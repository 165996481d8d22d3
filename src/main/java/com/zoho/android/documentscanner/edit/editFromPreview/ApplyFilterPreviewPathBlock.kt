/*
 * Rebuilds a page preview from the stored cropped image by applying the given legacy filter type,
 * then brightness and contrast, then the markup and cleanup layers when present. The result is
 * saved as a new bitmap rather than written over the current preview.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.graphics.BitmapFactory

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.scanengine.EditFilters
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.FilterImage
import com.zoho.android.documentscanner.utils.MarkUpUtils

import java.io.File

// Builds a temporary filtered preview for the page; returns null when the cropped image can't be decoded.
fun applyFilterPreviewPathBlock(page: Page, type: Int, activity: EditFromPreviewActivity): String? {
    val bitmap = BitmapFactory.decodeFile(page.originalCroppedImagePath) ?: return null
    val changed = EditFilters.applyLegacyFilter(bitmap, type)
    var adj = FilterImage.getInstance().adjustBrightnessContrast(changed, page.pageBrightness, page.pageContrast)
    if (File(page.originalCroppedMarkupPath).exists()) {
        adj = MarkUpUtils.overlayBitmaps(BitmapFactory.decodeFile(page.originalCroppedMarkupPath), adj)
    }
    if (File(page.cleanupInCroppedPath).exists()) {
        adj = MarkUpUtils.overlayBitmaps(BitmapFactory.decodeFile(page.cleanupInCroppedPath), adj)
    }
    // The returned path comes from saving under the "temp_pre" name with the page id, and the
    // page's own previewPath is left unchanged here.
    return BitmapUtils(activity).saveDocumentBitmap(adj, "temp_pre", page._id)
}
