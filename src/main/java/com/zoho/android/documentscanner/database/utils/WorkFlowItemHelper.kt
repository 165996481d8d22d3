/*
 * Passes workflow item writes and lookups by parent flow id or row id to the item DAO of the
 * shared database, which is looked up on every call. With no database, calls do nothing or return
 * null. saveWorkFlowItem discards the insert result that insertWorkFlowItem returns.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.WorkFlowItems

object WorkFlowItemHelper {

    fun saveWorkFlowItem(workFlowItems: WorkFlowItems){
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.insertItem(workFlowItems);
    }

    fun deleteWorkFlowItems(workParentFlowID : String){
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.clearItemsByParentFlowId(workParentFlowID);
    }

    fun updateWorkFlowItem(workFlowItems: WorkFlowItems){
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.updateItem(workFlowItems);
    }

    fun updateFolder(_id: Int, folderName: String, folderID: String,
                      workParentFlowID: String){
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.updateFolder(_id, folderName, folderID, workParentFlowID);
    }

    /**
     * Returns the DAO's insert result, or null when the item is null or no database is available.
     * A null item never reaches the database.
     */
    fun insertWorkFlowItem(workFlowItems: WorkFlowItems?) : Long? {
        return workFlowItems?.let {
            DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.insertItem(
                it
            )
        };
    }

    fun getWorkFlowItemsByParentId(workParentFlowID : String) : List<WorkFlowItems>?{
        return DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.getItemsByParentFlowId(workParentFlowID);
    }

    fun getWorkFlowItemById(_id : Int) : WorkFlowItems?{
        return DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.getItemById(_id);
    }

}
