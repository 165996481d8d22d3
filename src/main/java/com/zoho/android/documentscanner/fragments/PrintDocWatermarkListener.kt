package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator

/**
 * [WaterMarkGenerator.AnnotateListener] to print the watermarked document
 *
 * @param owner Calling class Instance
 * @see OldPageEditFragment
 *
 */
class PrintDocWatermarkListener(private val owner: OldPageEditFragment) : WaterMarkGenerator.AnnotateListener {

    /**
     * To launch printing of the watermarked files
     *
     * @param waterMarkedList file Paths in String Array
     */
    override fun onPathsMarked(waterMarkedList: ArrayList<String>) {
        // Only the path-based result is printed; the FileDetail result is ignored.
        owner.launchPrintPdf(waterMarkedList)
    }

    override fun onFilesMarked(waterMarkedList: ArrayList<FileDetail>) {}

    override fun onError(error: String) {
        // Errors are only logged, so nothing is printed and no message is shown.
        Log.e("share bottom sheet", error)
    }
}
