/*
 * Handles the watermark result for a share started from a clicked view by passing the marked files
 * and that view to sheet.shareFiles; errors are only logged and path results are ignored.
 */
package com.zoho.android.documentscanner.services.share

import android.view.View
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator

class OnClickAnnotateListener(
    private val sheet: ShareBottomSheet,
    private val view: View
) : WaterMarkGenerator.AnnotateListener {

    override fun onFilesMarked(waterMarkedList: ArrayList<FileDetail>) {
        // An empty marked list shares nothing and gives no feedback.
        if (waterMarkedList.size > 0) {
            sheet.shareFiles(view, waterMarkedList)
        }
    }

    override fun onError(error: String) {
        Log.logError("share bottom sheet",error)
    }

    override fun onPathsMarked(waterMarkedList: ArrayList<String>) {
        //Not required
    }

}
