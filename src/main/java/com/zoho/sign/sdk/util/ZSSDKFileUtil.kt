/*
 * Holds the file extensions and MIME types the SDK accepts and exposes both through getters. It
 * also copies the content behind a Uri into a file in the activity's cache directory. The file is
 * named after the Uri's display name, falling back to the Uri's last path segment.
 */
package com.zoho.sign.sdk.util

import android.net.Uri
import android.provider.OpenableColumns

import com.zoho.sign.sdk.activity.ZSSDKBaseActivity

import java.io.File

object ZSSDKFileUtil {

    private val ALLOWED_FILE_TYPES = listOf(
        "pdf",
        "jpg",
        "jpeg",
        "png",
        "doc",
        "msword",
        "txt",
        "tex",
        "docx",
        "zwriter",
        "rtf",
        "html",
        "htm",
        "sxw",
        "odt",
        "xls",
        "xlsx",
        "ods"
    )
    private val SUPPORTED_MIME_TYPES = arrayOf(
        "text/plain",
        "text/html",
        "text/rtf",
        "application/pdf",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/msword",
        "application/vnd.sun.xml.writer",
        "application/vnd.oasis.opendocument.text",
        "application/rtf",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "image/jpeg",
        "image/png"
    )

    fun getAllowedFileTypes() = ALLOWED_FILE_TYPES
    fun getSupportedMimeTypes() = SUPPORTED_MIME_TYPES

    /**
     * Returns null when no name can be found or the resolver gives no stream. Otherwise it writes
     * the full content to a file of that name in cacheDir, replacing any existing file with the
     * same name, and returns it.
     */
    fun copyUriToCache(context: ZSSDKBaseActivity, uri: Uri): File? {

        val resolver = context.contentResolver

        var fileName: String? = null

        resolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Only the first row is read. If the display name column is absent, the name stays
            // null for the fallback below.
            cursor.moveToFirst()
            // Keep only the last path segment so the copy stays inside the cache directory
            if (nameIndex >= 0) fileName = cursor.getString(nameIndex)?.substringAfterLast('/')
        }

        if (fileName == null) {
            // lastPathSegment is decoded, so an encoded slash can still appear in it; trimming
            // after the last '/' keeps the name flat, as above.
            fileName = uri.lastPathSegment?.substringAfterLast('/')
        }

        if (fileName == null) return null

        val inputStream = resolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, fileName)
        // Both streams are closed by use even if the copy fails partway.
        inputStream.use { input -> file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}
