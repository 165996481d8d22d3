/*
 * Turns Sync records into backend requests. A handler reads the local model that a record names,
 * builds a JSON or multipart body from it, and enqueues a Retrofit call made by the SyncExecutor's
 * API client. A listener object then receives the response, updates the database and reports
 * through the ApiCallListener. Records whose model is missing, already on the server or waiting on
 * an unsynced parent go to the shared IO coroutine scope, often to be deleted and reported through
 * onErrorCode. Calls in flight are kept in listOfAPICalls under "<syncModel>_<_id>" through
 * trackApiCall, getApiCall and removeAPICall, all locked on the processor.
 */
package com.zoho.android.documentscanner.sync


import android.content.Context

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.ContactHelper
import com.zoho.android.documentscanner.database.utils.CrmModuleHelper
import com.zoho.android.documentscanner.database.utils.CrmOrganizationHelper
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.database.utils.StorageDataHelper
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.DocTagsCallback
import com.zoho.android.documentscanner.sync.callbacks.GetDocumentSmartDataCallback
import com.zoho.android.documentscanner.sync.callbacks.IntegrationCallback
import com.zoho.android.documentscanner.sync.callbacks.OcrCallback
import com.zoho.android.documentscanner.sync.callbacks.PageCallback
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.requestHelper.SyncApi
import com.zoho.android.documentscanner.sync.response.DocTagsResponse
import com.zoho.android.documentscanner.sync.response.DocumentSmartDataResponse
import com.zoho.android.documentscanner.sync.response.IntegrationResponse
import com.zoho.android.documentscanner.sync.response.OcrResponse
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.sync.utils.SyncImageTypes
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.ResponseBody
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.sync.callbacks.CrmPushCallback
import com.zoho.android.documentscanner.sync.callbacks.DocumentCallBack
import com.zoho.android.documentscanner.sync.callbacks.ResourceCallback
import com.zoho.android.documentscanner.sync.models.APIReorderPage
import com.zoho.android.documentscanner.sync.models.APIResource
import com.zoho.android.documentscanner.sync.models.CrmPushRequest
import com.zoho.android.documentscanner.sync.models.Integration
import com.zoho.android.documentscanner.sync.models.ServiceDetails
import com.zoho.android.documentscanner.sync.models.SmartData
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.CrmPushResponse
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Date
import java.util.UUID
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.sync.callbacks.FolderCallback
import com.zoho.android.documentscanner.sync.converters.DocumentConverter
import com.zoho.android.documentscanner.sync.converters.FolderConverter
import com.zoho.android.documentscanner.sync.models.APITagJoin
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.sync.callbacks.LockPasswordCallback
import com.zoho.android.documentscanner.sync.converters.PageConverter
import com.zoho.android.documentscanner.sync.converters.UserPasswordConverter
import com.zoho.android.documentscanner.sync.models.APIDocument
import com.zoho.android.documentscanner.sync.models.APIFolder
import com.zoho.android.documentscanner.sync.models.APIUserPassword
import com.zoho.android.documentscanner.sync.response.FolderResponse
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import java.util.HashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.sync.callbacks.UserPrefsCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowActionCallback
import com.zoho.android.documentscanner.sync.converters.HtmlTags
import com.zoho.android.documentscanner.sync.converters.OcrConverter
import com.zoho.android.documentscanner.sync.converters.Table
import com.zoho.android.documentscanner.sync.converters.TableCell
import com.zoho.android.documentscanner.sync.converters.UserPrefConverter
import com.zoho.android.documentscanner.sync.converters.WorkFlowActionConverter
import com.zoho.android.documentscanner.sync.models.APIOcr
import com.zoho.android.documentscanner.sync.models.APIPageContent
import com.zoho.android.documentscanner.sync.models.APIUserPrefs
import com.zoho.android.documentscanner.sync.models.APIWorkFlowAction
import com.zoho.android.documentscanner.sync.models.PageContentToBeUploaded
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import kotlinx.coroutines.SupervisorJob
import org.jsoup.Jsoup
import java.io.File
import com.zoho.android.documentscanner.sync.callbacks.BaseCallBack
import com.zoho.android.documentscanner.sync.callbacks.CreateDocumentSmartDataCallback
import com.zoho.android.documentscanner.sync.callbacks.ReminderCallback
import com.zoho.android.documentscanner.sync.callbacks.TagCallback
import com.zoho.android.documentscanner.sync.converters.PageImageConverter
import com.zoho.android.documentscanner.sync.converters.ReminderConverter
import com.zoho.android.documentscanner.sync.models.APIDocumentSmartData
import com.zoho.android.documentscanner.sync.models.APIProfileImage
import com.zoho.android.documentscanner.sync.models.APITag
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.sync.response.CreateSmartDataResponse
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.sync.callbacks.TagJoinCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowCallback
import com.zoho.android.documentscanner.sync.converters.WorkFlowConverter
import com.zoho.android.documentscanner.reminder.StatusUtil
import com.zoho.android.documentscanner.sync.callbacks.AllPagesCallback
import com.zoho.android.documentscanner.sync.models.APIReminder
import com.zoho.android.documentscanner.sync.response.AllPagesResponse
import com.zoho.android.documentscanner.sync.utils.SyncType
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor
import com.zoho.android.documentscanner.sync.models.APIWorkFlow
import com.zoho.android.documentscanner.sync.response.WorkflowResponse
import com.zoho.android.documentscanner.utils.StorageUtils
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.zoho.android.documentscanner.database.model.Reminder

/**
 * mContext supplies the preferences, the lazily built SyncExecutor, the billing client and the
 * unique workflow name. The listener objects built in this class receive the processor itself, so
 * they can reach its helpers, its scope and its call map.
 */
class SyncProcessor(private val mContext: Context, val syncHandleListener: SyncHandleListener?) {

    /**
     * A read-only view of mContext for code in the same module. The companion reads the private
     * field directly instead, and getContext does the same.
     */
    internal val context: Context get() = mContext


    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children, so one bad record does not stop later ones. Dispatchers.IO puts the database and
     * file work of every launched step off the main thread.
     */
    internal val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The split-out steps reach the processor's scope and call register through these.
    internal val scope: CoroutineScope get() = coroutineScope

    /**
     * Hands out the same scope object to public callers, so work they launch shares the
     * processor's supervisor job.
     */
    fun getCoroutineScope(): CoroutineScope = coroutineScope

    /**
     * A null key is ignored. Otherwise this delegates to the companion's removeAPICall, which
     * takes the processor's lock.
     */
    fun removeAPICall(key: String?) {
        if (key != null) removeAPICall(this, key)
    }
    /**
     * Maps each request key to its Retrofit call. The key is "<syncModel>_<_id>", or
     * "syncEvents_<timestamp>" for the events fetch. It is read and written under the processor's
     * monitor by trackApiCall, getApiCall and removeAPICall.
     */
    internal var listOfAPICalls = HashMap<String, Call<*>>()
    /**
     * Built on the first call to getAppPref and reused after that.
     */
    private var appPref: AppPreferences? = null
    /**
     * These fields point at the same helper objects that some lines call directly, such as
     * SyncHelper.deleteSync. Either way of calling reaches the same database code.
     */
    internal val syncHelper = SyncHelper
    internal val contactHelper = ContactHelper
    internal val documentHelper = DocumentHelper
    internal val pageHelper = PageHelper
    internal val folderHelper = FolderHelper
    private var crmModuleHelper : CrmModuleHelper? = null
    internal val crmOrganizationHelper = CrmOrganizationHelper
    /**
     * Created on the first call to getSyncExecutor, so all requests from one processor share one
     * executor and its API client.
     */
    private var syncExecutor: SyncExecutor? = null
    internal val documentTagJoinHelper = DocumentTagJoinHelper
    internal val tagHelper = TagHelper
    internal val workFlowHelper = WorkFlowHelper
    internal val workFlowItemHelper = WorkFlowItemHelper
    internal val reminderHelper = ReminderHelper
    /**
     * Filled in by getStorageHelper on first use.
     */
    private var storageDataHelper: StorageDataHelper? = null

    private fun getDocumentTagJoinHelper(): DocumentTagJoinHelper {
        return documentTagJoinHelper
    }

    /**
     * Creates the StorageDataHelper on the first call and returns that same instance on every
     * later call.
     */
    internal fun getStorageHelper(): StorageDataHelper {
        if (storageDataHelper == null) {
            storageDataHelper = StorageDataHelper()
        }
        return storageDataHelper!!
    }


    /**
     * Sends a delete request for a trashed folder. The folder is looked up by the record's
     * parentId, not its modelId.
     */
    fun trashFolder(
        sync: Sync,
        details: UserDetails,
        syncListener: ApiCallListener
    ) {
        // This key format is shared by nearly every handler, so one record never has two tracked
        // calls under different keys.
        val key = "${sync.syncModel}_${sync._id}"
        // isCallPending only reports true when a tracked call exists and has executed or been
        // cancelled. With no entry for the key, the method goes on.
        if (isCallPending(key)) return

        // runBlocking holds the calling thread until the IO read returns, so the folder is known
        // before any branch is chosen.
        val folder = runBlocking(Dispatchers.IO) {
            folderHelper.getFolderById(sync.parentId)
        }
        // With no local folder, TrashFolderAction handles the record on the scope. This method
        // returns before that work runs.
        if (folder == null) {
            coroutineScope.launch {
                TrashFolderAction(sync, this@SyncProcessor, syncListener).run()
            }
            return
        }

        // A folder that never reached the server leaves here without a callback. The record stays
        // as it is and the listener is not told.
        val folderId = folder.remoteFolderFileId ?: return
        // The same random id goes into the debug log and into createSyncApi, so log lines and the
        // request can be matched.
        val requestId = UUID.randomUUID().toString()
        // run logs the request id and yields the lazily created executor as the block's value.
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : trashFolder, REQUEST ID : " + requestId); this.getSyncExecutor() }
        // The listener gets the key and the processor, so it can drop the tracked call when the
        // response arrives.
        val listener = TrashFolderSyncListener(this, key, folder, sync, syncListener, requestId)

        val webServiceClient = executor.getApiClient()
        // createSyncApi may give null, which is why each later call is made through a safe call.
        val syncHelper = webServiceClient.createSyncApi(details, requestId)

        val call = syncHelper?.deleteFolder(folderId)
        call?.enqueue(FolderCallback(listener))
        // The call is recorded only after enqueue, under the same key that isCallPending checked
        // above.
        trackApiCall(key, call!!)
    }

    /**
     * Pushes edited business-card details for an existing CRM link. It checks, in order, the
     * document, its remote id, its contact, and the contact's integration id, organization id and
     * module name. Each missing item is sent to its own coroutine step.
     */
    fun updateBusinessCardToCrm(
        sync: Sync,
        details: UserDetails,
        syncListener: ApiCallListener
    ) {
        val document = DocumentHelper.getDocumentById(sync.modelId)
        // Every missing prerequisite below is reported the same way: the listener gets the record
        // through onSync and the record is deleted, so the caller cannot tell which one was absent. This method neither
        // checks nor tracks pending calls, so each invocation sends its own request.
        if (document == null) {
            Log.logDebug(
                TAG,
                "API CALL : updateBusinessCardToCrm, ERROR : Document not found for updating business card to CRM."
            )
            coroutineScope.launch {
                updateBusinessCardToCrmFirst(sync, syncListener)
            }
            return
        }

        val documentId = document.remoteDocFileId
        if (documentId == null) {
            Log.logDebug(
                TAG,
                "API CALL : updateBusinessCardToCrm, ERROR : Document remote ID is null, cannot update business card to CRM."
            )
            coroutineScope.launch {
                updateBusinessCardToCrmSecond(sync, syncListener)
            }
            return
        }

        val contact = contactHelper.getContact(document._id)
        if (contact == null) {
            Log.logDebug(
                TAG,
                "API CALL : updateBusinessCardToCrm, ERROR : Contact not found for document, cannot update business card to CRM."
            )
            coroutineScope.launch {
                updateBusinessCardToCrm(sync, syncListener)
            }
            return
        }

        val integrationId = contact.crmIntegrationId
        if (integrationId == null) {
            Log.logDebug(
                TAG,
                "API CALL : updateBusinessCardToCrm, ERROR : CRM Integration ID is null for contact, cannot update business card to CRM."
            )
            coroutineScope.launch {
                abortBusinessCardCrmUpdate(sync, syncListener)
            }
            return
        }

        val crmOrgId = contact.crmOrgId
        if (crmOrgId == null) {
            Log.logDebug(
                TAG,
                "API CALL : updateBusinessCardToCrm, ERROR : CRM Organization ID is null, cannot update business card to CRM."
            )
            coroutineScope.launch {
                skipBusinessCardCrmUpdate(sync, syncListener)
            }
            return
        }

        val moduleName = contact.crmModuleName
        if (moduleName == null) {
            Log.logDebug(
                TAG,
                "API CALL : updateBusinessCardToCrm, ERROR : CRM Module name is  null, cannot update business card to CRM."
            )
            coroutineScope.launch {
                cancelBusinessCardCrmUpdate(sync, syncListener)
            }
            return
        }
        // The database value of the business-card page type is sent as the smart-data type.
        // createSmartDataForDocument uses the responseValue of the same type instead.
        val pageType = PageType.BusinessCard()

        // Unlike saveBusinessCardToCrm, this request sets no service on the Integration. It only
        // gives the module and organization, both taken from the contact.
        val crmPushRequest = CrmPushRequest(
            integration = Integration(
                serviceDetails = ServiceDetails(
                    module = moduleName,
                    orgId = crmOrgId
                )
            ),
            smartData = SmartData(
                Gson().fromJson(contact.contactDetailsJson, BusinessCardDetails::class.java),
                pageType.dbValue
            )
        )

        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : updateBusinessCardToCrm, REQUEST ID : " + requestId); this.getSyncExecutor() }

        // The contact is passed on, so the listener can store what the server returns against it.
        val listener = UpdateBusinessCardToCrm7(requestId, this, sync, syncListener, contact)
        val webServiceClient = executor.getApiClient()
        val syncHelper = webServiceClient.createSyncApi(details, requestId)
        // The request JSON is sent as a text/plain body, not as a multipart "JSONString" part.
        val requestBody = Gson().toJson(crmPushRequest).toRequestBody("text/plain".toMediaType())
        // The path holds the remote document id and the contact's integration id. The document's
        // local _id is never sent.
        val call = syncHelper?.updateDocumentIntegration(documentId, integrationId, requestBody)
        call?.enqueue(CrmPushCallback(listener))
    }

    /**
     * Creates a signing integration record on the server for a document with signed request and
     * signed document ids.
     */
    fun addIntegration(sync: Sync, details: UserDetails, apiCallListener: ApiCallListener) {
        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        val document = DocumentHelper.getDocumentById(sync.modelId)
        if (document == null) {
            coroutineScope.launch {
                // AddIntegrationDeleteSync is built and then invoked as a function, inside the
                // coroutine.
                AddIntegrationDeleteSync(sync, this@SyncProcessor, apiCallListener)()
            }
            return
        }

        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : addIntegration, REQUEST ID : " + requestId); this.getSyncExecutor() }

        val listener = AddIntegrationCallListener(document, sync, this, apiCallListener, requestId, key)

        val webServiceClient = executor.getApiClient()
        val syncHelper = webServiceClient.createSyncApi(details, requestId)

        // The body nests properties as a JSON string value, not as an object. With ids r1 and s1
        // the result is {"resource_id":..., "integrated_service":...,
        // "properties":"{\"request_id\":\"r1\",\"signed_document_id\":\"s1\",...}"}.
        val resource = JSONObject()
        // Android's JSONObject.put removes the mapping when the value is null. So a document
        // without a remote id is sent with no resource_id key at all, and the same holds for each
        // null property below.
        resource.put("resource_id", document.remoteDocFileId)
        resource.put("integrated_service", "ZOHO_SIGN")

        val properties = JSONObject()
        properties.put("request_id", document.signedRequestId)
        properties.put("signed_document_id", document.signedDocumentId)
        properties.put(
            "org_id",
            LocalPrefs(DocScanApplication.context).getOrgid()
        )
        resource.put("properties", properties.toString())

        val call = syncHelper?.createIntegration(
            resource.toString().toRequestBody("text/plain".toMediaType())
        )
        // IntegrationCallback adapts the Retrofit response to AddIntegrationCallListener. That
        // listener holds the document and the key, so it can update the document and untrack the
        // call.
        call?.enqueue(IntegrationCallback(listener))
        trackApiCall(key, call!!)
    }

    /**
     * Sends the local document's current fields to the server. It falls back to
     * completeDocumentUpdate when the row is gone, and to createDocument when the document has no
     * remote id yet.
     */
    fun updateDocument(sync: Sync, details: UserDetails, syncListener: ApiCallListener) {

        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        val document = DocumentHelper.getDocumentById(sync.modelId)
        if (document == null) {
            coroutineScope.launch {
                completeDocumentUpdate(sync, syncListener)
            }
            return
        }

        // A document with no folderId has no parent to look up, so folder stays null.
        val folder = document.folderId?.let { folderId ->
            folderHelper.getFolderById(folderId)
        }
        // The parent is attached only when the folder already has a remote id. A document in an
        // unsynced folder is sent without a parent. The converters get true here and false in
        // createDocument.
        val apiDocument =
            folder?.remoteFolderFileId?.let { DocumentConverter.toApiDocumentWithParent(document, it, true) }
                ?: DocumentConverter.toApiDocument(document, true)

        // A document not yet uploaded is created, as it is now.
        val documentId = document.remoteDocFileId ?: run {
            // createDocument runs under the same key. It checks isCallPending again and launches
            // its own request.
            coroutineScope.launch { createDocument(sync, details, syncListener) }
            return
        }

        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : updateDocument, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val listener = UpdateDocumentSyncListener(document, sync, this, syncListener, key, requestId)

        val webServiceClient = executor.getApiClient()
        val syncHelper = webServiceClient.createSyncApi(details, requestId)
        // The document JSON travels as a multipart part named "JSONString" with type text/json,
        // and so does every update request in this class.
        val requestBuilder: MutableMap<String, RequestBody?> =
            HashMap<String, RequestBody?>()
        requestBuilder["JSONString"] =
            RequestBody.create(
                "text/json".toMediaTypeOrNull(),
                Gson().toJson(apiDocument)
            )
        // The remote id picks the server document. The local _id appears only in the listener's
        // database work.
        val call = syncHelper?.updateDocument(documentId, requestBuilder)
        call?.enqueue(DocumentCallBack(listener))
        trackApiCall(key, call!!)
    }

    /**
     * Sends folder changes. The parent folder's remote id is included only when the parent already
     * exists on the server.
     */
    fun updateFolder(sync: Sync, details: UserDetails, listener: ApiCallListener) {
        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        val folder = folderHelper.getFolderById(sync.modelId)
        if (folder == null) {
            // The folder row is gone, so updateFolderRecord handles the record on the scope.
            coroutineScope.launch { updateFolderRecord(sync, this@SyncProcessor, listener) }
            return
        }

        val parentFolder = folder.parentFolderId?.let {
            folderHelper.getFolderById(it)
        }
        // A folder under an unsynced parent falls back to toApiFolder, which sends no parent.
        val apiFolder =
            parentFolder?.remoteFolderFileId?.let {
                FolderConverter.toApiFolderWithParent(
                    folder,
                    it, true
                )
            }
            ?: FolderConverter.toApiFolder(folder, true)

        // A folder without a remote id leaves here silently. The record is neither deleted nor
        // reported.
        val folderId = folder.remoteFolderFileId ?: return

        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : updateFolder, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val apiCallListener = UpdateFolderSyncListener(this, key, folder, sync, listener, requestId)

        val webServiceClient = executor.getApiClient()
        val syncHelper = webServiceClient.createSyncApi(details, requestId)
        val requestBuilder: MutableMap<String, RequestBody?> =
            HashMap<String, RequestBody?>()
        requestBuilder["JSONString"] =
            RequestBody.create(
                "text/json".toMediaTypeOrNull(),
                Gson().toJson(apiFolder)
            )

        // The folder's remote id goes in the path, and the folder JSON goes in the multipart map.
        val call = syncHelper?.updateFolder(folderId, requestBuilder)
        call?.enqueue(FolderCallback(apiCallListener))
        trackApiCall(key, call!!)
    }

    /**
     * Attaches one tag to one document. The document comes from sync.parentId and the tag from
     * sync.modelId.
     */
    fun associateTag(
        sync: Sync,
        details: UserDetails,
        syncListener: ApiCallListener
    ) {
        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        val document = documentHelper.getDocumentById(sync.parentId)
        if (document == null) {
            // Unlike the coroutine branches, run executes at once on the calling thread. The
            // record is deleted, then the listener hears, before this method returns.
            run { SyncHelper.deleteSync(sync); syncListener.onErrorCode(sync.syncType) }
            return
        }

        val docId = document.remoteDocFileId
        if (docId == null) {
            // The document has no remote id yet, so the tag cannot be attached. The record goes back
            // to pending and the document's own sync record is processed instead.
            coroutineScope.launch {
                AssociateTagLookup(document, sync, details, this@SyncProcessor, syncListener)()
            }
            return
        }

        // The list holds at most one id, the tag's remote id, because only one tag is read.
        val tagIds: MutableList<String?> = ArrayList<String?>()
        val tag = tagHelper.getTagById(sync.modelId)
        tag?.remoteTagId?.let { tagIds.add(it) }

        // A missing tag and a tag not yet on the server both reach this branch. In both cases the
        // record is deleted and reported.
        if (tagIds.isEmpty()) {
            run { SyncHelper.deleteSync(sync); syncListener.onErrorCode(sync.syncType) }
            return
        }
        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : associateTags, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val tagJoin = APITagJoin()
        // filterNotNull keeps the array free of nulls even though the list type allows them.
        tagJoin.tagIds = tagIds.filterNotNull().toTypedArray()

        val listener = AssociateTagCallListener(sync, this, syncListener, key, requestId)

        // tagDocument returns the call it makes. That call is then tracked under this record's
        // key.
        val call = executor.tagDocument(docId, tagJoin, details, listener, requestId)
        trackApiCall(key, call as Call<*>)
    }

    /**
     * Sends one request for all tag-association records of this sync type that belong to the
     * document. Each record in that set is finished together when the request succeeds.
     */
    fun associateTags(
        sync: Sync,
        details: UserDetails,
        syncListener: ApiCallListener
    ) {
        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        val document = documentHelper.getDocumentById(sync.parentId)
        if (document == null) {
            run { SyncHelper.deleteSync(sync); syncListener.onErrorCode(sync.syncType) }
            return
        }

        val docId = document.remoteDocFileId
        if (docId == null) {
            // Same fallback as in associateTag: with no remote document id, the document's own sync
            // record is processed first, and the tag syncs are not sent here.
            coroutineScope.launch {
                AssociateTagsLookup(document, sync, details, this@SyncProcessor, syncListener)()
            }
            return
        }

        // getByStatusAndId is passed the sync type and the document's local _id. Its results are
        // the batch sent below.
        val database = DocScannerDatabase.getOrCreateInstance()
        val syncs = database?.getSyncDao()?.getByStatusAndId(sync.syncType, document._id)
        // A null result from the DAO, or a missing database, ends the method with no callback.
        if (syncs == null) {
            return
        }
        // The map is keyed by remote tag id. Example: records A (tag t1 on the server), B (tag
        // deleted locally) and C (tag with no remote id) give {t1: A}. B is deleted here, and C is
        // neither sent nor deleted.
        val syncMap = hashMapOf<String, Sync>()
        for (i in syncs) {
            val tag = tagHelper.getTagById(i.modelId)
            if (tag != null) {
                // If two records point to the same remote tag, the later one overwrites the
                // earlier in the map, and only the later one is deleted on success.
                tag.remoteTagId?.let { syncMap.put(it, i) }
            } else {
                syncHelper.deleteSync(i)
            }
        }
        // No tag in the batch can be sent, so only the record that started this call is deleted
        // and reported.
        if (syncMap.keys.isEmpty()) {
            run { SyncHelper.deleteSync(sync); syncListener.onErrorCode(sync.syncType) }
            return
        }
        val tagJoin = APITagJoin()
        tagJoin.tagIds = syncMap.keys.toTypedArray()
        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : associateTags, REQUEST ID : " + requestId); this.getSyncExecutor() }

        val listener = object : SyncListener {
            // The call is untracked first, so a new pass may send again. Then all records in the
            // map are deleted before the listener hears, all inside one coroutine.
            override fun onSuccess(data: Any?, header: Headers) {
                removeAPICall(key)
                coroutineScope.launch {
                    // Every sync sent in this request is done.
                    syncMap.values.forEach { syncHelper.deleteSync(it) }
                    syncListener.onErrorCode(sync.syncType)
                }
            }

            // On failure the key is also untracked. AssociateTagsFailure then receives the error
            // code and decides what happens to the record.
            override fun onFailure(errorCode: Int?, errorMsg: String?) {
                Log.logError(TAG, "API CALL : associateTags, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMsg")
                removeAPICall(key)
                coroutineScope.launch { AssociateTagsFailure(sync, this@SyncProcessor, syncListener, errorCode)() }
            }
        }

        val call = executor.tagDocument(docId, tagJoin, details, listener, requestId)
        trackApiCall(key, call as Call<*>)
    }

    // Drops a sync entry whose model is gone or already on the server
    internal fun notifySyncListener(sync: Sync, listener: ApiCallListener) {
        // The deletion and the notification run in that order inside one coroutine, so the
        // listener hears only after the row is gone. The caller returns before either one runs.
        coroutineScope.launch {
            getSyncHelper().deleteSync(sync)
            listener.onErrorCode(sync.syncType)
        }
    }

    /**
     * Sends the local app-lock password. It reads no database row, so it always sends unless the
     * key is tracked as pending.
     */
    fun updateUserPassword(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        // The converter gets true here and false in createUserPassword. The same converter builds
        // both bodies.
        val apiUserPassword = UserPasswordConverter.createUserPassword(true)
        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : updateUserPassword, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = SyncProcessorUpdateUserPasswordCall(requestID, this, apiKey, sync, listener)
        val map: HashMap<String, RequestBody?> = hashMapOf("JSONString" to
            RequestBody.create(
                "text/json".toMediaTypeOrNull(),
                Gson().toJson(apiUserPassword)
            )
        )
        val apiCall = apiClient.getApiClient().createSyncApi(userDetails, requestID)?.updatePassword(map)
        // LockPasswordCallback wraps the listener. The listener holds the key and the record, so
        // it can untrack the call and finish the record.
        apiCall?.enqueue(LockPasswordCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    /**
     * This builds a suspend lambda and runs nothing. The steps run only when the result is invoked
     * with (), as the callers in createFolder do inside a launched coroutine.
     */
    private fun createFolderFallback(
        sync: Sync,
        syncProcessor: SyncProcessor,
        listener: ApiCallListener
    ): suspend () -> Unit = {
        syncProcessor.getSyncHelper().deleteSync(sync)
        listener.onErrorCode(sync.syncType)
    }

    /**
     * A suspend function that creates a folder on the server. A missing folder and a folder that
     * already has a remote id both end in the fallback that deletes the record and reports it.
     */
    suspend fun createFolder(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        val folder = getFolderHelper().getFolderById(sync.modelId) ?: run {
            coroutineScope.launch { createFolderFallback(sync, this@SyncProcessor, listener)() }
            return
        }
        if (folder.remoteFolderFileId != null) {
            coroutineScope.launch { createFolderFallback(sync, this@SyncProcessor, listener)() }
            return
        }
        // Root folders skip the parent lookup. A folder whose parent is not on the server yet
        // waits for it, and resolveParentFolder gives no body.
        val apiFolder = if (folder.parentFolderId == null) {
            FolderConverter.toApiFolder(folder, false)
        } else {
            resolveParentFolder(folder, sync, listener, userDetails) ?: return
        }
        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : createFolder, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = CreateFolderSyncListener(this, apiKey, folder, sync, listener, requestID)
        // The folder JSON goes as a plain string argument. It is not wrapped in a multipart map as
        // in updateFolder.
        val apiCall = apiClient.getApiClient().createSyncApi(userDetails, requestID)?.createFolder(Gson().toJson(apiFolder))
        apiCall?.enqueue(FolderCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    /**
     * Sends the lock settings stored on the device: the current hashed password, whether app lock
     * is on, and the session interval, widened to Long for the body.
     */
    fun updateUserPasswordSettings(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        val password = APIUserPassword()
        val prefs = AppLockPreferences.getInstance(DocScanApplication.context)
        password.currentPassword = prefs.getLockHashPwd()
        password.isAppLocked = prefs.isAppLock
        password.lockDuration = prefs.getLockSessionInterval().toLong()
        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : updateUserPasswordSetting, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = SyncProcessorUpdateUserPasswordSettingsCall(requestID, this, apiKey, sync, listener)
        val map: HashMap<String, RequestBody?> = hashMapOf("JSONString" to
            RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(password))
        )
        val apiCall = apiClient.getApiClient().createSyncApi(userDetails, requestID)?.updatePasswordSettings(map)
        apiCall?.enqueue(LockPasswordCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    /**
     * A null folderId queues nothing, so the document's record only waits for a later pass.
     */
    private suspend fun createDocumentFallback(
        syncProcessor: SyncProcessor,
        sync: Sync,
        folderId: Long?
    ) {
        // Queues the document's folder so that it gets created first (ahead of the document)
        if (folderId != null) DocScanApplication.syncHandler?.createOrUpdateSyncRecordWithoutSyncInit("FOLDER", folderId, SyncType.CREATE, priority = sync.priority + 1)
    }

    /**
     * Creates the document on the server. It needs the document to have no remote id yet, and its
     * folder, if it has one, to be on the server already.
     */
    suspend fun createDocument(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        // return with a Unit-returning call gives an early exit that also deletes and reports the
        // record.
        val document = getDocumentHelper().getDocumentById(sync.modelId)
            ?: return notifySyncListener(sync, listener)

        if (document.remoteDocFileId != null) {
            notifySyncListener(sync, listener)
            return
        }

        val parentFolderId = document.folderId
        // Example: a document in folder 7 whose remoteFolderFileId is null gives null here. The
        // fallback then queues a CREATE record for FOLDER 7.
        val apiDocument: APIDocument? = when {
            parentFolderId == null -> DocumentConverter.toApiDocument(document, false)
            // The document can only be created once its folder is on the server
            else -> folderHelper.getFolderById(parentFolderId)?.remoteFolderFileId?.let {
                DocumentConverter.toApiDocumentWithParent(document, it, false)
            }
        }

        if (apiDocument == null) {
            coroutineScope.launch { createDocumentFallback(this@SyncProcessor, sync, parentFolderId) }
                .invokeOnCompletion { SyncErrorHandler(listener, sync, 3).invoke(it) }
            return
        }

        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : createDocument, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = object : SyncListener {
            override fun onSuccess(data: Any?, header: Headers) {
                removeAPICall(apiKey)
                // as? gives null for any other payload type, and that null skips the local update
                // below.
                val documentResponse = data as? DocumentResponse
                coroutineScope.launch {
                    // A response that is not a DocumentResponse skips the local update but still
                    // clears the sync record.
                    documentResponse?.let {
                        // Read again: the copy read when the call was made lacks what was stored
                        // since (a signed PDF's path).
                        val stored = documentHelper.getDocumentById(document._id) ?: document
                        stored.remoteDocFileId = it.documentId
                        // Both version fields take the modifiedDate from the copy read before the
                        // request, even when the stored row was read again.
                        stored.uploadDocLocalVer = document.modifiedDate
                        stored.uploadDocRemoteVer = document.modifiedDate
                        documentHelper.updateDocument(stored)
                    }
                    syncHelper.deleteSync(sync)
                    listener.onErrorCode(sync.syncType)
                }
            }

            override fun onFailure(errorCode: Int?, errorMsg: String?) {
                Log.logError(TAG, "API CALL : createDocument, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMsg")
                removeAPICall(apiKey)
                coroutineScope.launch {
                    // A missing error code is stored as 5031. The record stays in the table with
                    // this status and the time of this attempt, so processSyncRecord later decides
                    // whether to run it again.
                    sync.status = errorCode ?: 5031
                    sync.lastExecutedTime = Date().time
                    syncHelper.updateSync(sync)
                    listener.onErrorCode(sync.syncType)
                }
            }
        }

        val
                // The document JSON goes as a plain string argument to createDocument.
                apiCall = apiClient.getApiClient().createSyncApi(userDetails, requestID)?.createDocument(Gson().toJson(apiDocument))
        apiCall?.enqueue(DocumentCallBack(callback))

        trackApiCall(
            apiKey,
            apiCall as Call<*>)
    }

    /**
     * Sends page metadata. It needs the page and its document to already have remote ids.
     */
    fun updatePage(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        // A missing page row means the record is deleted and reported.
        val page = getPageHelper().getPageById(sync.modelId) ?: return notifySyncListener(sync, listener)
        // page.documentId is asserted non-null here.
        val document = getDocumentHelper().getDocumentById(page.documentId!!)
        // Unlike the missing-page case, the record is not deleted here. The listener is told and
        // the record stays for a later pass.
        if (document?.remoteDocFileId == null || page.remotePageFileId == null) {
            return listener.onErrorCode(sync.syncType)
        }
        // The page converter gets true here for an update and false in createPage.
        val apiPage = PageConverter().toApiPage(page, true)
        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : updatePage, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = UpdatePageCallListener(this, page, sync, listener, apiKey, requestID)
        val map: HashMap<String, RequestBody?> = hashMapOf("JSONString" to
            RequestBody.create(
                "text/json".toMediaTypeOrNull(),
                Gson().toJson(apiPage)
            )
        )
        val apiCall = apiClient.getApiClient().createSyncApi(userDetails, requestID)?.updatePage(
            document.remoteDocFileId!!,
            page.remotePageFileId!!, map
        )
        apiCall?.enqueue(PageCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    /**
     * Updates the document's signing integration. The body has the same fields as addIntegration
     * and goes to the document's signIntegrationId.
     */
    fun updateIntegration(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        val document = getDocumentHelper().getDocumentById(sync.modelId) ?: run {
            coroutineScope.launch { updateIntegrationRecord(sync, this@SyncProcessor, listener) }
            return
        }
        val requestID = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : updateIntegration, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = UpdateIntegrationSyncListener(sync, this, listener, requestID, apiKey)
        // The nested properties are serialized to a string before being put, so the server
        // receives them as one JSON-encoded string value.
        val requestBody = JSONObject().apply {
            put("resource_id", document.remoteDocFileId)
            put("integrated_service", "ZOHO_SIGN")
            put("properties", JSONObject().apply {
                put("request_id", document.signedRequestId)
                put("signed_document_id", document.signedDocumentId)
                put("org_id", LocalPrefs(DocScanApplication.context).getOrgid())
            }.toString())
        }.toString().toRequestBody("text/plain".toMediaType())
        // signIntegrationId is asserted non-null.
        val apiCall = apiClient.getApiClient().createSyncApi(userDetails, requestID)?.updateIntegration(document.signIntegrationId!!, requestBody)
        apiCall?.enqueue(IntegrationCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    /**
     * Builds an unsaved WorkFlow with a random UUID as its flow id and a name that WorkFlowHelper
     * makes unique through the context. Storing it is left to the caller.
     */
    fun createWorkFlow(): WorkFlow = WorkFlow().apply {
        workFlowID = UUID.randomUUID().toString()
        workFlowName = getWorkFlowHelper().getUniqueWorkFlowName(mContext)
    }

    /**
     * Preferences are cleared right away, on the caller's thread. Every folder and document is
     * unlocked later, on the IO scope.
     */
    fun resetLockPreferences() {
        val lockPref = AppLockPreferences.getInstance(mContext)
        lockPref.setPassCodeLock(false)
        lockPref.setAppLock(false)
        lockPref.setLockHashPwd("")
        lockPref.setLockUserSalt("")
        lockPref.setRemotelockHashPwd("")
        lockPref.setLockSalt("")
        lockPref.setCurrentTimeForAppLock(null)
        lockPref.setCurrentTimeForAppLockBlocked(null)
        lockPref.setAppLockCertainTime(false)
        lockPref.setAppLockBlockedCertainTime(false)
        lockPref.setPasswordAttempt(0)
        lockPref.setSecuritySalt(null)
        lockPref.setLockSessionExpired(false)
        coroutineScope.launch {
            // SetDocFolderLockDb is constructed and invoked inside the coroutine, so the method
            // returns before any folder or document row changes.
            SetDocFolderLockDb()()
        }
    }

    /**
     * Sends changes to a workflow action. Both the action and its parent workflow need remote ids.
     * Otherwise updateWorkFlowActionSync takes over.
     */
    internal fun updateWorkFlowAction(
        sync: Sync,
        usrPrefsData: UserDetails,
        listener: ApiCallListener
    ) {
        val uniqueString: String = sync.syncModel + "_" + sync._id
        if (isCallPending(uniqueString))
            return
        // The record's Long modelId is narrowed with toInt to match the helper's id type. A
        // missing item deletes and reports the record.
        val workFlowItem = getWorkFlowItemHelper().getWorkFlowItemById(sync.modelId.toInt()) ?: return run {
            notifySyncListener(sync, listener)
        }
        val workFlowId = workFlowItem.workParentFlowID
        // An item without a parent flow id gives a null workflow. The method then ends with no
        // request and no callback, and the record is left as it is.
        val workFlow = if (workFlowId != null) {
            getWorkFlowHelper().getWorkFlowByFlowId(workFlowId)
        } else {
            null
        }
        if (workFlow != null) {
            if(workFlow.remoteWorkFlowId != null && workFlowItem.remoteWorkFlowActionId != null) {
                // The converter works from the action row alone. The remote workflow id travels
                // only in the path.
                val workFlowAction: APIWorkFlowAction = WorkFlowActionConverter.toAPIWorkFlowAction(workFlowItem)
                val requestId: String = UUID.randomUUID().toString()
                Log.logDebug("DocScanSync", "API CALL : updateWorkflowAction, REQUEST ID : $requestId")
                val executor = getSyncExecutor()
                val remoteWorkFlowActionId: String = workFlowItem.remoteWorkFlowActionId!!
                val remoteWorkFlowId: String = workFlow.remoteWorkFlowId!!

                val callback = WorkFlowActionCallback(
                    UpdateWorkFlowActionListener(
                        sync,
                        workFlowItem,
                        this@SyncProcessor,
                        listener,
                        uniqueString,
                        requestId
                    )
                )

                val mediaType = "text/json".toMediaTypeOrNull()
                val bodyParam = Gson().toJson(workFlowAction)

                val actionBody: RequestBody = RequestBody.create(mediaType, bodyParam)
                val body: HashMap<String, RequestBody> = hashMapOf(
                    "JSONString" to actionBody
                )

                val call: Call<WorkflowActionResponse>? =
                    executor.getApiClient().createSyncApi(usrPrefsData, requestId)
                        ?.updateWorkflowAction(
                            remoteWorkFlowId,
                            remoteWorkFlowActionId,
                            body
                        )
                call?.enqueue(callback)

                trackApiCall(uniqueString, call as Call<*>)
            } else {
                coroutineScope.launch {
                    updateWorkFlowActionSync(this@SyncProcessor, sync, workFlow, usrPrefsData, listener)
                }
            }
        }
    }

    /**
     * Gathers every USER_PREFERENCE record into one request. Each record adds the one preference
     * field that its modelId names.
     */
    internal fun updateUserPrefs(
        sync: Sync,
        usrPrefsData: UserDetails,
        listener: ApiCallListener
    ) {
        val uniqueString: String = sync.syncModel + "_" + sync._id

        if (isCallPending(uniqueString)) {
            return
        }

        var list: List<Sync>? = null
        getSyncHelper()
        val database = DocScannerDatabase.getOrCreateInstance()
        // Records are found by type. If the database or DAO is missing, the batch falls back to
        // just this record.
        list = database?.getSyncDao()?.getByType("USER_PREFERENCE")
        if (list == null) list = arrayListOf(sync)

        val appPrefs = AppPreferences(mContext)
        val userPrefs = UserPreferences(mContext)

        val prefs = APIUserPrefs()

        for (value in list) {
            // modelId is compared with each enum value, and the first match wins. No match gives
            // null, which falls to the empty else branch. That record adds nothing to the body but
            // is still passed to the listener.
            val prefsType = SyncUserPrefTypes.values().find { it.value == value.modelId }
            when (prefsType) {
                SyncUserPrefTypes.THEME_CODE -> {
                    // The six listed stored values are sent without their leading '#'. Any other
                    // stored value maps to "2979FF". For example "#AE30D1" becomes "AE30D1" and
                    // "#123456" becomes "2979FF".
                    prefs.themeCode = when (appPrefs.getThemePreference()) {
                        "#00BF62" -> "00BF62"
                        "#AE30D1" -> "AE30D1"
                        "#3043BF" -> "3043BF"
                        "#E53935" -> "E53935"
                        "#E04E7B" -> "E04E7B"
                        "#FF7900" -> "FF7900"
                        else -> "2979FF"
                    }
                }
                SyncUserPrefTypes.NAME_TEMPLATE -> {
                    // The name template comes from LocalPrefs. Its placeholders are marked by
                    // TemplateModel before sending.
                    val template = TemplateModel(DocScanApplication.getContext())
                    prefs.nameTemplate = template.highlightPlaceholders(
                        LocalPrefs(mContext).getNameTemplate().toString()
                    )
                }
                SyncUserPrefTypes.EMAIL_TEMPLATE -> {
                    prefs.emailTemplate = appPrefs.getEmailTemplate()
                }
                SyncUserPrefTypes.OCR_LANGUAGE -> {
                    // Only the first selected OCR language is sent, turned from a name into a
                    // code. An empty or null selection leaves the field unset.
                    val selectedLanguages = OcrLanguageHelper.getSelectedLanguages()
                    if (!selectedLanguages.isNullOrEmpty()) {
                        prefs.ocrLanguage = OcrLanguageUtils.getLanguageCodeFromName(
                            selectedLanguages[0].languageName.toString()
                        )
                    }
                }
                SyncUserPrefTypes.TRANSLATE_LANGUAGE -> {
                    // The same rule applies to the translate language: the first selected entry's
                    // code, or no field at all.
                    val translateLanguages = LanguageHelper().getSelectedLanguage()
                    if (!translateLanguages.isNullOrEmpty()) {
                        prefs.translateLanguage = translateLanguages[0].languageCode
                    }
                }
                SyncUserPrefTypes.NIGHT_MODE_ENABLE -> {
                    prefs.nightmodeEnable = userPrefs.isDarkTheme
                    // This overwrites any theme code set earlier in the loop. A THEME_CODE record
                    // that comes later in the list wins instead.
                    prefs.themeCode = "2979FF"
                }
                SyncUserPrefTypes.DEVICE_THEME_ENABLE -> {
                    prefs.deviceThemeEnable = userPrefs.isUseSystemTheme
                }
                SyncUserPrefTypes.SAVE_TO_GALLERY -> {
                    prefs.saveToGallery = appPrefs.getSaveToGalleryPreference()
                }
                SyncUserPrefTypes.CROP_AFTER_SCAN -> {
                    prefs.cropAfterScan = appPrefs.isCropAfterScan()
                }
                SyncUserPrefTypes.START_WITH_CAMERA -> {
                    prefs.startWithCamera = appPrefs.isCameraLaunchPreference()
                }
                else -> {}
            }
        }

        // The body is built once, after the loop, so later records can overwrite fields that
        // earlier ones set.
        val requestId: String = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : updateUserPreferences, REQUEST ID : $requestId")
        val executor = getSyncExecutor()

        // The batch list is wrapped in a reference and passed to UpdateUserPrefsListener, so the
        // listener works on the same records that built this body.
        val listRef = Ref.ObjectRef<List<Sync>>()
        listRef.element = list
        val callback = UserPrefsCallback(
            UpdateUserPrefsListener(
                sync,
                this,
                listener,
                uniqueString,
                requestId,
                listRef
            )
        )

        val mediaType = "text/json".toMediaTypeOrNull()
        val bodyParam = Gson().toJson(prefs)

        val preferenceBody: RequestBody = RequestBody.create(mediaType, bodyParam)
        val body: HashMap<String, RequestBody> = hashMapOf(
            "JSONString" to preferenceBody
        )

        val call: Call<UserPrefResponse>? =
            executor.getApiClient().createSyncApi(usrPrefsData, requestId)
                ?.updateUserPreference(body)
        call?.enqueue(callback)

        trackApiCall(uniqueString, call as Call<*>)
    }

    /**
     * Uploads a page's OCR content. Table documents send cells parsed from the page's HTML file,
     * and other documents send the page's OCR text.
     */
    internal fun createOrUpdateOcr(element: Sync, usrPrefsData: UserDetails, listener: ApiCallListener) {
        val uniqueString: String = element.syncModel + "_" + element._id
        if (isCallPending(uniqueString))
            return
        // runBlocking holds the caller until the page is read on IO.
        val job: Page? = runBlocking(Dispatchers.IO) {
            // Get page from DB on IO thread.
            OcrPageLoader(this@SyncProcessor, element).load()
        }
        if (job == null) {
            // Page does not exist any more.
            coroutineScope.launch { deleteOcrSyncRecord(element) }
                .invokeOnCompletion { listener.onSync(element) }
            return
        }

        val page = job

        // A page not yet on the server cannot take OCR, so linkPageSync handles the record.
        if (page.remotePageFileId == null) {
            coroutineScope.launch { linkPageSync(element, page, usrPrefsData, listener) }
            return
        }

        val content: APIOcr = APIOcr()
        val documentId = page.documentId
        // page_id holds the page's Document, read by the page's documentId. It is null when the
        // page has no document.
        val page_id = if(documentId != null){
            documentHelper.getDocumentById(documentId.toLong())
        }else{
            null
        }
        if (page_id?.documentType == "table") {
            // Table content is always labelled with the default English language code, whatever
            // the document's languageCode is.
            content.ocrLanguage = OcrLanguageUtils.getLanguageCodeById(OcrLanguageUtils.defaultEnglish)
            val table = try {
                // maxCols keeps the widest row seen. colsWritten counts cells in the current row
                // and resets at each row.
                var rowsWritten = 0
                var numColsPerRow = 0
                var maxCols = -1
                val cellList = ArrayList<TableCell>()
                var colsWritten = 0
                val html = File(page.htmlPath).readText()
                val mList1 = ArrayList<String>()
                var isbodyTagPrsd = false
                val doc = Jsoup.parse(html)

                // allElements lists every element in document order. Rows and cells are handled
                // only after the element equal to HtmlTags.TBODY_TAG has been seen.
                val elements = doc.allElements
                for (element in elements) {
                    if (!mList1.contains(element.tagName())) {
                        mList1.add(element.tagName())
                    }

                    if (!isbodyTagPrsd) {
                        // The flag is overwritten by each element until it first becomes true, and
                        // it stays true after that. So cells in a header before the body are
                        // skipped.
                        isbodyTagPrsd = element.tagName() == HtmlTags.TBODY_TAG.tag
                    } else {
                        when (element.tagName()) {
                            HtmlTags.TR_TAG.tag -> {
                                // A row's width is its count of child elements. For example, a row
                                // with one header cell and two data cells has width 3 but adds
                                // only 2 cells, because only TD_TAG elements are collected.
                                numColsPerRow = element.children().size
                                if(maxCols < numColsPerRow){
                                    maxCols = numColsPerRow
                                }
                                rowsWritten += 1
                                colsWritten = 0
                            }
                            HtmlTags.TD_TAG.tag -> {
                                // The test uses <=, so a row allows one more data cell than its
                                // child count. Cells of nested tables count too, since every
                                // element is visited.
                                if (colsWritten <= numColsPerRow) {
                                    cellList.add(
                                        TableCell(
                                            element.text()
                                        )
                                    )
                                    colsWritten += 1
                                }
                            }
                        }
                    }
                }
                // Example: one body with two rows of three cells each gives Table(6 cells, rows 2,
                // maxCols 3), serialized to JSON as the content.
                Gson().toJson(Table(cellList, rowsWritten, maxCols))
            } catch (e: Exception) {
                // A missing file or a parse failure is logged and gives null. The blank check
                // below then deletes the record without a request.
                Log.logException(e)
                null
            }
            content.content = table
        }else{
            // A document with no languageCode, or no document at all, uses the default English id.
            var ocr_language = if(page_id?.languageCode != null){
                page_id?.languageCode
            }else{
                OcrLanguageUtils.defaultEnglish
            }
            content.ocrLanguage = OcrLanguageUtils.getLanguageCodeById(ocr_language!!)
            content.content = page.textOcr
        }

        // Null or blank content, whether from empty OCR text or a failed table parse, deletes the
        // record and reports it through onSync. No request is made.
        if (content.content.isNullOrBlank()) {
            coroutineScope.launch { deleteOcrSyncRecordAfterResult(element) }
                .invokeOnCompletion { listener.onSync(element) }
            return
        }

        val requestId: String = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : createOrUpdateOcr, REQUEST ID : $requestId")
        val executor = getSyncExecutor()
        val remotePageFileId: String = page.remotePageFileId!!

        val callback = OcrCallback(
            OcrSyncListener(this, uniqueString, element, page, listener, requestId)
        )

        val api: SyncApi? = executor.getApiClient().createSyncApi(usrPrefsData, requestId)
        // A null API gives a null call, and nothing is enqueued.
        val call: Call<OcrResponse>? = if (api != null) {
            val jsonString: String = Gson().toJson(content)
            api.createPageOcr(remotePageFileId, jsonString)
        } else {
            null
        }
        call?.enqueue(callback)
        trackApiCall(uniqueString, call as Call<*>)
    }

    /**
     * Uploads a page's table HTML file as page content. Pages not yet on the server go to
     * createOrUpdatePageContent4 instead.
     */
    internal fun createOrUpdatePageContent(element: Sync, usrPrefsData: UserDetails, listener: ApiCallListener) {
        val uniqueString: String = element.syncModel + "_" + element._id
        if (isCallPending(uniqueString))
            return
        val page: Page? = runBlocking(Dispatchers.IO) {
            // Get page from DB on IO thread.
            OcrPageLoader(this@SyncProcessor, element).load()
        }
        if (page == null) {
            // Page does not exist any more.
            coroutineScope.launch { PageContentDeleter(this@SyncProcessor, element).delete() }
                .invokeOnCompletion { listener.onSync(element) }
            return
        }

        if (page.remotePageFileId != null) {
            // Describe the page's table html file for upload.
            val content = APIPageContent()
            val toBeUploaded = PageContentToBeUploaded()
            // This marks the upload as table content. The file is given an HTML mime type below.
            toBeUploaded.useTableContentType()
            content.pageContentToBeUploaded = toBeUploaded
            content.filePath = page.htmlPath
            content.setHtmlMimeType()
            // The name is built from the page name. A page named "Scan 1" uploads as "Scan
            // 1_TABLE_CONTENT.html".
            content.fileName = page.page_name + "_TABLE_CONTENT.html"
            coroutineScope.launch {
                // The uploader receives the key and the record. This method enqueues and tracks
                // nothing itself.
                PageContentUploader(this@SyncProcessor, content, page, usrPrefsData, uniqueString, element, listener).upload()
            }
            return
        }

        coroutineScope.launch { createOrUpdatePageContent4(page, element, usrPrefsData, listener) }
    }

    /**
     * Chooses how one record runs, from its status and ignoreAuthFailure. Runnable records go to
     * ProcessSyncRecordTask. Status -2 records are waited on or run again. Every other status is
     * skipped and reported.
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
        // ignoreAuthFailure runs the record whatever its status. Without it, only status -1 takes
        // this path.
        val shouldProcess = ignoreAuthFailure ||
                syncRecord.status == -1

        if (shouldProcess) {
            coroutineScope.launch {
                ProcessSyncRecordTask(this@SyncProcessor, syncRecord, userDetails, apiCallListener).process()
            }
            return
        }

        if (syncRecord.status == -2) {
            val itemKey = syncRecord.syncModel + "_" + syncRecord._id
            val existingCall = getApiCall(itemKey)
            // Only cancellation clears the way here. A tracked call that has executed but was not
            // removed still counts as in flight, so the record waits.
            val callInFlight = existingCall != null && !existingCall.isCanceled

            // The method returns with no callback, and the call's own listener finishes the
            // record.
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
                // With no live call for the key, the record's body runs again on the scope, as the
                // stale_in_progress log line says.
                processSyncRecordBody(syncRecord, userDetails, apiCallListener, ignoreAuthFailure)
            }
            return
        }

        // Example: a record stored with 5031 after a failed createDocument, with ignoreAuthFailure
        // false, lands here. It is logged and reported through onErrorCode, and its row is left in
        // place.
        Log.logWarning(
            "DocScanSync",
            "SYNC_RECORD_SKIP reason=non_runnable_status status=${syncRecord.status} | id=${syncRecord._id} model=${syncRecord.syncModel} modelId=${syncRecord.modelId}"
        )

        apiCallListener.onErrorCode(syncRecord.syncType)
    }

    /**
     * Sends reminder changes. It needs the reminder and its document to already be on the server.
     */
    fun updateReminder(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        // The reminder is looked up by the record's modelId through getReminderByFolder.
        val reminder = getReminderHelper().getReminderByFolder(syncRecord.modelId)
        if (reminder == null) {
            coroutineScope.launch {
                updateReminderDeleteSync(syncRecord)
            }
            // The error is reported at once, without waiting for the delete in the coroutine to
            // finish.
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        // The reminder's modelId is read as the id of the document it belongs to.
        val document = reminder.modelId?.let { getDocumentHelper().getDocumentById(it.toLong()) }
        if (document == null) {
            coroutineScope.launch {
                updateReminderDeleteSyncRetry(syncRecord)
            }
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        val remoteReminderId = reminder.remoteReminderId
        val remoteDocFileId = document.remoteDocFileId
        // Either remote id missing leaves the method silently. The record stays and the listener
        // is not told.
        if (remoteReminderId == null || remoteDocFileId == null) return

        val reminderConverter = ReminderConverter()
        // The converter gets the remote document id and true here, and false in createReminder.
        val apiReminder = reminderConverter.toApiReminder(reminder, remoteDocFileId, true)
        val requestId = UUID.randomUUID().toString()

        Log.logDebug("DocScanSync", "API CALL : updateReminder, REQUEST ID : $requestId")

        val apiCall = UpdateReminderCallListener(requestId, this, itemKey, syncRecord, apiCallListener, reminder)
        var call: Call<ReminderResponse>? = null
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
     * Sends only the status change of a reminder: its modified time and status string. A reminder
     * in the done status also sends a completed due time.
     */
    fun updateReminderStatus(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        val reminder = getReminderHelper().getReminderByFolder(syncRecord.modelId)
        if (reminder == null) {
            coroutineScope.launch {
                updateReminderStatusDeleteSync(syncRecord)
            }
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        val remoteReminderId = reminder.remoteReminderId
        // A reminder not yet on the server leaves silently, and its record stays.
        if (remoteReminderId == null) return

        val reminderConverter = ReminderConverter()
        val apiReminder = APIReminder()
        apiReminder.modifiedTime = reminder.modified_date?.time
        apiReminder.reminderStatus = reminderConverter.statusToString(reminder.status)

        // The completed due time is the reminder's scheduled reminder_time, not the moment it was
        // marked done.
        if (reminder.status == StatusUtil().statusReminderDone) {
            apiReminder.completedDueTime = reminder.reminder_time?.time
        }

        val requestId = UUID.randomUUID().toString()

        Log.logDebug("DocScanSync", "API CALL : updateReminderStatus, REQUEST ID : $requestId")

        val apiCall = SyncProcessorUpdateReminderStatusCall(requestId, this, itemKey, syncRecord, apiCallListener, reminder)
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
        return workFlowItemHelper
    }

    fun getWorkFlowHelper(): WorkFlowHelper {
        return workFlowHelper
    }

    /**
     * The executor is created on the first call and reused, so every request from this processor
     * goes through one API client factory.
     */
    fun getSyncExecutor(): SyncExecutor {
        if (syncExecutor == null) {
            syncExecutor = SyncExecutor(mContext)
        }
        return syncExecutor!!
    }

    fun getSyncHelper(): SyncHelper {
        return syncHelper
    }

    /**
     * Fetches a tag by the record's remoteId. No local row is checked first, so GetTagCall handles
     * whatever comes back.
     */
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

    /**
     * Fetches the stored lock password for the account. The request has no arguments, and the
     * response goes to UserPasswordSyncListener.
     */
    fun getUserPassword(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        val requestId = UUID.randomUUID().toString()

        Log.logDebug("DocScanSync", "API CALL : getUserPassword, REQUEST ID : $requestId")

        val apiCall = UserPasswordSyncListener(syncRecord, this, apiCallListener, requestId, itemKey)
        var call: Call<UserPasswordResponse>? = null

        val syncApi = getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)
        if (syncApi != null) {
            call = syncApi.getUserPassword()
        }

        call?.enqueue(LockPasswordCallback(apiCall))

        trackApiCall(itemKey, call as Call<*>)
    }

    /**
     * Sends nothing itself. The suspend step receives a new empty HashMap and the key, and it
     * builds and sends the request.
     */
    fun initiatePermenantDeleteForResources(
        syncRecord: Sync,
        userDetails: UserDetails,
        apiCallListener: ApiCallListener
    ) {
        val itemKey = syncRecord.syncModel + "_" + syncRecord._id
        if (isCallPending(itemKey)) return

        // The request covers every record of this sync type, keyed by remote id.
        coroutineScope.launch {
            initiatePermanentDeleteResources(this@SyncProcessor, syncRecord, HashMap(), userDetails, itemKey, apiCallListener)
        }
    }

    fun getTagHelper(): TagHelper {
        return tagHelper
    }

    /**
     * If the key holds a call that reports executed or cancelled, that entry is removed and
     * apiCall is not stored. In every other case apiCall is stored, replacing a live entry.
     * Retrofit marks a call executed as soon as enqueue is called.
     */
    @Synchronized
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
        listOfAPICalls[itemKey] = apiCall
    }

    /**
     * Initialize the sync process
     * - By calling API to check updates have available at server
     */
    fun getSyncEvents(
        syncRecord: Sync,
        userDetails: UserDetails,
        apiCallListener: ApiCallListener
    ) {
        // Both values come from AppPreferences. -1 for the timestamp means none is stored.
        val timestamp = getAppPref().getLastSyncedTime()
        val syncOffset = getAppPref().getSyncOffset()

        if (timestamp == -1L) {

            /*
            * We don't have timestamp in shared preference.
            */
            coroutineScope.launch {
                // The state update runs on the scope and no events are fetched in this pass.
                syncEventsStateUpdate(syncRecord, apiCallListener)
            }

            return
        }

        // The key is built from the last-synced timestamp, not from the record. So every record
        // asking for the same window shares one entry.
        val uid = "syncEvents_$timestamp"

        // Skip when a call for this key is tracked but not yet executed or canceled
        val trackedCall = getApiCall(uid)
        // This check differs from isCallPending. It skips only while the tracked call has neither
        // executed nor been cancelled.
        if (trackedCall != null && !trackedCall.isExecuted && !trackedCall.isCanceled) return

        // Example: with a last-synced time of 1000, a record with modelId 900 is removed, while
        // modelId 0 or 1200 goes on to fetch.
        if (syncRecord.modelId != 0L && syncRecord.modelId <= timestamp) {
            // No need to fetch the data if modelId is less than last updated timestamp
            coroutineScope.launch {
                syncEventsRemoveRecord(syncRecord, uid, apiCallListener)
            }
            return
        }

        val requestId = UUID.randomUUID().toString()

        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : getAllSyncEvents, REQUEST ID : " + requestId); this.getSyncExecutor() }
        // getAllSyncEvents builds the call from the timestamp and offset and returns it. The call
        // is tracked under the timestamp key.
        val call = executor
            .getAllSyncEvents(
                timestamp,
                syncOffset,
                userDetails,
                SyncEventsCallListener(this, syncRecord, uid, apiCallListener, requestId),
                requestId
            )
        trackApiCall(uid, call as Call<*>)
    }

    /**
     * Get the reminders based on reminder id
     */
    fun getReminder(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener) {
        val uid = "${syncRecord.syncModel}_${syncRecord._id}"
        if (isCallPending(uid)) return

        val requestId = UUID.randomUUID().toString()
        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : getReminder, REQUEST ID : " + requestId); this.getSyncExecutor() }

        val reminderId = syncRecord.remoteId

        val callBack = ReminderSyncListener(
            syncRecord,
            this,
            apiCallListener,
            requestId,
            uid
        )
        val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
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

        // modelId holds the local reminder id for this record type.
        val taskId = syncRecord.modelId

        // Reminders are looked up by id, which the sync record carries in modelId, removed ones
        // included: a removal keeps the row, flagged removed, until it reaches the backend.
        val reminder = DocScannerDatabase.getOrCreateInstance()?.getReminderDao()?.findById(taskId)

        if (reminder == null) {
            coroutineScope.launch {
                DeleteReminderAction(syncRecord, this@SyncProcessor).execute()
            }
            // The listener hears right away, while DeleteReminderAction may still be running.
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        // A reminder that was never on the server leaves silently, and its record stays.
        if (reminder.remoteReminderId == null) return

        val requestId = UUID.randomUUID().toString()
        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : deleteReminder, REQUEST ID : " + requestId); this.getSyncExecutor() }

        val reminderId = reminder.remoteReminderId!!

        val callBack = DeleteReminderListener(
            requestId,
            this,
            uid,
            syncRecord,
            apiCallListener,
            reminder
        )

        val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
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
        val page: Page? = if (syncRecord.modelId == 0L) {
            getPageHelper().getPageByRemoteId(syncRecord.remoteId)
        } else {
            getPageHelper().getPageById(syncRecord.modelId)
        }
        pageRef.element = page

        if (page == null) {
            this.coroutineScope.launch {
                getPageContentRecord(syncRecord, userDetails, apiCallListener)
            }
            return
        }

        if (page.documentId == null) {
            // Post an error to the syncListeners
            apiCallListener.onErrorCode(syncRecord.syncType)
            return
        }

        // A page not yet on the server goes to getPageContentPage with the shared reference, so
        // the step may replace the page it holds.
        if (pageRef.element!!.remotePageFileId == null) {
            this.coroutineScope.launch {
                getPageContentPage(syncRecord, pageRef.element, userDetails, apiCallListener)
            }
            return
        }

        val requestId = UUID.randomUUID().toString()
        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : getPageContent, REQUEST ID : " + requestId); this.getSyncExecutor() }

        // The local document id, turned into a string, is handed to PageContentCallback with the
        // remote page id, so the downloaded file can be placed for that page.
        val documentId = pageRef.element!!.documentId.toString()
        val remotePageFileId = pageRef.element!!.remotePageFileId!!

        val callback = PageContentDownloadListener(
            this,
            pageRef.element,
            syncRecord,
            apiCallListener
        )
        val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
        val call: Call<ResponseBody>? = api?.getPageContent(remotePageFileId, "TABLE_CONTENT")
        call?.enqueue(PageContentCallback(documentId, remotePageFileId, callback))
        trackApiCall(uid, call as Call<*>)
    }

    /**
     *  Fetches the resources from API
     */
    fun getAllResources(
        syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener
    ) {
        val requestId = UUID.randomUUID().toString()

        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : getAllResources, REQUEST ID : " + requestId); this.getSyncExecutor() }
        executor.getResources(
            syncRecord.modelId,
            syncRecord.syncModel.lowercase(Locale.ROOT),
            userDetails,
            ResourcesSyncListener(requestId, this, syncRecord, apiCallListener, userDetails),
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
        // A tag that never reached the server leaves silently, and its record stays.
        if (tag.remoteTagId == null) return
        val requestId = UUID.randomUUID().toString()
        val executor: SyncExecutor =
            run { Log.Companion.logDebug("DocScanSync", "API CALL : deleteTag, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val remoteID: String = tag.remoteTagId!!
        // The listener holds the tag and the key, so it can finish the local delete and untrack
        // the call.
        val callBack = DeleteTagSyncListener(syncRecord, tag, this, apiCallListener, uid, requestId)
        val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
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

        // The Long modelId is narrowed with toInt to match the helper. A missing row is deleted
        // and reported on the calling thread before the return.
        val workFlow: WorkFlow =
            getWorkFlowHelper().getWorkFlowById(syncRecord.modelId.toInt()) ?: run {
                // Workflow is not available at local, so returns from here
                run { SyncHelper.deleteSync(syncRecord); apiCallListener.onErrorCode(syncRecord.syncType) }
                return
            }
        val remoteWorkFlowId = workFlow.remoteWorkFlowId

        if (remoteWorkFlowId != null) {
            val apiWorkFlow: APIWorkFlow =
                WorkFlowConverter.toAPIWorkFlow(workFlow, ignoreCreatedTime = true)
            val requestId = UUID.randomUUID().toString()
            val executor: SyncExecutor =
                run { Log.Companion.logDebug("DocScanSync", "API CALL : updateWorkFlow, REQUEST ID : " + requestId); this.getSyncExecutor() }
            val callBack = UpdateWorkFlowListener(syncRecord, workFlow, this, apiCallListener, uid, requestId)
            val body = RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(apiWorkFlow))
            val params = hashMapOf("JSONString" to body)
            val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
            val call: Call<WorkflowResponse>? = api?.updateWorkflow(remoteWorkFlowId, params)
            call?.enqueue(WorkFlowCallback(callBack))
            trackApiCall(uid, call as Call<*>)
        } else {
            coroutineScope.launch {
                updateWorkFlowSync(syncRecord, this@SyncProcessor, apiCallListener)
            }
        }
    }

    /**
     * Get the document based on sync data,
     * or else get the document using remote id
     */
    fun getDocumentForSync(syncRecord: Sync): Document? {
        // The local id is tried first. The remote id is used only when no row has that local id.
        return DocumentHelper.getDocumentById(syncRecord.modelId)
            ?: getDocumentHelper().getDocumentByRemoteFileId(syncRecord.remoteId)
    }

    /**
     * Delete the page files and the contact of the given document
     * @param document - the document whose pages and contact are deleted
     */
    fun deleteDocumentFiles(document: Document) {
        // Only the pages that getUnsyncedPages returns have their files removed. Null entries are
        // skipped, and a new StorageUtils is made for each page.
        getPageHelper().getUnsyncedPages(document._id)?.forEach {
            it?.let { page -> StorageUtils(mContext).deletePageFiles(page) }
        }

        // Also delete the contact from database
        getContactHelper().getContact(document._id)?.apply {
            // The contact row is deleted through the DAO. Nothing happens if the database instance
            // is missing.
            DocScannerDatabase.getOrCreateInstance()?.getContactDao()?.deleteContact(this)
        }
    }

    /**
     * Check whether the tracked call has been executed or canceled
     * @return boolean based on call
     */
    fun isCallPending(uid: String): Boolean {
        // With no tracked call the result is false. A tracked call gives true once it has executed
        // or been cancelled, and Retrofit reports executed from the moment it is enqueued.
        return getApiCall(uid)?.run {
            (this.isExecuted || this.isCanceled)
        } ?: false
    }

    /**
     * Locked on the processor like trackApiCall. It gives null when the key is not tracked.
     */
    @Synchronized
    fun getApiCall(uid: String) = listOfAPICalls[uid]

    fun getPageHelper(): PageHelper {
        return pageHelper
    }

    fun getDocumentHelper(): DocumentHelper {
        return documentHelper
    }

    fun getFolderHelper(): FolderHelper {
        return folderHelper
    }

    /**
     * Created on the first call and reused after that.
     */
    fun getAppPref(): AppPreferences {
        if (appPref == null) {
            appPref = AppPreferences(mContext)
        }

        return appPref!!
    }

    fun getContactHelper(): ContactHelper {
        return contactHelper
    }

    fun getReminderHelper(): ReminderHelper {
        return reminderHelper
    }

    /**
     * Get the latest receipt by calling the billing client
     * @param onResult will call to get the latest receipt
     */
    fun getLatestReceipt(onResult: (Any?) -> Unit) {
        val billingProcessor = CustomBillingProcessor(mContext)
        billingProcessor.setListener(LatestReceiptBillingListener(this, billingProcessor, onResult))
        billingProcessor.startConnection()
    }

    fun deleteAllSyncedData(apiCallListener: DeleteAllSyncedDataListener) {
        // invokeOnCompletion fires whether the action finishes, throws or is cancelled, so the
        // listener always hears once the job ends.
        coroutineScope.launch {
            DeleteAllSyncedDataAction(this@SyncProcessor).execute()
        }.invokeOnCompletion { apiCallListener.onErrorCode(-1) }
    }

    companion object {


        /**
         * Lets code outside the class read the private context through a processor instance.
         */
        fun getContext(syncProcessor: SyncProcessor): Context {
            return syncProcessor.mContext
        }

        /**
         * Starts a server lookup of the user's current plan, or finishes the record at once for
         * accounts that skip the lookup.
         */
        fun getCurrentUserPlan(
            sync: Sync,
            userDetails: UserDetails,
            processor: SyncProcessor,
            nextCallListener: ApiCallListener,
            forFolderChange: Boolean = false
        ) {
            val prefs = LocalPrefs(processor.mContext)
            val nickName = prefs.getAccountUser(true)
            // These accounts skip the plan lookup on the server
            if ((nickName != null && nickName.endsWith("@staff.example"))
                || prefs.isSuiteUser || prefs.isOrgUser
            ) {
                processor.coroutineScope.launch {
                    // The record is deleted and the listener told inside the coroutine, after this
                    // method has returned.
                    run { SyncHelper.deleteSync(sync); nextCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            // The callback gets forFolderChange, which defaults to false, so it can tell a plan
            // check for a folder change from an ordinary one.
            PaidUtils().fetchCurrentPlanFromServer(
                userDetails, true, false, processor.mContext,
                CurrentUserPlanCallback(processor, sync, forFolderChange, nextCallListener)
            )
        }

        fun getIntegration(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            // Skip when a call for this sync is already running
            if (processor.isCallPending(apiCallsId)) {
                return
            }
            // The document is found by the record's parentRemoteId. The integration itself is
            // fetched by the record's remoteId.
            val document = processor.getDocumentHelper().getDocumentByRemoteFileId(sync.parentRemoteId)
            if (document == null) {
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            val requestId = UUID.randomUUID().toString()
            val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getIntegration, REQUEST ID : " + requestId); processor.getSyncExecutor() }
            val remoteId = sync.remoteId
            // Success continues the chain. An error goes to onErrorCode and does not reach the delete-and-notify step,
            // so the chain is not continued from here.
            val listener = IntegrationSyncListener(document, sync, processor, apiCallListener, requestId, apiCallsId)
            val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
            val apiCall: Call<IntegrationResponse>? = api?.getIntegration(remoteId)
            apiCall?.enqueue(IntegrationCallback(listener))
            processor.trackApiCall(apiCallsId, apiCall as Call<*>)
        }

        /**
         * Fetches OCR for a page found by the record's remoteId. A missing page is deleted and
         * reported on the calling thread.
         */
        fun getOcr(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            if (!processor.isCallPending(apiCallsId)) {
                val page = processor.getPageHelper().getPageByRemoteId(sync.remoteId)
                if (page == null) {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                    return
                }
                // A page found this way but without a remotePageFileId leaves the method with no
                // request and no callback.
                if (page.remotePageFileId != null) {
                    val requestId = UUID.randomUUID().toString()
                    val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getOcr, REQUEST ID : " + requestId); processor.getSyncExecutor() }
                    val remotePageFileId = page.remotePageFileId!!
                    val listener = GetOcrCallListener(page, sync, processor, apiCallListener, apiCallsId, requestId)
                    val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
                    val apiCall: Call<OcrResponse>? = api?.getPageOcr(remotePageFileId)
                    apiCall?.enqueue(OcrCallback(listener))
                    processor.trackApiCall(apiCallsId, apiCall as Call<*>)
                }
            }
        }

        /**
         * Fetches one page of a document found by parentRemoteId. withDetails is passed through,
         * and the last argument is always true.
         */
        fun getPage(
            sync: Sync,
            userDetails: UserDetails,
            processor: SyncProcessor,
            apiCallListener: ApiCallListener,
            withDetails: Boolean
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            if (!processor.isCallPending(apiCallsId)) {
                val document = processor.getDocumentHelper().getDocumentByRemoteFileId(sync.parentRemoteId)
                if (document?.remoteDocFileId != null) {
                    val requestId = UUID.randomUUID().toString()
                    val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getPage, REQUEST ID : " + requestId); processor.getSyncExecutor() }
                    val remoteDocFileId = document.remoteDocFileId!!
                    val remoteId = sync.remoteId
                    val listener = SyncProcessorGetPageCall1(document, sync, processor, apiCallListener, apiCallsId, requestId)
                    val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
                    val apiCall: Call<PageResponse>? = api?.getPage(remoteDocFileId, remoteId, withDetails, true)
                    apiCall?.enqueue(PageCallback(listener))
                    processor.trackApiCall(apiCallsId, apiCall as Call<*>)
                    return
                }
                // A document that exists but has no remote id falls through both branches. No
                // request is made and no callback is sent.
                if (document == null) {
                    processor.coroutineScope.launch {
                        run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                    }
                }
            }
        }

        /**
         * Downloads a page image of the type the record asks for. Missing pages and missing remote
         * ids are deleted and reported.
         */
        fun getPageImage(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            if (processor.isCallPending(apiCallsId)) {
                return
            }
            // modelId 0 means the record only knows the remote page id.
            var page: Page? = if (sync.modelId == 0L) {
                processor.getPageHelper().getPageByRemoteId(sync.remoteId)
            } else {
                processor.getPageHelper().getPageById(sync.modelId)
            }
            if (page == null) {
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            // A page not attached to a document is reported with its sync type, and no request is
            // made.
            if (page.documentId == null) {
                apiCallListener.onErrorCode(sync.syncType)
                return
            }
            val document = processor.getDocumentHelper().getDocumentById(page.documentId!!)
            if (document?.remoteDocFileId != null && page.remotePageFileId != null) {
                val requestId = UUID.randomUUID().toString()
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : getPageImage, IMAGE TYPE : " + sync.imageType +
                            ", REQUEST ID : " + requestId
                )
                val executor = processor.getSyncExecutor()
                val remoteDocFileId = document.remoteDocFileId!!
                val remotePageFileId = page.remotePageFileId!!
                // The server names the image types as they are uploaded (edited / original).
                val imageType = SyncImageTypes.toVersionLabel(sync.imageType)
                // The listener holds both the page and the document, so the downloaded file can be
                // stored against the page.
                val listener = PageImageCallListener(page, document, sync, processor, apiCallListener, requestId)
                val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
                val apiCall: Call<ResponseBody>? = api?.getPageContentFile(remoteDocFileId, remotePageFileId, imageType)
                apiCall?.enqueue(PageImageCallback(remoteDocFileId, remotePageFileId, listener))
                processor.trackApiCall(apiCallsId, apiCall as Call<*>)
                return
            }
            if (page!!.remotePageFileId == null) {
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            if (document?.remoteDocFileId == null) {
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            sync.status = 5031
            processor.coroutineScope.launch {
                run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
            }
        }

        /**
         * Downloads the contact profile image stored on the document as the "profile_image"
         * resource of "smart_data".
         */
        fun getProfileImageForContact(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            if (processor.isCallPending(apiCallsId)) {
                return
            }
            // getDocumentForSync tries the local id and then the remote id.
            val document = processor.getDocumentForSync(sync)
            if (document == null) {
                Log.logDebug("DocScanSync", "API CALL : getProfileImageForContact, ERROR : Document not found.")
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            val remoteDocFileId = document.remoteDocFileId
            if (remoteDocFileId == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : getProfileImageForContact, ERROR : Document remote ID is null."
                )
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            val requestId = UUID.randomUUID().toString()
            val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getProfileImageForContact, REQUEST ID : " + requestId); processor.getSyncExecutor() }
            val listener = ProfileImageDownloadCallback(document, sync, processor, apiCallListener, apiCallsId, requestId)
            val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
            val apiCall: Call<ResponseBody>? = api?.getEmbeddedResourceContent(remoteDocFileId, "profile_image", "smart_data")
            apiCall?.enqueue(ProfileImageCallback(remoteDocFileId, listener))
            processor.trackApiCall(apiCallsId, apiCall as Call<*>)
        }

        /**
         * Fetches smart data for a document. There is no pending check and the call is not
         * tracked, so every run sends a request.
         */
        fun getSmartDataForDocument(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val document = processor.getDocumentForSync(sync)
            if (document == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : getSmartDataForDocument, ERROR : Document not found for fetching smart data."
                )
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            val remoteDocFileId = document.remoteDocFileId
            if (remoteDocFileId == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : getSmartDataForDocument, ERROR : Document remote ID is null, cannot fetch smart data."
                )
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            val requestId = UUID.randomUUID().toString()
            val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getSmartDataForDocument, REQUEST ID : " + requestId); processor.getSyncExecutor() }
            // The listener holds the document, so it can store the smart data that comes back
            // against it.
            val listener = SmartDataListener(requestId, processor, sync, apiCallListener, document)
            val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
            val apiCall: Call<DocumentSmartDataResponse>? = api?.getDocumentSmartData(remoteDocFileId)
            apiCall?.enqueue(GetDocumentSmartDataCallback(listener))
        }

        /**
         * Fetches the tags the server has for a document. tagAction is passed to the listener,
         * which decides how to apply them.
         */
        fun getTagResourcesForDoc(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener,
            tagAction: Int
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            if (processor.isCallPending(apiCallsId)) {
                return
            }
            // The document is found by the record's own remoteId, not its parentRemoteId.
            val document = processor.getDocumentHelper().getDocumentByRemoteFileId(sync.remoteId)
            if (document == null) {
                // A missing document is deleted and reported on the calling thread, not on the
                // scope.
                run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                return
            }
            val requestId = UUID.randomUUID().toString()
            val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getTagResourceForDoc, REQUEST ID : " + requestId); processor.getSyncExecutor() }
            val remoteId = sync.remoteId
            val listener = SyncProcessorGetTagResourcesForDocListener(requestId, processor, apiCallsId, sync, apiCallListener, document, tagAction, userDetails)
            val api: SyncApi? = executor.getApiClient().createSyncApi(userDetails, requestId)
            val apiCall: Call<DocTagsResponse>? = api?.getDocumentTags(remoteId)
            apiCall?.enqueue(DocTagsCallback(listener))
            processor.trackApiCall(apiCallsId, apiCall as Call<*>)
        }

        /**
         * Merges a document. Only the existence check runs here, and mergeDocumentBody does the
         * rest on the scope with the key.
         */
        fun mergeDocument(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            if (!processor.isCallPending(apiCallsId)) {
                val document = DocumentHelper.getDocumentById(sync.modelId)
                if (document == null) {
                    processor.coroutineScope.launch {
                        run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                    }
                    return
                }
                processor.coroutineScope.launch {
                    processor.mergeDocumentBody(document, sync, apiCallListener, userDetails, apiCallsId)
                }
            }
        }


        @JvmStatic
        fun performPermanentDeleteAfterSuccess(processor: SyncProcessor, sync: Sync) {
            // After a successful delete call, the local records of the deleted item are updated.
            processor.coroutineScope.launch {
                // The local updates run after this method returns. The caller only learns of them
                // through whatever the body reports.
                processor.performPermanentDeleteAfterSuccessBody(sync)
            }
        }

        @JvmStatic
        fun removeAPICall(processor: SyncProcessor, syncZuid: String) {
            // synchronized(processor) takes the same monitor as the @Synchronized instance
            // methods, so removal never interleaves with trackApiCall or getApiCall.
            synchronized(processor) {
                if (processor.listOfAPICalls.containsKey(syncZuid)) {
                    processor.listOfAPICalls.remove(syncZuid)
                }
            }
        }

        /**
         * moving document to trash flow
         */
        @JvmStatic
        fun trashDocument(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            // The key is "<syncModel>_<_id>" as in the instance handlers, so both kinds of handler
            // check the same entries.
            val syncZuid = "${sync.syncModel}_${sync._id}"
            if (processor.isCallPending(syncZuid)) return
            val document = processor.documentHelper.getDocumentById(sync.modelId)
            if (document == null) {
                processor.coroutineScope.launch { TrashDocumentAction(sync, processor, listener).run() }
                return
            }
            val remoteDocumentId = document.remoteDocFileId

            // A document never uploaded leaves silently, and its record stays.
            if (remoteDocumentId == null) {
                return
            }

            var documentAPI: Call<DocumentResponse>? = null

            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : trashDocument, REQUEST ID : $requestId")
            // The callback holds the document and the key, so it can update the document's local
            // state and untrack the call.
            val callback = TrashDocumentCall(document, sync, processor, listener, syncZuid, requestId)

            documentAPI = processor.getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)?.deleteDocument(remoteDocumentId)
            documentAPI?.enqueue(DocumentCallBack(callback))
            processor.trackApiCall(syncZuid,documentAPI!!)
        }


        /**
         * PUSH CRM flow
         */

        @JvmStatic
        fun saveBusinessCardToCrm(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            // Pushes a business card to CRM for the first time. It needs the document, its remote
            // id, a contact, an organization and a module name, and no key is tracked.
            val document = processor.documentHelper.getDocumentById(sync.modelId)
            if (document == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : Document not found for saving business card to CRM."
                )
                processor.coroutineScope.launch { saveBusinessCardToCrm(processor, sync, listener) }
                return
            }

            var crmPushAPI: Call<CrmPushResponse>? = null

            val remoteDocumentId = document.remoteDocFileId
            if (remoteDocumentId == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : Document remote ID is null, cannot save business card to CRM."
                )
                processor.coroutineScope.launch { SaveBusinessCardToCrm2(sync, processor, listener)() }
                return
            }

            val documentId: Long = document._id
            val contact =  processor.contactHelper.getContact(documentId) ?: run {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : Contact not found for document, cannot save business card to CRM."
                )
                processor.coroutineScope.launch { SaveBusinessCardToCrm3(sync, processor, listener)() }
                return
            }

            // Without an organization id the push cannot be addressed, and the sync is dropped.
            val organizationId: String = processor.crmOrganizationHelper.getCrmOrganization()?.crmOrgId ?: run {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : CRM Organization ID is null, cannot save business card to CRM."
                )
                processor.coroutineScope.launch { SaveBusinessCardToCrm4(sync, processor, listener)() }
                return
            }

            // A null or blank module name on the contact falls back to the module stored for the
            // organization. For example, a contact module of "" uses that module's apiName, and a
            // null result leads to SaveBusinessCardToCrm5.
            val apiName = contact.crmModuleName.takeIf { it.isNullOrBlank().not() } ?: run {
                val db = DocScannerDatabase.getOrCreateInstance()
                db?.getCrmModuleDao()?.getModuleByOrgId(organizationId)?.apiName
            }

            if (apiName == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : CRM Module name is  null, cannot save business card to CRM."
                )
                processor.coroutineScope.launch { SaveBusinessCardToCrm5(sync, processor, listener)() }
                return
            }

            val businessCardContact =
                Gson().fromJson(contact.contactDetailsJson, BusinessCardDetails::class.java)
            val pageType: String = PageType.BusinessCard().dbValue

            // prepare a request body
            val crmPushRequestBody = CrmPushRequest(
                integration = Integration(
                    service = "ZOHO_CRM",
                    serviceDetails = ServiceDetails(
                        module = apiName,
                        orgId = organizationId
                    )
                ), smartData = SmartData(businessCardContact, pageType)
            )

            val requestId = UUID.randomUUID().toString()
            Log.logDebug(
                "DocScanSync",
                "API CALL : saveBusinessCardToCrm, REQUEST ID : $requestId"
            )

            val requestBodyJson = Gson().toJson(crmPushRequestBody)

            // The callback gets the contact, the organization id and the module name, so it can
            // record where the card was pushed.
            val callback = BusinessCardCrmListener(requestId, processor, sync, listener, contact, organizationId, apiName)

            val jsonString = requestBodyJson.toRequestBody("text/plain".toMediaType())
            // The returned call is enqueued but not tracked, so a second run before the response
            // sends another push.
            crmPushAPI = processor.getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)
                ?.pushToIntegration(remoteDocumentId, jsonString)
            crmPushAPI?.enqueue(CrmPushCallback(callback))

        }


        /**
         * Restores trashed folders and documents in one request covering every record of this sync
         * type. Records whose item is gone or never reached the server are deleted.
         */
        @JvmStatic
        fun restoreTrash(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            val syncZuid = "${sync.syncModel}_${sync._id}"
            if (processor.isCallPending(syncZuid)) return
            val db = DocScannerDatabase.getOrCreateInstance()
            // Records are fetched by type alone, so the batch covers every model. Only FOLDER and
            // DOCUMENT records are used, and the rest are left untouched.
            val listOfTrashSyncs =
                db?.getSyncDao()?.getSyncsBySyncType(sync.syncType)
            if (listOfTrashSyncs.isNullOrEmpty()) {
                return
            }
            var documentAPI: Call<ResourceResponse>? = null
            val listOfSyncModels: HashMap<String, Sync> = HashMap()
            // Example: FOLDER 3 with remote id f3, DOCUMENT 9 with no remote id, and DOCUMENT 12
            // deleted locally give {f3: record}, and the records for 9 and 12 are deleted. The
            // lambda's sync hides the outer parameter.
            listOfTrashSyncs.forEach { sync ->
                if (sync.syncModel == "FOLDER") {
                    val folder = processor.folderHelper.getFolderById(sync.modelId)
                    if (folder != null) {
                        if (folder.remoteFolderFileId != null) {
                            listOfSyncModels.put(
                                folder.remoteFolderFileId!!,
                                sync
                            )
                        } else {
                            processor.syncHelper.deleteSync(sync)
                        }
                    } else {
                        processor.syncHelper.deleteSync(sync)
                    }
                } else if (sync.syncModel == "DOCUMENT") {
                    val document = processor.documentHelper.getDocumentById(sync.modelId)
                    if (document != null) {
                        if (document.remoteDocFileId != null) {
                            listOfSyncModels.put(document.remoteDocFileId!!, sync)
                        } else {
                            processor.syncHelper.deleteSync(sync)
                        }
                    } else {
                        processor.syncHelper.deleteSync(sync)
                    }
                }
            }
            // keys is a live view of the map, so the check and the list below see its final
            // contents.
            var listOfRemoteResourceIds = listOfSyncModels.keys
            // With nothing left to restore, the method returns with no callback.
            if (listOfRemoteResourceIds.isNullOrEmpty()) {
                return
            }

            // The callback gets the remote-id-to-record map, so it can finish each restored
            // record.
            val callback = RestoreTrashSyncListener(processor, syncZuid, sync, listener, listOfSyncModels)
            
            val body = APIResource()
            body.resourceIds = listOfRemoteResourceIds.toList()
            
            val requestId = UUID.randomUUID().toString()
            Log.logDebug(
                "DocScanSync", "API CALL : restoreTrashedResouces, REQUEST ID : $requestId"
            )

             val requestBodyJson = Gson().toJson(body)
             val json = RequestBody.create("text/json".toMediaTypeOrNull(), requestBodyJson)
             val jsonString = HashMap<String, RequestBody>()
             jsonString["JSONString"] = json
             // The returned call is enqueued but not tracked, although the key was checked above.
             documentAPI = processor.getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)?.restoreTrash(jsonString)
            documentAPI?.enqueue(ResourceCallback(callback))

        }


        /**
         * SYNC DELETE
         */
        @JvmStatic
        fun syncPermanentDelete(
            processor: SyncProcessor,
            sync: Sync,
            listener: ApiCallListener,
        ) {
            // No checks run here. SyncPermanentDeleteAction does all the work on the scope.
            processor.coroutineScope.launch { SyncPermanentDeleteAction(sync, processor, listener).run() }
        }

        /**
         * DOCUMENT MOVE
         */
        @JvmStatic
        fun moveDocument(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener,
        ) {
            // Moves a document to its current local folder on the server.
            val syncZuid = "${sync.syncModel}_${sync._id}"
            if (processor.isCallPending(syncZuid)) return
            val document = processor.documentHelper.getDocumentById(sync.modelId)

            if (document == null) {
                processor.coroutineScope.launch { processor.moveDocumentCleanup1(sync, listener) }
                return
            }

            val modelId = document.remoteDocFileId

            // Both a null and an empty remote id are treated as not uploaded.
            if (modelId.isNullOrEmpty()) {
                processor.coroutineScope.launch { processor.moveDocumentCleanup2(sync, listener) }
                return
            }

            val folderId = document.folderId
            val folder = folderId?.let { processor.folderHelper.getFolderById(it.toLong()) }
            // A document with no folder, or whose folder is not on the server yet, is sent with
            // "-1" as the target folder. For example, folderId null gives "-1".
            val remoteFolderId = folder?.remoteFolderFileId ?: "-1"

            var documentAPI: Call<DocumentResponse>? = null
            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : moveDocument, REQUEST ID : $requestId")
            // The callback holds the document, so it can update it once the server confirms the
            // move.
            val callback = SyncProcessorMoveDocumentCall(requestId, processor, syncZuid, sync, listener, document)

            documentAPI = processor.getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)?.moveDocument(modelId, remoteFolderId)
            documentAPI?.enqueue(DocumentCallBack(callback))
            processor.trackApiCall(syncZuid,documentAPI!!)
        }

        /**
         * PAGE FLOW
         */

        /**
         * PAGE REORDER
         */
        @JvmStatic
        fun reorderPage(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener,
        ) {
            val syncZuid = "${sync.syncModel}_${sync._id}"
            if (processor.isCallPending(syncZuid)) return
            val page = processor.pageHelper.getPageById(sync.modelId)
            if (page == null) {
                // Unlike most handlers, a missing page is reported without deleting the record.
                listener.onErrorCode(sync.syncType)
                return
            }

            val document = processor.documentHelper.getDocumentById(page.documentId!!)
            if (document?.remoteDocFileId == null || page.remotePageFileId == null) {
                listener.onErrorCode(sync.syncType)
                return
            }
            val documentId = document.remoteDocFileId
            val pageId = page.remotePageFileId

            val db = DocScannerDatabase.getOrCreateInstance()

            // runBlocking holds the caller while the previous page is read on IO.
            val existingPage =
                runBlocking(Dispatchers.IO) { db?.getPageDao()?.getPreviousPage(page.unique_name) }
            // The helper is given the document's local id and the page's orderIndex. Its result is
            // used below as a number to compare and as the target index.
            val selectedPageIdForReorder =
                processor.pageHelper.findPageIdByOrderIndex(document._id, page.orderIndex)

            // If no page is found at that index, success is reported and no request is made.
            if (selectedPageIdForReorder == null) {
                listener.onErrorCode(sync.syncType)
                return
            }

            // A value below 1 with no remote anchor page leaves silently, and the record stays.
            if (selectedPageIdForReorder!! < 1 && existingPage?.remotePageFileId == null) {
                return
            }

            val requestBody = APIReorderPage()

            // Example: a value of 1 sends target 1 with no anchor. A value of 3, where the
            // previous page has remote id p2, sends target 3 with anchor p2. A value of 0 with an
            // anchored previous page sends target 0 with no anchor.
            if (selectedPageIdForReorder > 1) {
                requestBody.preCursorPageId = existingPage?.remotePageFileId
            }

            requestBody.targetPageIndex = selectedPageIdForReorder
            requestBody.modifiedTime = Date().time

            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : reorderPage, REQUEST ID : $requestId")
            val callback = ReorderPageListener(sync, processor, listener, requestId, syncZuid)

            val json = RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(requestBody))
            val jsonString = HashMap<String, RequestBody>()
            jsonString["JSONString"] = json
            // Both ids are asserted non-null. The check above already rules out null for each.
            val pageAPI = processor.getSyncExecutor().getApiClient().createSyncApi(userDetails, requestId)?.reorderPage(documentId!!, pageId!!, jsonString)
            pageAPI?.enqueue(PageCallback(callback))
            processor.trackApiCall(syncZuid,pageAPI!!)
        }

        @JvmStatic
        fun createReminder(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            // Unique key "model_syncId" so the same sync isn't processed twice while still pending
            val syncKey = "${sync.syncModel}_${sync._id}"

            if (syncProcessor.isCallPending(syncKey)) return

            // Fetch reminder from local database using the reminder ID from sync.modelId
            val reminder = syncProcessor.reminderHelper.getReminderByFolder(sync.modelId)

            var apiCall: Call<ReminderResponse>? = null
            if (reminder != null && reminder.remoteReminderId == null) {
                // The document's remote ID is required for creating the reminder via API
                val doc = reminder.modelId?.let { docId ->
                    syncProcessor.documentHelper.getDocumentById(docId)
                }

                if (doc == null) {
                    // The delete runs on the scope, while the listener hears at once on the
                    // calling thread.
                    syncProcessor.coroutineScope.launch {
                        syncProcessor.syncHelper.deleteSync(sync)
                    }
                    listener.onErrorCode(sync.syncType)
                    return
                }

                if (doc.remoteDocFileId != null) {
                    // The converter gets the remote document id and false here, and true in
                    // updateReminder.
                    val convertedReminder = ReminderConverter().toApiReminder(reminder, doc.remoteDocFileId!!, false)

                    val requestId = UUID.randomUUID().toString()

                    Log.logDebug("DocScanSync", "API CALL : createReminder, REQUEST ID : $requestId")
                    val executor = syncProcessor.getSyncExecutor()

                    // The reminder is wrapped in a reference that the listener holds, so the
                    // listener can swap in another reminder object after the response.
                    val reminderRef = Ref.ObjectRef<Reminder>()
                    reminderRef.element = reminder
                    val callListener = CreateReminderCallListener(sync, syncProcessor, listener, requestId, syncKey, reminderRef)

                    val api = executor.getApiClient().createSyncApi(userDetails, requestId)
                    if (api != null) {
                        apiCall = api.createReminder(Gson().toJson(convertedReminder))
                    }

                    apiCall?.enqueue(ReminderCallback(callListener))

                    syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
                } else {
                    // The document has to be created on the server before its reminder
                    syncProcessor.coroutineScope.launch {
                        processDocumentSyncAfterReminder(syncProcessor, doc, sync, userDetails, listener)
                    }
                }
            } else {
                // Reminder already synced to server or doesn't exist locally
                syncProcessor.coroutineScope.launch {
                    syncProcessor.syncHelper.deleteSync(sync)
                }
                listener.onErrorCode(sync.syncType)
            }
        }

        /**
         * Creates a page on the server with its original image, as one multipart request. It needs
         * the document to already be on the server.
         */
        @JvmStatic
        fun createPage(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            val syncKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(syncKey)) return

            val doc = syncProcessor.pageHelper.getPageById(sync.modelId)

            if (doc != null) {
                if (doc.remotePageFileId == null) {
                    // doc here is a Page. Its documentId is asserted non-null to find the parent
                    // Document.
                    val document =
                        syncProcessor.documentHelper.getDocumentById(doc.documentId!!)
                    if (document != null && doc.remotePageFileId == null) {
                        if (document.remoteDocFileId != null) {
                            val convertedPage =
                                PageConverter().toApiPage(doc, false)
                            // The image sent with a new page is always its "ORIGINAL" version,
                            // whatever the record's imageType is.
                            val convertedPageImage =
                                PageImageConverter.toApiPageImage(
                                    doc,
                                    document,
                                    "ORIGINAL"
                                )
                            val requestId = UUID.randomUUID().toString()
                            Log.logDebug("DocScanSync", "API CALL : createPage, REQUEST ID : $requestId")
                            val executor = syncProcessor.getSyncExecutor()
                            val remoteDocFileId = document.remoteDocFileId!!
                            val callListener = SyncProcessorCreatePageCallListener(doc, sync, syncProcessor, listener, syncKey, requestId)

                            // The body streams the file at the converter's path, with the
                            // converter's mime type. A null mime type gives a body with no content
                            // type.
                            val imageBody = RequestBody.create(
                                convertedPageImage.mimeType?.toMediaTypeOrNull(),
                                File(convertedPageImage.filePath!!)
                            )
                            val formData = hashMapOf(
                                "JSONString" to RequestBody.create(
                                    "text/json".toMediaTypeOrNull(),
                                    Gson().toJson(convertedPage)
                                )
                            )
                            // Retrofit puts a part map key inside name="..." of the part's header.
                            // So this key closes the name and adds a filename, and the part is
                            // sent as a file. For a sanitized name p1.jpg the header reads
                            // name="attachment"; filename="p1.jpg".
                            formData["attachment\"; filename=\"" + SyncExecutor.sanitizeFileName(convertedPageImage.fileName!!)] =
                                imageBody

                            var apiCall: Call<PageResponse>? = null
                            val api = executor.getApiClient().createSyncApi(userDetails, requestId)
                            if (api != null) {
                                apiCall = api.addPage(remoteDocFileId, formData)
                            }
                            apiCall?.enqueue(PageCallback(callListener))

                            syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
                        } else {
                            // The document has no remote id yet, so createPage1 handles the record
                            // on the scope.
                            syncProcessor.coroutineScope.launch {
                                syncProcessor.createPage1(document, sync, userDetails, listener)
                            }
                        }
                    } else {
                        // A missing document means the record is deleted and reported.
                        syncProcessor.notifySyncListener(sync, listener)
                    }
                } else {
                    //We already have remote Page File Id, can ignore creating page.
                    syncProcessor.notifySyncListener(sync, listener)
                }
            } else {
                //We do not have the page in db anymore. Can ignore creating page.
                syncProcessor.notifySyncListener(sync, listener)
            }
        }

        /**
         * Creates a tag on the server from its name and creation time. A missing tag and a tag
         * already on the server both delete and report the record.
         */
        @JvmStatic
        fun createTag(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            val syncKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(syncKey)) return
            val tag = syncProcessor.tagHelper.getTagById(sync.modelId)
            if (tag != null && tag.remoteTagId == null) {
                val convertedTag = APITag()
                convertedTag.name = tag.tagName
                // A null createdDate leaves createdTime null. Gson drops null fields by default,
                // so the key is omitted from the JSON.
                convertedTag.createdTime = tag.createdDate?.time
                val requestId = UUID.randomUUID().toString()
                Log.logDebug("DocScanSync", "API CALL : createTag, REQUEST ID : $requestId")
                val executor = syncProcessor.getSyncExecutor()
                val callListener = TagCallListener(sync, tag, syncProcessor, listener, syncKey, requestId)
                var apiCall: Call<TagResponse>? = null
                val api = executor.getApiClient().createSyncApi(userDetails, requestId)
                if (api != null) {
                    apiCall = api.createTag(Gson().toJson(convertedTag))
                }
                apiCall?.enqueue(TagCallback(callListener))
                syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
            } else {
                syncProcessor.notifySyncListener(sync, listener)
            }
        }

        /**
         * Creates business-card smart data on the server from the document's contact. There is no
         * pending check and the call is not tracked.
         */
        @JvmStatic
        fun createSmartDataForDocument(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            val document =
                syncProcessor.getDocumentForSync(sync)

            if (document == null) {
                Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, ERROR : Document not found for creating smart data.")
                syncProcessor.coroutineScope.launch {
                    completeSmartDataSync1(syncProcessor, sync, listener)
                }
                return
            }

            val remoteDocFileId = document.remoteDocFileId
            if (remoteDocFileId == null) {
                Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, ERROR : Document remote ID is null, cannot create smart data.")
                syncProcessor.coroutineScope.launch {
                    completeSmartDataSync2(syncProcessor, sync, listener)
                }
                return
            }

            val contact = syncProcessor.contactHelper.getContact(document._id)
            if (contact == null) {
                Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, ERROR : Contact not found for document, cannot create smart data.")
                syncProcessor.coroutineScope.launch {
                    completeSmartDataSync3(syncProcessor, sync, listener)
                }
                return
            }

            // Gson returns null when the stored JSON is null or empty, which sends the record to
            // the invalid-details step.
            val contactDetails: BusinessCardDetails? = Gson().fromJson(
                contact.contactDetailsJson,
                BusinessCardDetails::class.java
            )
            if (contactDetails == null) {
                Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, ERROR : Contact details JSON is invalid, cannot create smart data.")
                syncProcessor.coroutineScope.launch {
                    completeSmartDataSync4(syncProcessor, sync, listener)
                }
                return
            }

            val smartData = APIDocumentSmartData().apply {
                // The type uses the response value of the business-card page type. The CRM pushes
                // above use its database value.
                type = PageType.BusinessCard().responseValue
                data = contactDetails
                markNotEdited()
                createdTime = System.currentTimeMillis()
                // Created and modified times are both set to the current time, not taken from the
                // contact row.
                modifiedTime = System.currentTimeMillis()
            }

            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, REQUEST ID : $requestId")
            val executor = syncProcessor.getSyncExecutor()

            val json = Gson().toJson(smartData)
            val callListener = SmartDataDocumentListener(sync, syncProcessor, listener, requestId)
            var apiCall: Call<CreateSmartDataResponse>? = null
            val api = executor.getApiClient().createSyncApi(userDetails, requestId)
            if (api != null) {
                apiCall = api.createSmartData(remoteDocFileId, json)
            }
            apiCall?.enqueue(CreateDocumentSmartDataCallback(callListener))
        }

        /**
         * Uploads a contact's profile image as an embedded resource of the document. The checks
         * run in order: document, contact, image file, then remote document id.
         */
        @JvmStatic
        fun createProfileImageForContact(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            val syncKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(syncKey)) return

            val document =
                syncProcessor.getDocumentForSync(sync)

            if (document == null) {
                // Handle case where document is not found
                Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, ERROR : Document not found.")
                syncProcessor.coroutineScope.launch {
                    ProfileImageForContactAction1(sync, syncProcessor, listener).run()
                }
                return
            }

            val contact = syncProcessor.contactHelper.getContact(document._id)
            if (contact == null) {
                // Handle case where contact is not found for the document
                Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, ERROR : Contact not found.")
                syncProcessor.coroutineScope.launch {
                    ProfileImageForContactAction2(sync, syncProcessor, listener).run()
                }
                return
            }

            val profileImagePath = contact.profileImagePath
            // The image check runs before the remote-id check. So a document that is not uploaded
            // and has no image file goes to ProfileImageForContactAction3, not to the upload path.
            if (profileImagePath.isNullOrEmpty() || !File(profileImagePath).exists()) {
                // Handle case where profile image path is empty or file does not exist
                Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, ERROR : Profile image path is empty or file does not exist.")
                syncProcessor.coroutineScope.launch {
                    ProfileImageForContactAction3(sync, syncProcessor, listener).run()
                }
                return
            }
            val remoteDocFileId = document.remoteDocFileId
            if (remoteDocFileId == null) {
                // Handle case where remote document file ID is null (document not synced)
                syncProcessor.coroutineScope.launch {
                    // This step receives userDetails as well, since it may need to send requests
                    // of its own.
                    ProfileImageForContactAction4(document, sync, userDetails, syncProcessor, listener).run()
                }
                return
            }

            val profileImage = APIProfileImage()
            profileImage.filePath = profileImagePath
            profileImage.fileName = File(profileImagePath).name
            // The mime type is always set to JPG, whatever the file's extension.
            profileImage.setJpgMimeType()

            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, REQUEST ID : $requestId")
            val executor = syncProcessor.getSyncExecutor()

            val callListener = ProfileImageForContactCallListener(document, sync, syncProcessor, listener, syncKey, requestId)

            val imageBody = RequestBody.create(
                profileImage.mimeType?.toMediaTypeOrNull(),
                File(profileImage.filePath!!)
            )
            val formData = HashMap<String, RequestBody?>()
            // The same part-name form as in createPage, so the image is sent as a file part with
            // the sanitized name.
            formData["attachment\"; filename=\"" + SyncExecutor.sanitizeFileName(profileImage.fileName!!)] =
                imageBody

            var apiCall: Call<BaseResponse>? = null
            val api = executor.getApiClient().createSyncApi(userDetails, requestId)
            if (api != null) {
                apiCall = api.createEmbeddedResource(
                    remoteDocFileId,
                    "profile_image",
                    "smart_data",
                    formData
                )
            }
            apiCall?.enqueue(BaseCallBack(callListener))
            syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
        }

        /**
         * Uploads a page image of the type the record names to an existing server page.
         */
        @JvmStatic
        fun createOrUpdatePageImage(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            val syncKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(syncKey)) return

            val doc = syncProcessor.pageHelper.getPageById(sync.modelId)
            if (doc == null) {
                //In case, doc is not present in DB, we can safely ignore this sync.
                syncProcessor.notifySyncListener(sync, listener)
                return
            }
            val document =
                syncProcessor.documentHelper.getDocumentById(doc.documentId!!)
            if (document?.remoteDocFileId == null || doc.remotePageFileId == null) {
                // A page not yet on the server goes to createOrUpdatePageImage1. A page that is on
                // the server while its document is not is only reported, and the record stays.
                if (doc.remotePageFileId == null) {
                    syncProcessor.coroutineScope.launch {
                        syncProcessor.createOrUpdatePageImage1(doc, sync, userDetails, listener)
                    }
                } else {
                    //Since there is no remote doc, this page image cannot be synced.
                    listener.onErrorCode(sync.syncType)
                }
                return
            }
            // The record's imageType chooses which image file the converter returns. The
            // converter's own imageType then goes into the path.
            val convertedPageImage =
                PageImageConverter.toApiPageImage(
                    doc,
                    document,
                    sync.imageType
                )
            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : createOrUpdatePageImage, REQUEST ID : $requestId")
            val executor = syncProcessor.getSyncExecutor()
            val remoteDocFileId = document.remoteDocFileId!!
            val remotePageFileId = doc.remotePageFileId!!
            val callListener = SyncProcessorCreateOrUpdatePageImageListener(doc, sync, syncProcessor, listener, syncKey, requestId)

            val imageBody = RequestBody.create(
                convertedPageImage.mimeType?.toMediaTypeOrNull(),
                File(convertedPageImage.filePath!!)
            )
            val formData = HashMap<String, RequestBody?>()
            formData["attachment\"; filename=\"" + SyncExecutor.sanitizeFileName(convertedPageImage.fileName!!)] =
                imageBody

            var apiCall: Call<PageResponse>? = null
            val api = executor.getApiClient().createSyncApi(userDetails, requestId)
            if (api != null) {
                apiCall = api.addPageWithImageType(
                    remoteDocFileId,
                    remotePageFileId,
                    convertedPageImage.imageType!!,
                    formData
                )
            }
            apiCall?.enqueue(PageCallback(callListener))

            syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
        }


        /**
         * Creates the lock password on the server from the local lock settings. The key is checked
         * and tracked like the other handlers.
         */
        @JvmStatic
        fun createUserPassword(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val apiUserPassword = UserPasswordConverter.createUserPassword(false)
            val uniqueRequestId = UUID.randomUUID().toString()
            Log.logDebug(
                "DocScanSync",
                "API CALL : createUserPassword, REQUEST ID : $uniqueRequestId"
            )
            val requestProcessor = UserPasswordListener(
                sync,
                syncProcessor,
                apiCallListener,
                uniqueRequestId,
                uniqueCombinationKey
            )
            val userPasswordCall = syncProcessor.getSyncExecutor().getApiClient().createSyncApi(
                userDetails,
                uniqueRequestId
            )?.createUserPassword(Gson().toJson(apiUserPassword))
            
            userPasswordCall?.enqueue(LockPasswordCallback(requestProcessor))
            syncProcessor.trackApiCall(uniqueCombinationKey, userPasswordCall!!)
        }

        /**
         * Creates a workflow on the server. A missing workflow, or one already on the server,
         * deletes and reports the record.
         */
        @JvmStatic
        fun createWorkFlow(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val associatedWorkFlowId = sync.modelId.toInt()
            val workFlow = syncProcessor.workFlowHelper.getWorkFlowById(associatedWorkFlowId)
            if (workFlow != null && workFlow.remoteWorkFlowId == null) {
                // false here matches the update path's ignoreCreatedTime, so a new workflow's
                // created time is part of the body.
                val apiWorkFlow = WorkFlowConverter.toAPIWorkFlow(workFlow, false)
                val uniqueRequestId = UUID.randomUUID().toString()
                Log.logDebug(
                "DocScanSync",
                "API CALL : createWorkflow, REQUEST ID : $uniqueRequestId"
                )
                val requestProcessor = CreateWorkFlowListener(
                    sync,
                    workFlow,
                    syncProcessor,
                    apiCallListener,
                    uniqueCombinationKey,
                    uniqueRequestId
                )
                val workFlowCall = syncProcessor.getSyncExecutor().getApiClient().createSyncApi(
                    userDetails,
                    uniqueRequestId
                )?.createWorkflow(Gson().toJson(apiWorkFlow))
                
                workFlowCall?.enqueue(WorkFlowCallback(requestProcessor))
                syncProcessor.trackApiCall(uniqueCombinationKey, workFlowCall!!)
                return
            }
            syncProcessor.notifySyncListener(sync, apiCallListener)
        }

        /**
         * Creates a workflow action under a workflow that is already on the server. An action
         * whose workflow is not uploaded yet goes to runCreateWorkFlowAction.
         */
        @JvmStatic
        fun createWorkFlowAction(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val relatedWorkFlowActionId = sync.modelId.toInt()
            val workFlowAction = syncProcessor.workFlowItemHelper.getWorkFlowItemById(
                relatedWorkFlowActionId
            )
            // A missing action, or one already on the server, deletes and reports the record.
            if (workFlowAction == null || workFlowAction.remoteWorkFlowActionId != null) {
                syncProcessor.notifySyncListener(sync, apiCallListener)
                return
            }
            if (workFlowAction.remoteWorkFlowActionId != null) {
                sync.syncType = 1001
                syncProcessor.processSyncRecord(sync, userDetails, apiCallListener, false)
                return
            }
            // An action with no parent flow id gives a null workflow. The method then ends with no
            // request and no callback.
            val workFlow: WorkFlow? = if (workFlowAction.workParentFlowID != null) {
                syncProcessor.workFlowHelper.getWorkFlowByFlowId(
                    workFlowAction.workParentFlowID!!
                )
            } else null
            if (workFlow != null) {
                if (workFlow.remoteWorkFlowId != null) {
                    val apiWorkFlowAction = WorkFlowActionConverter.toAPIWorkFlowAction(
                        workFlowAction
                    )
                    val uniqueRequestId = UUID.randomUUID().toString()
                    Log.logDebug(
                "DocScanSync",
                "API CALL : createWorkflowAction, REQUEST ID : $uniqueRequestId"
                    )
                    val remoteWorkFlowId = workFlow.remoteWorkFlowId!!
                    val requestProcessor = CreateWorkFlowActionListener(
                        sync,
                        workFlowAction,
                        syncProcessor,
                        apiCallListener,
                        uniqueCombinationKey,
                        uniqueRequestId
                    )
                    val actionCall = syncProcessor.getSyncExecutor().getApiClient().createSyncApi(
                        userDetails,
                        uniqueRequestId
                    )?.createWorkflowAction(
                        remoteWorkFlowId,
                        Gson().toJson(apiWorkFlowAction)
                    )
                    
                    actionCall?.enqueue(WorkFlowActionCallback(requestProcessor))
                    syncProcessor.trackApiCall(uniqueCombinationKey, actionCall!!)
                    return
                }
                syncProcessor.coroutineScope.launch {
                    runCreateWorkFlowAction(syncProcessor, sync, workFlow, userDetails, apiCallListener)
                }
            }
        }

        /**
         * Removes tags from a document in one request covering every record of this sync type for
         * the document.
         */
        @JvmStatic
        fun deAssociateTag(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val relatedDocumentId = sync.parentId
            val relatedDocument = syncProcessor.documentHelper.getDocumentById(relatedDocumentId)
            if (relatedDocument == null) {
                syncProcessor.notifySyncListener(sync, apiCallListener)
                return
            }
            // A document not yet on the server goes to runDeAssociateTag on the scope.
            if (relatedDocument.remoteDocFileId == null) {
                syncProcessor.coroutineScope.launch {
                    runDeAssociateTag(relatedDocument, sync, userDetails, syncProcessor, apiCallListener)
                }
                return
            }
            val documentId = relatedDocument._id
            val synchronisationType = sync.syncType
            val database = DocScannerDatabase.getOrCreateInstance()
            // A null list means a missing database or DAO. The method then ends with no callback.
            val tagsSyncList = database
                ?.getSyncDao()
                ?.getByStatusAndId(
                    synchronisationType,
                    documentId
                )
            if (tagsSyncList != null) {
                val relatedRemoteTagIds: ArrayList<String> = arrayListOf()
                // Unlike associateTags, records whose tag is missing or not on the server are left
                // out of the body but not deleted here. The whole list still goes to the listener.
                for (tagSync in tagsSyncList) {
                    val tag = syncProcessor.tagHelper.getTagById(tagSync.modelId)
                    if (tag != null) {
                        val relatedRemoteTagId = tag.remoteTagId
                        if (relatedRemoteTagId != null) {
                            relatedRemoteTagIds.add(
                                relatedRemoteTagId
                            )
                        }
                    }
                }
                // With no remote tag ids to send, the triggering record is deleted and reported.
                if (relatedRemoteTagIds.isEmpty()) {
                    syncProcessor.notifySyncListener(sync, apiCallListener)
                    return
                }
                val apiTagJoin = APITagJoin()
                apiTagJoin.tagIds = relatedRemoteTagIds.toTypedArray()
                val uniqueRequestId = UUID.randomUUID().toString()
                Log.logDebug(
                "DocScanSync",
                "API CALL : deAssociateTags, REQUEST ID : $uniqueRequestId"
                )
                val remoteDocumentId = relatedDocument.remoteDocFileId!!
                val requestProcessor = DeAssociateTagSyncListener(
                    sync,
                    syncProcessor,
                    apiCallListener,
                    uniqueCombinationKey,
                    uniqueRequestId,
                    tagsSyncList
                )
                
                // The tag ids are sent as a JSON part named "JSONString"
                val jsonMediaType = "text/json".toMediaTypeOrNull()
                val tagJson = Gson().toJson(apiTagJoin)
                val tagJsonMap = hashMapOf("JSONString" to RequestBody.create(jsonMediaType, tagJson))
                val tagJoinCall = syncProcessor.getSyncExecutor().getApiClient().createSyncApi(
                    userDetails,
                    uniqueRequestId
                )?.deassociateTag(remoteDocumentId, tagJsonMap)
                
                tagJoinCall?.enqueue(TagJoinCallback(requestProcessor))
                syncProcessor.trackApiCall(uniqueCombinationKey, tagJoinCall!!)
            }
        }

        /**
         * Splits a merged document. The work goes to DeMergeDocumentAction with every pending
         * record of this type for the DOCUMENT model and this document.
         */
        @JvmStatic
        fun deMergeDocument(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val relatedDocument = syncProcessor.getDocumentForSync(sync)
            if (relatedDocument == null) {
                syncProcessor.coroutineScope.launch {
                    DeMergeDocumentCleanup(sync, syncProcessor, apiCallListener).run()
                }
                return
            }
            // A document not on the server leaves silently, and its record stays.
            if (relatedDocument.remoteDocFileId == null) return
            val documentId = relatedDocument._id
            val syncType = sync.syncType
            val database = DocScannerDatabase.getOrCreateInstance()
            val pendingADMsList = database
                ?.getSyncDao()
                ?.getByTypeAndModel(
                    syncType,
                    "DOCUMENT",
                    documentId
                )
            // DeMergeDocumentAction gets the key and the list. This method enqueues and tracks
            // nothing itself.
            if (pendingADMsList != null && pendingADMsList.isNotEmpty()) {
                syncProcessor.coroutineScope.launch {
                    DeMergeDocumentAction(
                        syncProcessor,
                        pendingADMsList,
                        userDetails,
                        sync,
                        apiCallListener,
                        relatedDocument,
                        uniqueCombinationKey
                    ).execute()
                }
                return
            }
            syncProcessor.notifySyncListener(sync, apiCallListener)
        }

        /**
         * Runs deleteDocumentFiles for each document whose folderId is this folder, on the calling
         * thread. Documents in subfolders are not reached.
         */
        @JvmStatic
        fun processFolderDocuments(
            syncProcessor: SyncProcessor,
            folder: Folder
        ) {
            val database = DocScannerDatabase.getOrCreateInstance()
            val documents = database?.getDocumentDao()?.getDocumentsByFolderId(folder._id)
            if (documents != null) {
                for (document in documents) {
                    syncProcessor.deleteDocumentFiles(document)
                }
            }
        }

        /**
         * Sends a page delete. It needs the page and its document to be on the server, and the log
         * names it trashPage.
         */
        @JvmStatic
        fun deletePage(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val relatedPage = syncProcessor.pageHelper.getPageById(sync.modelId)
            if (relatedPage == null) {
                syncProcessor.notifySyncListener(sync, apiCallListener)
                return
            }
            // documentId is asserted non-null.
            val relatedDocumentId = relatedPage.documentId!!
            val relatedDocument = syncProcessor.documentHelper.getDocumentById(relatedDocumentId)
            if (relatedDocument == null
                || relatedDocument.remoteDocFileId == null
                || relatedPage.remotePageFileId == null
            ) {
                // A missing document or remote id is reported without deleting the record, so the
                // record stays for a later pass.
                apiCallListener.onErrorCode(sync.syncType)
                return
            }
            val uniqueRequestId = UUID.randomUUID().toString()
            Log.logDebug(
                "DocScanSync",
                "API CALL : trashPage, REQUEST ID : $uniqueRequestId"
            )
            val remoteDocumentId = relatedDocument.remoteDocFileId!!
            val remotePageId = relatedPage.remotePageFileId!!
            // The listener holds the page, so it can remove or update the local row once the
            // server confirms.
            val requestProcessor = DeletePageListener(
                relatedPage,
                sync,
                syncProcessor,
                apiCallListener,
                uniqueCombinationKey,
                uniqueRequestId
            )
            
            val pageCall = syncProcessor.getSyncExecutor().getApiClient().createSyncApi(
                userDetails,
                uniqueRequestId
            )?.deletePage(remoteDocumentId, remotePageId)
            
            pageCall?.enqueue(PageCallback(requestProcessor))
            syncProcessor.trackApiCall(uniqueCombinationKey, pageCall!!)
        }

        /**
         * Deletes the server copy of the lock password. It sends the locally stored hash, and only
         * when one is stored.
         */
        @JvmStatic
        fun deleteUserPassword(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val lockPassword = AppLockPreferences
                .getInstance(syncProcessor.mContext)
                .getLockHashPwd()
            // With no stored hash, the method ends with no request and no callback.
            if (lockPassword != null) {
                val uniqueRequestId = UUID.randomUUID().toString()
                Log.logDebug(
                "DocScanSync",
                "API CALL : deleteUserPassword, REQUEST ID : $uniqueRequestId"
                )
                val requestProcessor = DeleteUserPasswordSyncListener(
                    sync,
                    syncProcessor,
                    apiCallListener,
                    uniqueRequestId,
                    uniqueCombinationKey
                )
                
                val deleteUserPasswordCall = syncProcessor.getSyncExecutor().getApiClient().createSyncApi(
                    userDetails,
                    uniqueRequestId
                )?.deleteUserPassword(lockPassword)
                
                deleteUserPasswordCall?.enqueue(LockPasswordCallback(requestProcessor))
                syncProcessor.trackApiCall(
                    uniqueCombinationKey,
                    deleteUserPasswordCall!!
                )
            }
        }

        @JvmStatic
        fun deleteWorkFlow(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val associatedWorkFlowId = sync.modelId.toInt()
            val workFlow = syncProcessor.workFlowHelper.getWorkFlowById(associatedWorkFlowId)
            if (workFlow == null) {
                syncProcessor.notifySyncListener(sync, apiCallListener)
                return
            }
            val remoteWorkFlowId = workFlow.remoteWorkFlowId
            // Only a workflow that reached the server is deleted remotely. One with no remote id
            // goes to deleteWorkFlowSync instead.
            if (remoteWorkFlowId != null) {
                val uniqueRequestId = UUID.randomUUID().toString()
                Log.logDebug(
                "DocScanSync",
                "API CALL : deleteWorkFlow, REQUEST ID : $uniqueRequestId"
                )
                // The listener holds the workflow, so it can remove the local row and untrack the
                // key.
                val requestProcessor = DeleteWorkFlowSyncListener(
                    sync,
                    workFlow,
                    syncProcessor,
                    apiCallListener,
                    uniqueRequestId,
                    uniqueCombinationKey
                )
                val deleteWorkFlowCall = syncProcessor.getSyncExecutor().getApiClient().createSyncApi(
                    userDetails,
                    uniqueRequestId
                )?.deleteWorkflow(remoteWorkFlowId)
                
                deleteWorkFlowCall?.enqueue(WorkFlowCallback(requestProcessor))
                syncProcessor.trackApiCall(
                    uniqueCombinationKey,
                    deleteWorkFlowCall!!
                )
                return
            }
            syncProcessor.coroutineScope.launch {
                syncProcessor.deleteWorkFlowSync(sync, apiCallListener)
            }
        }

        /**
         * Fetches every page of a document. The document is found by remoteId when modelId is 0,
         * and by local id otherwise.
         */
        @JvmStatic
        fun getAllPagesForDoc(
            processor: SyncProcessor,
            record: Sync,
            user: UserDetails,
            listener: ApiCallListener
        ) {
            val itemKey = record.syncModel + "_" + record._id
            if (processor.isCallPending(itemKey)) return

            val document = if (record.modelId == 0L) {
                processor.getDocumentHelper().getDocumentByRemoteFileId(record.remoteId)
            } else {
                processor.getDocumentHelper().getDocumentById(record.modelId)
            }

            // With no local copy there are no pages to fetch, so the record is finished.
            if (document == null) {
                processor.coroutineScope.launch {
                    finishPagesForDoc(record, processor, listener)
                }
                return
            }

            val remoteDocFileId = document.remoteDocFileId
            if (remoteDocFileId == null) {
                // A document that is not on the server is reported and its record stays.
                listener.onErrorCode(record.syncType)
                return
            }

            val requestId = UUID.randomUUID().toString()

            Log.logDebug("DocScanSync", "API CALL : getAllPagesForDoc, REQUEST ID : $requestId")

            val apiCall = SyncProcessorGetAllPagesForDocCall1(
                document, record, processor, listener, itemKey, requestId
            )
            var call: Call<AllPagesResponse>? = null

            val syncApi = processor.getSyncExecutor().getApiClient().createSyncApi(user, requestId)
            if (syncApi != null) {
                // The second argument is always true here.
                call = syncApi.getPages(remoteDocFileId, true)
            }

            call?.enqueue(AllPagesCallback(apiCall))

            processor.trackApiCall(itemKey, call as Call<*>)
        }

        /**
         * Deletes a workflow action on the server. It needs both the action and its parent
         * workflow to have remote ids.
         */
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

            if (workFlowItem == null) {
                processor.notifySyncListener(record, listener)
                return
            }

            var workFlow: WorkFlow? = null
            val workParentFlowID = workFlowItem.workParentFlowID
            if (workParentFlowID != null) {
                workFlow = processor.getWorkFlowHelper().getWorkFlowByFlowId(workParentFlowID)
            }

            val remoteWorkFlowActionId = workFlowItem.remoteWorkFlowActionId
            val remoteWorkFlowId = workFlow?.remoteWorkFlowId

            // When either remote id is missing, the method ends with no request and no callback,
            // and the record stays.
            if (remoteWorkFlowId != null && remoteWorkFlowActionId != null) {
                val requestId = UUID.randomUUID().toString()

                Log.logDebug(
                    "DocScanSync",
                    "API CALL : deleteWorkFlowAction, REQUEST ID : $requestId"
                )

                val apiCall = DeleteWorkFlowActionSyncListener(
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

/**
 * The tag is private to this file and used by the class's log calls. Its text matches the
 * "DocScanSync" literal that the other log calls pass.
 */
private const val TAG = "DocScanSync"

