/*
 * Holds the editing state for one workflow and its actions for a Compose screen. fetchFromDB loads
 * the parent workflow and its non-removed items on the IO dispatcher into state flows and snapshot
 * collections, keyed by app id. The add, remove, format, folder, email and name setters change
 * only that in-memory state. saveWorkFlowItems then writes it to the database, creates sync
 * records for each action, each queued deletion and the parent, and reloads. A sync listener is
 * registered in init and removed in onCleared, and it reloads when a WORKFLOW update concerns the
 * workflow being edited.
 */
package com.zoho.android.documentscanner.viewmodels

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.repositories.WorkFlowRepository
import com.zoho.android.documentscanner.services.ListItem
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date

class WorkFlowActionViewModel : ViewModel() {

    /**
     * Filled by loadServiceItems during init; addServiceItem, getServiceClass and getServiceItem
     * look entries up here by appID.
     */
    var serviceItems: List<ListItem> = ArrayList()
    /**
     * Set by fetchFromDB; the sync listener, save, delete and refresh all act on this id.
     */
    private var workFlowParentId: String = ""
    // workflow items keyed by their service app id
    private val workFlowItemsHashmap =
        MutableStateFlow(SnapshotStateMap<Int, WorkFlowItems>())
    private val parentWorkFlowName = MutableStateFlow("")
    private val parentWorkFlow = MutableStateFlow<WorkFlow?>(null)
    /**
     * Edited email addresses; fetchFromDB refills it from the item with appID 1002, and save
     * copies it back into that item.
     */
    private val emailTextList = SnapshotStateList<String>()
    /**
     * Holds only items that already have a database _id; saveWorkFlowItems processes and then
     * clears it.
     */
    private val deletedWorkFlowItems = ArrayList<WorkFlowItems>()
    private var uiState = MutableStateFlow(UIState.NOT_STARTED)
    /**
     * Copy of the items as first loaded, filled inside the items job of fetchFromDB.
     */
    private val backupList = ArrayList<WorkFlowItems>()
    /**
     * Written into folderName of the item with appID 1008 when saving.
     */
    private var nameTemplate: String? = null
    private val workFlowRepository by lazy { WorkFlowRepository() }
    /**
     * Item whose folder is being picked; updateFolderSelection reads it and then resets it.
     */
    private var itemForFolderSelection : WorkFlowItems? = null
    /**
     * A property named isX gets the JVM setter setX, which would clash with
     * setDropBoxLoginInitiated(Boolean) below; the JvmName gives the property setter a different
     * name.
     */
    @set:JvmName("setIsDropBoxLoginInitiatedProp")
    var isDropBoxLoginInitiated = false
    private var isNewWorkFlow = false
    private var isWorkFlowDeleted = false

    private val syncListener = object : SyncUpdateListenerImpl() {
        private val SYNC_MODULES = arrayListOf<String>(
            "WORKFLOW",
            "WORKFLOW_ACTION"
        )

        override fun onSyncUpdated(sync: Sync) {
            // Only the two listed modules pass this check, and only WORKFLOW has a branch;
            // WORKFLOW_ACTION updates are ignored.
            if(SYNC_MODULES.isNotEmpty() && SYNC_MODULES.contains(sync.syncModel)){
                when(sync.syncModel) {
                    "WORKFLOW" -> {
                        // The lookup runs on IO, and modelId must parse as an Int or toInt throws.
                        // A reload happens only when the row's workFlowID matches the parent being
                        // edited.
                        CoroutineScope(Dispatchers.IO).launch {
                            WorkFlowHelper.getWorkFlowById(
                                sync.modelId.toInt()
                            )?.takeIf { it.workFlowID == workFlowParentId }?.let {
                                fetchFromDB(workFlowParentId)
                            }
                        }
                    }
                }
            }
        }
        // Intentionally empty; module-level notifications need no action here.
        override fun onSyncModel(syncModel: String) {

        }

    }


    /**
     * Services must be loaded before any add or lookup, and the listener added here is removed in
     * onCleared.
     */
    init {
        loadServiceItems()
        DocScanApplication.syncHandler?.addListener(syncListener)
    }

    /**
     * Adds at most one item per appId; a second call with the same appId changes nothing.
     */
    fun addServiceItem(appId:Int, workFlow:WorkFlow?,
                       fileFormat:String,
                       folderId: String?){
        // Throws if serviceItems has no entry with this appId, so appId must come from the loaded
        // service list.
        val serviceItem = serviceItems.filter { it.appID == appId }[0]
        val workflowItemList = workFlowItemsHashmap.value.values.toList()
        val isItemExist = workflowItemList.map { it.appID }.contains(appId)

        if(!isItemExist){
            var orderIndex = 0.0
            if (!workflowItemList.isEmpty()) {
                // New items go after the highest existing orderIndex, so existing indexes 0.0 and
                // 1.0 give 2.0; an empty map gives 0.0.
                orderIndex = workflowItemList.sortedByDescending { it.orderIndex }[0].orderIndex + 1
            }
            Log.logDebug(TAG_SYNC, "addServiceItem : "+ workflowItemList.isEmpty()+" orderIndex : $orderIndex")
            val newWorkFlowItem = WorkFlowItems()
            newWorkFlowItem.appID = serviceItem.appID
            newWorkFlowItem.appName = serviceItem.application
            newWorkFlowItem.fileFormat = fileFormat
            newWorkFlowItem.workParentFlowID = workFlow?.workFlowID
            // appID 1001 always gets the download folder name from resources. Other apps get a
            // folder only when folderId is non-empty, with the id also used as the name until
            // updateFolderSelection replaces it.
            if(newWorkFlowItem.appID == 1001){
                newWorkFlowItem.folderName = DocScanApplication.context.getString(R.string.download_folder_name)
            }else if (!folderId.isNullOrEmpty()){
                newWorkFlowItem.folderID = folderId
                newWorkFlowItem.folderName = folderId
            }
            newWorkFlowItem.orderIndex = orderIndex
            newWorkFlowItem.uploadWorkFlowLocalVer = Date()
            newWorkFlowItem.uploadWorkFlowRemoteVer = Date()
            // The map is keyed by appID, so the service entry must have a non-null appID.
            workFlowItemsHashmap.value[newWorkFlowItem.appID!!] = newWorkFlowItem
        }
    }
    /**
     * Unsaved items, with a null _id, are simply dropped. Saved ones are queued so
     * saveWorkFlowItems can delete them from the database or mark them removed.
     */
    fun removeWorkFlowItem(appId: Int){
        if (workFlowItemsHashmap.value.contains(appId)){
            val workflowItem = workFlowItemsHashmap.value[appId]
            if(workflowItem?._id!=null){
                deletedWorkFlowItems.add(workflowItem)
            }
            workFlowItemsHashmap.value.remove(appId)
        }
    }
    /**
     * The workflow job and the items job run in parallel. A third coroutine waits for both before
     * switching to LOADED, so the UI sees LOADING until both finish. A null result from either
     * helper leaves the earlier state unchanged.
     */
    fun fetchFromDB(workFlowParentId:String){
        Log.logDebug(TAG_SYNC, "fetchFromDB : $workFlowParentId")
        this.workFlowParentId = workFlowParentId
        backupList.clear()
        uiState.value = UIState.LOADING
        val workFlowJob = viewModelScope.launch(Dispatchers.IO) {
            WorkFlowHelper.getWorkFlowByFlowId(workFlowParentId)?.let{
                    workFlow->
                parentWorkFlow.value = workFlow
                parentWorkFlowName.value = workFlow.workFlowName ?: ""
            }
        }
        val itemsJob = viewModelScope.launch(Dispatchers.IO) {
            // Rows marked removed by an earlier save are hidden here.
            WorkFlowItemHelper.getWorkFlowItemsByParentId(workFlowParentId)?.filter { !it.removed }?.let {
                if(backupList.isEmpty()) {
                    Log.logDebug("Bow", "Backup list is empty")
                    backupList.addAll(it)
                }

                // Clearing before refilling drops map entries that no longer exist in the
                // database.
                workFlowItemsHashmap.value.clear()
                it.forEach { workFlowItem ->
                    workFlowItemsHashmap.value[workFlowItem.appID!!] = workFlowItem
                    if(workFlowItem.appID == 1002){
                        emailTextList.clear()
                        emailTextList.addAll(workFlowItem.emailContactList)
                    }
                }
            }
        }
        viewModelScope.launch {
            workFlowJob.join()
            itemsJob.join()
            uiState.value = UIState.LOADED
        }
    }

    fun saveWorkFlowItems() {
        viewModelScope.launch(Dispatchers.IO) {
            val workFlowItems = workFlowItemsHashmap.value.values.toList()
            // send to each item to save (workflow items)
            workFlowItems.forEach { workFlowItem ->
                // check if workflow item has email, if then add email list into that
                if(workFlowItem.appID == 1002){
                    val emailContactList = ArrayList<String>()
                    emailContactList.addAll(emailTextList)
                    workFlowItem.emailContactList = emailContactList
                }
                if(workFlowItem.appID == 1008){
                    workFlowItem.folderName = nameTemplate
                }
                // The insert returns the new row id, which is stored on the item so the next save
                // updates the row instead of inserting it again.
                if (workFlowItem._id==null) {
                    val id = WorkFlowItemHelper.insertWorkFlowItem(workFlowItem)
                    workFlowItem._id = id?.toInt()
                } else{
                    WorkFlowItemHelper.updateWorkFlowItem(workFlowItem)
                }
                // 1000 while the action has no remote id yet, 1001 afterwards
                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                    "WORKFLOW_ACTION",
                    workFlowItem._id!!.toLong(),
                    if (workFlowItem.remoteWorkFlowActionId == null) 1000 else 1001,
                    parentWorkFlow.value?._id?.toLong(),
                    false,
                    parentWorkFlow.value?.remoteWorkFlowId == null)
            }

            if (deletedWorkFlowItems.isNotEmpty()) {
                // Rows with no remote action id are deleted locally and need no sync. Rows that
                // have one are kept, flagged removed and given a sync record with code 1003.
                deletedWorkFlowItems.forEach{
                    if(it.remoteWorkFlowActionId == null){

                        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.deleteItem(it)
                    }else {
                        it.removed =true
                        WorkFlowItemHelper.updateWorkFlowItem(it)
                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                            "WORKFLOW_ACTION",
                            it._id!!.toLong(),
                            1003)
                    }
                }
                deletedWorkFlowItems.clear()
            }
            // The edited name is copied from parentWorkFlowName into the entity only now, so
            // renaming stays in memory until save.
            parentWorkFlow.value?.let{
                it.workFlowName = parentWorkFlowName.value
                WorkFlowHelper.updateWorkFlow(it)
                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                    "WORKFLOW",
                    it._id.toLong(),
                    if (it.remoteWorkFlowId == null) 1000 else 1001)
            }
            delay(300)
            // Reloading replaces the map with the rows as stored, including ids assigned by the
            // inserts above, and switches uiState through LOADING back to LOADED.
            fetchFromDB(workFlowParentId = workFlowParentId)
        }
    }
    /**
     * Delegates to the repository using the current parent id, so fetchFromDB must have set it
     * first.
     */
    fun deleteWorkFlow(){
        Log.logDebug(TAG_SYNC, "deleteWorkFlow : $workFlowParentId")
        isWorkFlowDeleted=true
        workFlowRepository.deleteWorkFlow(workFlowParentId)
    }

    /**
     * Skipped while isNewWorkFlow is true, so in-memory edits of a new workflow are not replaced
     * by a load.
     */
    fun refreshWorkFlow(){
        if(!isNewWorkFlow) {
            fetchFromDB(workFlowParentId)
        }
    }

    fun loadServiceItems() {
        // The workflow's services: the share targets, with the personal clouds left out for
        // Zillum (organization-managed) accounts.
        serviceItems = FileUtils(DocScanApplication.context).buildCloudItemList(
            LocalPrefs(DocScanApplication.context).isZohoZillumUser())

    }

    /**
     * Does nothing when no item exists for id.
     */
    fun updateFileFormat(id:Int, chosenFormat:String) {
        if(workFlowItemsHashmap.value.containsKey(id)) {
            // Put back as a change: the same item put again would not show the new format.
            workFlowItemsHashmap.value.remove(id)?.let {
                workFlowItemsHashmap.value[id] = it.apply {
                    this.fileFormat = chosenFormat
                }
            }
        }
    }

    /**
     * Throws when no service matches the item's appID, and returns Any::class.java when the
     * matching entry has no activities class.
     */
    fun getServiceClass(workFlowItem: WorkFlowItems) : Class<*>{
        return serviceItems.filter {
            it.appID == workFlowItem.appID
        }[0].activities ?: Any::class.java
    }
    /**
     * Throws IndexOutOfBoundsException when appID is not in serviceItems.
     */
    fun getServiceItem(appID: Int):ListItem{
        return serviceItems.filter {
            it.appID == appID
        }[0]
    }

    /**
     * Unregisters the listener added in init, so sync updates no longer reach this cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        DocScanApplication.syncHandler?.removeListener(
            syncListener
        )
    }


    /**
     * These getters return the live mutable objects, so writes made through them change this
     * model's state directly.
     */
    fun getBackupListItems() = backupList
    fun getParentWorkFlowState() = parentWorkFlow
    fun getParentWorkFlowNameState() = parentWorkFlowName
    fun getUiStateValue() = uiState
    fun getWorkFlowParentIdValue() = workFlowParentId
    fun getWorkFlowRepositoryValue() = workFlowRepository
    fun getWorkFlowItemsHashmapValue() = workFlowItemsHashmap
    fun getDeletedItems()  = deletedWorkFlowItems
    fun setNameTemplate(nameTemplate:String){
        this.nameTemplate = nameTemplate
    }
    fun getNameTemplateValue() = nameTemplate
    fun getEmailList() = emailTextList
    fun getItemServiceList() = serviceItems
    fun setItemForFolderSelection(selectedItem: WorkFlowItems){
        itemForFolderSelection = selectedItem
    }

    /**
     * Needs setItemForFolderSelection first; with no selected item, containsKey(null) is false and
     * nothing changes. The selection is cleared in every case, so each pick applies at most once.
     */
    fun updateFolderSelection(folderPath: String, folderId: String) {
        if(workFlowItemsHashmap.value.containsKey(itemForFolderSelection?.appID)){
            // Put back as a change: the same item put again would not show the new folder.
            val workFlowItem = workFlowItemsHashmap.value.remove(itemForFolderSelection?.appID)
            workFlowItem?.let {
                workFlowItemsHashmap.value[itemForFolderSelection?.appID!!] =
                    it.apply {
                        this.folderID = folderId
                        this.folderName = folderPath
                    }
            }
        }
        itemForFolderSelection = null
    }

    fun getIsDropBoxLoginInitiatedValue(): Boolean{
        return isDropBoxLoginInitiated
    }
    fun getIsNewWorkFlowValue(): Boolean {
        return isNewWorkFlow
    }
    fun setDropBoxLoginInitiated(isDropBoxLoginInitiated: Boolean){
        this.isDropBoxLoginInitiated = isDropBoxLoginInitiated
    }

    fun setParentWorkFlowName(name :String){
        this.parentWorkFlowName.value = name
    }

    /**
     * Controls whether refreshWorkFlow is allowed to reload from the database.
     */
    fun setNewWorkFlow(isNewWorkFlow: Boolean){
        this.isNewWorkFlow = isNewWorkFlow
    }
    companion object {
        private const val TAG_SYNC = "DocScanSync"
    }
}
