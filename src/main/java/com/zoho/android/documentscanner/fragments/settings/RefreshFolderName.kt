/*
 * Shows the child's folder name on the view and marks the child updated.
 */
package com.zoho.android.documentscanner.fragments.settings

fun WorkflowActionFragment.refreshFolderName() {
    select_folder_view?.text = workFlowChild?.folderName
    workFlowChild?.updated = true
}
