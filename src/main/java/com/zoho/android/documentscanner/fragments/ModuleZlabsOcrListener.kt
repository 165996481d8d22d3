package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener
import com.zoho.android.documentscanner.utils.Log

/**
 * Implementation of [ZlabsOcrListener] used by [TextOcrServiceFragment] to handle OCR completion and errors.
 *
 * This listener is invoked when a ZLabs OCR operation finishes:
 * - On success, [onOcrComplete] dismisses the progress dialog and reloads the current page.
 * - On failure, [onOcrError] dismisses the progress dialog and logs the error.
 */
class ModuleZlabsOcrListener(private val fragment: TextOcrServiceFragment) : ZlabsOcrListener {

    /**
     * Called when OCR recognition completes successfully.
     */
    override fun onOcrComplete() {
        // The check avoids dismissing a dialog that is no longer shown. onOcrError dismisses
        // without it.
        if (fragment.progressDialog.isShowing) {
            fragment.progressDialog.dismiss()
        }
        // The reload happens whether or not the dialog was showing.
        fragment.getPageForId(fragment.documentID)
    }

    /**
     * Called when OCR recognition fails.
     *
     * @param e the [Throwable] representing the failure cause; its message is used for logging.
     */
    override fun onOcrError(e: Throwable?) {
        fragment.progressDialog.dismiss()
        // A failure only logs. No reload happens, so the page keeps its earlier OCR text.
        Log.logError("TextOcrServiceFragment", "Zlabs OCR Error : " + e?.message)
    }
}
