/*
 * Resumes a cloud upload after watermarking: when files are marked, it casts the held item to
 * ListItems and uploads the marked list through sheet.uploadToService. Errors are only logged, so
 * a failed watermark ends the upload without any feedback, and path results are ignored.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator

class ServiceSelectAnnotateListener(private val sheet: ShareBottomSheet, private val serviceItem: Any): WaterMarkGenerator.AnnotateListener {
    override fun onFilesMarked(waterMarkedList: ArrayList<FileDetail>) {
        sheet.uploadToService(serviceItem as ListItems,waterMarkedList)
    }

    override fun onError(error: String) {
        Log.logError("share bottom sheet",error)
    }

    override fun onPathsMarked(waterMarkedList: ArrayList<String>) {
        //Not required
    }

}
