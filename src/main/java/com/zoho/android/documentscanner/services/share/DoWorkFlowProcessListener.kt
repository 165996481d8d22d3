/*
 * Receives the watermark result for a workflow run. Once files are marked, the sheet stores them
 * and then runs the workflow's service items. Errors are only logged, and path results are
 * ignored.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator

class DoWorkFlowProcessListener(private val sheet: ShareBottomSheet,private val serviceItems: ArrayList<WorkFlowItems>): WaterMarkGenerator.AnnotateListener {
    override fun onFilesMarked(waterMarkedList: ArrayList<FileDetail>) {
        sheet.updateWaterMarkedFiles(waterMarkedList)
        sheet.processServiceItems(serviceItems)
    }

    override fun onError(error: String) {
        Log.logError("share bottom sheet",error)
    }

    override fun onPathsMarked(waterMarkedList: ArrayList<String>) {
        //Not required
    }

}
