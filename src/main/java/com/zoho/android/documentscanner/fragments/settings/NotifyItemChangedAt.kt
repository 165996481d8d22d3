/*
 * Redraws only the adapter row at index, and does nothing when there is no adapter.
 */
package com.zoho.android.documentscanner.fragments.settings

internal suspend fun notifyItemChangedAt(fragment: WorkflowActionFragment, index: Int) {
    fragment.workFlowActionAdapter?.notifyItemChanged(index)
}
