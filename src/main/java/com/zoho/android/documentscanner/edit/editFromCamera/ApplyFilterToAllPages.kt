/*
 * Applies one filter to every changed page in turn, rebuilding each preview with the same steps as
 * the single-page preview and storing the new path on the page. Each page is refreshed on the main
 * thread as soon as it is saved, and one toast follows the loop.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditFromCameraActivity.applyFilterToAllPages(type: Int) {
	changedTempPagesList.forEach { page ->
		page.imageFilterType = type
		// A page whose crop fails to decode is skipped, but its new filter type has already been
		// recorded.
		val base = android.graphics.BitmapFactory.decodeFile(page.originalCroppedImagePath) ?: return@forEach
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
		page.previewPath = com.zoho.android.documentscanner.utils.BitmapUtils(this)
			.saveDocumentBitmap(processed, "temp_pre", page._id)
		withContext(Dispatchers.Main) {
			notifyPageChanged(page)
		}
		// Both bitmaps are released for each page once it has been saved and refreshed.
		filtered.recycle()
		processed?.recycle()
	}
	withContext(Dispatchers.Main) {
		showFilterAppliedToast()
	}
}
