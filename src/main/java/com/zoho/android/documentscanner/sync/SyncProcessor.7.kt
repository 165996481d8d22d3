package com.zoho.android.documentscanner.sync

import android.content.Context
import com.google.gson.Gson
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.LockPasswordCallback
import com.zoho.android.documentscanner.sync.callbacks.PageCallback
import com.zoho.android.documentscanner.sync.callbacks.TagJoinCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowActionCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowCallback
import com.zoho.android.documentscanner.sync.converters.UserPasswordConverter
import com.zoho.android.documentscanner.sync.converters.WorkFlowActionConverter
import com.zoho.android.documentscanner.sync.converters.WorkFlowConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APITagJoin
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

// This file holds part 7 of 9 of the SyncProcessor class. It covers the static handlers that
// push create and delete requests for user passwords, workflows, tags, documents and pages to
// the remote service. The members below are declared in other parts and are used here:
//
// val syncExecutor: SyncExecutor
// val tagHelper: TagHelper
// val workFlowHelper: WorkFlowHelper
// val workFlowItemHelper: WorkFlowItemHelper
// val documentHelper: DocumentHelper
// val pageHelper: PageHelper
// fun trackApiCall(key: String, apiCall: retrofit2.Call<*>)
// fun processSyncRecord(syncRecord: Sync, userDetails: UserDetails, apiCallListener: ApiCallListener, flag: Boolean)
// fun isCallPending(key: String): Boolean
// fun deleteDocumentFiles(document: Document)
class SyncProcessor(
    private val mContext: Context,
    private val coroutineScope: CoroutineScope
) {
    companion object {

        @JvmStatic
        fun createUserPassword(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            // The key joins the sync model and the sync record id, so a second pass over the same
            // record returns here instead of sending a duplicate request while the first one is
            // still tracked.
            val uniqueCombinationKey = "${sync.syncModel}_${sync._id}"
            if (syncProcessor.isCallPending(uniqueCombinationKey)) {
                return
            }
            val apiUserPassword = UserPasswordConverter().createUserPassword(false)
            // A fresh request id is made on every attempt and passed to both the API client and
            // the log line, so log entries can be matched to one request.
            val uniqueRequestId = UUID.randomUUID().toString()
            Log.debug(
                "DocScanSync",
                syncProcessor.mContext,
                "API CALL : createUserPassword, REQUEST ID : $uniqueRequestId"
            )
            val requestProcessor = CreateUserPasswordCall(
                sync,
                syncProcessor,
                apiCallListener,
                uniqueRequestId,
                uniqueCombinationKey
            )
            val userPasswordCall = syncProcessor.syncExecutor.syncApiClient.createSyncApi(
                userDetails,
                uniqueRequestId
            )?.createUserPassword(Gson().toJson(apiUserPassword))
            
            userPasswordCall?.enqueue(LockPasswordCallback(requestProcessor))
            // The call is registered under the same key that the guard above checks.
            syncProcessor.trackApiCall(uniqueCombinationKey, userPasswordCall!!)
        }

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
            // A workflow is only created remotely when it still exists locally and has no remote
            // id yet. A deleted workflow or one already on the server is reported to the listener
            // with no network call.
            if (workFlow != null && workFlow.remoteWorkFlowId == null) {
                val apiWorkFlow = WorkFlowConverter().toAPIWorkFlow(workFlow, false)
                val uniqueRequestId = UUID.randomUUID().toString()
                Log.debug(
                    "DocScanSync",
                    syncProcessor.mContext,
                    "API CALL : createWorkflow, REQUEST ID : $uniqueRequestId"
                )
                val requestProcessor = CreateWorkFlowCall(
                    sync,
                    workFlow,
                    syncProcessor,
                    apiCallListener,
                    uniqueCombinationKey,
                    uniqueRequestId
                )
                val workFlowCall = syncProcessor.syncExecutor.syncApiClient.createSyncApi(
                    userDetails,
                    uniqueRequestId
                )?.createWorkflow(Gson().toJson(apiWorkFlow))
                
                // WorkFlowCallback is shared with deleteWorkFlow; the request processor passed in
                // decides what happens on the response.
                workFlowCall?.enqueue(WorkFlowCallback(requestProcessor))
                syncProcessor.trackApiCall(uniqueCombinationKey, workFlowCall!!)
                return
            }
            SyncUtil.notifySyncListener(
                syncProcessor,
                sync,
                apiCallListener
            )
        }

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
            // A missing action or one already on the server needs no request and is reported
            // straight to the listener.
            if (workFlowAction == null || workFlowAction.remoteWorkFlowActionId != null) {
                SyncUtil.notifySyncListener(
                    syncProcessor,
                    sync,
                    apiCallListener
                )
                return
            }
            if (workFlowAction.remoteWorkFlowActionId != null) {
                sync.syncType = 1001
                syncProcessor.processSyncRecord(sync, userDetails, apiCallListener, false)
                return
            }
            // The parent is looked up by its flow id, not by the local row id used for actions.
            val workFlow: WorkFlow? = if (workFlowAction.workParentFlowID != null) {
                syncProcessor.workFlowHelper.getWorkFlowByFlowId(
                    workFlowAction.workParentFlowID!!
                )
            } else null
            if (workFlow != null) {
                // The action is posted under the parent's remote id, so it can only be sent once
                // the parent workflow exists on the server.
                if (workFlow.remoteWorkFlowId != null) {
                    val apiWorkFlowAction = WorkFlowActionConverter().toAPIWorkFlowAction(
                        workFlowAction
                    )
                    val uniqueRequestId = UUID.randomUUID().toString()
                    Log.debug(
                        "DocScanSync",
                        syncProcessor.mContext,
                        "API CALL : createWorkflowAction, REQUEST ID : $uniqueRequestId"
                    )
                    val remoteWorkFlowId = workFlow.remoteWorkFlowId!!
                    val requestProcessor = CreateWorkFlowActionCall(
                        sync,
                        workFlowAction,
                        syncProcessor,
                        apiCallListener,
                        uniqueCombinationKey,
                        uniqueRequestId
                    )
                    val actionCall = syncProcessor.syncExecutor.syncApiClient.createSyncApi(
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
                // The parent workflow is not on the server yet, so the work is handed to
                // CreateWorkFlowActionCoroutine along with the parent.
                syncProcessor.coroutineScope.launch(
                    block = CreateWorkFlowActionCoroutine(
                        syncProcessor,
                        sync,
                        workFlow,
                        userDetails,
                        apiCallListener
                    )
                )
            }
        }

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
            // For tag sync records, parentId holds the local document id.
            val relatedDocumentId = sync.parentId
            val relatedDocument = syncProcessor.documentHelper.getDocumentById(relatedDocumentId)
            if (relatedDocument == null) {
                SyncUtil.notifySyncListener(
                    syncProcessor,
                    sync,
                    apiCallListener
                )
                return
            }
            // A document without a remote id cannot be referenced in the request path, so
            // DeAssociateTagCoroutine takes over.
            if (relatedDocument.remoteDocFileId == null) {
                syncProcessor.coroutineScope.launch(
                    block = DeAssociateTagCoroutine(
                        relatedDocument,
                        sync,
                        userDetails,
                        syncProcessor,
                        apiCallListener
                    )
                )
                return
            }
            val documentId = relatedDocument._id
            val synchronisationType = sync.syncType
            val database = DocScannerDatabase.getOrCreateInstance()
            // All pending records of this sync type for the document are gathered so their tags go
            // out in one request. The same list is handed to DeAssociateTagCall for handling the
            // response.
            val tagsSyncList = database
                ?.syncDao
                ?.getByStatusAndId(
                    synchronisationType,
                    documentId
                )
            if (tagsSyncList != null) {
                val relatedRemoteTagIds: ArrayList<String> = arrayListOf()
                for (tagSync in tagsSyncList) {
                    // Tags deleted locally or never uploaded have no remote id and are left out of
                    // the request.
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
                // With no remote tag ids left there is nothing to detach on the server, so the
                // record is only reported.
                if (relatedRemoteTagIds.isEmpty()) {
                    SyncUtil.notifySyncListener(
                        syncProcessor,
                        sync,
                        apiCallListener
                    )
                    return
                }
                val apiTagJoin = APITagJoin()
                apiTagJoin.setTagIds(relatedRemoteTagIds.toTypedArray())
                val uniqueRequestId = UUID.randomUUID().toString()
                Log.debug(
                    "DocScanSync",
                    syncProcessor.mContext,
                    "API CALL : deAssociateTags, REQUEST ID : $uniqueRequestId"
                )
                val remoteDocumentId = relatedDocument.remoteDocFileId!!
                val requestProcessor = DeAssociateTagCall(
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
                val tagJoinCall = syncProcessor.syncExecutor.syncApiClient.createSyncApi(
                    userDetails,
                    uniqueRequestId
                )?.deassociateTag(remoteDocumentId, tagJsonMap)
                
                tagJoinCall?.enqueue(TagJoinCallback(requestProcessor))
                syncProcessor.trackApiCall(uniqueCombinationKey, tagJoinCall!!)
            }
        }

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
            // When no document matches the sync record, DeMergeDocumentCoroutine handles it
            // without a request.
            val relatedDocument = SyncUtil.getDocumentForSync(
                sync,
                syncProcessor.documentHelper
            )
            if (relatedDocument == null) {
                syncProcessor.coroutineScope.launch(
                    block = DeMergeDocumentCoroutine(
                        sync,
                        syncProcessor,
                        apiCallListener
                    )
                )
                return
            }
            if (relatedDocument.remoteDocFileId == null) return
            val documentId = relatedDocument._id
            val syncType = sync.syncType
            val database = DocScannerDatabase.getOrCreateInstance()
            // Pending records of the same sync type with model "DOCUMENT" for this document are
            // collected and passed as one batch, together with the dedupe key, to
            // DeMergeDocumentCoroutine2.
            val pendingADMsList = database
                ?.syncDao
                ?.getByTypeAndModel(
                    syncType,
                    "DOCUMENT",
                    documentId
                )
            // An empty or unavailable list means nothing is waiting, so the record is only
            // reported.
            if (pendingADMsList != null && pendingADMsList.isNotEmpty()) {
                syncProcessor.coroutineScope.launch(
                    block = DeMergeDocumentCoroutine2(
                        syncProcessor,
                        pendingADMsList,
                        userDetails,
                        sync,
                        apiCallListener,
                        relatedDocument,
                        uniqueCombinationKey
                    )
                )
                return
            }
            SyncUtil.notifySyncListener(
                syncProcessor,
                sync,
                apiCallListener
            )
        }

        /**
         * Deletes the files of every document stored in the folder. Nothing happens when the
         * database instance or the document list is null.
         */
        @JvmStatic
        fun processFolderDocuments(
            syncProcessor: SyncProcessor,
            folder: Folder
        ) {
            val database = DocScannerDatabase.getOrCreateInstance()
            val documents = database?.documentDao?.getDocumentsByFolder(folder._id)
            if (documents != null) {
                for (document in documents) {
                    syncProcessor.deleteDocumentFiles(document)
                }
            }
        }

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
            // A page already gone locally has nothing to trash remotely and is reported as
            // handled.
            val relatedPage = syncProcessor.pageHelper.getPageById(sync.modelId)
            if (relatedPage == null) {
                SyncUtil.notifySyncListener(syncProcessor, sync, apiCallListener)
                return
            }
            // Every page is expected to carry a document id; a null here throws a
            // NullPointerException.
            val relatedDocumentId = relatedPage.documentId!!
            val relatedDocument = syncProcessor.documentHelper.getDocumentById(relatedDocumentId)
            // Trashing needs both the document's and the page's remote ids. If either is missing,
            // or the document is gone, the error path is taken with the sync type as the code
            // instead of the success notification.
            if (relatedDocument == null
                || relatedDocument.remoteDocFileId == null
                || relatedPage.remotePageFileId == null
            ) {
                apiCallListener.onErrorCode(sync.syncType)
                return
            }
            val uniqueRequestId = UUID.randomUUID().toString()
            Log.debug(
                "DocScanSync",
                syncProcessor.mContext,
                "API CALL : trashPage, REQUEST ID : $uniqueRequestId"
            )
            val remoteDocumentId = relatedDocument.remoteDocFileId!!
            val remotePageId = relatedPage.remotePageFileId!!
            val requestProcessor = DeletePageCall(
                relatedPage,
                sync,
                syncProcessor,
                apiCallListener,
                uniqueCombinationKey,
                uniqueRequestId
            )
            
            val pageCall = syncProcessor.syncExecutor.syncApiClient.createSyncApi(
                userDetails,
                uniqueRequestId
            )?.deletePage(remoteDocumentId, remotePageId)
            
            pageCall?.enqueue(PageCallback(requestProcessor))
            syncProcessor.trackApiCall(uniqueCombinationKey, pageCall!!)
        }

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
            // The stored lock password hash is sent as the path value of the delete request. When
            // no hash is stored, no request is made and the listener is not called.
            val lockPassword = AppLockPreferences
                .getInstance(syncProcessor.mContext)
                .lockHashPwd
            if (lockPassword != null) {
                val uniqueRequestId = UUID.randomUUID().toString()
                Log.debug(
                    "DocScanSync",
                    syncProcessor.mContext,
                    "API CALL : deleteUserPassword, REQUEST ID : $uniqueRequestId"
                )
                val requestProcessor = DeleteUserPasswordCall(
                    sync,
                    syncProcessor,
                    apiCallListener,
                    uniqueRequestId,
                    uniqueCombinationKey
                )
                
                val deleteUserPasswordCall = syncProcessor.syncExecutor.syncApiClient.createSyncApi(
                    userDetails,
                    uniqueRequestId
                )?.deleteUserPassword(lockPassword)
                
                // LockPasswordCallback is shared with createUserPassword; DeleteUserPasswordCall
                // supplies the delete-specific handling.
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
            // A workflow already removed locally is reported as handled without a request.
            if (workFlow == null) {
                SyncUtil.notifySyncListener(
                    syncProcessor,
                    sync,
                    apiCallListener
                )
                return
            }
            val remoteWorkFlowId = workFlow.remoteWorkFlowId
            // Only a workflow that reached the server is deleted remotely. One with no remote id
            // goes to DeleteWorkFlowCoroutine instead.
            if (remoteWorkFlowId != null) {
                val uniqueRequestId = UUID.randomUUID().toString()
                Log.debug(
                    "DocScanSync",
                    syncProcessor.mContext,
                    "API CALL : deleteWorkFlow, REQUEST ID : $uniqueRequestId"
                )
                val requestProcessor = DeleteWorkFlowCall(
                    sync,
                    workFlow,
                    syncProcessor,
                    apiCallListener,
                    uniqueRequestId,
                    uniqueCombinationKey
                )
                val deleteWorkFlowCall = syncProcessor.syncExecutor.syncApiClient.createSyncApi(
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
            syncProcessor.coroutineScope.launch(
                block = DeleteWorkFlowCoroutine(
                    sync,
                    syncProcessor,
                    apiCallListener
                )
            )
        }
    }
}
