package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection

/**
 * Implementation of [GMlKitOcrDetection.OCRResultListener] that receives OCR completion callbacks
 * from the ML Kit OCR module and reloads the current page of the provided [TextOcrServiceFragment].
 *
 * @property fragment The [TextOcrServiceFragment] instance that will be updated with the OCR progress or results.
 */
class ModuleOcrResultListener(private val fragment: TextOcrServiceFragment) : GMlKitOcrDetection.OCRResultListener {

    /**
     * Called when OCR text extraction completes successfully.
     *
     * Dismisses the progress dialog and requests the fragment to reload the page so updated OCR text is displayed.
     */
    override fun onOcrComplete() {
        // The check avoids dismissing a dialog that is no longer shown.
        if (fragment.progressDialog.isShowing) {
            fragment.progressDialog.dismiss()
        }
        // This reloads by document ID, so the current document's page data is refreshed with the
        // new OCR text.
        fragment.getPageForId(fragment.documentID)
    }
}
