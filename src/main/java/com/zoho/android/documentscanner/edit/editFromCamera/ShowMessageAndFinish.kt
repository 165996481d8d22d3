/*
 * Shows the page-empty string as a short toast, then finishes the activity.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.widget.Toast
import com.zoho.android.documentscanner.R

internal fun EditFromCameraActivity.showMessageAndFinish() {
    val msg = getString(R.string.scanner_page_empty)
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    finish()
}
