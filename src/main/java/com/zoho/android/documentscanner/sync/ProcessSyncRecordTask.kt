/*
 * Routes one stored sync record to the request that carries it out. The numeric syncType picks the
 * operation, and for most types the syncModel string then picks the resource handler. Many
 * branches hand off to SyncProcessor instance or companion methods. The rest build a Retrofit call
 * here through the executor's API client, tagged with a fresh request id, and enqueue it with a
 * typed callback that wraps a listener given the record, the processor and the ApiCallListener.
 * Most single-resource and get-all fetches also register their call under a key so that
 * isCallPending can skip a duplicate request, while records with no branch in most dispatchers are
 * deleted and their sync type reported through onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.AllIntegrationsCallback
import com.zoho.android.documentscanner.sync.callbacks.AllWorkFlowActionCallback
import com.zoho.android.documentscanner.sync.callbacks.AllWorkFlowCallBack
import com.zoho.android.documentscanner.sync.callbacks.BaseCallBack
import com.zoho.android.documentscanner.sync.callbacks.DeviceCallback
import com.zoho.android.documentscanner.sync.callbacks.DocumentCallBack
import com.zoho.android.documentscanner.sync.callbacks.FolderCallback
import com.zoho.android.documentscanner.sync.callbacks.ProfileCallback
import com.zoho.android.documentscanner.sync.callbacks.ResourceCallback
import com.zoho.android.documentscanner.sync.callbacks.StorageConsumptionCallback
import com.zoho.android.documentscanner.sync.callbacks.SyncEventStateCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowActionCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowCallback
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APIDevice
import com.zoho.android.documentscanner.sync.requestHelper.SyncApi
import com.zoho.android.documentscanner.sync.response.AllIntegrationResponse
import com.zoho.android.documentscanner.sync.response.AllWorkFlowActionResponse
import com.zoho.android.documentscanner.sync.response.AllWorkflowResponse
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.sync.response.DeviceResponse
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import com.zoho.android.documentscanner.sync.response.FolderResponse
import com.zoho.android.documentscanner.sync.response.GetUserStorageConsumption
import com.zoho.android.documentscanner.sync.response.ProfileResponse
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import com.zoho.android.documentscanner.sync.response.SyncEventStateResponse
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.sync.response.WorkflowResponse
import com.zoho.android.documentscanner.sync.utils.SyncType
import com.zoho.android.documentscanner.utils.Log
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call

/**
 * Bundles one sync record with the processor that supplies the coroutine scope, helpers, executor
 * and call tracking, the user details each API client is built from, and the listener that is told
 * about errors. process() is the only non-private entry point, and every private method reads
 * these four values rather than taking arguments.
 */
internal class ProcessSyncRecordTask(
    private val syncProcessor: SyncProcessor,
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val apiCallListener: ApiCallListener,
) {

    /**
     * Main method to process a sync record based on its type.
     */
    fun process() {
        // The last sync time is stamped with the current epoch milliseconds before any dispatch.
        // It is therefore updated even for records that are later dropped or skipped as already
        // pending. If the database instance or its DAO is null, the stamp is skipped silently and
        // dispatch still goes ahead.
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateLastSyncTime(syncRecord._id, Date().time)

        // Dispatch is keyed first on the numeric syncType and then, inside most helpers, on the
        // syncModel string. Any code not listed here is dropped (dropUnhandled).
        when (syncRecord.syncType) {
            SyncType.CREATE -> processCreate()
            SyncType.UPDATE -> processUpdate()
            SyncType.PERMANENT_DELETE -> processDelete()
            SyncType.GET -> processGet()
            SyncType.TRASH -> processTrash()
            SyncType.RESTORE_TRASH -> processRestore()
            // Trash deletion bypasses processDelete and its model switch, so every DELETE_TRASH
            // record goes to syncPermanentDelete whatever its syncModel is.
            SyncType.DELETE_TRASH -> SyncProcessor.syncPermanentDelete(syncProcessor, syncRecord, apiCallListener)
            SyncType.ASSOCIATE -> processAssociate()
            // Unlike ASSOCIATE, de-association has no needToGetChild split and always goes to
            // deAssociateTag.
            SyncType.DE_ASSOCIATE -> SyncProcessor.deAssociateTag(syncProcessor, syncRecord, userDetails, apiCallListener)
            SyncType.MOVE -> SyncProcessor.moveDocument(syncProcessor, syncRecord, userDetails, apiCallListener)
            SyncType.MERGE -> SyncProcessor.mergeDocument(syncProcessor, syncRecord, userDetails, apiCallListener)
            SyncType.REORDER -> SyncProcessor.reorderPage(syncProcessor, syncRecord, userDetails, apiCallListener)
            SyncType.DE_MERGE -> SyncProcessor.deMergeDocument(syncProcessor, syncRecord, userDetails, apiCallListener)
            SyncType.ALL_RESOURCES -> processGetAll()
            SyncType.FETCH_EVENTS -> syncProcessor.getSyncEvents(syncRecord, userDetails, apiCallListener)
            SyncType.EMPTY_TRASH -> processEmptyTrash()
            // The trailing true takes the place of the needToGetChild flag that a plain PAGE GET
            // forwards, so a reorder fetch always passes true.
            SyncType.REORDER_GET -> SyncProcessor.getPage(syncRecord, userDetails, syncProcessor, apiCallListener, true)
            SyncType.DEVICE_REGISTER -> processRegisterDevice()
            SyncType.DEVICE_UN_REGISTER -> processUnRegisterDevice()
            SyncType.USER_PROFILE -> processGetUserProfile()
            SyncType.FETCH_EVENT_STATE -> processGetSyncEventState()
            // GET_ALL_RESOURCES does not go to processGetAll; it starts a coroutine step instead,
            // while ALL_RESOURCES above is the per-model fetch.
            SyncType.GET_ALL_RESOURCES -> processSyncEventRetry()
            // The two user-plan types call the same method and differ only in the final flag: true
            // here, and false for the variant raised from a sync event.
            SyncType.FETCH_CURRENT_USER_PLAN -> SyncProcessor.getCurrentUserPlan(
                syncRecord, userDetails, syncProcessor, apiCallListener, true
            )
            SyncType.FETCH_CURRENT_USER_PLAN_FROM_SYNC_EVENT -> SyncProcessor.getCurrentUserPlan(
                syncRecord, userDetails, syncProcessor, apiCallListener, false
            )
            SyncType.GET_USER_DATA_CONSUMPTION -> processGetStorageConsumption()
            // For the smart-data and embedded-resource types, a record whose model does not match
            // yields Unit. It is neither processed nor deleted, unlike records that reach the else
            // branch below, so it remains stored.
            SyncType.GET_SMART_DATA ->
                if (syncRecord.syncModel == "DOCUMENT") {
                    SyncProcessor.getSmartDataForDocument(syncProcessor, syncRecord, userDetails, apiCallListener)
                } else Unit

            SyncType.CREATE_SMART_DATA ->
                if (syncRecord.syncModel == "DOCUMENT") {
                    SyncProcessor.createSmartDataForDocument(syncProcessor, syncRecord, userDetails, apiCallListener)
                } else Unit

            SyncType.GET_EMBEDDED_RESOURCE ->
                if (syncRecord.syncModel == "PROFILE_IMAGE") {
                    SyncProcessor.getProfileImageForContact(syncProcessor, syncRecord, userDetails, apiCallListener)
                } else Unit

            SyncType.CREATE_EMBEDDED_RESOURCE ->
                if (syncRecord.syncModel == "PROFILE_IMAGE") {
                    SyncProcessor.createProfileImageForContact(syncProcessor, syncRecord, userDetails, apiCallListener)
                } else Unit
            else -> syncProcessor.coroutineScope.launch { dropUnhandled() }
        }
    }

    /**
     * Profile, sync-event-state, storage, and device calls are not registered with trackApiCall, so
     * isCallPending does not prevent a repeat request for the same record.
     */
    private fun processGetUserProfile() {
        // A fresh UUID per request ties the debug log line to the API client and listener created
        // for this one call.
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getUserProfile, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        val listener = UserProfileSyncListener(syncRecord, syncProcessor, apiCallListener, requestId)
        // createSyncApi may return null. In that case no call is made and the listener is never
        // invoked, so nothing reports back for this record.
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<ProfileResponse>? = syncApi?.getProfile()
        call?.enqueue(ProfileCallback(listener))
    }

    /**
     * Follows the same build-and-enqueue steps as the profile fetch, differing only in endpoint,
     * callback and listener types.
     */
    private fun processGetSyncEventState() {
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getSyncEventState, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        val listener = SyncEventStateListener(syncRecord, syncProcessor, apiCallListener, requestId)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<SyncEventStateResponse>? = syncApi?.getSyncEventState()
        call?.enqueue(SyncEventStateCallback(listener))
    }

    private fun processGetStorageConsumption() {
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getUserStorageConsumption, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        val listener = StorageConsumptionListener(syncRecord, syncProcessor, apiCallListener, requestId)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        // The storage response type reaches StorageConsumptionListener through
        // StorageConsumptionCallback, and the request carries no id from the record.
        val call: Call<GetUserStorageConsumption>? = syncApi?.getStorageConsumption()
        call?.enqueue(StorageConsumptionCallback(listener))
    }

    private fun processRetrySubscription() {
        // This path is reached from a GET record whose model is RETRY_SUBSCRIPTION. The step runs
        // in the processor's coroutine scope, so process() returns before it starts.
        syncProcessor.coroutineScope.launch {
            ProcessSyncRecordStep5(syncRecord, userDetails, syncProcessor, apiCallListener).invokeSuspend()
        }
    }

    /**
     * All of the account's resources are fetched as a full sync, model by model.
     */
    private fun processSyncEventRetry() {
        // Unlike the subscription retry step, this step is given no userDetails, only the record,
        // the processor and the listener.
        syncProcessor.coroutineScope.launch {
            ProcessSyncRecordStep9(syncRecord, syncProcessor, apiCallListener).invokeSuspend()
        }
    }

    private fun processRegisterDevice() {
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : registerDevice, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        // APIDevice is built with its no-argument constructor and serialized by Gson into the JSON
        // string passed to createDevice, so its default field values are what is sent.
        val device = APIDevice()
        val listener = RegisterDeviceListener(syncRecord, syncProcessor, apiCallListener, requestId)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<DeviceResponse>? = syncApi?.createDevice(Gson().toJson(device))
        call?.enqueue(DeviceCallback(listener))
    }

    private fun processUnRegisterDevice() {
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : unRegisterDevice, REQUEST ID : $requestId")
        // Unlike registration, the request is built inside the executor's getDevice and no Call is
        // returned here, so it is not registered with trackApiCall.
        syncProcessor.getSyncExecutor().getDevice(
            userDetails,
            UnRegisterDeviceSyncListener(syncRecord, syncProcessor, apiCallListener, requestId),
            requestId
        )
    }

    private fun processAssociate() {
        // Both handlers receive identical arguments, so needToGetChild alone decides whether
        // associateTags or associateTag runs.
        if (syncRecord.needToGetChild) {
            syncProcessor.associateTags(syncRecord, userDetails, apiCallListener)
        } else {
            syncProcessor.associateTag(syncRecord, userDetails, apiCallListener)
        }
    }

    private fun processDelete() {
        // DOCUMENT and FOLDER share initiatePermenantDeleteForResources, while each other listed
        // model has its own delete handler. Unlisted models are dropped.
        when (syncRecord.syncModel) {
            "USER_PASSWORD" -> SyncProcessor.deleteUserPassword(syncProcessor, syncRecord, userDetails, apiCallListener)
            "TAG" -> syncProcessor.deleteTag(syncRecord, userDetails, apiCallListener)
            "PAGE" -> SyncProcessor.deletePage(syncProcessor, syncRecord, userDetails, apiCallListener)
            "REMINDER" -> syncProcessor.deleteReminder(syncRecord, userDetails, apiCallListener)
            "WORKFLOW" -> SyncProcessor.deleteWorkFlow(syncProcessor, syncRecord, userDetails, apiCallListener)
            "WORKFLOW_ACTION" -> SyncProcessor.deleteWorkFlowAction(syncProcessor, syncRecord, userDetails, apiCallListener)
            "DOCUMENT" -> syncProcessor.initiatePermenantDeleteForResources(syncRecord, userDetails, apiCallListener)
            "FOLDER" -> syncProcessor.initiatePermenantDeleteForResources(syncRecord, userDetails, apiCallListener)
            else -> syncProcessor.coroutineScope.launch { dropUnhandled() }
        }
    }

    private fun processTrash() {
        // Only FOLDER and DOCUMENT have trash handlers. Any other model is dropped through
        // dropUnhandled, which runs later inside a launched coroutine rather than before process()
        // returns.
        when (syncRecord.syncModel) {
            "FOLDER" -> syncProcessor.trashFolder(syncRecord, userDetails, apiCallListener)
            "DOCUMENT" -> SyncProcessor.trashDocument(syncProcessor, syncRecord, userDetails, apiCallListener)
            else -> syncProcessor.coroutineScope.launch { dropUnhandled() }
        }
    }

    private fun processRestore() {
        // Both models call restoreTrash with the same arguments. This when has no else, so a
        // record of any other model is left stored and untouched rather than dropped.
        when (syncRecord.syncModel) {
            "FOLDER" -> SyncProcessor.restoreTrash(syncProcessor, syncRecord, userDetails, apiCallListener)
            "DOCUMENT" -> SyncProcessor.restoreTrash(syncProcessor, syncRecord, userDetails, apiCallListener)
        }
    }

    private fun processCreate() {
        // Folder and document creation are launched in the processor's coroutine scope, so
        // process() returns before they run. Every other create handler is called directly on the
        // calling thread.
        when (syncRecord.syncModel) {
            "FOLDER" -> syncProcessor.coroutineScope.launch {
                syncProcessor.createFolder(syncRecord, userDetails, apiCallListener)
            }
            "DOCUMENT" -> syncProcessor.coroutineScope.launch {
                syncProcessor.createDocument(syncRecord, userDetails, apiCallListener)
            }
            "PAGE" -> SyncProcessor.createPage(syncProcessor, syncRecord, userDetails, apiCallListener)
            "TAG" -> SyncProcessor.createTag(syncProcessor, syncRecord, userDetails, apiCallListener)
            "REMINDER" -> SyncProcessor.createReminder(syncProcessor, syncRecord, userDetails, apiCallListener)
            "WORKFLOW" -> SyncProcessor.createWorkFlow(syncProcessor, syncRecord, userDetails, apiCallListener)
            "WORKFLOW_ACTION" -> SyncProcessor.createWorkFlowAction(syncProcessor, syncRecord, userDetails, apiCallListener)
            "OCR" -> syncProcessor.createOrUpdateOcr(syncRecord, userDetails, apiCallListener)
            "CRM" -> SyncProcessor.saveBusinessCardToCrm(syncProcessor, syncRecord, userDetails, apiCallListener)
            "USER_PASSWORD" -> SyncProcessor.createUserPassword(syncProcessor, syncRecord, userDetails, apiCallListener)
            "PAGE_CONTENT" -> syncProcessor.createOrUpdatePageContent(syncRecord, userDetails, apiCallListener)
            "INTEGRATION" -> syncProcessor.addIntegration(syncRecord, userDetails, apiCallListener)
            "PAGE_IMAGE" -> SyncProcessor.createOrUpdatePageImage(syncProcessor, syncRecord, userDetails, apiCallListener)
            else -> syncProcessor.coroutineScope.launch { dropUnhandled() }
        }
    }

    private fun processUpdate() {
        // OCR and PAGE_IMAGE share their create-or-update handlers with processCreate.
        // REMINDER_STATUS and USER_PASSWORD_SETTINGS appear in no other dispatcher in this class.
        when (syncRecord.syncModel) {
            "FOLDER" -> syncProcessor.updateFolder(syncRecord, userDetails, apiCallListener)
            "DOCUMENT" -> syncProcessor.updateDocument(syncRecord, userDetails, apiCallListener)
            "PAGE" -> syncProcessor.updatePage(syncRecord, userDetails, apiCallListener)
            "REMINDER" -> syncProcessor.updateReminder(syncRecord, userDetails, apiCallListener)
            "WORKFLOW" -> syncProcessor.updateWorkFlow(syncRecord, userDetails, apiCallListener)
            "WORKFLOW_ACTION" -> syncProcessor.updateWorkFlowAction(syncRecord, userDetails, apiCallListener)
            "REMINDER_STATUS" -> syncProcessor.updateReminderStatus(syncRecord, userDetails, apiCallListener)
            "OCR" -> syncProcessor.createOrUpdateOcr(syncRecord, userDetails, apiCallListener)
            "CRM" -> syncProcessor.updateBusinessCardToCrm(syncRecord, userDetails, apiCallListener)
            "USER_PASSWORD" -> syncProcessor.updateUserPassword(syncRecord, userDetails, apiCallListener)
            "USER_PASSWORD_SETTINGS" -> syncProcessor.updateUserPasswordSettings(syncRecord, userDetails, apiCallListener)
            "USER_PREFERENCE" -> syncProcessor.updateUserPrefs(syncRecord, userDetails, apiCallListener)
            "INTEGRATION" -> syncProcessor.updateIntegration(syncRecord, userDetails, apiCallListener)
            "PAGE_IMAGE" -> SyncProcessor.createOrUpdatePageImage(syncProcessor, syncRecord, userDetails, apiCallListener)
            else -> syncProcessor.coroutineScope.launch { dropUnhandled() }
        }
    }

    private fun processGet() {
        // TAG_DEASSOCIATE and TAG_ASSOCIATE both call getTagResourcesForDoc and differ only in the
        // last argument, 1008 versus 1007. PAGE forwards the record's needToGetChild flag.
        // RETRY_SUBSCRIPTION launches a coroutine step rather than making an API call here.
        when (syncRecord.syncModel) {
            "FOLDER" -> processGetFolder()
            "TAG_RESOURCE" -> processGetTagResource()
            "DOCUMENT" -> processGetDocument()
            "TAG_DEASSOCIATE" -> SyncProcessor.getTagResourcesForDoc(syncProcessor, 
                syncRecord, userDetails, apiCallListener, 1008
            )

            "TAG_ASSOCIATE" -> SyncProcessor.getTagResourcesForDoc(syncProcessor, 
                syncRecord, userDetails, apiCallListener, 1007
            )


            "WORKFLOW_ACTION" -> processGetWorkFlowAction()
            "WORKFLOW" -> processGetWorkFlow()
            "REMINDER" -> syncProcessor.getReminder(syncRecord, userDetails, apiCallListener)
            "TAG" -> syncProcessor.getTag(syncRecord, userDetails, apiCallListener)
            "PAGE" -> SyncProcessor.getPage(
                syncRecord, userDetails, syncProcessor, apiCallListener, syncRecord.needToGetChild
            )
            "OCR" -> SyncProcessor.getOcr(syncProcessor, syncRecord, userDetails, apiCallListener)
            "RETRY_SUBSCRIPTION" -> processRetrySubscription()
            "USER_PREFERENCE" -> processGetUserPreferences()
            "USER_PASSWORD" -> syncProcessor.getUserPassword(syncRecord, userDetails, apiCallListener)
            "PAGE_CONTENT" -> syncProcessor.getPageContent(syncRecord, userDetails, apiCallListener)
            "INTEGRATION" -> SyncProcessor.getIntegration(syncProcessor, syncRecord, userDetails, apiCallListener)
            "PAGE_IMAGE" -> SyncProcessor.getPageImage(syncProcessor, syncRecord, userDetails, apiCallListener)
            "ALL_PAGE" -> SyncProcessor.getAllPagesForDoc(syncProcessor, syncRecord, userDetails, apiCallListener)
            else -> syncProcessor.coroutineScope.launch { dropUnhandled() }
        }
    }

    private fun processGetAll() {
        // DOCUMENT and FOLDER share getAllResources, and USER_PASSWORD uses the same
        // getUserPassword as a single GET. There is no else branch, so a record of any other model
        // is neither fetched nor dropped.
        when (syncRecord.syncModel) {
            "USER_PASSWORD" -> syncProcessor.getUserPassword(syncRecord, userDetails, apiCallListener)
            "INTEGRATION" -> processGetAllIntegrations()
            "TAG" -> processGetAllTags()
            "REMINDER" -> processGetAllReminders()
            "WORKFLOW" -> processGetAllWorkflows()
            "WORKFLOW_ACTION" -> processGetAllActionsForWorkflow()
            "DOCUMENT" -> syncProcessor.getAllResources(syncRecord, userDetails, apiCallListener)
            "FOLDER" -> syncProcessor.getAllResources(syncRecord, userDetails, apiCallListener)
        }
    }

    private fun processGetFolder() {
        // The dedupe key joins the model and the local id: model FOLDER with _id 42 gives
        // FOLDER_42, allowing one tracked fetch per record at a time. Every key-tracked method
        // below builds its key the same way.
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        // A pending call means this record is already in flight. Returning leaves it stored as it
        // is, with no error reported.
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getFolder, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        // The folder is requested by the server id held in the record, not by the local id used in
        // the key.
        val remoteId = syncRecord.remoteId
        val listener = FolderSyncListener(syncRecord, userDetails, syncProcessor, apiCallListener, key, requestId)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<FolderResponse>? = syncApi?.getFolder(remoteId)
        call?.enqueue(FolderCallback(listener))
        // The call is registered under the key after enqueue, so isCallPending reports it
        // until the listener releases the key. The cast throws if getSyncApi returned null.
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processGetTagResource() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        // The tag is looked up locally by the record's modelId, and its remoteTagId is what the
        // server request uses.
        val tag: Tag? = syncProcessor.tagHelper.getTagById(syncRecord.modelId)
        if (tag == null) {
            // The tag no longer exists locally, so the record is dropped
            syncProcessor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }
        // A tag that exists locally but has no remoteTagId gets no request. The record is then
        // neither deleted nor reported, and the key is never registered.
        if (tag.remoteTagId != null) {
            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : getTagResource, REQUEST ID : $requestId")
            val executor = syncProcessor.getSyncExecutor()
            val remoteTagId = tag.remoteTagId!!
            val listener = SyncProcessorGetTagResourceListener(syncRecord, tag, syncProcessor, apiCallListener, requestId, key)
            val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
            val call: Call<ResourceResponse>? = syncApi?.getTagResources(remoteTagId)
            call?.enqueue(ResourceCallback(listener))
            syncProcessor.trackApiCall(key, call as Call<*>)
        }
    }

    private fun processGetDocument() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getDocument, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        // Like the folder fetch, the document is requested by the record's server id, and its key
        // is registered after enqueue.
        val remoteId = syncRecord.remoteId
        val listener = SyncProcessorGetDocumentCall(syncRecord, userDetails, syncProcessor, apiCallListener, key, requestId)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<DocumentResponse>? = syncApi?.getDocument(remoteId)
        call?.enqueue(DocumentCallBack(listener))
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processGetWorkFlowAction() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        // The parent workflow is looked up by the record's parentRemoteId. Only if it exists
        // locally is the action fetched, addressed by both the parent's server id and its own.
        val workFlow: WorkFlow? = syncProcessor.workFlowHelper.getWorkFlowByRemoteId(syncRecord.parentRemoteId)
        if (workFlow != null) {
            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : getWorkflowAction, REQUEST ID : $requestId")
            val executor = syncProcessor.getSyncExecutor()
            val remoteId = syncRecord.remoteId
            val parentRemoteId = syncRecord.parentRemoteId
            val listener = WorkFlowActionListener(
                syncRecord, workFlow, syncProcessor, apiCallListener, key, requestId
            )
            val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
            val call: Call<WorkflowActionResponse>? = syncApi?.getWorkflowAction(parentRemoteId, remoteId)
            call?.enqueue(WorkFlowActionCallback(listener))
            syncProcessor.trackApiCall(key, call as Call<*>)
            return
        }

        // The parent workflow is not available locally yet, so it has to be fetched first
        syncProcessor.syncHelper.updateSyncStatus(-1, syncRecord._id)
        // runBlocking on Dispatchers.IO blocks the calling thread until the lookup returns a
        // WORKFLOW sync record with the same remote id, or null.
        val workFlowSyncRecord: Sync? = runBlocking(Dispatchers.IO) {
            syncProcessor.syncHelper.findSyncByRemoteIdAndModel(syncRecord.parentRemoteId, "WORKFLOW")
        }
        if (workFlowSyncRecord != null) {
            // A workflow record with a positive status is not retried here. Status 204 deletes
            // both records and reports this record's type. Any other positive value, say 500, is
            // copied onto this record and processing stops.
            if (workFlowSyncRecord.status > 0) {
                if (workFlowSyncRecord.status == 204) {
                    syncProcessor.syncHelper.deleteSync(workFlowSyncRecord)
                    syncProcessor.syncHelper.deleteSync(syncRecord)
                    apiCallListener.onErrorCode(syncRecord.syncType)
                    return
                }
                syncProcessor.syncHelper.updateSyncStatus(workFlowSyncRecord.status, syncRecord._id)
                return
            }
            // A workflow record with status zero or below is processed at once through
            // processSyncRecord with false, while this action record keeps status -1.
            syncProcessor.processSyncRecord(workFlowSyncRecord, userDetails, apiCallListener, false)
            return
        }
        // No workflow record exists, so one is built from the parent's server id with model
        // WORKFLOW and sync type 1009, inserted, and processed at once.
        val newWorkFlowSyncRecord = Sync()
        newWorkFlowSyncRecord.remoteId = syncRecord.parentRemoteId
        newWorkFlowSyncRecord.syncModel = "WORKFLOW"
        newWorkFlowSyncRecord.syncType = 1009
        val syncId = runBlocking(Dispatchers.IO) {
            syncProcessor.syncHelper.insertSync(newWorkFlowSyncRecord)
        }
        // The inserted row id becomes the new record's local id. The !! throws if insertSync
        // returned null, and nothing is processed in that case.
        newWorkFlowSyncRecord._id = syncId!!
        syncProcessor.processSyncRecord(newWorkFlowSyncRecord, userDetails, apiCallListener, false)
    }

    private fun processGetWorkFlow() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getWorkFlow, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        // A single workflow is requested by the record's server id, and the listener takes the key
        // before the request id.
        val remoteId = syncRecord.remoteId
        val listener = WorkFlowSyncListener(syncRecord, syncProcessor, apiCallListener, key, requestId)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<WorkflowResponse>? = syncApi?.getWorkflow(remoteId)
        call?.enqueue(WorkFlowCallback(listener))
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processGetUserPreferences() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getUserPreferences, REQUEST ID : $requestId")
        // The executor builds the request and returns the Call, which is registered under the key.
        // A null return makes the cast below throw.
        val call = syncProcessor.getSyncExecutor().getUserPrefs(
            userDetails,
            UserPreferencesCallSyncListener(syncRecord, syncProcessor, apiCallListener, key, requestId),
            requestId
        )
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processGetAllIntegrations() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getAllIntegrations, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        // No id from the record is sent, so every integration is requested. This listener takes
        // the request id before the key, the reverse of the folder, document and workflow
        // listeners.
        val listener = SyncProcessorGetAllIntegrationsCall1(syncRecord, syncProcessor, apiCallListener, requestId, key)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<AllIntegrationResponse>? = syncApi?.getIntegrations()
        call?.enqueue(AllIntegrationsCallback(listener))
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processGetAllTags() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getAllTags, REQUEST ID : $requestId")
        // The executor receives the record's modelId as its first argument and returns the Call it
        // built, which is tracked under the key like the others.
        val call = syncProcessor.getSyncExecutor().getAllTags(
            syncRecord.modelId,
            userDetails,
            AllTagsSyncListener(syncRecord, userDetails, syncProcessor, apiCallListener, requestId, key),
            requestId
        )
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processGetAllReminders() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getAllReminder, REQUEST ID : $requestId")
        // Same shape as the all-tags fetch: modelId goes to the executor, and the returned Call is
        // tracked under the key.
        val call = syncProcessor.getSyncExecutor().getAllReminders(
            syncRecord.modelId,
            userDetails,
            AllReminderSyncListener(syncRecord, userDetails, syncProcessor, apiCallListener, requestId, key),
            requestId
        )
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processGetAllWorkflows() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getAllWorkFlow, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        val listener = AllWorkflowsCallListener(syncRecord, syncProcessor, apiCallListener, requestId, key)
        // The request carries no id, so the whole workflow list is asked for in one call.
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<AllWorkflowResponse>? = syncApi?.getAllWorkflows()
        call?.enqueue(AllWorkFlowCallBack(listener))
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processGetAllActionsForWorkflow() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getAllActionsForWorkflow, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        // Actions are listed for the workflow whose server id is this record's remoteId, not its
        // parentRemoteId as in the single-action fetch.
        val remoteId = syncRecord.remoteId
        val listener = SyncProcessorGetAllActionsForWorkflowCall1(syncRecord, syncProcessor, apiCallListener, requestId, key)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<AllWorkFlowActionResponse>? = syncApi?.getWorkflowActions(remoteId)
        call?.enqueue(AllWorkFlowActionCallback(listener))
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    private fun processEmptyTrash() {
        val key = "${syncRecord.syncModel}_${syncRecord._id}"
        if (syncProcessor.isCallPending(key)) {
            return
        }
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : emptyTrash, REQUEST ID : $requestId")
        val executor = syncProcessor.getSyncExecutor()
        // Trash is emptied for the record's modelId, and the plain BaseResponse reaches
        // EmptyTrashSyncListener through BaseCallBack.
        val modelId = syncRecord.modelId
        val listener = EmptyTrashSyncListener(syncRecord, syncProcessor, apiCallListener, requestId, key)
        val syncApi: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<BaseResponse>? = syncApi?.emptyTrash(modelId)
        call?.enqueue(BaseCallBack(listener))
        syncProcessor.trackApiCall(key, call as Call<*>)
    }

    /**
     * A record of a model this type does not handle is dropped, and its sync type reported.
     */
    private fun dropUnhandled() {
        // The record is deleted first and then reported by its syncType alone, so the listener
        // receives no id for the dropped record.
        syncProcessor.syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }

}
