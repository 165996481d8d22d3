/*
 * Rotates a page's files through EditCrop, passing the preview and cropped image as pixel files
 * and the cropped markup and cleanup paths as vector files. Any throwable is logged and yields
 * false instead of propagating.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.android.documentscanner.utils.Log

internal suspend fun rotateTurnedPage(page: Page): Boolean {
	return try {
		val pixelFilePaths: List<String> = listOf(page.previewPath, page.originalCroppedImagePath)
		val vectorFilePaths: List<String> = listOf(page.originalCroppedMarkupPath, page.cleanupInCroppedPath)
		EditCrop.rotateAllFiles(pixelFilePaths, vectorFilePaths)
		true
	} catch (throwable: Throwable) {
		Log.logErrorWithThrowable("EditFromPreviewActivity", "Rotate failed", throwable)
		false
	}
}
