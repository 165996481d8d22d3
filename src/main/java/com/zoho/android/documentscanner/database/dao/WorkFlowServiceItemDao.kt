/*
 * Declares the access methods for WorkFlowItems records, most of them keyed by the parent flow id
 * string. It covers a Flow and a list of a parent's items, single-item lookups, and insert,
 * update, delete and clear operations.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.Dao
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import kotlinx.coroutines.flow.Flow

@Dao
interface WorkFlowServiceItemDao {

    fun observeItemsByParentFlowId(workParentFlowID: String): Flow<List<WorkFlowItems>>

    fun getItemsByParentFlowId(workParentFlowID: String): List<WorkFlowItems>

    fun insertItem(items: WorkFlowItems): Long

    fun deleteItem(workFlowItem: WorkFlowItems): Unit

    fun getItemByRemoteActionId(remoteWorkItemId: String): WorkFlowItems?

    fun updateItem(workFlowItems: WorkFlowItems): Unit

    fun getItemById(id: Int): WorkFlowItems?

    fun getItemByParentAndAppId(appId: Int, workParentFlowID: String): WorkFlowItems?

    fun clearItemsByParentFlowId(workParentFlowID: String): Unit

    /**
     * Takes four arguments in a fixed order: row id, new folder name, folder id, then parent flow
     * id.
     */
    fun updateFolder(id: Int, folderName: String, folderID: String, workParentFlowID: String): Unit
}
