package com.zoho.android.documentscanner.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** Path lookups for picked files. */
object FileUtils {

    /** The legacy "_data" column of the first matching row, or null. */
    fun getFilePath(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? =
        context.contentResolver.query(uri!!, arrayOf("_data"), selection, selectionArgs, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("_data")) else null
        }

    /** Drive files have no local path: the content is copied into the cache under its own name. */
    fun getFilePathFromGoogleDrive(context: Context, uri: Uri): String {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "picked"
        val file = File(context.cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "picked")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }
}
