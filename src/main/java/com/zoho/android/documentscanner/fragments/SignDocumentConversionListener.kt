/*
 * Handles the end of PDF generation for signing. It measures the generated file. Up to 25 MB,
 * signing continues on an IO coroutine. Above that, a non-cancelable alert appears: its warn
 * button hands the path to SignDocumentDialogListener, and its cancel button uses
 * PageEditDialogClickListener with code 9.
 */
package com.zoho.android.documentscanner.fragments

import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal class SignDocumentConversionListener(
    private val fragment: PageEditFragment
) : PdfGenerator.PdfConversionListener {

    override fun onPdfGenerated(path: String?, name: String) {
        Log.logDebug(PageEditFragment.TAG, "Pdf Generation Completed")
        // path must be non-null here, or the !! throws.
        val sizeMb = FileUtils.getFileSizeMb(File(path!!))
        // Files above 25 MB are not sent for signing without confirmation
        if (sizeMb > 25L) {
            // The message fills the limit string with the provider name, the 25 MB limit and the
            // measured size, e.g. a 30 MB file shows 25 and 30.
            val alertDialogBuilder = AlertDialog.Builder(this.fragment.requireContext(), R.style.AlertDialogTheme)
            alertDialogBuilder.setTitle((this.fragment.resources.getString(R.string.alert))).setMessage(
                String.format(
                    (this.fragment.resources.getString(R.string.provider_sign_limit_exceed)),
                    "ZohoSign",
                    25,
                    sizeMb
                )
            ).setCancelable(false).setPositiveButton(
                (this.fragment.resources.getString(R.string.warn)),
                SignDocumentDialogListener(this.fragment, path)
            ).setNegativeButton(
                (this.fragment.resources.getString(R.string.cancel_txt)),
                PageEditDialogClickListener(9, this.fragment)
            )
            alertDialogBuilder.create().show()
            // Returning here leaves the next step to the dialog buttons.
            return
        }
        // This scope is created on the spot with the IO dispatcher, not taken from the fragment's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.signDocumentAfterConversion(
                path
            )
        }
    }
}
