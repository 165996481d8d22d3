/*
 * Receives watermarking results for the page-edit screen: marked paths go to the fragment's
 * print-PDF launch, and errors are logged.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.services.FileDetail

import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator

internal  class PageEditShareListener(
    private val fragment: PageEditFragment
) : WaterMarkGenerator.AnnotateListener {

    /**
     * Left empty, so results delivered as FileDetail lists cause no action.
     */
    override fun onFilesMarked(waterMarkedList: ArrayList<FileDetail>) {
    }

    override fun onError(error: String) {
        Log.logError("share bottom sheet", error)
    }

    override fun onPathsMarked(waterMarkedList: ArrayList<String>) {
        this.fragment.launchPrintPdf(waterMarkedList)
    }
}
