/*
 * Runs on the UI thread after a rename attempt. When the shared flag says the chosen name is
 * taken, it shows a dialog with that name which the back key cannot dismiss, only its OK button.
 * In every case it then clears focus from the title view.
 */
package com.zoho.android.documentscanner.fragments

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import kotlin.jvm.internal.Ref

/**
 * isDocNameExists is the same Ref.BooleanRef that UpdateDocumentNameTask sets on the background
 * thread.
 */
internal class DocNameExistsAlert(private val isDocNameExists: Ref.BooleanRef, private val fragment: OldPageEditFragment, private val name: String) : (OldPageEditFragment?) -> Unit {
    override fun invoke(it: OldPageEditFragment?) {
        if (isDocNameExists.element) {
            val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(fragment.mActivity, R.style.AlertDialogTheme))
            alertDialogBuilder.setMessage(fragment.resources.getString(R.string.document_name_exists, name))
                    .setCancelable(false)
                    .setPositiveButton(fragment.resources.getString(R.string.ok)){
                        dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel()
                    }
            alertDialogBuilder.create().show()
        }
        fragment.titleViewClearFocus()
    }
}
