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
 * Copies the shared output into the folder picked at uri, then runs the workflow; does nothing
 * without a workflow or matching items.
 */
suspend fun CoroutineScope.pickFolderResult(sheet:ShareBottomSheet, utils: StorageUtils, uri: Uri) {
    sheet.workFlow?.let { flow ->

        // Workflow items that write to the picked folder
        val serviceItems = ArrayList(
            (WorkFlowItemHelper.getWorkFlowItemsByParentId(flow.workFlowID.toString()) as ArrayList<WorkFlowItems>?)?.filter {
                it.appID == 888
            } ?: arrayListOf<WorkFlowItems>()
        )

        if (serviceItems.isNotEmpty()) {

            val outPutFolderPath =
                utils.getDocumentPath(uri)

            if (outPutFolderPath != null && outPutFolderPath.length != 0) {
                // Only the first matching item's format decides: PDF copies the single file,
                // anything else copies every page image.
                if (serviceItems[0].fileFormat == "application/pdf") {
                    sheet.getStorageFileWriter()
                        .copyFilesToUri(arrayListOf(sheet.singleFileDetail!!), uri)
                } else
                    sheet.getStorageFileWriter()
                        .copyFilesToUri(sheet.fileJpgList!!, uri)
                // Execution starts only when page images exist; the sheet is dismissed either way.
                sheet.fileJpgList?.let { fileDetails ->
                    val execution = sheet.getWorkFlowExecution()
                    sheet.workFlow?.let {
                        execution.setupExecution(sheet.singleFileDetail,
                            fileDetails,wf= it)
                        execution.startSharing()
                    }
                }
                sheet.dismiss()
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
                Toast.makeText(
                    sheet.hostActivity,
                    R.string.output_path_null_alert,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
