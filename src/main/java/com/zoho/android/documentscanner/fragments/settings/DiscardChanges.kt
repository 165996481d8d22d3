/*
 * Deletes the parent workflow's items and then the workflow itself, only when an id is set.
 */
package com.zoho.android.documentscanner.fragments.settings

internal fun WorkflowActionFragment.discardChanges() {
    workFlowParent?.workFlowID?.let {
        workFlowItemHelper.deleteWorkFlowItems(it)
        workFlowHelper.deleteWorkFlow(it)
    }
}
