/*
 * Asks the fragment's adapter, if one exists, to redraw every row.
 */
package com.zoho.android.documentscanner.fragments.settings

internal suspend fun notifyAdapterChanged(fragment: WorkflowActionFragment) {
    fragment.workFlowActionAdapter?.notifyDataSetChanged()
}
