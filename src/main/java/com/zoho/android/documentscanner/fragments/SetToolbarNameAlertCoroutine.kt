/*
 * Runs on the main thread after the name check. If the shared flag says the chosen name is already
 * taken, it shows a dialog that cannot be cancelled and asks for a different name. In every case
 * it then closes the title editor.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.R
import kotlin.jvm.internal.Ref

internal class SetToolbarNameAlertCoroutine(private val name: String,private val fragment: PageEditFragment, private val isDocNameExists:Ref.BooleanRef) {
    suspend fun invoke() {
        if (isDocNameExists.element) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(
                fragment.requireContext(),
                R.style.MyAlertDialogStyle
            )

            builder.setMessage(
                fragment.resources.getString(
                    R.string.Please_use_a_different_name,
                    name
                )
            )
                .setCancelable(false)
                .setPositiveButton(
                    fragment.resources.getString(R.string.forsun_done),
                    CancelDialogClickListener(10)
                )

            val alert = builder.create()
            alert.show()
        }
        // This runs whether or not the dialog was shown, so editing ends even when the name is
        // rejected.
        fragment.hideTitleEditor()
    }

}
