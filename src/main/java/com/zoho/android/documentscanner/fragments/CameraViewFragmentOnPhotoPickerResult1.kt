/*
 * Imports each picked URI through the image filter flow and logs any non-cancellation error, which
 * stops the loop; the progress dialog is dismissed unless the call was cancelled.
 */
package com.zoho.android.documentscanner.fragments

import android.net.Uri
import com.zoho.android.documentscanner.utils.Log
import java.util.concurrent.CancellationException

internal suspend fun CameraViewFragment.onPhotoPickerResult1(uris: List<Uri>) {
    try {
        for (uri in uris) {
            // The second argument is true only when a single image was picked.
            proceedWithImageFilter(uri, uris.size == 1)
        }
    } catch (e: CancellationException) {
        throw e  // cancellation must never be swallowed
    } catch (e: Exception) {
        Log.logError("CameraViewFragment", "Gallery import failed: ${e.message}")
    }
    dismissProgressDialog()
}
