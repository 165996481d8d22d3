package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.CrmModuleHelper
import com.zoho.android.documentscanner.database.utils.CrmOrganizationHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.CrmPushCallback
import com.zoho.android.documentscanner.sync.callbacks.DocumentCallBack
import com.zoho.android.documentscanner.sync.callbacks.PageCallback
import com.zoho.android.documentscanner.sync.callbacks.ResourceCallback
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APIReorderPage
import com.zoho.android.documentscanner.sync.models.APIResource
import com.zoho.android.documentscanner.sync.models.CrmPushRequest
import com.zoho.android.documentscanner.sync.models.Integration
import com.zoho.android.documentscanner.sync.models.ServiceDetails
import com.zoho.android.documentscanner.sync.models.SmartData
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.CrmPushResponse
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import java.util.Date
import java.util.UUID

/**
 * This class runs each kind of sync through callbacks. Database work runs on IO, and the listener
 * and the call map are touched on Main.
 */
class SyncProcessor {

    private var crmModuleHelper: CrmModuleHelper? = null

    private var crmOrganizationHelper: CrmOrganizationHelper? = null

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * This map holds in-flight calls keyed by "<syncModel>_<_id>". Entries are removed when their
     * callback finishes.
     */
    private var listOfAPICalls: HashMap<String, Call<*>> = HashMap()

    companion object {

        // The local document is gone, so there is nothing to trash. The sync row is deleted and
        // reported as a success.
        private fun trashDocumentWhenMissing(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            processor.syncHelper.deleteSyncById(sync._id, sync.syncModel)
            withContext(Dispatchers.Main) {
                listener.onSuccess(sync.syncType)
            }
        }

        private fun trashDocumentCall(
            document: Document,
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
            syncZuid: String,
            requestId: String,
        ) = Callback<DocumentResponse> { _, response ->
            processor.coroutineScope.launch {
                // The error is read from the body even on a 2xx response. A successful status
                // whose body carries an error is still treated as a failure below.
                val error = response.body()?.getError()
                when {
                    !response.isSuccessful -> {
                        Log.logDebug(
                            "DocScanSync",
                            "API CALL FAILED - TRASH DOCUMENT, REQUEST ID : $requestId, CODE: ${response.code()}"
                        )
                        withContext(Dispatchers.Main) {
                            listener.onErrorCode(response.code())
                            removeAPICall(processor, syncZuid)
                        }
                    }

                    // This branch is reached only when the HTTP call succeeded, because failed
                    // responses are caught first. The server reported the document as gone, so a
                    // DRAFT_DELETED document goes back to DRAFT, the sync row is dropped, and the
                    // listener still receives the 2xx code through onErrorCode.
                    error != null && error.code == Constants.DOCUMENT_NOT_EXISTS -> {
                        Log.logDebug(
                            "DocScanSync",
                            "API CALL FAILED - TRASH DOCUMENT, RESOURCE NOT EXISTS , REQUEST ID : $requestId, CODE: ${response.code()}"
                        )
                        if (document.status == DocumentStatus.DRAFT_DELETED.dbValue) {
                            document.status = DocumentStatus.DRAFT.dbValue
                        }
                        document.updateDocument()
                        processor.syncHelper.deleteSync(sync)
                        withContext(Dispatchers.Main) {
                            listener.onErrorCode(response.code())
                            removeAPICall(processor, syncZuid)
                        }
                    }

                    response.isSuccessful && error != null -> {
                        Log.logDebug(
                            "DocScanSync",
                            "API CALL FAILED - TRASH DOCUMENT, CHECK ERROR BODY, ERROR : $error , REQUEST ID : $requestId, CODE: ${response.code()}"
                        )
                        withContext(Dispatchers.Main) {
                            listener.onErrorCode(response.code())
                            removeAPICall(processor, syncZuid)
                        }
                    }

                    response.isSuccessful -> {
                        Log.logDebug(
                            "DocScanSync",
                            "API CALL SUCCESS - TRASH DOCUMENT, REQUEST ID : $requestId, CODE: ${response.code()}"
                        )
                        // A DRAFT_DELETED document is removed locally. Any other document stays
                        // and is flagged as in trash, so it can be restored later.
                        if (document.status == DocumentStatus.DRAFT_DELETED.dbValue) {
                            processor.documentHelper.removeDocument(document, true)
                        } else {
                            document.isInTrash = true
                            document.updateDocument()
                        }
                        // This queues a separate permanent-delete sync for the same model. It is
                        // launched as its own job, so the insert is not awaited before the
                        // listener below is told of success.
                        performPermanentDeleteAfterSuccess(processor, sync)
                        withContext(Dispatchers.Main) {
                            listener.onSuccess(sync.syncType)
                            removeAPICall(processor, syncZuid)
                        }
                    }
                    else -> {
                        Log.logDebug(
                            "DocScanSync",
                            "API CALL FAILED - TRASH DOCUMENT, UNKNOWN ERROR , REQUEST ID : $requestId, CODE: ${response.code()}"
                        )
                        withContext(Dispatchers.Main) {
                            listener.onErrorCode(SyncConstants.UNKNOWN_ERROR)
                            removeAPICall(processor, syncZuid)
                        }
                    }
                }
            }
        }


        @JvmStatic
        fun performPermanentDeleteAfterSuccess(processor: SyncProcessor, sync: Sync) {
            // The new sync copies only accountId, modelId and syncModel from the trash sync.
            processor.coroutineScope.launch {
                // after trashing the document successfully
                // we will insert one more sync event for permanent delete
                val syncModel = PermanentDeleteSync()
                syncModel.accountId = sync.accountId
                syncModel.modelId = sync.modelId
                syncModel.syncModel = sync.syncModel
                processor.syncHelper.insertSync(syncModel)
            }
        }

        @JvmStatic
        fun removeAPICall(processor: SyncProcessor, syncZuid: String) {
            if (processor.listOfAPICalls.containsKey(syncZuid)) {
                processor.listOfAPICalls.remove(syncZuid)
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
            // The key has the form "<syncModel>_<_id>", for example "DOCUMENT_42". It is used to
            // skip the sync while a call for the same row is still tracked.
            val syncZuid = "${sync.syncModel}_${sync._id}"
            if (processor.isCallPending(syncZuid)) return
            val document = processor.documentHelper.getDocumentById(sync.modelId)
            if (document == null) {
                trashDocumentWhenMissing(sync, processor, listener)
                return
            }
            val remoteDocumentId = document.remoteDocFileId

            // Without a remote id nothing is sent. The sync row stays and the listener is not
            // called.
            if (remoteDocumentId == null) {
                return
            }

            var documentAPI: Call<DocumentResponse>? = null

            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : trashDocument, REQUEST ID : $requestId")
          val callback =   trashDocumentCall(document, sync, processor, listener, syncZuid, requestId)

            documentAPI = processor.syncExecutor.apiClient.getSyncApi(userDetails,requestId)?.deleteDocument(remoteDocumentId)
            documentAPI?.enqueue(DocumentCallBack(callback))
            processor.trackApiCall(syncZuid,documentAPI!!)
        }


        /**
         * PUSH CRM flow
         */

        private fun saveBusinessCardCall(
            requestId: String,
            processor: SyncProcessor,
            sync: Sync,
            listener: ApiCallListener,
            contact: Contact,
            organizationId: String,
            apiName: String?,
        ) = Callback<CrmPushResponse> { zohoResponse, response ->

            processor.coroutineScope.launch {

                if (response.isSuccessful && response.body() != null) {
                    Log.logDebug(
                        "DocScanSync", "API CALL SUCCESS - saveBusinessCardToCrm, " +
                                "REQUEST ID : $requestId, " +
                                "CODE: ${response.code()}"
                    )
                    // The CRM module is updated for the contact only after the server accepted the
                    // push. The sync row is deleted afterwards.
                    CrmModuleHelper().updateCrmModuleForContact(contact, organizationId, apiName)
                    processor.syncHelper.deleteSync(sync)
                    withContext(Dispatchers.Main) {
                        listener.onSuccess(sync.syncType)
                    }
                } else {
                    Log.logDebug(
                        "DocScanSync", "API CALL FAILURE - saveBusinessCardToCrm, " +
                                "REQUEST ID : $requestId, " +
                                "CODE : ${response.code()} " +
                                "RESPONSE MESSAGE : ${response.message()}, " +
                                "DOCUMENT ID : ${contact.docId}, " +
                                "ERROR BODY : ${response.errorBody()}"
                    )
                    when{

                        // On a 403 the account's syncs are tracked and sync is paused, and the
                        // sync row is kept.
                        response.code() == HttpErrorCode.FORBIDDEN_ERROR_CODE -> {
                            processor.syncHelper.trackSyncByAccountId(sync.accountId, zohoResponse)
                            withContext(Dispatchers.Main) {
                                listener.onSyncPause(sync.syncType)
                            }
                        }

                        // string() reads the error body, and an OkHttp body can be read only once.
                        // If the text contains this code, failure is reported. No other status
                        // reaches the listener, and the sync row is kept in every failing case.
                        response.errorBody()?.string()?.contains("4019")==true -> {
                            withContext(Dispatchers.Main) {
                                listener.onFailure(sync.syncType)
                            }
                        }
                        
                    }
                }
            }
        }


        @JvmStatic
        fun saveBusinessCardToCrm(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            val document = processor.documentHelper.getDocumentById(sync.modelId)
            if (document == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : Document not found for saving business card to CRM."
                )
                saveBusinessCardMissingDocument(sync, processor, listener)
                return
            }

            var crmPushAPI: Call<CrmPushResponse>? = null

            val remoteDocumentId = document.remoteDocFileId
            if (remoteDocumentId == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : Document remote ID is null, cannot save business card to CRM."
                )
                saveBusinessCardMissingRemoteId(sync, processor, listener)
                return
            }

            val documentId: Long = document._id
            val contact =  processor.contactHelper.getContact(documentId) ?: run {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : Contact not found for document, cannot save business card to CRM."
                )
                saveBusinessCardMissingContact(sync, processor, listener)
                return
            }

            if (processor.crmOrganizationHelper == null) {
                processor.crmOrganizationHelper = CrmOrganizationHelper()
            }
            // The helper is created on first use and kept on the processor. Without an
            // organization id the push cannot be addressed, and the sync is dropped.
            val organizationId: String = processor.crmOrganizationHelper!!.getOrganization()?.crmOrgId ?: run {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : CRM Organization ID is null, cannot save business card to CRM."
                )
                saveBusinessCardMissingOrgId(sync, processor, listener)
                return
            }

            // A non-blank module name on the contact wins. Otherwise the module stored for the
            // organization is used. A null result stops the push below.
            val apiName = contact.crmModuleName.takeIf { it.isNullOrBlank().not() } ?: run {
                if (processor.crmModuleHelper == null) {
                    processor.crmModuleHelper = CrmModuleHelper()
                }
                val db = DocScannerDatabase.getOrCreateInstance()
                db?.getCrmModuleDao()?.getModuleByOrgId(organizationId)?.apiName
            }

            if (apiName == null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : saveBusinessCardToCrm, ERROR : CRM Module name is  null, cannot save business card to CRM."
                )
                saveBusinessCardMissingModuleName(sync, processor, listener)
                return
            }

            val businessCardContact =
                Gson().fromJson(contact.contactDetailsJson, BusinessCardDetails::class.java)
            val pageType: String = PageType.BusinessCard(0).getDBValue()

            // prepare a request body
            val crmPushRequestBody = CrmPushRequest(
                integration = Integration(
                    serviceName = "ZOHO_CRM",
                    serviceDetails = ServiceDetails(
                        apiname = apiName,
                        orgid = organizationId,
                        crmOwnerId = 76
                    )
                ), smartData = SmartData(businessCardContact, pageType)
            )

            val requestId = UUID.randomUUID().toString()
            Log.logDebug(
                "DocScanSync",
                "API CALL : saveBusinessCardToCrm, REQUEST ID : $requestId"
            )

            val requestBodyJson = Gson().toJson(crmPushRequestBody)

            val callback = saveBusinessCardCall(
                requestId,
                processor,
                sync,
                listener,
                contact,
                organizationId,
                apiName
            )

            // The JSON body is sent with a text/plain media type.
            val jsonString = requestBodyJson.toRequestBody("text/plain".toMediaType())
            crmPushAPI = processor.syncExecutor.apiClient.getSyncApi(userDetails, requestId)
                ?.pushToIntegration(remoteDocumentId, jsonString)
            // This call is not recorded in listOfAPICalls, and no pending check is made before it.
            crmPushAPI?.enqueue(CrmPushCallback(callback))

        }


        // Every missing-prerequisite path for the CRM push deletes the sync row and reports
        // failure, so it is not retried.
        private fun saveBusinessCardMissingDocument(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            processor.syncHelper.deleteSyncById(sync._id, sync.syncModel)
            withContext(Dispatchers.Main) {
                listener.onFailure(sync.syncType)
            }
        }

        private fun saveBusinessCardMissingRemoteId(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            processor.syncHelper.deleteSyncById(sync._id, sync.syncModel)
            withContext(Dispatchers.Main) {
                listener.onFailure(sync.syncType)
            }
        }

        private fun saveBusinessCardMissingContact(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            processor.syncHelper.deleteSyncById(sync._id, sync.syncModel)
            withContext(Dispatchers.Main) {
                listener.onFailure(sync.syncType)
            }
        }

        private fun saveBusinessCardMissingOrgId(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            processor.syncHelper.deleteSyncById(sync._id, sync.syncModel)
            withContext(Dispatchers.Main) {
                listener.onFailure(sync.syncType)
            }
        }

        private fun saveBusinessCardMissingModuleName(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            processor.syncHelper.deleteSyncById(sync._id, sync.syncModel)
            withContext(Dispatchers.Main) {
                listener.onFailure(sync.syncType)
            }
        }

        /**
         * RESTORE FLOW
         */

        private fun restoreTrashSyncListener(
            processor: SyncProcessor,
            zuid: String,
            sync: Sync,
            listener: ApiCallListener,
            listOfSyncModels: HashMap<String, Sync>,
        ) = Callback<ResourceResponse> { zohoResponse, response ->
            processor.coroutineScope.launch {

                // Only sync rows whose remote id appears in restoredResources are deleted. The
                // rest stay queued for a later pass. A 2xx response with an empty body falls
                // through to the error path.
                if (response.isSuccessful && response.body() != null) {
                    val restoredResources = response.body()?.resourceResponse?.restoredResources
                        ?: emptyList<RestoredResources>()
                    restoredResources.forEach {
                        listOfSyncModels[it.entityId]?.let {
                            processor.syncHelper.deleteSync(it)
                        }
                    }
                    processor.syncHelper.initialiseSyncIfPending(sync)
                    withContext(Dispatchers.Main) {
                        listener.onSuccess(sync.syncType)
                        removeAPICall(processor, zuid)
                    }
                } else {
                    when {
                        response.code() == HttpErrorCode.FORBIDDEN_ERROR_CODE -> {
                            processor.syncHelper.trackSyncByAccountId(sync.accountId, zohoResponse)
                            withContext(Dispatchers.Main) {
                                listener.onSyncPause(sync.syncType)
                                removeAPICall(processor, zuid)
                            }
                        }
                        else -> {
                            // Every failure tracks the account's syncs. Only a 403 pauses sync;
                            // other codes go to onErrorCode.
                            processor.syncHelper.trackSyncByAccountId(sync.accountId, zohoResponse)
                            withContext(Dispatchers.Main) {
                                listener.onErrorCode(response.code())
                                removeAPICall(processor, zuid)
                            }
                        }
                    }
                }
            }
        }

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
            // Every sync of the same syncType is restored in one batch request, not just this one.
            // This sync only triggers the batch, and its key guards against a second batch while
            // one is in flight.
            val listOfTrashSyncs =
                db?.getSyncDao()?.getSyncsBySyncType(sync.syncType)
            if (listOfTrashSyncs.isNullOrEmpty()) {
                return
            }
            var documentAPI: Call<ResourceResponse>? = null
            val listOfSyncModels: HashMap<String, Sync> = HashMap()
            // The lambda's sync shadows the parameter. Rows whose local folder or document, or its
            // remote id, no longer exists are deleted, because there is nothing to restore. Rows
            // with any other syncModel are neither sent nor deleted.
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
            // The keys are remote resource ids. If two rows share one id, the later row overwrites
            // the earlier one, and only the later row is deleted on success.
            var listOfRemoteResourceIds = listOfSyncModels.keys
            // When nothing is left to send, this returns without notifying the listener.
            if (listOfRemoteResourceIds.isNullOrEmpty()) {
                return
            }

            val callback =   restoreTrashSyncListener(processor, syncZuid, sync, listener, listOfSyncModels)
            
            val body = APIResource()
            body.resourceIds = listOfRemoteResourceIds.toList()
            
            val requestId = UUID.randomUUID().toString()
            Log.logDebug(
                "DocScanSync", "API CALL : restoreTrashedResouces, REQUEST ID : $requestId"
            )

             val requestBodyJson = Gson().toJson(body)
             // The payload is sent as a multipart part named "JSONString" with a text/json media
             // type. reorderPage uses the same form.
             val json = RequestBody.create("text/json".toMediaTypeOrNull(), requestBodyJson)
             val jsonString = HashMap<String, RequestBody>()
             jsonString["JSONString"] = json
             documentAPI = processor.syncExecutor.apiClient.getSyncApi(userDetails,requestId)?.restoreTrash(jsonString)
            documentAPI?.enqueue(ResourceCallback(callback))

        }


        /**
         * SYNC DELETE
         */
        private fun syncPermanentDeleteCoroutine(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            // A permanent-delete sync makes no request here. It only drops the row and reports
            // success.
            processor.syncHelper.deleteSync(sync)
            withContext(Dispatchers.Main) {
                listener.onSuccess(sync.syncType)
            }
        }

        @JvmStatic
        fun syncPermanentDelete(
            processor: SyncProcessor,
            sync: Sync,
            listener: ApiCallListener,
        ) {
            syncPermanentDeleteCoroutine(sync, processor, listener)
        }

        /**
         * DOCUMENT MOVE
         */
        private fun moveDocumentCall(
            document: Document,
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
            requestId: String,
            syncZuid: String,
        ) = Callback<DocumentResponse> { response, zohoResponse ->
            processor.coroutineScope.launch {
            Log.logDebug(
                "DocScanSync",
                "API CALL SUCCESS - MOVE DOCUMENT, REQUEST ID : $requestId, CODE: ${zohoResponse?.code()}"
            )
            
            // A resource-not-exist code is treated as finished work. The sync row is dropped and
            // success is reported, so it is never retried.
            if (zohoResponse?.code() == HttpConstants.RESPNSE_RESOURCE_NOT_EXIST) {
                processor.syncHelper.deleteSyncById(sync._id, sync.syncModel)
                withContext(Dispatchers.Main) {
                    listener.onSuccess(sync.syncType)
                }
                return@launch
            }

            val newRemoteDocFileId = response?.documentResponse?.document_id
            // update status to active only when remote document id is not null
            if (zohoResponse?.isSuccessful == true && newRemoteDocFileId != null) {
                document.remoteDocFileId = newRemoteDocFileId
                processor.documentHelper.updateDocument(document, document.folderId!!.toLong())
                processor.syncHelper.updateStatusForDocumentId(DocumentStatus.ACTIVE.dbValue, document)
                processor.syncHelper.deleteSync(sync)
                withContext(Dispatchers.Main) {
                    listener.onSuccess(sync.syncType)
                    removeAPICall(processor, syncZuid)
                }
            } else {
                when (zohoResponse?.code()) {
                    HttpErrorCode.FORBIDDEN_ERROR_CODE -> {
                        processor.syncHelper.trackSyncByAccountId(sync.accountId, zohoResponse)
                        withContext(Dispatchers.Main) {
                            listener.onSyncPause(sync.syncType)
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            // When there is no response code at all, BAD_REQUEST is reported
                            // instead.
                            listener.onErrorCode(zohoResponse?.code() ?: HttpErrorCode.BAD_REQUEST)
                        }
                    }
                }
            }
            }
        }

        // The local document is gone, so the move is dropped and reported as success.
        private fun moveDocumentWhenMissing(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            processor.syncHelper.deleteSyncById(sync._id, sync.syncModel)
            withContext(Dispatchers.Main) {
                listener.onSuccess(sync.syncType)
            }
        }

        // Unlike the CRM path, a missing remote id here keeps the sync row and only reports
        // failure.
        private fun moveDocumentWhenRemoteIdMissing(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
        ) = processor.coroutineScope.launch {
            withContext(Dispatchers.Main) {
                listener.onFailure(sync.syncType)
            }
        }

        @JvmStatic
        fun moveDocument(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener,
        ) {
            val syncZuid = "${sync.syncModel}_${sync._id}"
            if (processor.isCallPending(syncZuid)) return
            val document = processor.documentHelper.getDocumentById(sync.modelId)

            if (document == null) {
                moveDocumentWhenMissing(sync, processor, listener)
                return
            }

            val modelId = document.remoteDocFileId

            if (modelId.isNullOrEmpty()) {
                moveDocumentWhenRemoteIdMissing(sync, processor, listener)
                return
            }

            val folderId = document.folderId
            val folder = folderId?.let { processor.folderHelper.getFolderById(it.toLong()) }
            // If the document has no folder, the folder is missing, or the folder has no remote
            // id, "-1" is sent as the target folder id.
            val remoteFolderId = folder?.remoteFolderFileId ?: "-1"

            var documentAPI: Call<DocumentResponse>? = null
            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : moveDocument, REQUEST ID : $requestId")
            val callback = moveDocumentCall(document, sync, processor, listener, requestId, syncZuid)

            documentAPI = processor.syncExecutor.apiClient.getSyncApi(userDetails,requestId)?.moveDocument(modelId, remoteFolderId)
            documentAPI?.enqueue(DocumentCallBack(callback))
            processor.trackApiCall(syncZuid,documentAPI!!)
        }

        /**
         * PAGE FLOW
         */

        /**
         * PAGE REORDER
         */
        private fun reorderPageCall(
            sync: Sync,
            processor: SyncProcessor,
            listener: ApiCallListener,
            requestId: String,
            syncZuid: String,
        ) = Callback<PageResponse> { _, response ->
            processor.coroutineScope.launch {
            if (response.isSuccessful && response.body() != null) {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL SUCCESS - REORDER PAGE, REQUEST ID : $requestId, CODE: ${response.code()}"
                )
                processor.syncHelper.deleteSync(sync)
                withContext(Dispatchers.Main) {
                    listener.onSuccess(sync.syncType)
                    removeAPICall(processor, syncZuid)
                }
            } else {
                Log.logDebug(
                    "DocScanSync",
                    "API CALL FAILED - REORDER PAGE, REQUEST ID : $requestId, CODE: ${response.code()}"
                )
                when (response.code()) {
                    HttpErrorCode.FORBIDDEN_ERROR_CODE -> {
                        processor.syncHelper.trackSyncByAccountId(sync.accountId, response)
                        withContext(Dispatchers.Main) {
                            listener.onSyncPause(sync.syncType)
                            removeAPICall(processor, syncZuid)
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            listener.onErrorCode(response.code())
                            removeAPICall(processor, syncZuid)
                        }
                    }
                }
                }
            }
        }

        @JvmStatic
        fun reorderPage(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener,
        ) {
            val syncZuid = "${sync.syncModel}_${sync._id}"
            if (processor.isCallPending(syncZuid)) return
            // A page that no longer exists locally is reported as success. The sync row is not
            // deleted here.
            val page = processor.pageHelper.getPageById(sync.modelId)
            if (page == null) {
                listener.onSuccess(sync.syncType)
                return
            }

            val document = processor.documentHelper.getDocumentById(page.documentId!!)
            // Both the document and the page need remote ids, because the request addresses the
            // page by them.
            if (document?.remoteDocFileId == null || page.remotePageFileId == null) {
                listener.onErrorCode(sync.syncType)
                return
            }
            val documentId = document.remoteDocFileId
            val pageId = page.remotePageFileId

            val db = DocScannerDatabase.getOrCreateInstance()

            val existingPage =
                db?.getPageDao()?.getLatestPage(page.unique_name)
            // This looks up the local page id at this page's order index within the same document.
            // Its value decides both the target index and whether a precursor page is sent.
            val selectedPageIdForReorder =
                processor.pageHelper.findPageIdByOrderIndex(document._id, page.orderIndex)

            // If neither the page at that index nor a latest page for this unique_name exists,
            // success is reported and no request is made.
            if (selectedPageIdForReorder == null && existingPage == null) {
                listener.onSuccess(sync.syncType)
                return
            }

            if (selectedPageIdForReorder!! < 1 && existingPage?.remotePageFileId == null) {
                return
            }

            val requestBody = APIReorderPage()

            // The precursor is set only above 1, so a value of exactly 1 sends no preCursorPageId.
            if (selectedPageIdForReorder > 1) {
                requestBody.preCursorPageId = existingPage?.remotePageFileId
            }

            requestBody.targetPageIndex = selectedPageIdForReorder
            // modifiedTime is the current time in epoch milliseconds, taken when the request is
            // built.
            requestBody.modifiedTime = Date().time

            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : reorderPage, REQUEST ID : $requestId")
            val callback = reorderPageCall(sync, processor, listener, requestId, syncZuid)

            val json = RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(requestBody))
            val jsonString = HashMap<String, RequestBody>()
            jsonString["JSONString"] = json
            val pageAPI = processor.syncExecutor.apiClient.getSyncApi(userDetails,requestId)?.reorderPage(documentId!!, pageId!!, jsonString)
            pageAPI?.enqueue(PageCallback(callback))
            processor.trackApiCall(syncZuid,pageAPI!!)
        }

    }
}
