package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlowItems

internal suspend fun loadWorkFlowItemsForUpdate(fragment: WorkflowActionFragment): MutableList<WorkFlowItems>? {
    // Throws if there is no current workflow or it has no ID.
    val wfID = getCurrentWorkFlow(fragment)?.workFlowID!!
    val updateItems = fragment.workFlowItemHelper.getWorkFlowItemsByParentId(wfID)
    return updateItems
}
