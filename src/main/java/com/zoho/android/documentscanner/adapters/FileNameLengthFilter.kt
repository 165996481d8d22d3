package com.zoho.android.documentscanner.adapters

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.utils.FileUtils

/**
 * This class is used for setting a limit for the string being entered and shows error when character limit is exceeded
 */
class FileNameLengthFilter(
    private val adapter: FolderDocumentListAdapter,
    max: Int
) : InputFilter.LengthFilter(max) {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        /**
        * This block of code prevents user from entering more than the specified amount of characters
        */
        val finalNameLen = dest!!.length - (dend - dstart) + (end - start)
        // The bound is FileUtils.fileNameCharLimit: a 10-character name with 3 inserted and none replaced gives 13,
        // compared against it.
        if (finalNameLen > FileUtils.fileNameCharLimit) {
            Toast.makeText(
                adapter.context,
                adapter.context.getString(R.string.error_file_name_length),
                Toast.LENGTH_SHORT
            ).show()
            // An empty result rejects the whole edit, so nothing is inserted.
            return ""
        }

        // Returning the source accepts the edit as typed.
        return source!!
    }
}
