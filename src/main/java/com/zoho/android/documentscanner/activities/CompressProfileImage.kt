package com.zoho.android.documentscanner.activities

import android.graphics.BitmapFactory
import android.net.Uri
import com.zoho.android.documentscanner.utils.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the picked image on the IO dispatcher and saves it as a profile image keyed by the
 * current time. Returns the saved path, or "" when the stream cannot be opened or nothing was
 * saved.
 */
internal suspend fun EditBusinessCardDetailsActivity.compressProfileImage(imageUri: Uri): String {
    return withContext(Dispatchers.IO) {
        val context = this@compressProfileImage
        val contentResolver = context.contentResolver
        val inputStream = contentResolver.openInputStream(imageUri)
        var bitmap: String? = null
        inputStream?.use { stream ->
            val originalBitmap = BitmapFactory.decodeStream(stream)
            try {
                val context = this@compressProfileImage
                bitmap = BitmapUtils(context).saveProfileImage(originalBitmap, System.currentTimeMillis())
            } finally {
                // Always recycle the original bitmap to free memory
                originalBitmap?.recycle()
            }
        }
        // Return the saved file path
        bitmap ?: ""
    }
}
