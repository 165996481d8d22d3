/*
 * Looks up the stored workflow item whose id matches the given item's _id, and throws if that _id
 * is null.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlowItems

internal suspend fun loadWorkFlowItem(fragment: WorkflowActionFragment, wfItems : WorkFlowItems): WorkFlowItems? =
        fragment.workFlowItemHelper.getWorkFlowItemById(wfItems._id!!)
