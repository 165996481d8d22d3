package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import java.util.Date

/**
 * Handles the createWorkflowAction response for one workflow item's sync record.
 */
class CreateWorkFlowActionListener(
    private val syncRecord: Sync,
    private val workFlowItem: WorkFlowItems,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        W_2.C(
            W_2.r("API CALL : createWorkflowAction, REQUEST ID : ", requestID, ", ERROR CODE : ", code, ", ERROR MESSAGE : "),
            message,
            Log.Companion,
            "DocScanSync"
        )
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null code is passed on as 5031.
            W_2.x(syncRecord, code ?: 5031, processor.syncHelper, syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val remoteWorkFlowItem = result as? WorkflowActionResponse
        processor.coroutineScope.launch {
            // Without an actionId the item keeps its previous remote id, but the sync record is
            // still deleted.
            remoteWorkFlowItem?.let {
                it.actionId?.let { actionId ->
                    workFlowItem.remoteWorkFlowActionId = actionId
                    workFlowItem.uploadWorkFlowLocalVer = Date()
                    workFlowItem.uploadWorkFlowRemoteVer = Date()
                    processor.workFlowItemHelper.updateWorkFlowItem(workFlowItem)
                }
            }
            processor.syncHelper.deleteSync(syncRecord)
            // onErrorCode is called on success too, with the sync type rather than a response
            // code, so the listener is told whenever this record finishes.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
