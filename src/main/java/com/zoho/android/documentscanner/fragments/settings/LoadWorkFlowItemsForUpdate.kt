/*
 * Fetches every workflow item belonging to the fragment's current parent workflow.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlowItems

internal suspend fun loadWorkFlowItemsForUpdate(fragment: WorkflowActionFragment): List<WorkFlowItems>? {
    // Throws if there is no parent workflow or it has no workflow ID.
    val wfID = fragment.workFlowParent?.workFlowID!!
    val updateItems = fragment.workFlowItemHelper.getWorkFlowItemsByParentId(wfID)
    return updateItems
}
