package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener
import com.zoho.android.documentscanner.utils.Log

/**
 * Zlabs implementation of the OCR listener used when running language-specific OCR.
 *
 * @param fragment The [TextOcrServiceFragment] instance that started the OCR operation. Passed to allow the listener to update UI (dismiss progress dialog) and trigger a reload of the current page.
 * @param toShowPrivacyAlert A flag indicating whether a privacy alert should be shown to the user for this OCR session.
 */
class ZlabLanguageOcrListener(
    private val fragment: TextOcrServiceFragment,
    private val toShowPrivacyAlert: Boolean
) : ZlabsOcrListener {
    /**
     * Called when OCR text extraction completes successfully (Zlabs).
     *
     * Dismisses the progress dialog and requests the fragment to reload the page so updated OCR text is displayed.
     */
    override fun onOcrComplete() {
        // The check avoids dismissing a dialog that is no longer shown. The error path below
        // dismisses without it.
        if (fragment.progressDialog.isShowing) {
            fragment.progressDialog.dismiss()
        }
        // The reload happens whether or not the dialog was showing, so new OCR text is always
        // picked up.
        fragment.getPageForId(fragment.documentID)
    }

    /**
     * Called when OCR processing fails (Zlabs).
     *
     * This method currently:
     * - Dismisses the fragment's progress dialog to unblock the UI.
     * - Logs the error message with the tag "TextOcrServiceFragment".
     *
     * @param e A [Throwable] describing the failure. Its message, when available, is included in the log output.
     */
    override fun onOcrError(e: Throwable?) {
        fragment.progressDialog.dismiss()
        // A failure only logs. The page is not reloaded and keeps its earlier OCR text.
        Log.logError("TextOcrServiceFragment", "Zlabs OCR Error : " + e?.message)
    }
}
