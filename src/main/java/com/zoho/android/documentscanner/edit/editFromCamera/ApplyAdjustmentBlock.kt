/*
 * Rebuilds a page's preview from a caller-supplied base bitmap and writes it to the page's
 * existing preview path, so the stored path does not change.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

internal fun EditFromCameraActivity.applyAdjustmentBlock(base: android.graphics.Bitmap, page: com.zoho.android.documentscanner.database.model.TempPage) {
	val filterImage = com.zoho.android.documentscanner.utils.FilterImage.getInstance()
	var processed = filterImage.adjustBrightnessContrast(base, page.pageBrightness, page.pageContrast)
	// Layers go on in a fixed order: brightness and contrast first, then markup, then cleanup; a
	// layer whose file is missing is skipped.
	if (java.io.File(page.originalCroppedMarkupPath).exists()) {
		processed = com.zoho.android.documentscanner.utils.MarkUpUtils.overlayBitmaps(
			android.graphics.BitmapFactory.decodeFile(page.originalCroppedMarkupPath),
			processed
		)
	}
	if (java.io.File(page.cleanupInCroppedPath).exists()) {
		processed = com.zoho.android.documentscanner.utils.MarkUpUtils.overlayBitmaps(
			android.graphics.BitmapFactory.decodeFile(page.cleanupInCroppedPath),
			processed
		)
	}
	com.zoho.android.documentscanner.utils.BitmapUtils(this).writeBitmapToFile(processed, page.previewPath)
}
