/*
 * Notifies the action adapter, if set, of an insert at the list's last index.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.WorkFlowItems

fun WorkflowActionFragment.notifyInserted(itemList: ArrayList<WorkFlowItems>) {
    workFlowActionAdapter?.notifyItemInserted(itemList.size - 1)
}
