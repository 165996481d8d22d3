/*
 * Copies a file into downloads through the activity and reports success or failure by passing a
 * matching string resource to W_2.v on the main thread. An exception from the copy is logged, not
 * rethrown.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class SaveBusinessCardImageToDownloads(
    private val activity: BusinessCardDetailsActivity,
    private val sourceFile: File,
    private val mimeType: String,
    private val fileName: String
) {
    /**
     * The copy runs on the caller's dispatcher; only the W_2.v calls move to Main.
     */
    suspend fun run() {
        try {
            activity.copyFileToDownloads(sourceFile, mimeType, fileName)
            withContext(Dispatchers.Main) {
                W_2.v(
                    activity,
                    R.string.card_image_downloaded,
                    activity.getActivityContext(),
                    Toast.LENGTH_SHORT
                )
            }
        } catch (e: Exception) {
            Log.logException(e)
            withContext(Dispatchers.Main) {
                W_2.v(
                    activity,
                    R.string.card_image_download_failed,
                    activity.getActivityContext(),
                    Toast.LENGTH_SHORT
                )
            }
        }
    }
}
