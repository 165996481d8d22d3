/*
 * Sets the toolbar title to the workflow's name and removes the title's background.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlow

fun WorkflowActionFragment.updateTitle(
    workFlow: WorkFlow) {
    toolBarBinding.titleTextView.text = workFlow.workFlowName
    toolBarBinding.titleTextView.background = null
}
