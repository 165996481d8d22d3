/*
 * Saves the current workflow parent, if one is set, through the workflow helper.
 */
package com.zoho.android.documentscanner.fragments.settings

internal fun WorkflowActionFragment.deleteWorkFlow() {
    workFlowParent?.let { flow ->
        workFlowHelper.saveWorkFlow(flow)
    }
}
