/*
 * Holds a picked file's name, type, size and Uri. When not given, fileActionDate is the
 * creation-time date, formatted as day, short month name and year in the default locale.
 */
package com.zoho.sign.sdk.editor.model

import android.net.Uri

import androidx.annotation.Keep

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
data class AttachmentModel(
    var filename: String? = "",
    var fileType: String? = "",
    var fileSize: Long = 0L,
    var fileUri: Uri? = null,
    var fileActionDate: String =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            .format(Calendar.getInstance().time),
)
