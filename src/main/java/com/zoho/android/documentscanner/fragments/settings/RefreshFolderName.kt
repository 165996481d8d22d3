package com.zoho.android.documentscanner.fragments.settings

/**
 * Writes to a view, so callers run this on the main thread.
 */
fun WorkflowActionFragment.refreshFolderName() {
    folderNameView?.text = currentItem?.folderName
    currentItem?.updated = true
}
