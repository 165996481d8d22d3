/*
 * Defers a workflow-action sync record until its parent workflow exists on the server. The action
 * record is given status -1 and linked to the workflow's local id. The workflow's WORKFLOW sync
 * record then decides what happens next. If that record's call has run and was not cancelled, or
 * no call is tracked and a remote id exists, the workflow record is processed directly. Otherwise
 * the workflow record is processed with a listener that then processes the action record. If no
 * workflow record exists, one is created.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.ApiCallListenerImpl

fun runCreateWorkFlowAction(
    processor: SyncProcessor,
    syncRecord: Sync,
    workFlow: WorkFlow,
    userDetails: UserDetails,
    apiCallListener: ApiCallListener,
) {
    syncRecord.status = -1
    syncRecord.waitForParent = true
    syncRecord.parentId = workFlow._id.toLong()
    processor.syncHelper.updateSync(syncRecord)
    val sync = processor.syncHelper.findSyncByLocalId(workFlow._id.toLong(), "WORKFLOW")
    if (sync != null) {
        val apiCall = processor.getApiCall("${sync.syncModel}_${sync._id}")
        val isWorkFlowStarted = apiCall?.let {
            return@let it.isExecuted() && !it.isCanceled()
        } ?: (workFlow.remoteWorkFlowId != null)
        if (isWorkFlowStarted) {
            processor.processSyncRecord(sync, userDetails, apiCallListener, false)
        } else {
            // The workflow is synced first; this action record is processed once that call returns.
            processor.processSyncRecord(
                sync, userDetails, object : ApiCallListenerImpl() {
                    override fun onErrorCode(code: Int) {
                        processor.processSyncRecord(syncRecord, userDetails, apiCallListener, false)
                    }
                }, false
            )
        }
    } else {
        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
            "WORKFLOW",
            workFlow._id.toLong(),
            1000,
            waitForParent = false,
            priority = syncRecord.priority,
        )
    }
}
