/*
 * Long-press handler that toggles one work flow's selection, held as an object so list rows can
 * remember it.
 */
package com.zoho.android.documentscanner.compose.views.settings

import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.viewmodels.WorkFlowViewModel

class WorkFlowSelectAction(
    private val workFlowViewModel: WorkFlowViewModel,
    private val workFlow: WorkFlow
): () -> Unit{
    override fun invoke() {
        workFlowViewModel.toggleSelection(workFlow)
    }
}
