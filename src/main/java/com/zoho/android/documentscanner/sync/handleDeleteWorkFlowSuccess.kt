/*
 * Finishes a successful workflow deletion on the calling thread. It drops the sync record, clears
 * the workflow's items, saves the workflow, frees the call key and notifies the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun SyncProcessor.handleDeleteWorkFlowSuccess(
    syncRecord: Sync,
    workFlow: WorkFlow,
    networkCallKey: String,
    apiCallListener: ApiCallListener
) {
    syncHelper.deleteSync(syncRecord)
    // Items are cleared only when the workflow has an ID, and the workflow is still saved without
    // one.
    workFlow.workFlowID?.let {
        workFlowItemHelper.deleteWorkFlowItems(it)
    }
    workFlowHelper.saveWorkFlow(workFlow)
    removeAPICall(networkCallKey)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
