/*
 * Limits title input to the file-name character limit and shows a toast when an edit would go past
 * it.
 */
package com.zoho.android.documentscanner.activities

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.utils.FileUtils

class TableEditActivityTitleLengthFilter(private val activity: TableEditActivity, maxLength: Int) :
    InputFilter.LengthFilter(maxLength) {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // The length after the edit is the inserted text plus what remains of dest. Inserting 3
        // characters over 2 of 6 gives 3 + 4 = 7. Returning "" rejects the edit, and returning
        // source accepts it.
        if ((end - start) + (dest!!.length - (dend - dstart)) > FileUtils.getFileNameCharLimit()) {
            val toast = Toast.makeText(activity, activity.getString(R.string.name_limit_reached), Toast.LENGTH_SHORT)
            toast.show()
            return ""
        }
        return source!!
    }
}
