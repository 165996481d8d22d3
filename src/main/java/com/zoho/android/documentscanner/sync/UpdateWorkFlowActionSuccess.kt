/*
 * Applies a successful workflow-action upload. When the response carries an action id, the local
 * workflow item takes that remote id, both upload version stamps are set to now, and the item is
 * saved. The sync record is then deleted and the listener notified.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import java.util.Date

internal suspend fun updateWorkFlowActionSuccess(
    workflowActionResponse: WorkflowActionResponse?,
    processor: SyncProcessor,
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    workFlowAction: WorkFlowItems
) {
    workflowActionResponse?.let {
        it.actionId?.let { actionId ->
            workFlowAction.apply {
                remoteWorkFlowActionId = actionId
                uploadWorkFlowLocalVer = Date()
                uploadWorkFlowRemoteVer = Date()
            }.also { notNullWorkFlowAction ->
                processor.workFlowItemHelper
                    .updateWorkFlowItem(notNullWorkFlowAction)
            }
        }
    }
    // This runs even when the response or its id is null, so the sync record is removed either
    // way.
    processor.syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
