/*
 * Closes the edit screen after saving. It dismisses the progress indicator, returns RESULT_OK with
 * a "page_edit" flag and finishes with custom transition animations.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.app.Activity
import android.content.Intent
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator

class SaveEditResultCoroutine(private val activity: EditFromCameraActivity) {

    fun run() {
        ProgressIndicator.dismiss()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("page_edit", true)
                // The page_size and page_orientation extras are added only for a fixed paper size;
                // with "Autofit" the caller receives neither.
                if(activity.changedTempPagesList[0].pageResizePaperSize != "Autofit") {
                    putExtra("page_size", activity.changedTempPagesList[0].pageResizePaperSize)
                    putExtra("page_orientation", activity.changedTempPagesList[0].pageResizeOrientation)
                }
            }
        )
        activity.finish()
        // Called right after finish so these animations replace the default exit transition.
        activity.overridePendingTransition(
            R.anim.doc_scanner_stay,
            R.anim.doc_scanner_zoho_translate_from_top_to_bottom
        )
    }
}
