/*
 * Inserts a workflow item through the item helper and stores the returned row id on it as an Int.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlowItems

internal fun WorkflowActionFragment.createWorkItem(workFlowItems: WorkFlowItems) {
    val pId = workFlowItemHelper.insertWorkFlowItem(workFlowItems)
    workFlowItems._id = pId?.toInt()
}
