/*
 * Stores the current child item's app ID, folder name, folder ID and parent flow ID through the
 * item helper, and throws if any of them is null.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.utils.Log

internal suspend fun showNoteBookUI(fragment: WorkflowActionFragment) {
    Log.logDebug("DocScanSyncworkFlow", "WORKFLOW_ACTION_TYPE update showNoteBookUI")
    fragment.workFlowItemHelper.updateFolder(
        fragment.workFlowChild?.appID!!.toInt(),
        fragment.workFlowChild?.folderName!!,
        fragment.workFlowChild?.folderID!!,
        fragment.workFlowChild?.workParentFlowID!!
    )
}
