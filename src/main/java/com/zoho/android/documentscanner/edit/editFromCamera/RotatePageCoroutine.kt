/*
 * Rotates a temp page's preview and cropped image along with its markup and cleanup files, and
 * reports success as a Boolean instead of throwing.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.android.documentscanner.utils.Log

class RotatePageCoroutine(private val page: TempPage) {

    fun run(): Boolean {
        // Any throwable from the rotation gives false after being logged.
        return runCatching {
            EditCrop.rotateAllFiles(
                listOf(page.previewPath, page.originalCroppedImagePath),
                listOf(page.originalCroppedMarkupPath, page.cleanupInCroppedPath)
            )
        }.onFailure {
            Log.logErrorWithThrowable("EditFromCameraActivity", "Rotate failed", it)
        }.isSuccess
    }
}
