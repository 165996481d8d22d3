package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener

/**
 * A listener i.e., fired when Zlabs Ocr Module is used
 */
class ModuleZlabsOcrListener(private val activity: TextOcrServiceActivity) :
    ZlabsOcrListener {

    /**
     * This method is when Zlabs Ocr, any thing error ocurred.
     */
    override fun onOcrError(it: Throwable?) {
        // If the message is null, the toast reads "Error : null".
        activity.progressBar.dismiss()
        Toast.makeText(activity, "Error : " + it?.message, Toast.LENGTH_LONG).show()
    }

    /**
     * This method is when Zlabs Ocr completed.
     */
    override fun onOcrComplete() {
        // The bar may already be closed, so it is only dismissed while showing.
        if (activity.progressBar.isShowing) {
            activity.progressBar.dismiss()
        }
        // Reloads the page so the finished OCR text is displayed.
        activity.getPageForId(activity.documentID)
    }
}
