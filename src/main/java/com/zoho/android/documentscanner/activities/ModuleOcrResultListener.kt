/*
 * Reacts to a finished ML Kit OCR run by hiding the activity's progress dialog and reloading the
 * document's pages.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection

class ModuleOcrResultListener(private val activity: TextOcrServiceActivity) :
    GMlKitOcrDetection.OCRResultListener {
    override fun onOcrCompleted() {
        if (activity.progressBar.isShowing) {
            activity.progressBar.dismiss()
        }
        activity.getPageForId(activity.documentID)
    }
}
