package com.zoho.android.documentscanner.compose.views

import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel

/**
 * Passes an edited workflow title on to the view model.
 */
class WorkFlowTitleChangeListener(
    @JvmField val viewModel: WorkFlowActionViewModel,
    @JvmField val mode: Int
) : Function1<String, Unit> {

    /**
     * Both modes call setParentWorkFlowName with the title unchanged; mode does not alter the
     * result.
     */
    override fun invoke(title: String) {
        when (mode) {
            0 -> viewModel.setParentWorkFlowName(title)
            else -> viewModel.setParentWorkFlowName(title)
        }
    }
}
