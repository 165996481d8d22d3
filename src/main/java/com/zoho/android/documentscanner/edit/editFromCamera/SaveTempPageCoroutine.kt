/*
 * Writes one edited page back onto its original temp page. It finds the original with the same
 * tempId and copies the six image, markup and cleanup files from the edited paths over the
 * original paths. It then carries over the crop, filter, rotation, brightness, contrast and resize
 * settings and saves the original row.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import com.zoho.android.documentscanner.utils.StorageUtils

class SaveTempPageCoroutine(
    private val activity: EditFromCameraActivity,
    private val changed: TempPage
) {

    suspend fun run() {
        // A changed page with no matching original is dropped: no files are copied and no row is
        // updated.
        val page = activity.originalTempPagesList.firstOrNull {
            it.tempId == changed.tempId
        } ?: return

        StorageUtils.getInstance().copyFile(changed.previewPath, page.previewPath)
        StorageUtils.getInstance().copyFile(changed.originalCroppedImagePath, page.originalCroppedImagePath)
        StorageUtils.getInstance().copyFile(changed.markupPath, page.markupPath)
        StorageUtils.getInstance().copyFile(changed.originalCroppedMarkupPath, page.originalCroppedMarkupPath)
        StorageUtils.getInstance().copyFile(changed.cleanupInCroppedPath, page.cleanupInCroppedPath)
        StorageUtils.getInstance().copyFile(changed.cleanupInOriginalPath, page.cleanupInOriginalPath)
        page.cropPointsJsonString = changed.cropPointsJsonString
        page.imageFilterType = changed.imageFilterType
        page.rotateDegrees = changed.rotateDegrees
        page.pageBrightness = changed.pageBrightness
        page.pageContrast = changed.pageContrast
        page.pageResizeRatioJsonString = changed.pageResizeRatioJsonString
        page.pageResizePaperSize = changed.pageResizePaperSize
        page.pageResizeOrientation = changed.pageResizeOrientation
        // Only the original object is saved, so the row keeps the original file paths, which now
        // hold the edited content.
        DocScannerDatabase.getOrCreateInstance()?.getTempPageDao()?.updateTempPage(page)
    }
}
