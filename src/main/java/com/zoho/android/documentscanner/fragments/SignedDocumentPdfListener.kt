/*
 * Receives the signed PDF's path, sets it on the in-memory document and saves it to storage on an
 * IO coroutine. It then dismisses the progress dialog and resets all pages in the background.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.pdf.PdfGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignedDocumentPdfListener(
    private val fragment: PageEditFragment
) : PdfGenerator.PdfConversionListener {

    override fun onPdfGenerated(path: String?, name: String) {
        // With a null path nothing is stored, but the dialog is still dismissed and the pages are
        // still reset.
        path?.let {
            fragment.document.signedDocPdfPath = it
            CoroutineScope(Dispatchers.IO).launch {
                // Read again: the copy read before signing lacks what was stored since (the sign
                // integration's id).
                val stored = fragment.documentHelper.getDocumentById(fragment.document._id) ?: fragment.document
                stored.signedDocPdfPath = it
                fragment.documentHelper.updateDocument(stored)
            }
        }
        // This runs without waiting for the IO save above, so the dialog may close before the path
        // is stored.
        fragment.dismissProgressDialog()
        CoroutineScope(Dispatchers.IO).launch { fragment.resetAllPages() }
    }
}
