/*
 * Refreshes the share sheet's workflow list. It loads the workflows and the current plan ID off
 * the main thread, then shows either the empty-state text or the list. At most five items are
 * bound to the list view, the fifth being a More entry when there are over four workflows.
 */
package com.zoho.android.documentscanner.utils.share

import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.services.share.WorkFlowShareAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.setWorkFlowRecyclerView(sheet: NewShareBottomSheet) {
    sheet.workFlowList?.clear()
    // Each load is awaited before the next one starts, so the two IO reads run one after another,
    // and the view updates resume on the calling scope's dispatcher.
    val workFlowListDeferred =
        this.async(Dispatchers.IO){ sheet.loadWorkFlowList() }
    sheet.workFlowList = workFlowListDeferred.await()
    val currentPlanIdDeferred =
        this.async(Dispatchers.IO) { loadCurrentPlanId() }
    sheet.currentPlanId = currentPlanIdDeferred.await()
    sheet.workFlowList?.let { list ->
        val displayList = ArrayList<WorkFlow>()

        if (list.isEmpty()) {
            sheet.binding.addWorkFlowText.visibility = View.VISIBLE
            sheet.binding.workFlowListView.visibility = View.GONE
        } else {
            sheet.binding.addWorkFlowText.visibility = View.GONE
            sheet.binding.workFlowListView.visibility = View.VISIBLE
        }

        list.forEachIndexed { index, workFlow ->
            if (index <= 3) displayList.add(workFlow)
        }

        // Example: six workflows show indices 0 to 3 plus More at position 4, while exactly four
        // workflows show no More item.
        if (list.size > 4) {
            val moreWorkFlowItem =
                com.zoho.android.documentscanner.database.model.WorkFlow().apply{
                    workFlowName = sheet.resources.getString(R.string.more)
                    workFlowID = "WORK_FLOW_MORE_BUTTON_ID"
                }
            displayList.add(4, moreWorkFlowItem)
        }

        sheet.binding.workFlowListView.adapter = WorkFlowShareAdapter(
            displayList,
            sheet.requireContext(),
            { selectedWorkFlow: WorkFlow -> sheet.startWorkFlowAction(selectedWorkFlow) },
        )
    }
}
