/*
 * An input filter that rejects any edit that would make the text longer than
 * FileUtils.fileNameCharLimit, showing a short toast each time.
 */
package com.zoho.android.documentscanner.fragments

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.utils.FileUtils

class SetToolbarNameFilter(maxLength: Int, private val fragment: PageEditFragment) :
    InputFilter.LengthFilter(maxLength) {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Counts the existing text less the replaced span plus the inserted span, so typing one
        // character into 20 gives 21.
        val totalLength = dest.length - (dend - dstart) + (end - start)
        // The check uses FileUtils.fileNameCharLimit, not the maxLength given to the constructor.
        // For example, replacing 3 selected characters of an 18-character text with a 6-character
        // paste gives 21.
        return if (totalLength > FileUtils.fileNameCharLimit) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.max_file_name_limit), Toast.LENGTH_SHORT).show()
            // Returning an empty string drops the whole insertion instead of trimming it to fit.
            return ""
        } else {
            source
        }
    }
}
