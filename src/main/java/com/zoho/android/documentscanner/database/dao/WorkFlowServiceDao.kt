/*
 * Declares the access methods for WorkFlow records: nullable single-record lookups by workflow id,
 * row id or remote id, Long-returning inserts and upserts, update, delete and count. It offers
 * list reads both as plain lists and as Flows.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.Dao
import com.zoho.android.documentscanner.database.model.WorkFlow

@Dao
interface WorkFlowServiceDao {

    fun deleteWorkFlowByWorkFlowId(workFlowID: String)

    fun observeWorkFlowByWorkFlowId(workFlowID: String): kotlinx.coroutines.flow.Flow<WorkFlow?>

    fun upsertWorkFlow(items: WorkFlow): Long

    fun insertWorkFlow(workFlow: WorkFlow?): Long

    fun updateWorkFlow(items: WorkFlow)

    fun deleteWorkFlow(items: WorkFlow)

    fun getWorkFlowByWorkFlowId(workFlowID: String): WorkFlow?

    fun getWorkFlowById(id: Int): WorkFlow?

    fun getWorkFlowByRemoteId(workFlowRemoteID: String): WorkFlow?

    fun countByWorkFlowId(workFlowID: String): Int

    fun getWorkFlowList(): List<WorkFlow>

    fun getUnsyncedWorkFlows(): List<WorkFlow>

    fun observeWorkFlowList(): kotlinx.coroutines.flow.Flow<List<WorkFlow>>

    /**
     * Default body that just calls observeWorkFlowList, so implementers need not supply it and
     * both methods give the same Flow.
     */
    fun getAllWorkFlows() = observeWorkFlowList()
}
