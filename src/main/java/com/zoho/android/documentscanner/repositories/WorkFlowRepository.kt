/*
 * Creates, deletes and syncs workflow records through the helper objects and the database DAO. A
 * new workflow gets a random UUID, a unique name and current timestamps before insertion, and then
 * takes the generated row id. Deletion is hard for workflows without a remote id and soft
 * otherwise: the row is marked removed, and a sync record of type WORKFLOW with code 1003 is
 * written. Both delete methods return at once and do their work in a new IO coroutine.
 */
package com.zoho.android.documentscanner.repositories

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.utils.Analytics
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkFlowRepository {
    val workFlowHelper by lazy { WorkFlowHelper }
    val workFlowChildHelper by lazy { WorkFlowItemHelper }
    private val syncHelper by lazy { SyncHelper }

    /**
     * If the database instance, the DAO or the insert result is null, _id is left untouched in the
     * returned workflow.
     */
    suspend fun createNewWorkFlow() : WorkFlow {
        Analytics.trackEvent(
            ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ADD
        )

        val workFlow = WorkFlow().apply {
            workFlowID = UUID.randomUUID().toString()
            workFlowName = workFlowHelper.getUniqueWorkFlowName(DocScanApplication.getContext())
            createdDate = Date()
            modifiedDate = Date()
            uploadWorkFlowLocalVer = Date()
            uploadWorkFlowRemoteVer = Date()
        }

        // Insert the new workflow and keep the generated row id, if any
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.insertWorkFlow(workFlow)?.let { workFlowId ->
            workFlow._id = workFlowId.toInt()
        }

        return workFlow
    }

    /**
     * isLastOne only affects which sync handler method records the removal; a null sync handler
     * skips the record without error.
     */
    fun deleteWorkFlow(workFlow: WorkFlow, isLastOne: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Without a remote id, the row is removed outright and no sync record is written.
            if (workFlow.remoteWorkFlowId == null) {
                workFlowHelper.deleteWorkFlow(workFlow)
            } else {
                workFlow.removed = true
                workFlowHelper.updateWorkFlow(workFlow)
                // isLastOne chooses createOrUpdateSyncRecord over createOrUpdateSyncRecordWithoutSyncInit.
                if (!isLastOne) {
                    DocScanApplication.getSyncHandler()
                        ?.createOrUpdateSyncRecordWithoutSyncInit(
                            "WORKFLOW",
                            workFlow._id.toLong(),
                            1003
                        )
                } else {
                    DocScanApplication.getSyncHandler()
                        ?.createOrUpdateSyncRecord(
                            "WORKFLOW",
                            workFlow._id.toLong(),
                            1003
                        )
                }
            }
        }
    }

    /**
     * Looks the workflow up by its flow id, and does nothing if none matches. The soft-delete path
     * here always uses createOrUpdateSyncRecord.
     */
    fun deleteWorkFlow(workFlowParentId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val workFlow = workFlowHelper.getWorkFlowByFlowId(workFlowParentId)
            workFlow?.let {
                if (it.remoteWorkFlowId == null) {
                    workFlowHelper.deleteWorkFlow(workFlowParentId)
                } else {
                    it.removed = true
                    workFlowHelper.updateWorkFlow(it)
                    (DocScanApplication.getSyncHandler()
                        ?.createOrUpdateSyncRecord(
                            "WORKFLOW",
                            it._id.toLong(),
                            1003
                        ))
                }
            }
        }
    }

    /**
     * Runs on the caller's thread: it saves the item, then updates the item's sync entry under
     * WORKFLOW_ACTION. The item's _id must be non-null, or the !! throws.
     */
    fun syncWorkFlowItem(workFlowItems: WorkFlowItems) {
        workFlowChildHelper.saveWorkFlowItem(workFlowItems)
        syncHelper.updateSyncById(
            workFlowItems._id!!.toLong(),
            "WORKFLOW_ACTION"
        )
    }
}
