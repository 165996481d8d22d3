package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import android.content.Context
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.ContactHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.ReminderCallback
import com.zoho.android.documentscanner.sync.callbacks.TagCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowCallback
import com.zoho.android.documentscanner.sync.converters.WorkFlowConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APIWorkFlow
import com.zoho.android.documentscanner.sync.requestHelper.SyncApi
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.sync.response.WorkflowResponse
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Runs one sync step per Sync record: most steps send one Retrofit call, store it in
 * listOfAPICalls under a string key, and hand the result to a callback object. Steps with no
 * server work run on coroutineScope instead.
 */
class SyncProcessor {

    private val mContext: Context
    private var appPref: AppPreferences? = null
    private var documentHelper: DocumentHelper? = null
    private var contactHelper: ContactHelper? = null
    private var pageHelper: PageHelper? = null

    private var folderHelper: FolderHelper? = null

    private var reminderHelper: ReminderHelper? = null

    // ApiCall tracking
    private var listOfAPICalls: HashMap<String, Call<*>>

    private val coroutineScope: CoroutineScope

    /**
     * Initialize the sync process
     * - By calling API to check updates have available at server
     */
    fun getSyncEvents(
        syncRecord: Sync,
        userDetails: UserDetails,
        apiCallListener: ApiCallListener
    ) {
        val timestamp = getAppPref().getLastSyncedTime()
        val syncLimit = getAppPref().getSyncEventsLimit()

        // -1 marks "no stored sync time". This path launches a coroutine and records nothing in
        // listOfAPICalls.
        if (timestamp == -1L) {

            /*
            * We don't have timestamp in shared preference.
            */
            coroutineScope.launch(
                block = getSyncEventsRoutine(syncRecord, this, apiCallListener)
            )

            return
        }

        // The key depends only on the last synced time, so repeated requests at the same time
        // share one entry. A new key appears once the stored time moves on.
        val uid = "syncEvents_$timestamp"

        // Skip when a call for this key is tracked but not yet executed or canceled
        val trackedCall = getApiCall(uid)
        if (trackedCall != null && !trackedCall.isExecuted && !trackedCall.isCanceled) return

        // A modelId of 0 is never compared and is always fetched. With timestamp 1000, modelId 900
        // skips the fetch, while 1200 or 0 goes to the server.
        if (syncRecord.modelId != 0L && syncRecord.modelId <= timestamp) {
            // No need to fetch the data if modelId is less than last updated timestamp
            coroutineScope.launch(
                block = getSyncEventsSkipRoutine(this, syncRecord, uid, apiCallListener)
            )
            return
        }

        // A fresh id per request links the log line, the API helper and the callback to this one
        // call.
        val requestId = UUID.randomUUID().toString()

        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : getAllSyncEvents, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val call = executor
            .getAllSyncEvents(
                syncLimit,
                timestamp,
                userDetails,
                GetSyncEventsCall(syncRecord, this, apiCallListener, uid, requestId),
                requestId
            )
        // Stored under uid so the check above finds this call on the next pass.
        trackApiCall(uid, call as Call<*>)
    }

    /**
     * Get the reminders based on reminder id
     */
    fun getReminder(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        // One key per sync record, e.g. model "X" with _id 7 gives "X_7". Each record then has at
        // most one tracked call at a time.
        val uid = "${syncRecord.syncModel}_${syncRecord._id}"
        if (isCallPending(uid)) return

        val requestId = UUID.randomUUID().toString()
        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : getReminder, REQUEST ID : " + requestId); this.getSyncExecutor() }

        val reminderId = syncRecord.remoteId

        val callBack = GetReminderCall(
            syncRecord,
            this,
            apiCallListener,
            requestId,
            uid
        )
        val api: SyncApi? = executor.getApiHelper().getSyncApi(userDetails, requestId)
        val call: Call<ReminderResponse>? = api?.getReminder(reminderId)
        call?.enqueue(ReminderCallback(callBack))
        trackApiCall(uid, call as Call<*>)
    }

    /**
     * Delete the reminder based on reminder id
     */
    fun deleteReminder(
        syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener
    ) {
        val uid = "${syncRecord.syncModel}_${syncRecord._id}"
        if (isCallPending(uid)) return

        val taskId = syncRecord.modelId

        // Reminders are looked up by task id, which the sync record carries in modelId.
        val reminder = DocScannerDatabase.getOrCreateInstance()?.reminderDao()?.findByTaskId(taskId)

        // With no local reminder there is nothing to delete remotely. The routine handles the
        // record, and the listener gets an error code for this sync type.
        if (reminder == null) {
            coroutineScope.launch(
                block = deleteReminderRoutine(syncRecord, this)
            )
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        if (reminder.remoteReminderId == null) return

        val requestId = UUID.randomUUID().toString()
        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : deleteReminder, REQUEST ID : " + requestId); this.getSyncExecutor() }

        // Not null here, since the check just above returns first.
        val reminderId = reminder.remoteReminderId!!

        val callBack = DeleteReminderCall(
            requestId,
            this,
            uid,
            syncRecord,
            apiCallListener,
            reminder
        )

        val api: SyncApi? = executor.getApiHelper().getSyncApi(userDetails, requestId)
        val call: Call<ReminderResponse>? = api?.deleteReminder(reminderId)
        call?.enqueue(ReminderCallback(callBack))
        trackApiCall(uid, call as Call<*>)
    }

    /**
     * Get the specific page and download the page content
     */
    fun getPageContent(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val uid = "${syncRecord.syncModel}_${syncRecord._id}"
        if (isCallPending(uid)) return

        // Shared with the callback and the coroutine, which may replace the page
        val pageRef = Ref.ObjectRef<Page?>()
        // modelId 0 means the record has no local id, so the page is found by its remote id.
        val page: Page? = if (syncRecord.modelId == 0L) {
            getPageHelper().getPageByRemoteId(syncRecord.remoteId)
        } else {
            getPageHelper().getPageById(syncRecord.modelId)
        }
        pageRef.element = page

        if (page == null) {
            this.coroutineScope.launch(
                block = getPageContentRoutine(syncRecord, userDetails, this, apiCallListener)
            )
            return
        }

        // The download callback needs the owning document id, so a page without a document cannot
        // be fetched.
        if (page.documentId == null) {
            // Post an error to the syncListeners
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        // Without a remote file id there is nothing to request. The retry routine works on
        // pageRef, so it sees or replaces the same page the callback would use.
        if (pageRef.element!!.remotePageFileId == null) {
            this.coroutineScope.launch(
                block = getPageContentRetryRoutine(
                    this,
                    syncRecord,
                    pageRef,
                    userDetails,
                    apiCallListener
                )
            )
            return
        }

        val requestId = UUID.randomUUID().toString()
        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : getPageContent, REQUEST ID : " + requestId); this.getSyncExecutor() }

        // documentId was checked non-null above, so this is never the text "null".
        val documentId = pageRef.element!!.documentId.toString()
        val remotePageFileId = pageRef.element!!.remotePageFileId!!

        val callback = GetPageContentCall(
            this,
            pageRef,
            syncRecord,
            apiCallListener
        )
        val api: SyncApi? = executor.getApiHelper().getSyncApi(userDetails, requestId)
        val call: Call<ResponseBody>? = api?.getPageContent(remotePageFileId, "TABLE_CONTENT")
        call?.enqueue(GetPageContentCallback(documentId, remotePageFileId, callback))
        trackApiCall(uid, call as Call<*>)
    }

    /**
     *  Fetches the resources from API
     */
    fun getAllResources(
        syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener
    ) {
        // No key is tracked here, so repeated calls for the same record each send a request.
        val requestId = UUID.randomUUID().toString()

        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : getAllResources, REQUEST ID : " + requestId); this.getSyncExecutor() }
        executor.getResources(
            syncRecord.modelId,
            syncRecord.syncModel.lowercase(Locale.ROOT),
            userDetails,
            GetResourcesListener(requestId, this, syncRecord, apiCallListener, userDetails),
            requestId
        )
    }

    /**
     * Delete the tag based on tag id
     * @param syncRecord contains the information of the particular record
     * @param userDetails contains the user information for access the api
     * @param apiCallListener listener will use to callback the result
     */
    fun deleteTag(
        syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener
    ) {
        val uid = "${syncRecord.syncModel}_${syncRecord._id}"
        if (isCallPending(uid)) return

        val tagId = syncRecord.modelId
        val tag: Tag? = getTagHelper().getTagById(tagId)

        if (tag == null) {
            /**
             * Tag Already deleted in database
             */
            run { SyncHelper.deleteSync(syncRecord); apiCallListener.onErrorCode(syncRecord.syncType) }
            return
        }
        if (tag.remoteTagId == null) return
        val requestId = UUID.randomUUID().toString()
        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : deleteTag, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val remoteID: String = tag.remoteTagId!!
        val callBack = DeleteTagCall(syncRecord, tag, this, apiCallListener, uid, requestId)
        val api: SyncApi? = executor.getApiHelper().getSyncApi(userDetails, requestId)
        val call: Call<TagResponse>? = api?.deleteTag(remoteID)
        call?.enqueue(TagCallback(callBack))
        trackApiCall(uid, call as Call<*>)
    }

    /**
     * Update the workflow by sending the remote workflow ID
     * @param syncRecord contains the information of the particular record
     * @param userDetails contains the user information for access the api
     * @param apiCallListener listener will use to callback the result
     */
    fun updateWorkFlow(
        syncRecord: Sync,
        userDetails: UserDetails,
        apiCallListener: ApiCallListener
    ) {

        val uid = "${syncRecord.syncModel}_${syncRecord._id}"
        if (isCallPending(uid)) return

        // When the local workflow is missing, the sync record is handed off and nothing is sent.
        val workFlow: WorkFlow =
            getWorkFlowHelper().getWorkFlowById(syncRecord.modelId.toInt()) ?: run {
                // Workflow is not available at local, so returns from here
                run { SyncHelper.deleteSync(syncRecord); apiCallListener.onErrorCode(syncRecord.syncType) }
                return
            }
        val remoteWorkFlowId = workFlow.remoteWorkFlowId

        // Only a workflow that already has a server id is sent as an update. Otherwise
        // updateWorkFlowRoutine takes over and no call is tracked.
        if (remoteWorkFlowId != null) {
            val apiWorkFlow: APIWorkFlow =
                WorkFlowConverter().toAPIWorkFlow(workFlow, isUpdateCall = true)
            val requestId = UUID.randomUUID().toString()
            val executor: SyncExecutor =
                run { Log.Companion.logDebug("DocScanSync", "API CALL : updateWorkFlow, REQUEST ID : " + requestId); this.getSyncExecutor() }
            val callBack = UpdateWorkFlowCall(syncRecord, workFlow, this, apiCallListener, uid, requestId)
            // The workflow goes to the server as a Gson JSON string in a single part named
            // "JSONString".
            val body = RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(apiWorkFlow))
            val params = hashMapOf("JSONString" to body)
            val api: SyncApi? = executor.getApiHelper().getSyncApi(userDetails, requestId)
            val call: Call<WorkflowResponse>? = api?.updateWorkFlow(remoteWorkFlowId, params)
            call?.enqueue(WorkFlowCallback(callBack))
            trackApiCall(uid, call as Call<*>)
        } else {
            coroutineScope.launch(
                block = updateWorkFlowRoutine(syncRecord, this, apiCallListener)
            )
        }
    }

    /**
     * Get the document based on sync data,
     * or else get the document using remote id
     */
    fun getDocumentForSync(syncRecord: Sync): Document? {
        // The remote file id is the fallback used only when the first lookup returns null.
        return DocumentHelper.getDocumentById(syncRecord.modelId)
            ?: getDocumentHelper().getDocumentByRemoteFileId(syncRecord.remoteId)
    }

    /**
     * Delete the page files and the contact of the given document
     * @param document - the document whose pages and contact are deleted
     */
    fun deleteDocumentFiles(document: Document) {
        // Only files of unsynced pages are removed here. A null page list skips this step.
        getPageHelper().getUnsyncedPages(document._id)?.forEach {
            StorageUtils(mContext).deletePageFiles(it)
        }

        // Also delete the contact from database
        getContactHelper().getContact(document._id)?.apply {
            // Runs only when the document has a contact row.
            DocScannerDatabase.getOrCreateInstance()?.contactDao()?.delete(this)
        }
    }

    /**
     * Check whether the tracked call has been executed or canceled
     * @return boolean based on call
     */
    fun isCallPending(uid: String): Boolean {
        return getApiCall(uid)?.run {
            (this.isExecuted || this.isCanceled)
        } ?: false
    }

    fun getApiCall(uid: String) = listOfAPICalls[uid]

    /**
     * Each helper below is created on first use and then reused for the life of this processor.
     */
    fun getPageHelper(): PageHelper {
        if (pageHelper == null) {
            pageHelper = PageHelper()
        }

        return pageHelper!!
    }

    fun getDocumentHelper(): DocumentHelper {
        if (documentHelper == null) {
            documentHelper = DocumentHelper()
        }
        return documentHelper!!
    }

    fun getFolderHelper(): FolderHelper {
        if (folderHelper == null) {
            folderHelper = FolderHelper()
        }
        return folderHelper!!
    }

    fun getAppPref(): AppPreferences {
        if (appPref == null) {
            appPref = AppPreferences(mContext)
        }

        return appPref!!
    }

    fun getContactHelper(): ContactHelper {
        if (contactHelper == null) {
            contactHelper = ContactHelper()
        }

        return contactHelper!!
    }

    fun getReminderHelper(): ReminderHelper {
        if (reminderHelper == null) {
            reminderHelper = ReminderHelper()
        }

        return reminderHelper!!
    }

    /**
     * Get the latest receipt by calling the billing client
     * @param onResult will call to get the latest receipt
     */
    fun getLatestReceipt(onResult: (Any?) -> Unit) {
        // A new billing processor per request. The listener keeps both the processor and onResult,
        // so the result can be delivered after the connection is set up.
        val billingProcessor = CustomBillingProcessor(mContext)
        billingProcessor.setListener(LatestReceiptListener(this, billingProcessor, onResult))
        // The listener is set first so no callback from the connection is missed.
        billingProcessor.startConnection()
    }

    fun deleteAllSyncedData(apiCallListener: DeleteAllSyncedDataListener) {
        // invokeOnCompletion fires whether the routine finishes, throws or is cancelled.
        // onComplete therefore always runs once the job ends.
        coroutineScope.launch(
            block = deleteAllSyncedDataRoutine(this)
        ).invokeOnCompletion { apiCallListener.onComplete() }
    }
}
