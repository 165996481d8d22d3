/*
 * Shows the child's new folder on the main thread, then stores its folder name and id.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkflowActionFragment.updateFolderIdOrPath(){
    withContext(Dispatchers.Main) {
        refreshFolderName()
    }
    Log.logDebug("DocScanSyncworkFlow", "WORKFLOW_ACTION_TYPE update updateFolderIdOrPath")
    // The !! assertions throw NullPointerException if the child or any of these four fields is
    // null.
    workFlowItemHelper.updateFolder(
        workFlowChild?.appID!!,
        workFlowChild?.folderName!!,
        workFlowChild?.folderID!!,
        workFlowChild?.workParentFlowID!!,
    )
}
