/*
 * Loads the parent workflow's items, throwing NullPointerException when the parent or its id is
 * null.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlowItems

internal fun WorkflowActionFragment.loadWorkFlowItems(): List<WorkFlowItems>? {
    return workFlowItemHelper.getWorkFlowItemsByParentId(workFlowParent?.workFlowID!!)
}
