package com.zoho.android.documentscanner.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems

/**
 * Items are linked to a workflow by its id, stored as a string in WorkFlowItems.workFlowId.
 */
@Dao
interface WorkFlowServiceDao {

    @Insert
    fun insertWorkFlow(workFlow: WorkFlow): Long

    @Delete
    fun deleteWorkFlow(workFlow: WorkFlow)

    @Update
    fun updateWorkFlow(workFlow: WorkFlow)

    @Query("SELECT * FROM WorkFlow WHERE _id = :id")
    fun getWorkFlowById(id: String): WorkFlow?

    @Query("SELECT * FROM WorkFlow WHERE name = :name")
    fun getWorkFlowByName(name: String): WorkFlow?

    @Query("SELECT * FROM WorkFlow WHERE name = :name")
    fun observeWorkFlow(name: String): kotlinx.coroutines.flow.Flow<WorkFlow?>

    @Query("DELETE FROM WorkFlow WHERE name = :name")
    fun deleteWorkFlowByName(name: String)

    /**
     * Newest first, assuming _id grows with each insert.
     */
    @Query("SELECT * FROM WorkFlow ORDER BY _id DESC")
    fun getAllWorkFlows(): List<WorkFlow>

    @Query("SELECT COUNT(*) FROM WorkFlow WHERE name = :name")
    fun countWorkFlows(name: String): Int

    @Query("SELECT * FROM WorkFlow ORDER BY _id DESC")
    fun observeAllWorkFlows(): kotlinx.coroutines.flow.Flow<List<WorkFlow>>

    @Query("SELECT * FROM WorkFlow WHERE _id = :id")
    fun getWorkFlowByPosition(id: Int): WorkFlow

    /**
     * Same order as getAllWorkFlows, capped at three rows.
     */
    @Query("SELECT * FROM WorkFlow ORDER BY _id DESC LIMIT 3")
    fun getWorkFlows(): List<WorkFlow?>

    /**
     * The rowid returned by insertWorkFlow becomes the workFlowId of every item, so the workflow
     * must be inserted first. Only type, name and value are copied from each item.
     */
    @Transaction
    suspend fun saveWorkFlow(workFlow: WorkFlow){
        val workFlowId = insertWorkFlow(workFlow)
        for (item in workFlow.items){
            val items = WorkFlowItems(workFlowId = workFlowId.toString(), type = item.type,
                name = item.name, value = item.value).copy()
            WorkFlowServiceDataBase.getInstance().workFlowServiceDaoItems().insertItem(items)
        }
    }
}
