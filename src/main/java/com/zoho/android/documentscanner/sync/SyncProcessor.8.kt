package com.zoho.android.documentscanner.sync

import android.content.Context
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.CopyOfDocument
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.reminder.StatusUtil
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.AllPagesCallback
import com.zoho.android.documentscanner.sync.callbacks.LockPasswordCallback
import com.zoho.android.documentscanner.sync.callbacks.ReminderCallback
import com.zoho.android.documentscanner.sync.callbacks.TagCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowActionCallback
import com.zoho.android.documentscanner.sync.converters.ReminderConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APIReminder
import com.zoho.android.documentscanner.sync.response.AllPagesResponse
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.sync.utils.SyncType
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.UUID

/**
 * Runs sync records against the remote API. It holds helpers created on first use and a map of
 * tracked calls per sync record, so a record that already has a tracked call is not requested
 * again.
 */
class SyncProcessor private constructor() {

    private lateinit var mContext: Context

    private var syncExecutor: SyncExecutor? = null

    private var syncHelper: SyncHelper? = null

    private lateinit var coroutineScope: CoroutineScope

    private var tagHelper: TagHelper? = null

    private var workFlowHelper: WorkFlowHelper? = null

    private var workFLowItemHelper: WorkFlowItemHelper? = null

    // Pending API calls keyed by "<syncModel>_<sync id>"
    private var listOfAPICalls = HashMap<String, Call<*>>()

    /**
     * Routes one sync record by status: run it, reset it when it is stale, wait while its call is
     * in flight, or report it as skipped.
     */
    fun processSyncRecord(
        syncRecord: Sync, userDetails: UserDetails,
        apiCallListener: ApiCallListener, ignoreAuthFailure: Boolean
    ) {
        Log.logDebug(
            "DocScanSync", "PROCESSING SYNC RECORD : SYNC MODEL : " + syncRecord.syncModel + ", SYNC TYPE : " +
                    SyncType.toName(syncRecord.syncType) + ", SYNC STATUS : " + syncRecord.status +
                    ", SYNC MODEL ID : " + syncRecord.modelId + ", SYNC REMOTE ID : " +
                    syncRecord.remoteId
        )
        // Only status -1 is run, unless ignoreAuthFailure forces it; any status is then processed
        // asynchronously on coroutineScope and this method returns at once.
        val shouldProcess = ignoreAuthFailure ||
                syncRecord.status == -1

        if (shouldProcess) {
            coroutineScope.launch {
                processSyncData(syncRecord, userDetails, apiCallListener)
            }
            return
        }

        // Status -2 is logged as in progress. The record is reset only when no live call is
        // tracked for it, so a record whose request is still running is left alone.
        if (syncRecord.status == -2) {
            val itemKey = syncRecord.syncModel + "_" + syncRecord._id
            val existingCall = getApiCall(itemKey)
            // A tracked call that was cancelled does not count as in flight, so its record is
            // treated as stale and reset.
            val callInFlight = existingCall != null && !existingCall.isCanceled

            if (callInFlight) {
                Log.logDebug(
                    "DocScanSync",
                    "SYNC_RECORD_WAIT reason=call_in_flight | id=${syncRecord._id} model=${syncRecord.syncModel} modelId=${syncRecord.modelId}"
                )
                return
            }

            Log.logWarning(
                "DocScanSync",
                "SYNC_RECORD_RESET reason=stale_in_progress | id=${syncRecord._id} model=${syncRecord.syncModel} modelId=${syncRecord.modelId}"
            )

            coroutineScope.launch {
                resetSyncRecord(syncRecord, userDetails, apiCallListener, ignoreAuthFailure)
            }
            return
        }

        Log.logWarning(
            "DocScanSync",
            "SYNC_RECORD_SKIP reason=non_runnable_status status=${syncRecord.status} | id=${syncRecord._id} model=${syncRecord.syncModel} modelId=${syncRecord.modelId}"
        )

        // Every other status is skipped and reported with the record's syncType so the listener is
        // not left waiting.
        apiCallListener.onErrorCode(syncRecord.syncType)
    }

    fun updateReminder(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        val reminder = getReminderHelper().getReminderByFolder(syncRecord.modelId)
        if (reminder == null) {
            coroutineScope.launch {
                // Status is set on a copy, so syncRecord keeps its current status for the caller.
                val sync = syncRecord.copy()
                sync.status = SyncStatus.FAILED
                getSyncHelper().updateSyncData(sync)
            }
            // The error is reported at once, without waiting for the FAILED write in the coroutine
            // to finish.
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        // The reminder's modelId is the local document id, converted to Long for the lookup.
        val document = reminder.modelId?.let { getDocumentHelper().getDocumentById(it.toLong()) }
        if (document == null) {
            coroutineScope.launch {
                val sync = syncRecord.copy()
                sync.status = SyncStatus.FAILED
                getSyncHelper().updateSyncData(sync)
            }
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        val remoteReminderId = reminder.remoteReminderId
        val remoteDocFileId = document.remoteDocFileId
        // Without both remote ids nothing is sent, and neither the listener nor the record is
        // updated.
        if (remoteReminderId == null || remoteDocFileId == null) return

        val reminderConverter = ReminderConverter()
        val apiReminder = reminderConverter.toApiReminder(reminder, remoteDocFileId, true)
        val requestId = UUID.randomUUID().toString()

        Log.logDebug("DocScanSync", "API CALL : updateReminder, REQUEST ID : $requestId")

        val apiCall = UpdateReminderCall(requestId, this, itemKey, syncRecord, apiCallListener, reminder)
        var call: Call<ReminderResponse>? = null
        // The reminder JSON is sent as a request part named "JSONString" with type text/json.
        val jsonMap = RequestBody.create(
            "text/json".toMediaTypeOrNull(),
            Gson().toJson(apiReminder)
        ).let { body -> hashMapOf("JSONString" to body) }

        val syncApi = getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)
        if (syncApi != null) {
            call = syncApi.updateReminder(remoteReminderId, jsonMap)
        }

        call?.enqueue(ReminderCallback(apiCall))

        trackApiCall(itemKey, call as Call<*>)
    }

    /**
     * Sends only the status fields of the reminder, not the full reminder as in updateReminder.
     */
    fun updateReminderStatus(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        val reminder = getReminderHelper().getReminderByFolder(syncRecord.modelId)
        if (reminder == null) {
            coroutineScope.launch {
                val sync = syncRecord.copy()
                sync.status = SyncStatus.FAILED
                getSyncHelper().updateSyncData(sync)
            }
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        val remoteReminderId = reminder.remoteReminderId
        if (remoteReminderId == null) return

        val reminderConverter = ReminderConverter()
        val apiReminder = APIReminder()
        apiReminder.modifiedTime = reminder.modified_date?.time
        apiReminder.reminderStatus = reminderConverter.statusToString(reminder.status)

        // completedDueTime is set only for a done reminder. For other statuses it stays null, and
        // Gson leaves null fields out of the JSON by default.
        if (reminder.status == StatusUtil().statusReminderDone) {
            apiReminder.completedDueTime = reminder.reminder_time?.time
        }

        val requestId = UUID.randomUUID().toString()

        Log.logDebug("DocScanSync", "API CALL : updateReminderStatus, REQUEST ID : $requestId")

        val apiCall = UpdateReminderStatusCall(requestId, this, itemKey, syncRecord, apiCallListener, reminder)
        var call: Call<ReminderResponse>? = null
        val jsonMap = RequestBody.create(
            "text/json".toMediaTypeOrNull(),
            Gson().toJson(apiReminder)
        ).let { body -> hashMapOf("JSONString" to body) }

        val syncApi = getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)
        if (syncApi != null) {
            call = syncApi.updateReminderStatus(remoteReminderId, jsonMap)
        }

        call?.enqueue(ReminderCallback(apiCall))

        trackApiCall(itemKey, call as Call<*>)
    }

    fun getWorkFlowItemHelper(): WorkFlowItemHelper {
        if (workFLowItemHelper == null) {
            workFLowItemHelper = WorkFlowItemHelper()
        }
        return workFLowItemHelper!!
    }

    fun getWorkFlowHelper(): WorkFlowHelper {
        if (workFlowHelper == null) {
            workFlowHelper = WorkFlowHelper()
        }
        return workFlowHelper!!
    }

    fun getSyncExecutor(): SyncExecutor {
        if (syncExecutor == null) {
            syncExecutor = SyncExecutor(mContext)
        }
        return syncExecutor!!
    }

    fun getSyncHelper(): SyncHelper {
        if (syncHelper == null) {
            syncHelper = SyncHelper()
        }
        return syncHelper!!
    }

    fun getTag(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        val requestId = UUID.randomUUID().toString()

        Log.logDebug("DocScanSync", "API CALL : getTag, REQUEST ID : $requestId")

        val remoteId = syncRecord.remoteId
        val apiCall = GetTagCall(syncRecord, this, apiCallListener, requestId, itemKey)
        var call: Call<TagResponse>? = null

        val syncApi = getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)
        if (syncApi != null) {
            call = syncApi.getTag(remoteId)
        }

        call?.enqueue(TagCallback(apiCall))

        trackApiCall(itemKey, call as Call<*>)
    }

    fun getUserPassword(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        val requestId = UUID.randomUUID().toString()

        Log.logDebug("DocScanSync", "API CALL : getUserPassword, REQUEST ID : $requestId")

        val apiCall = GetUserPasswordCall(syncRecord, this, apiCallListener, requestId, itemKey)
        var call: Call<UserPasswordResponse>? = null

        val syncApi = getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)
        if (syncApi != null) {
            call = syncApi.getUserPassword()
        }

        call?.enqueue(LockPasswordCallback(apiCall))

        trackApiCall(itemKey, call as Call<*>)
    }

    /**
     * Builds the query for a permanent delete of one workflow, document, page or left copy and
     * sends it. Local lookups run inside the coroutine, before the request is made.
     */
    fun initiatePermenantDeleteForResources(
        syncRecord: Sync,
        userDetails: UserDetails,
        apiCallListener: ApiCallListener
    ) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        val ambaQuery = HashMap<String, Any?>()

        coroutineScope.launch {
            try {
                var remoteIdsList = ArrayList<String>()

                // The record's _id is tried first and modelId second, in each branch below. A
                // target missing under both is marked SUCCESS, since nothing remains to delete
                // remotely.
                if (syncRecord.syncType == SyncType.PERMENANT_DELETE_WORKFLOW) {
                    var workFlow: WorkFlow?
                    workFlow = getWorkFlowHelper().getWorkFlowById(syncRecord._id.toInt())
                    if (workFlow == null) {
                        workFlow = getWorkFlowHelper().getWorkFlowById(syncRecord.modelId.toInt())
                    }
                    if (workFlow == null) {
                        syncRecord.status = SyncStatus.SUCCESS
                        // In this method the listener gets the record's _id, where the other
                        // methods pass syncType.
                        apiCallListener.onErrorCode(syncRecord._id.toInt())
                        getSyncHelper().updateSyncData(syncRecord)
                        return@launch
                    } else {
                        // Folder-type workflows are not deleted here; the record's status is left
                        // unchanged and only the listener is told.
                        if (SyncConstants.workFlowTypes[SyncType.FOLDER] == workFlow.workFlowType) {
                            apiCallListener.onErrorCode(syncRecord.syncType)
                            return@launch
                        }
                        val workFlowItems =
                            getWorkFlowItemHelper().getWorkFlowItemsForWorkFlow(workFlow.workFlowId)
                        remoteIdsList = prepareRemoteIdsFromWorkFlowItemsAndDocuments(
                            workFlow,
                            workFlowItems,
                            syncRecord,
                            remoteIdsList
                        )
                        // The map key names which kind of resource the ids are: wlist for
                        // workflows, dlist for documents, plist for pages, leavelist for left
                        // copies. Only one key is set per request.
                        ambaQuery["wlist"] = remoteIdsList
                    }
                } else if (syncRecord.syncType == SyncType.PERMENANT_DELETE_DOCUMENT) {
                    var document: Document?
                    document = getDocumentHelper().getDocumentById(syncRecord._id)
                    if (document == null) document =
                        getDocumentHelper().getDocumentById(syncRecord.modelId)
                    if (document == null || document.remoteDocFileId == null) {
                        syncRecord.status = SyncStatus.SUCCESS
                        apiCallListener.onErrorCode(syncRecord._id.toInt())
                        getSyncHelper().updateSyncData(syncRecord)
                        return@launch
                    } else {
                        val stringTemp = document.remoteDocFileId
                        if (stringTemp != null) remoteIdsList.add(stringTemp)
                        ambaQuery["dlist"] = remoteIdsList
                    }
                } else if (syncRecord.syncType == SyncType.PERMENANT_DELETE_PAGE) {
                    var page: Page?
                    page = PageHelper.getPageById(syncRecord._id)
                    if (page == null) page = PageHelper.getPageById(syncRecord.modelId)
                    if (page == null || page.remotePageFileId == null) {
                        syncRecord.status = SyncStatus.SUCCESS
                        apiCallListener.onErrorCode(syncRecord._id.toInt())
                        getSyncHelper().updateSyncData(syncRecord)
                        return@launch
                    } else {
                        page.remotePageFileId?.let { remoteIdsList.add(it) }
                        ambaQuery["plist"] = remoteIdsList
                    }
                } else if (syncRecord.syncType == SyncType.PERMENANT_DELETE_LEAVE_A_COPY_DOCUMENT) {
                    var copyOfDocument: CopyOfDocument?
                    copyOfDocument = copyOfDocumentHelper.getCopyOfDocumentByFileId(syncRecord._id)
                    if (copyOfDocument == null) copyOfDocument =
                        copyOfDocumentHelper.getCopyOfDocumentByFileId(syncRecord.modelId)
                    if (copyOfDocument == null || copyOfDocument.remoteDocId == null) {
                        syncRecord.status = SyncStatus.SUCCESS
                        apiCallListener.onErrorCode(syncRecord._id.toInt())
                        getSyncHelper().updateSyncData(syncRecord)
                        return@launch
                    } else {
                        copyOfDocument.remoteDocId?.let { remoteIdsList.add(it) }
                        ambaQuery["leavelist"] = remoteIdsList
                    }
                }

                val requestId = UUID.randomUUID().toString().also {
                    Log.logDebug("DocScanSync", "API CALL : initiatePermenantDeleteForResources, REQUEST ID : $it")
                }
                val syncApi = getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)
                if (syncApi != null) {
                    val apiCall: Call<ResponseBody?>? = syncApi.permanentDelete(ambaQuery)
                    if (apiCall != null) {
                        val checkpoint = InitiatePermenantDeleteForResourcesCall(
                            this@SyncProcessor, apiCallListener,
                            syncRecord, ambaQuery, true, itemKey, requestId
                        )
                        apiCall.enqueue(ForResourceApiCallback(checkpoint))
                        trackApiCall(itemKey, apiCall)
                    } else {
                        /* Response - Success - Null ApiCall*/
                        syncRecord.status = SyncStatus.SUCCESS
                        apiCallListener.onErrorCode(syncRecord._id.toInt())
                        getSyncHelper().updateSyncData(syncRecord)
                    }
                } else {
                    /* Response - Failure - Null ApiCall*/
                    syncRecord.status = SyncStatus.FAILED
                    getSyncHelper().updateSyncData(syncRecord)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getTagHelper(): TagHelper {
        if (tagHelper == null) {
            tagHelper = TagHelper()
        }
        return tagHelper!!
    }

    fun trackApiCall(itemKey: String, apiCall: Call<*>) {
        if (listOfAPICalls.containsKey(itemKey)) {
            val call = listOfAPICalls[itemKey]
            if (call != null) {
                if (call.isCanceled || call.isExecuted) {
                    listOfAPICalls.remove(itemKey)
                    return
                }
            }
        }
        // Entries share the key format "<syncModel>_<sync id>", so each sync record maps to at
        // most one stored call.
        listOfAPICalls[itemKey] = apiCall
    }

    companion object {
        @JvmStatic
        fun getAllPagesForDoc(
            processor: SyncProcessor,
            record: Sync,
            user: UserDetails,
            listener: ApiCallListener
        ) {
            val itemKey = record.syncModel + "_" + record._id
            if (processor.isCallPending(itemKey)) return

            // A modelId of 0 means the record has no local document id, so the document is found
            // by its remote file id.
            val document = if (record.modelId == 0L) {
                processor.getDocumentHelper().getDocumentByRemoteFileId(record.remoteId)
            } else {
                processor.getDocumentHelper().getDocumentById(record.modelId)
            }

            // With no local copy, the whole document is downloaded in place of fetching its pages.
            if (document == null) {
                processor.coroutineScope.launch {
                    processor.downloadDocument(record, listener)
                }
                return
            }

            val remoteDocFileId = document.remoteDocFileId
            // A document without a remote file id cannot be queried, so the record is reported as
            // an error.
            if (remoteDocFileId == null) {
                listener.onErrorCode(record.syncType)
                return
            }

            val requestId = UUID.randomUUID().toString()

            Log.logDebug("DocScanSync", "API CALL : getAllPagesForDoc, REQUEST ID : $requestId")

            val apiCall = GetAllPagesForDocCall(
                document, record, processor, listener, itemKey, requestId
            )
            var call: Call<AllPagesResponse>? = null

            val syncApi = processor.getSyncExecutor().getApiClient().createSyncApi(user, requestId)
            if (syncApi != null) {
                call = syncApi.getPages(remoteDocFileId, true)
            }

            call?.enqueue(AllPagesCallback(apiCall))

            processor.trackApiCall(itemKey, call as Call<*>)
        }

        @JvmStatic
        fun deleteWorkFlowAction(
            processor: SyncProcessor,
            record: Sync, user: UserDetails,
            listener: ApiCallListener
        ) {
            val itemKey = record.syncModel + "_" + record._id
            if (processor.isCallPending(itemKey)) return

            val workFlowItem =
                processor.getWorkFlowItemHelper().getWorkFlowItemById(record.modelId.toInt())

            // With no local workflow item there is nothing to delete remotely, so the listener is
            // notified and no request is made.
            if (workFlowItem == null) {
                notifySyncListener(processor, record, listener)
                return
            }

            var workFlow: WorkFlow? = null
            val workParentFlowID = workFlowItem.workParentFlowID
            // The parent workflow is looked up only when the item names one. Without it
            // remoteWorkFlowId stays null and no request is sent.
            if (workParentFlowID != null) {
                workFlow = processor.getWorkFlowHelper().getWorkFlowByFlowId(workParentFlowID)
            }

            val remoteWorkFlowActionId = workFlowItem.remoteWorkFlowActionId
            val remoteWorkFlowId = workFlow?.remoteWorkFlowId

            // Both remote ids are needed to address the action. If either is missing, the method
            // returns without calling the listener.
            if (remoteWorkFlowId != null && remoteWorkFlowActionId != null) {
                val requestId = UUID.randomUUID().toString()

                Log.logDebug(
                    "DocScanSync",
                    "API CALL : deleteWorkFlowAction, REQUEST ID : $requestId"
                )

                val apiCall = DeleteWorkFlowActionCall(
                    record, workFlowItem,
                    processor, listener, requestId, itemKey
                )

                var call: Call<WorkflowActionResponse>? = null

                val syncApi = processor.getSyncExecutor().getApiClient().createSyncApi(user, requestId)
                if (syncApi != null) {
                    call = syncApi.deleteWorkflowAction(
                        remoteWorkFlowId,
                        remoteWorkFlowActionId
                    )
                }

                call?.enqueue(WorkFlowActionCallback(apiCall))

                processor.trackApiCall(itemKey, call as Call<*>)
            }
        }
    }
}
