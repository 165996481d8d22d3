/*
 * Row tap handler. In selection mode it toggles the row's selection. Otherwise it opens the work
 * flow's action list, passing the ID and both flags as false.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.os.Bundle
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.viewmodels.WorkFlowViewModel

class WorkFlowOpenAction(
    private val workFlowViewModel: WorkFlowViewModel,
    private val workFlow: WorkFlow,
    private val navigateToWorkFlowActionList: (Bundle) -> Unit
): () -> Unit {
    override fun invoke() {
        if (workFlowViewModel.isInSelectionMode) {
            workFlowViewModel.toggleSelection(workFlow)
        }else {
            // WORK_FLOW_PARENT carries the ID, and the two false flags go with it.
            val bundle = Bundle().apply {
                putString("WORK_FLOW_PARENT", workFlow.workFlowID)
                putBoolean("WORK_FLOW_PARENT_NEW", false)
                putBoolean("isInEditMode", false)
            }
            navigateToWorkFlowActionList(bundle)
        }

    }
}
