/*
 * Looks up the items whose parent is the given workflow's ID and hands them to the sheet to
 * launch; workFlowID must be non-null.
 */
package com.zoho.android.documentscanner.utils.share

import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper

fun startWorkFlowAction(workFlowItem: WorkFlow, sheet: NewShareBottomSheet) {
    val helper = WorkFlowItemHelper
    val workFlowItems =
        helper.getWorkFlowItemsByParentId(workFlowItem.workFlowID!!) as ArrayList<WorkFlowItems>
    sheet.launchWorkFlow(workFlowItems)
}
