/*
 * Writes a captured business card image to the given path through an atomic write, and logs any
 * failure instead of rethrowing it.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.scanengine.CapturedImage
import com.zoho.android.documentscanner.scanengine.PageFiles
import com.zoho.android.documentscanner.utils.Log
import java.io.File

internal fun CameraViewFragment.onImageCaptured11(image: CapturedImage, businessCardImagePath: String) {
    try {
        try {
            PageFiles.writeAtomically(File(businessCardImagePath)) { image.exportOriginalToFile(it) }
        } finally {
            // Runs even when the write throws, so the still file is removed on every path.
            image.deleteStillFile()
        }
    } catch (e: Exception) {
        Log.logErrorWithThrowable("CameraViewFragment", "Could not save the business card image", e)
    }
}
