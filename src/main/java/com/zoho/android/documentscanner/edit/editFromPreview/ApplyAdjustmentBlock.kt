/*
 * Recomputes a page preview from a caller-supplied base bitmap. It applies brightness and contrast
 * first, then any saved markup and cleanup layers, and writes the result over the existing preview
 * file.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.FilterImage
import com.zoho.android.documentscanner.utils.MarkUpUtils

import java.io.File

// Re-applies brightness/contrast, overlays markup and cleanup layers, and rewrites the page preview.
fun applyAdjustmentBlock(baseBitmap: Bitmap, page: Page, activity: EditFromPreviewActivity) {
    var adjusted = FilterImage.getInstance().adjustBrightnessContrast(baseBitmap, page.pageBrightness, page.pageContrast)
    // Each layer is decoded only when its file exists, and the decoded layer is passed first with
    // the current result second.
    if (File(page.originalCroppedMarkupPath).exists()) {
        adjusted = MarkUpUtils.overlayBitmaps(BitmapFactory.decodeFile(page.originalCroppedMarkupPath), adjusted)
    }
    // This runs after the markup step, so cleanup is combined with the already marked-up image.
    if (File(page.cleanupInCroppedPath).exists()) {
        adjusted = MarkUpUtils.overlayBitmaps(BitmapFactory.decodeFile(page.cleanupInCroppedPath), adjusted)
    }
    BitmapUtils(activity).writeBitmapToFile(adjusted, page.previewPath)
}
