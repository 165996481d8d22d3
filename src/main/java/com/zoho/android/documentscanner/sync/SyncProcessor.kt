package com.zoho.android.documentscanner.sync

import app.compose.HashCombiner

import android.content.Context

import com.zoho.android.documentscanner.activities.merge.MergeHelper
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
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs one sync step per call and reports back through the given ApiCallListener. Helpers are
 * created on first use, and calls in flight are tracked so the same sync item is not requested
 * twice.
 */
class SyncProcessor(private val mContext: Context, private val syncHandleListener: SyncHandleListener?) {

    /**
     * Continuations launched here run on the IO dispatcher, so database work after a step stays
     * off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Keyed by the apiCallsId that each step builds from the sync's syncModel and _id. One entry
     * per sync item blocks duplicate requests.
     */
    private var listOfAPICalls = HashMap<String, Call<*>>()
    private var appPref: AppPreferences? = null
    private var syncHelper: SyncHelper? = null
    private var contactHelper: ContactHelper? = null
    private var documentHelper: DocumentHelper? = null
    private var pageHelper: PageHelper? = null
    private var folderHelper: FolderHelper? = null
    private var crmModuleHelper : CrmModuleHelper? = null
    private var crmOrganizationHelper : CrmOrganizationHelper? = null
    private var syncExecutor: SyncExecutor? = null
    private var documentTagJoinHelper: DocumentTagJoinHelper? = null
    private var tagHelper: TagHelper? = null
    private var workFlowHelper: WorkFlowHelper? = null
    private var workFLowItemHelper: WorkFlowItemHelper? = null
    private var reminderHelper: ReminderHelper? = null
    private var storageDataHelper: StorageDataHelper? = null

    /**
     * Created on first use and reused by later calls on this processor.
     */
    private fun getDocumentTagJoinHelper(): DocumentTagJoinHelper {
        if (documentTagJoinHelper == null) {
            documentTagJoinHelper = DocumentTagJoinHelper()
        }
        return documentTagJoinHelper!!
    }

    private fun getStorageHelper(): StorageDataHelper {
        if (storageDataHelper == null) {
            storageDataHelper = StorageDataHelper()
        }
        return storageDataHelper!!
    }

    companion object {

        /**
         * Lets callers outside the class reach the private context of a given processor.
         */
        fun getContext(syncProcessor: SyncProcessor): Context {
            return syncProcessor.mContext
        }

        fun getCurrentUserPlan(
            sync: Sync,
            userDetails: UserDetails?,
            processor: SyncProcessor,
            nextCallListener: ApiCallListener,
            forFolderChange: Boolean = false
        ) {
            // Staff, suite and org accounts continue at once. Every other account continues only
            // after the plan fetch calls back.
            val prefs = LocalPrefs(processor.mContext)
            val nickName = prefs.getAccountUser(true)
            // These accounts skip the plan lookup on the server
            if ((nickName != null && nickName.endsWith("@staff.example"))
                || prefs.isSuiteUser || prefs.isOrgUser
            ) {
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); nextCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            // The next step runs only when this callback fires, so sync waits for the plan fetch
            // to call back.
            PaidUtils().fetchCurrentPlanFromServer(userDetails, true, false, processor.mContext) {
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); nextCallListener.onErrorCode(sync.syncType) }
                }
            }
        }

        fun getIntegration(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            // Any call for this sync item still pending makes this a no-op. The earlier call's
            // listener carries the chain on.
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            // Skip when a call for this sync is already running
            if (processor.isCallPending(apiCallsId)) {
                return
            }
            // The integration belongs to the parent document. With no local parent, no request is
            // sent and the sync passes on.
            val document = processor.getDocumentHelper().getDocumentByRemoteFileId(sync.parentRemoteId)
            if (document == null) {
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            // The same request id goes into the log line and into getSyncApi, so a log entry can
            // be matched to its request.
            val requestId = HashCombiner.newRequestId("toString(...)")
            val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getIntegration, REQUEST ID : " + requestId); processor.getSyncExecutor() }
            val remoteId = sync.remoteId
            // Success continues the chain. An error goes to onErrorCode and does not reach the delete-and-notify step,
            // so the chain is not continued from here.
            val listener = object : ApiCallListener() {
                override fun _onComplete(response: ArrayList<*>?) {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }

                override fun _onError(errorCode: Int) {
                    apiCallListener.onErrorCode(errorCode)
                }
            }
            val api: SyncApi? = executor.getSyncRequestHelper().getSyncApi(userDetails, requestId)
            val apiCall: Call<IntegrationResponse>? = api?.getIntegration(remoteId)
            apiCall?.enqueue(IntegrationCallback(listener))
            // Tracked after enqueue, so a repeat call for this sync returns early at
            // isCallPending.
            processor.trackApiCall(apiCallsId, apiCall as Call<*>)
        }

        fun getOcr(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            if (!processor.isCallPending(apiCallsId)) {
                // A missing page continues on the current thread, not through the IO scope.
                val page = processor.getPageHelper().getPageByRemoteId(sync.remoteId)
                if (page == null) {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                    return
                }
                // A page with no remotePageFileId gets no request and no listener callback, so
                // this sync is left where it is.
                if (page.remotePageFileId != null) {
                    val requestId = HashCombiner.newRequestId("toString(...)")
                    val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getOcr, REQUEST ID : " + requestId); processor.getSyncExecutor() }
                    val remotePageFileId = page.remotePageFileId!!
                    val listener = object : ApiCallListener() {
                        override fun _onComplete(response: ArrayList<*>?) {
                            run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                        }

                        override fun _onError(errorCode: Int) {
                            apiCallListener.onErrorCode(errorCode)
                        }
                    }
                    val api: SyncApi? = executor.getSyncRequestHelper().getSyncApi(userDetails, requestId)
                    val apiCall: Call<OcrResponse>? = api?.getOcr(remotePageFileId)
                    apiCall?.enqueue(OcrCallback(listener))
                    processor.trackApiCall(apiCallsId, apiCall as Call<*>)
                }
            }
        }

        fun getPage(
            sync: Sync,
            userDetails: UserDetails,
            processor: SyncProcessor,
            apiCallListener: ApiCallListener,
            withDetails: Boolean
        ) {
            val apiCallsId = "" + sync.syncModel + "_" + sync._id
            if (!processor.isCallPending(apiCallsId)) {
                // The pages are fetched under the parent document's remote file id. The page is
                // named by the sync's own remoteId.
                val document = processor.getDocumentHelper().getDocumentByRemoteFileId(sync.parentRemoteId)
                if (document?.remoteDocFileId != null) {
                    val requestId = HashCombiner.newRequestId("toString(...)")
                    val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getPage, REQUEST ID : " + requestId); processor.getSyncExecutor() }
                    val remoteDocFileId = document.remoteDocFileId!!
                    val remoteId = sync.remoteId
                    val listener = object : ApiCallListener() {
                        override fun _onComplete(response: ArrayList<*>?) {
                            run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                        }

                        override fun _onError(errorCode: Int) {
                            apiCallListener.onErrorCode(errorCode)
                        }
                    }
                    val api: SyncApi? = executor.getSyncRequestHelper().getSyncApi(userDetails, requestId)
                    val apiCall: Call<PageResponse>? = api?.getPage(remoteDocFileId, remoteId, withDetails, true)
                    apiCall?.enqueue(PageCallback(listener))
                    processor.trackApiCall(apiCallsId, apiCall as Call<*>)
                    return
                }
                // Only a missing document continues the chain. A document without remoteDocFileId
                // gets no request and no callback.
                if (document == null) {
                    processor.coroutineScope.launch {
                        run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                    }
                }
            }
        }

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
            // A modelId of 0 is treated as having no local page id, so the page is looked up by
            // its remote id instead.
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
            // A page not attached to a document is reported as skipped, not continued, and no
            // request is made.
            if (page.documentId == null) {
                apiCallListener.onSkipped(sync.syncType)
                return
            }
            val document = processor.getDocumentHelper().getDocumentById(page.documentId!!)
            // Both remote ids are needed to address the image on the server.
            if (document?.remoteDocFileId != null && page.remotePageFileId != null) {
                val requestId = HashCombiner.newRequestId("toString(...)")
                Log.logDebug(
                    "DocScanSync",
                    "API CALL : getPageImage, IMAGE TYPE : " + SyncImageTypes.getTypeName(sync.imageType) +
                            ", REQUEST ID : " + requestId
                )
                val executor = processor.getSyncExecutor()
                val remoteDocFileId = document.remoteDocFileId!!
                val remotePageFileId = page.remotePageFileId!!
                // The server takes the image type by name, derived from the sync's numeric
                // imageType.
                val imageType = SyncImageTypes.getTypeName(sync.imageType)
                // Success and failure both continue the chain, so a failed image download never
                // reaches onErrorCode. Retrofit also hands non-2xx HTTP replies to onResponse, so
                // those continue the chain as well.
                val listener = object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                    }
                }
                val api: SyncApi? = executor.getSyncRequestHelper().getSyncApi(userDetails, requestId)
                val apiCall: Call<ResponseBody>? = api?.getPageImage(remoteDocFileId, remotePageFileId, imageType)
                apiCall?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        listener.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        listener.onFailure(call, t)
                    }
                })
                processor.trackApiCall(apiCallsId, apiCall as Call<*>)
                return
            }
            // Past this point the request was not sent. Each missing remote id continues the chain
            // without a download.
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
            // The document comes from getDocumentForSync rather than a lookup by the sync's remote
            // ids.
            val document = processor.getDocumentForSync(sync)
            if (document == null) {
                Log.logDebug("DocScanSync", "API CALL : getProfileImageForContact, ERROR : Document not found.")
                processor.coroutineScope.launch {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
                return
            }
            // The profile image is addressed by the document's remote file id. Without one, there
            // is nothing to request.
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
            val requestId = HashCombiner.newRequestId("toString(...)")
            val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getProfileImageForContact, REQUEST ID : " + requestId); processor.getSyncExecutor() }
            val listener = object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }
            }
            val api: SyncApi? = executor.getSyncRequestHelper().getSyncApi(userDetails, requestId)
            // The fixed arguments name the profile image stored under the document's smart data.
            val apiCall: Call<ResponseBody>? = api?.getProfileImage(remoteDocFileId, "profile_image", "smart_data")
            apiCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    listener.onResponse(call, response)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    listener.onFailure(call, t)
                }
            })
            processor.trackApiCall(apiCallsId, apiCall as Call<*>)
        }

        fun getSmartDataForDocument(
            processor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            apiCallListener: ApiCallListener
        ) {
            // Both missing cases are logged and then continue the chain, so a document that cannot
            // be resolved does not stall sync.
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
            val requestId = HashCombiner.newRequestId("toString(...)")
            val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getSmartDataForDocument, REQUEST ID : " + requestId); processor.getSyncExecutor() }
            // The response is handled by GetDocumentSmartDataCallback. Only errors leave the
            // chain, through onErrorCode.
            val listener = object : ApiCallListener() {
                override fun _onComplete(response: ArrayList<*>?) {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }

                override fun _onError(errorCode: Int) {
                    apiCallListener.onErrorCode(errorCode)
                }
            }
            val api: SyncApi? = executor.getSyncRequestHelper().getSyncApi(userDetails, requestId)
            val apiCall: Call<DocumentSmartDataResponse>? = api?.getDocumentSmartData(remoteDocFileId)
            apiCall?.enqueue(GetDocumentSmartDataCallback(listener))
        }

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
            // Tags are looked up by the sync's own remoteId, which here is the document's remote
            // file id, not a parent id.
            val document = processor.getDocumentHelper().getDocumentByRemoteFileId(sync.remoteId)
            if (document == null) {
                // A missing document continues on the current thread, not through the IO scope.
                run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                return
            }
            val requestId = HashCombiner.newRequestId("toString(...)")
            val executor = run { Log.Companion.logDebug("DocScanSync", "API CALL : getTagResourceForDoc, REQUEST ID : " + requestId); processor.getSyncExecutor() }
            val remoteId = sync.remoteId
            val listener = object : ApiCallListener() {
                override fun _onComplete(response: ArrayList<*>?) {
                    run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                }

                override fun _onError(errorCode: Int) {
                    apiCallListener.onErrorCode(errorCode)
                }
            }
            val api: SyncApi? = executor.getSyncRequestHelper().getSyncApi(userDetails, requestId)
            // The request is keyed by the sync's remoteId, the same id used for the local document
            // lookup above.
            val apiCall: Call<DocTagsResponse>? = api?.getDocTags(remoteId)
            apiCall?.enqueue(DocTagsCallback(listener))
            processor.trackApiCall(apiCallsId, apiCall as Call<*>)
        }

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
                // A document not yet on the server gets no merge step and no callback.
                if (document.remoteDocFileId != null) {
                    val helper = MergeHelper()
                    val destId = document._id
                    // The ids come back as one comma-separated string or null. For example,
                    // "12,15" splits into "12" and "15".
                    val mergingDocIds = helper.getMergeDao().getMergingDocIds(destId)
                    com.zoho.scanner.utils.Log.d("DocScanSync", "getMergingDocIds : dest : $destId = $mergingDocIds")
                    mergingDocIds?.split(",")?.toList()
                    processor.coroutineScope.launch {
                        run { SyncHelper.deleteSync(sync); apiCallListener.onErrorCode(sync.syncType) }
                    }
                }
            }
        }
    }

}
