package com.zoho.android.documentscanner.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zoho.android.documentscanner.database.model.WorkFlowItems

/**
 * Items belong to a workflow through workFlowId, a string holding the workflow's id.
 */
@Dao
interface WorkFlowServiceItemDao {

    @Query("SELECT * FROM WorkFlowItems WHERE id = :id AND name = :name")
    fun getItemByIdAndName(id: Int, name: String): WorkFlowItems?
    @Query("SELECT * FROM WorkFlowItems WHERE workFlowId = :workFlowId ORDER BY position ASC")
    fun getItemsByWorkFlowId(workFlowId: String): List<WorkFlowItems>
    /**
     * If several items share a name, only one is returned.
     */
    @Query("SELECT * FROM WorkFlowItems WHERE name = :name")
    fun getItemByName(name: String): WorkFlowItems?
    @Insert
    fun insertItem(item: WorkFlowItems): Long
    /**
     * Only name, type and value change. workFlowId and position keep their values, and an unknown
     * id updates nothing.
     */
    @Query("UPDATE WorkFlowItems SET name = :name, type = :type, value = :value WHERE id = :id")
    fun updateItemFields(id: Int, name: String, type: String, value: String)
    /**
     * Unlike getItemsByWorkFlowId, this gives no order by position.
     */
    @Query("SELECT * FROM WorkFlowItems WHERE workFlowId = :workFlowId")
    fun observeItems(workFlowId: String): kotlinx.coroutines.flow.Flow<List<WorkFlowItems>>
    @Delete
    fun deleteItem(item: WorkFlowItems)
    @Query("SELECT * FROM WorkFlowItems WHERE id = :id")
    fun getItemById(id: Int): WorkFlowItems?
    @Query("DELETE FROM WorkFlowItems WHERE workFlowId = :workFlowId")
    fun deleteItemsByWorkFlowId(workFlowId: String)

    @Update
    fun updateItem(item: WorkFlowItems)
}
