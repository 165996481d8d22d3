package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.DocumentHelper

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.CrmPushCallback
import com.zoho.android.documentscanner.sync.callbacks.DocumentCallBack
import com.zoho.android.documentscanner.sync.callbacks.FolderCallback
import com.zoho.android.documentscanner.sync.callbacks.IntegrationCallback
import com.zoho.android.documentscanner.sync.converters.DocumentConverter
import com.zoho.android.documentscanner.sync.converters.FolderConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APITagJoin
import com.zoho.android.documentscanner.sync.models.CrmPushRequest
import com.zoho.android.documentscanner.sync.models.Integration
import com.zoho.android.documentscanner.sync.models.ServiceDetails
import com.zoho.android.documentscanner.sync.models.SmartData
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call

private const val TAG = "DocScanSync"

/**
 * Sends one sync entry at a time to the remote API and reports the outcome through
 * ApiCallListener. Local failures found before any request are reported by launching on
 * coroutineScope.
 */
class SyncProcessor(private val coroutineScope: CoroutineScope) {

    fun trashFolder(
        sync: Sync,
        details: UserDetails,
        syncListener: ApiCallListener
    ) {
        // Allows one in-flight call per sync model and id. A repeat while the tracked call is
        // pending returns without any callback.
        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        // Blocks the calling thread until the IO lookup returns. The folder is found through
        // sync.parentId here, whereas updateFolder uses sync.modelId.
        val folder = runBlocking(Dispatchers.IO) {
            folderHelper.getFolderById(sync.parentId)
        }
        if (folder == null) {
            coroutineScope.launch {
                // A missing folder is reported as a trash result with a bare Exception. It is
                // launched on coroutineScope rather than called inline.
                syncListener.onTrash(sync, Exception())
            }
            return
        }

        // A folder that was never uploaded has no remote id to delete, and this returns without
        // notifying syncListener.
        val folderId = folder.remoteFolderFileId ?: return
        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : trashFolder, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val listener = object : ApiCallListener {
            override fun onAdd(
                remoteId: String?,
                sync: Sync,
                error: Exception?
            ) {
            }

            override fun onTrash(sync: Sync, error: Exception?) {
                Log.logWarn(
                    TAG,
                    "API CALL : trashFolder, RESPONSE ID : $requestId, Result: Failure"
                )
                syncListener.onTrash(sync, error)
            }

            override fun onMark(
                sync: Sync,
                isTrash: Boolean,
                error: Exception?
            ) {
            }

            override fun updateDocument(remoteId: String?, sync: Sync, error: Exception?) {
            }

            override fun associateTag(remoteId: String?, sync: Sync, error: Exception?) {
            }
        }

        val webServiceClient = executor.webServiceClient
        val syncHelper = webServiceClient.syncApi(details, requestId)

        val call = syncHelper?.deleteFolder(folderId)
        call?.enqueue(FolderCallback(listener))
        // Registers the call under key so that isCallPending sees it on the next attempt.
        trackApiCall(key, call!!)
    }

    fun updateBusinessCardToCrm(
        sync: Sync,
        details: UserDetails,
        syncListener: ApiCallListener
    ) {
        val document = DocumentHelper.getDocumentById(sync.modelId)
        // Every missing prerequisite below is reported the same way: onAdd with a null remote id
        // and a null error, so the caller cannot tell which one was absent. This method neither
        // checks nor tracks pending calls, so each invocation sends its own request.
        if (document == null) {
            Log.logDebug(
                TAG,
                "API CALL : updateBusinessCardToCrm, ERROR : Document not found for updating business card to CRM."
            )
            coroutineScope.launch {
                syncListener.onAdd(null, sync, null)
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
                syncListener.onAdd(null, sync, null)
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
                syncListener.onAdd(null, sync, null)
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
                syncListener.onAdd(null, sync, null)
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
                syncListener.onAdd(null, sync, null)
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
                syncListener.onAdd(null, sync, null)
            }
            return
        }
        // Only the dbValue of a business-card page type is used. It is sent as the smart-data type
        // alongside the parsed contact details.
        val pageType = PageType.BusinessCard(0)

        val crmPushRequest = CrmPushRequest(
            integration = Integration(
                serviceDetails = ServiceDetails(
                    moduleName = null,
                    crmOrgId = null,
                    serviceId = 124
                ),
                integrationType = 1
            ),
            smartData = SmartData(
                Gson().fromJson(contact.contactDetailsJson, BusinessCardDetails::class.java),
                pageType.dbValue
            )
        )

        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : updateBusinessCardToCrm, REQUEST ID : " + requestId); this.getSyncExecutor() }

        val listener = object : ApiCallListener {
            override fun onAdd(
                remoteId: String?,
                sync: Sync,
                error: Exception?
            ) {
                Log.logDebug(TAG, "API CALL : updateBusinessCardToCrm, RESPONSE ID : $requestId, Result: Success, $remoteId")
                // Unlike the other methods, the result is relayed through coroutineScope instead
                // of on the callback's thread.
                coroutineScope.launch {
                    syncListener.onAdd(remoteId, sync, error)
                }
            }

            override fun onTrash(sync: Sync, error: Exception?) {
            }

            override fun onMark(
                sync: Sync,
                isTrash: Boolean,
                error: Exception?
            ) {
            }

            override fun updateDocument(remoteId: String?, sync: Sync, error: Exception?) {
            }

            override fun associateTag(remoteId: String?, sync: Sync, error: Exception?) {
            }
        }
        val webServiceClient = executor.webServiceClient
        val syncHelper = webServiceClient.syncApi(details, requestId)
        // The serialized request is JSON but is sent as text/plain.
        val requestBody = Gson().toJson(crmPushRequest).toRequestBody("text/plain".toMediaType())
        val call = syncHelper?.updateDocumentIntegration(documentId, integrationId, requestBody)
        call?.enqueue(CrmPushCallback(listener))
    }

    fun addIntegration(sync: Sync, details: UserDetails, apiCallListener: ApiCallListener) {
        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        val document = DocumentHelper.getDocumentById(sync.modelId)
        if (document == null) {
            coroutineScope.launch {
                apiCallListener.onAdd(null, sync, null)
            }
            return
        }

        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : addIntegration, REQUEST ID : " + requestId); this.getSyncExecutor() }

        // Only onAdd is wired, so results from IntegrationCallback reach apiCallListener through
        // it.
        val listener = object : ApiCallListener {
            override fun onAdd(
                remoteId: String?,
                sync: Sync,
                error: Exception?
            ) {
                Log.logWarn(
                    TAG,
                    "API CALL : addIntegration, RESPONSE ID : $requestId, Result: Failure"
                )
                apiCallListener.onAdd(remoteId, sync, error)
            }

            override fun onTrash(sync: Sync, error: Exception?) {
            }

            override fun onMark(
                sync: Sync,
                isTrash: Boolean,
                error: Exception?
            ) {
            }

            override fun updateDocument(remoteId: String?, sync: Sync, error: Exception?) {
            }

            override fun associateTag(remoteId: String?, sync: Sync, error: Exception?) {
            }
        }

        val webServiceClient = executor.webServiceClient
        val syncHelper = webServiceClient.syncApi(details, requestId)

        val resource = JSONObject()
        // org.json drops a key whose value is null, so a document without a remote id yields a
        // body with no resource_id at all. The same applies to the properties below.
        resource.put("resource_id", document.remoteDocFileId)
        resource.put("integrated_service", "ZOHO_SIGN")

        val properties = JSONObject()
        properties.put("request_id", document.signedRequestId)
        properties.put("signed_document_id", document.signedDocumentId)
        // orgid is read from LocalPrefs on each call, so a change there applies to the next
        // request.
        properties.put(
            "org_id",
            LocalPrefs(DocScanApplication.context).orgid
        )
        // The properties object is put in as its string form, so the body carries it as a JSON
        // string, e.g. "properties":"{\"request_id\":...}", not as a nested object.
        resource.put("properties", properties.toString())

        val call = syncHelper?.createIntegration(
            resource.toString().toRequestBody("text/plain".toMediaType())
        )
        call?.enqueue(IntegrationCallback(listener))
        trackApiCall(key, call!!)
    }

    fun updateDocument(sync: Sync, details: UserDetails, syncListener: ApiCallListener) {

        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        val document = DocumentHelper.getDocumentById(sync.modelId)
        if (document == null) {
            coroutineScope.launch {
                syncListener.onAdd(null, sync, null)
            }
            return
        }

        val folder = document.folderId?.let { folderId ->
            folderHelper.getFolderById(folderId)
        }
        // The parent folder's remote id is attached only when the folder exists locally and has
        // been uploaded. Otherwise the document is sent without a parent.
        val apiDocument =
            folder?.remoteFolderFileId?.let { DocumentConverter().toApiDocumentWithParent(document, it, true) }
                ?: DocumentConverter().toApiDocument(document, true)

        // A document not yet uploaded has no remote record to update, and this returns without a
        // callback.
        val documentId = document.remoteDocFileId ?: return

        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : updateDocument, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val listener = object : ApiCallListener {
            override fun onAdd(
                remoteId: String?,
                sync: Sync,
                error: Exception?
            ) {
            }

            override fun onTrash(sync: Sync, error: Exception?) {
            }

            override fun onMark(
                sync: Sync,
                isTrash: Boolean,
                error: Exception?
            ) {
            }

            // DocumentCallBack reports through updateDocument, and the result is forwarded to
            // syncListener as onAdd.
            override fun updateDocument(remoteId: String?, sync: Sync, error: Exception?) {
                Log.logDebug(
                    TAG,
                    "API CALL : updateDocument, RESPONSE ID : $requestId, Result: $error, $remoteId"
                )
                syncListener.onAdd(remoteId, sync, error)
            }

            override fun associateTag(remoteId: String?, sync: Sync, error: Exception?) {
            }
        }

        val webServiceClient = executor.webServiceClient
        val syncHelper = webServiceClient.syncApi(details, requestId)
        val requestBuilder: MutableMap<String?, RequestBody?> =
            HashMap<String?, RequestBody?>()
        // The converted document goes in a single part named JSONString, typed text/json.
        requestBuilder["JSONString"] =
            RequestBody.create(
                "text/json".toMediaTypeOrNull(),
                Gson().toJson(apiDocument)
            )
        val call = syncHelper?.updateDocument(documentId, requestBuilder)
        call?.enqueue(DocumentCallBack(listener))
        trackApiCall(key, call!!)
    }

    fun updateFolder(sync: Sync, details: UserDetails, listener: ApiCallListener) {
        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        // The folder is found by sync.modelId. Its parent decides whether the payload carries a
        // parent id, by the same rule as in updateDocument.
        val folder = folderHelper.getFolderById(sync.modelId)
        if (folder == null) {
            coroutineScope.launch { listener.onAdd(null, sync, null) }
            return
        }

        val parentFolder = folder.parentFolderId?.let {
            folderHelper.getFolderById(it)
        }
        val apiFolder =
            parentFolder?.remoteFolderFileId?.let {
                FolderConverter().toApiFolderWithParent(
                    folder,
                    it, true
                )
            }
            ?: FolderConverter().toApiFolder(folder, true)

        // A folder not yet uploaded has nothing remote to update, and this returns without a
        // callback.
        val folderId = folder.remoteFolderFileId ?: return

        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : updateFolder, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val apiCallListener = object : ApiCallListener {
            override fun onAdd(
                remoteId: String?,
                sync: Sync,
                error: Exception?
            ) {
                Log.logDebug(
                    TAG,
                    "API CALL : updateFolder, RESPONSE ID : $requestId, Result: $error, "
                )
                listener.onAdd(remoteId, sync, error)
            }

            override fun onTrash(sync: Sync, error: Exception?) {
            }

            override fun onMark(
                sync: Sync,
                isTrash: Boolean,
                error: Exception?
            ) {
            }

            override fun updateDocument(remoteId: String?, sync: Sync, error: Exception?) {
            }

            override fun associateTag(remoteId: String?, sync: Sync, error: Exception?) {
            }
        }

        val webServiceClient = executor.webServiceClient
        val syncHelper = webServiceClient.syncApi(details, requestId)
        val requestBuilder: MutableMap<String?, RequestBody?> =
            HashMap<String?, RequestBody?>()
        requestBuilder["JSONString"] =
            RequestBody.create(
                "text/json".toMediaTypeOrNull(),
                Gson().toJson(apiFolder)
            )

        val call = syncHelper?.updateFolder(folderId, requestBuilder)
        call?.enqueue(FolderCallback(apiCallListener))
        trackApiCall(key, call!!)
    }

    fun associateTag(
        sync: Sync,
        details: UserDetails,
        syncListener: ApiCallListener
    ) {
        val key = "${sync.syncModel}_${sync._id}"
        if (isCallPending(key)) return

        // The sync's parentId names the document and its modelId names the tag.
        val document = documentHelper.getDocumentById(sync.parentId)
        if (document == null) {
            run { SyncHelper.deleteSync(sync); syncListener.onErrorCode(sync.syncType) }
            return
        }

        val docId = document.remoteDocFileId
        if (docId == null) {
            // The document has no remote id yet, so the tag cannot be attached. The document
            // itself is sent instead. The first sync of this document whose parent folder exists
            // locally decides the branch: that folder's remote id selects an update, and no id
            // selects an add. syncListener then hears about the document call, not about the tag.
            coroutineScope.launch {
                val docSync = syncHelper.getSyncsByParentId(document._id)
                var folderId: String? = null
                if (docSync != null) {
                    for (i in docSync) {
                        val folder = folderHelper.getFolderById(i.parentId) ?: continue
                        folderId = folder.remoteFolderFileId
                        break
                    }
                }
                folderId?.let {
                    updateDocument(
                        syncHelper.createSyncFromDocument(
                            document,
                            Sync.SYNC_TYPE_UPDATE
                        ), details,
                        syncListener
                    )
                } ?: addDocument(
                    syncHelper.createSyncFromDocument(document, Sync.SYNC_TYPE_ADD),
                    details, syncListener
                )
            }
            return
        }

        // Holds at most one id: the tag named by sync.modelId, and only if that tag has a remote
        // id.
        val tagIds: MutableList<String?> = ArrayList<String?>()
        val tag = tagHelper.getTagById(sync.modelId)
        tag?.remoteTagId?.let { tagIds.add(it) }

        // A tag that is missing locally or not yet uploaded is never sent.
        if (tagIds.isEmpty()) {
            run { SyncHelper.deleteSync(sync); syncListener.onErrorCode(sync.syncType) }
            return
        }
        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : associateTags, REQUEST ID : " + requestId); this.getSyncExecutor() }
        val tagJoin = APITagJoin()
        tagJoin.tagIds = tagIds.toTypedArray<String?>()

        val listener = object : ApiCallListener {
            override fun onTrash(sync: Sync, error: Exception?) {
            }

            override fun onMark(
                sync: Sync,
                isTrash: Boolean,
                error: Exception?
            ) {
            }

            override fun onAdd(
                remoteId: String?,
                sync: Sync,
                error: Exception?
            ) {
            }

            override fun updateDocument(remoteId: String?, sync: Sync, error: Exception?) {
            }

            override fun associateTag(remoteId: String?, sync: Sync, error: Exception?) {
                Log.logDebug(
                    TAG,
                    "API CALL : associateTags, RESPONSE ID : $requestId, Result: $error, "
                )
                // Tag results reach the caller as onMark with isTrash false.
                syncListener.onMark(sync, false, error)
            }
        }

        val call = executor.tagDocument(docId, tagJoin, details, listener, requestId)
        // The call returned by tagDocument is tracked under key like the others.
        trackApiCall(key, call as Call<*>)
    }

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
            // Same fallback as in associateTag: with no remote document id, the document is
            // updated or added first, and the tag syncs are not sent here.
            coroutineScope.launch {
                val docSync = syncHelper.getSyncsByParentId(document._id)
                var folderId: String? = null
                if (docSync != null) {
                    for (i in docSync) {
                        val folder = folderHelper.getFolderById(i.parentId) ?: continue
                        folderId = folder.remoteFolderFileId
                        break
                    }
                }
                folderId?.let {
                    updateDocument(
                        syncHelper.createSyncFromDocument(
                            document,
                            Sync.SYNC_TYPE_UPDATE
                        ), details,
                        syncListener
                    )
                }
                    ?: addDocument(
                        syncHelper.createSyncFromDocument(document, Sync.SYNC_TYPE_ADD),
                        details, syncListener
                    )
            }
            return
        }

        val database = DocScannerDatabase.getInstance()
        // All syncs of this type for the document are sent in one request, not just the one passed
        // in.
        val syncs = database?.syncDao()?.getSyncsByTypeAndParentId(sync.syncType, document._id)
        if (syncs == null) {
            // Without a database or dao there is nothing to send, and the caller gets no callback.
            return
        }
        // Keyed by remote tag id, so two syncs pointing at one remote tag collapse to a single id,
        // and the later sync keeps the slot.
        val syncMap = hashMapOf<String, Sync>()
        for (i in syncs) {
            val tag = tagHelper.getTagById(i.modelId)
            if (tag != null) {
                tag.remoteTagId?.let { syncMap.put(it, i) }
            } else {
                // A sync whose tag no longer exists locally is deleted rather than sent.
                syncHelper.deleteSync(i)
            }
        }
        if (syncMap.keys.isEmpty()) {
            run { SyncHelper.deleteSync(sync); syncListener.onErrorCode(sync.syncType) }
            return
        }
        val tagJoin = APITagJoin()
        tagJoin.tagIds = syncMap.keys.toTypedArray<String?>()
        val requestId = UUID.randomUUID().toString()
        val executor = run { Log.Companion.logDebug(TAG, "API CALL : associateTags, REQUEST ID : " + requestId); this.getSyncExecutor() }

        val listener = object : ApiCallListener {
            override fun onTrash(sync: Sync, error: Exception?) {
            }

            override fun onMark(
                sync: Sync,
                isTrash: Boolean,
                error: Exception?
            ) {
            }

            override fun onAdd(
                remoteId: String?,
                sync: Sync,
                error: Exception?
            ) {
            }

            override fun updateDocument(remoteId: String?, sync: Sync, error: Exception?) {
            }

            override fun associateTag(remoteId: String?, sync: Sync, error: Exception?) {
                Log.logDebug(
                    TAG,
                    "API CALL : associateTags, RESPONSE ID : $requestId, Result: $error, "
                )
                syncListener.onMark(sync, false, error)
            }
        }

        val call = executor.tagDocument(docId, tagJoin, details, listener, requestId)
        trackApiCall(key, call as Call<*>)
    }
}
