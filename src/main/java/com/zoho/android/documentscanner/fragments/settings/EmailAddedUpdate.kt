/*
 * Replaces a saved workflow item's email list, stamps its local version time, and writes it back
 * through the item helper.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.utils.Log
import java.util.Date

internal fun WorkflowActionFragment.updateEmailAdded(workflow: WorkFlowItems, itemList: ArrayList<String>) {
    // Skipped when the item has no id yet.
    workflow._id?.let {
        Log.logDebug("DocScanSync", "WORKFLOW_ACTION_TYPE update email updated $itemList")
        workflow.emailContactList = itemList
        workflow.uploadWorkFlowLocalVer = Date()
        workFlowItemHelper.updateWorkFlowItem(workflow)
    }
}
