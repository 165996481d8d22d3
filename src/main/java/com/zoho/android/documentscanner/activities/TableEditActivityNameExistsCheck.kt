/*
 * Runs on the main thread after a rename attempt. It shows a notice that cannot be cancelled when
 * the name is taken, and ends title editing in every case.
 */
package com.zoho.android.documentscanner.activities

import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import kotlin.jvm.internal.Ref

internal fun TableEditActivity.finishNameCheck(name: String, isDocNameExists: Ref.BooleanRef) {
    if (isDocNameExists.element) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.document_already_exists, name))
            .setCancelable(false).setPositiveButton(resources.getString(R.string.ok)) { _, _ -> }
        builder.create().show()
    }
    exitTitleEdit()
}
