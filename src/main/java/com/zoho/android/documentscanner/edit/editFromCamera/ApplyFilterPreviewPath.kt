/*
 * Builds a filtered preview for one page without changing the page. It decodes the original crop,
 * applies the chosen legacy filter, then brightness and contrast, overlays the markup and cleanup
 * layers, and saves the result as a new file whose path it returns.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

internal fun EditFromCameraActivity.applyFilterPreviewPath(page: com.zoho.android.documentscanner.database.model.TempPage, type: Int): String? {
	// Returns null when the original crop cannot be decoded, so callers must handle a missing
	// preview.
	val base = android.graphics.BitmapFactory.decodeFile(page.originalCroppedImagePath) ?: return null
	val filtered = com.zoho.android.documentscanner.scanengine.EditFilters.applyLegacyFilter(base, type)
	val filterImage = com.zoho.android.documentscanner.utils.FilterImage.getInstance()
	var processed = filterImage.adjustBrightnessContrast(filtered, page.pageBrightness, page.pageContrast)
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
	return com.zoho.android.documentscanner.utils.BitmapUtils(this)
		.saveDocumentBitmap(processed, "temp_pre", page.tempId)
}
