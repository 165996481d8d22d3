/*
 * Handles the folder the user picked for a workflow. It looks up the selected workflow's matching
 * items and copies the PDF or the page images into the picked Uri. It then runs the workflow and
 * closes the sheet. If the Uri gives no usable document path, only a toast is shown and the sheet
 * stays open.
 */
package com.zoho.android.documentscanner.services.share

import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when no workflow is selected, and nothing when no item matches.
 */
suspend fun CoroutineScope.pickFolderResult(sheet:ShareBottomSheet, utils: StorageUtils, uri: Uri) {
    sheet.selectedWorkFlow?.let { flow ->

        // Workflow items that write to the picked folder
        val serviceItems = ArrayList(
            (WorkFlowItemHelper.getWorkFlowItemsByParentId(flow.workFlowID.toString()) as ArrayList<WorkFlowItems>?)?.filter {
                // Keeps only items whose appID is 888; a null lookup result gives an empty list.
                it.appID == 888
            } ?: arrayListOf<WorkFlowItems>()
        )

        if (serviceItems.isNotEmpty()) {

            val outPutFolderPath =
                utils.getDocumentPath(uri)

            // A null or empty path from getDocumentPath counts as failure.
            if (outPutFolderPath != null && outPutFolderPath.length != 0) {
                // Only the first matching item's fileFormat decides what is copied: the single PDF
                // for "application/pdf", otherwise the whole jpg list; the chosen one must be
                // non-null or the !! throws.
                if (serviceItems[0].fileFormat == "application/pdf") {
                    sheet.storageFileWriter
                        .copyFilesToUri(arrayListOf(sheet.pdfFileDetail!!), uri)
                } else
                    sheet.storageFileWriter
                        .copyFilesToUri(sheet.jpgFileList!!, uri)
                // The workflow runs only when jpgFileList is non-null and a workflow is still
                // selected; the PDF detail passed along may be null.
                sheet.jpgFileList?.let { fileDetails ->
                    val execution = sheet.workFlowServiceExec
                    sheet.selectedWorkFlow?.let {
                        execution.setWorkFlowData(sheet.pdfFileDetail,
                            fileDetails,wf= it)
                        execution.execute()
                    }
                }
                // The sheet is dismissed after copying, whether or not the workflow ran.
                sheet.dismiss()
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
                Toast.makeText(
                    sheet.currentActivity,
                    R.string.output_path_null_alert,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
