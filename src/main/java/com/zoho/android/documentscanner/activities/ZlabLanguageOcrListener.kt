/*
 * Ends a Zlabs OCR run. On error it dismisses the progress dialog and shows a long toast with the
 * throwable's message. On completion it dismisses the dialog if it is showing and reloads the
 * document's pages.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener

class ZlabLanguageOcrListener(
    private val activity: TextOcrServiceActivity,
    private val toShowPrivacyAlert: Boolean
) : ZlabsOcrListener {
    override fun onOcrError(it: Throwable?) {
        activity.progressBar.dismiss()
        Toast.makeText(activity, "Error : " + it?.message, Toast.LENGTH_LONG).show()
    }

    override fun onOcrComplete() {
        if (activity.progressBar.isShowing) {
            activity.progressBar.dismiss()
        }
        activity.getPageForId(activity.documentID)
    }

}
