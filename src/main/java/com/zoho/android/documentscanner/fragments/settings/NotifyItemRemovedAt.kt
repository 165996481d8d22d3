/*
 * Tells the adapter that the row at index was removed, and does nothing when there is no adapter.
 */
package com.zoho.android.documentscanner.fragments.settings

internal suspend fun notifyItemRemovedAt(fragment: WorkflowActionFragment, index: Int) {
    fragment.workFlowActionAdapter?.notifyItemRemoved(index)
}
