package com.zoho.android.documentscanner.sync

import android.content.Context
import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.DocumentCallBack
import com.zoho.android.documentscanner.sync.callbacks.FolderCallback
import com.zoho.android.documentscanner.sync.callbacks.IntegrationCallback
import com.zoho.android.documentscanner.sync.callbacks.LockPasswordCallback
import com.zoho.android.documentscanner.sync.callbacks.PageCallback
import com.zoho.android.documentscanner.sync.converters.DocumentConverter
import com.zoho.android.documentscanner.sync.converters.FolderConverter
import com.zoho.android.documentscanner.sync.converters.PageConverter
import com.zoho.android.documentscanner.sync.converters.UserPasswordConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APIDocument
import com.zoho.android.documentscanner.sync.models.APIFolder
import com.zoho.android.documentscanner.sync.models.APIUserPassword
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import com.zoho.android.documentscanner.sync.response.FolderResponse
import com.zoho.android.documentscanner.sync.response.IntegrationResponse
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import com.zoho.android.documentscanner.utils.Log
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call

/**
 * Turns queued Sync entries into server calls. Every public entry point keys its call as
 * "<syncModel>_<_id>", so a sync with _id 7 maps to "<syncModel>_7", and returns at once while a
 * call under that key is still pending.
 */
class SyncProcessor(val mContext: Context) {

    /**
     * Database clean-up and fallbacks launched here run on the IO dispatcher, so the methods that
     * launch them return before that work has finished.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // Drops a sync entry whose model is gone or already on the server
    private fun notifySyncListener(sync: Sync, listener: ApiCallListener) {
        // The entry is deleted before the listener hears the error, so the listener never sees it
        // still queued.
        coroutineScope.launch {
            getSyncHelper().deleteSync(sync)
            listener.onErrorCode(sync.syncType)
        }
    }

    /**
     * A successful response only removes the sync entry, so the same change is not sent again.
     */
    private fun updateUserPasswordCall(sync: Sync, syncProcessor: SyncProcessor, listener: ApiCallListener, requestID: String, apiKey: String):
            (UserPasswordResponse, ApiCallListener) -> Unit = { response, listener ->
        syncProcessor.getSyncHelper().deleteSync(sync)
    }

    fun updateUserPassword(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        val apiUserPassword = UserPasswordConverter().toApiUserPassword(true)
        val requestID = UUID.randomUUID().toString()
        Log.d("DocScanSync", "API CALL : updateUserPassword, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = updateUserPasswordCall(sync, this@SyncProcessor, listener, requestID, apiKey)
        // The payload goes as one part named "JSONString" holding the Gson JSON with a text/json
        // media type.
        val map: HashMap<String?, RequestBody?> = hashMapOf("JSONString" to
            RequestBody.create(
                "text/json".toMediaTypeOrNull(),
                Gson().toJson(apiUserPassword)
            )
        )
        val apiCall = apiClient.apiClient.getSyncApi(userDetails, requestID)?.updatePassword(map)
        apiCall?.enqueue(LockPasswordCallback(callback))
        // The cast needs a non-null call. If getSyncApi returns null, nothing was enqueued and
        // this cast throws.
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    private fun createFolderCall(
        syncProcessor: SyncProcessor,
        apiKey: String,
        folder: Folder,
        sync: Sync,
        listener: ApiCallListener,
        requestID: String
    ): (FolderResponse, ApiCallListener) -> Unit = { response, listener ->
        syncProcessor.getSyncHelper().deleteSync(sync)
    }

    /**
     * Runs only for folders that have a parent, which is why parentFolderId can be forced non-null
     * here.
     */
    private fun createFolderResult(
        folder: Folder,
        syncProcessor: SyncProcessor,
        sync: Sync,
        listener: ApiCallListener,
        userDetails: UserDetails
    ): Deferred<APIFolder?> = coroutineScope.async {
        // The folder can only be created once its parent is on the server
        val parentFolder = syncProcessor.getFolderHelper().getFolderById(folder.parentFolderId!!)
        // Null means the parent is missing locally or has no remote id yet. createFolder treats
        // that as "create the parent first".
        if (parentFolder?.remoteFolderFileId != null) FolderConverter().toApiFolder(folder, false) else null
    }

    private fun createFolderFallback(
        sync: Sync,
        syncProcessor: SyncProcessor,
        listener: ApiCallListener
    ): suspend () -> Unit = {
        syncProcessor.getSyncHelper().deleteSync(sync)
        listener.onErrorCode(sync.syncType)
    }

    private fun createFolderParentFallback(
        syncProcessor: SyncProcessor,
        sync: Sync,
        folderId: Long?
    ): suspend () -> Unit = {
        // Queues the parent folder so that it gets created first
        if (folderId != null) syncProcessor.getSyncHelper().addFolderToSync(folderId)
    }

    /**
     * Order matters: the pending check comes first, then the folder is dropped if it is missing or
     * already remote, then the parent is checked, and only then is the network call made.
     */
    suspend fun createFolder(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        // A folder that no longer exists cannot be created, so its entry is deleted and the
        // listener gets the sync type as error code.
        val folder = getFolderHelper().getFolderById(sync.modelId) ?: run {
            coroutineScope.launch { createFolderFallback(sync, this@SyncProcessor, listener)() }
            return
        }
        // A folder that already has a remote id would be created twice, so its entry is dropped
        // instead.
        if (folder.remoteFolderFileId != null) {
            coroutineScope.launch { createFolderFallback(sync, this@SyncProcessor, listener)() }
            return
        }
        val parentFolderID = folder.parentFolderId
        // Root folders skip the parent lookup.
        val apiFolder: APIFolder? = if (parentFolderID == null) {
            FolderConverter().toApiFolder(folder, false)
        } else {
            createFolderResult(folder, this@SyncProcessor, sync, listener, userDetails).await()
        }
        // The parent is queued but this entry is not deleted, so it stays queued. SyncErrorHandler
        // runs with code 0 once the queuing job completes.
        if (apiFolder == null) {
            coroutineScope.launch { createFolderParentFallback(this@SyncProcessor, sync, parentFolderID)() }
                .invokeOnCompletion(SyncErrorHandler(listener, sync, 0))
            return
        }
        val requestID = UUID.randomUUID().toString()
        Log.d("DocScanSync", "API CALL : createFolder, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = createFolderCall(this@SyncProcessor, apiKey, folder, sync, listener, requestID)
        val apiCall = apiClient.apiClient.getSyncApi(userDetails, requestID)?.createFolder(Gson().toJson(apiFolder))
        apiCall?.enqueue(FolderCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    private fun updateUserPasswordSettingsCall(
        sync: Sync,
        syncProcessor: SyncProcessor,
        listener: ApiCallListener,
        requestID: String,
        apiKey: String
    ): (UserPasswordResponse, ApiCallListener) -> Unit =
        { response, listener: ApiCallListener ->
            syncProcessor.getSyncHelper().deleteSync(sync)
        }

    /**
     * Sends the current lock hash, lock flag and session interval read from AppLockPreferences,
     * not values carried by the sync entry.
     */
    fun updateUserPasswordSettings(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        val password = APIUserPassword()
        val prefs = AppLockPreferences.getInstance(DocScanApplication.context)
        password.currentPassword = prefs.getLockHashPwd()
        password.isAppLocked = prefs.isAppLock()
        password.lockDuration = prefs.getLockSessionInterval().toLong()
        val requestID = UUID.randomUUID().toString()
        Log.d("DocScanSync", "API CALL : updateUserPasswordSetting, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = updateUserPasswordSettingsCall(sync, this@SyncProcessor, listener, requestID, apiKey)
        val map: HashMap<String?, RequestBody?> = hashMapOf("JSONString" to
            RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(password))
        )
        val apiCall = apiClient.apiClient.getSyncApi(userDetails, requestID)?.updatePasswordSettings(map)
        apiCall?.enqueue(LockPasswordCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    private suspend fun createDocumentFallback(
        syncProcessor: SyncProcessor,
        sync: Sync,
        folderId: Long?
    ) {
        // Queues the document's folder so that it gets created first
        if (folderId != null) syncProcessor.getSyncHelper().addFolderToSync(folderId)
    }

    /**
     * Runs only when the document has a folder, so folderId is non-null here.
     */
    private fun createDocumentResult(
        document: Document,
        sync: Sync,
        userDetails: UserDetails,
        syncProcessor: SyncProcessor,
        listener: ApiCallListener
    ): Deferred<APIDocument?> = coroutineScope.async {
        // The document can only be created once its folder is on the server
        val folder = syncProcessor.getFolderHelper().getFolderById(document.folderId!!)
        // Null means the folder is missing locally or not yet on the server.
        if (folder?.remoteFolderFileId != null) DocumentConverter().toApiDocument(document, false) else null
    }

    private fun createDocumentCall(
        document: Document?,
        sync: Sync,
        syncProcessor: SyncProcessor,
        listener: ApiCallListener,
        apiKey: String,
        requestID: String
    ): (DocumentResponse, ApiCallListener) -> Unit = { response, listener: ApiCallListener ->
        syncProcessor.getSyncHelper().deleteSync(sync)
    }

    suspend fun createDocument(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        // A missing document or one that already has a remote id is dropped through
        // notifySyncListener.
        val document = getDocumentHelper().getDocumentById(sync.modelId)
            ?: return notifySyncListener(sync, listener)

        if (document.remoteDocFileId != null) {
            notifySyncListener(sync, listener)
            return
        }

        val parentFolderId = document.folderId
        val apiDocument: APIDocument? = when {
            parentFolderId == null -> DocumentConverter().toApiDocument(document, false)
            else -> createDocumentResult(document, sync, userDetails, this, listener).await()
        }

        // Same as for folders: the folder is queued, this entry stays, and SyncErrorHandler gets
        // code 3.
        if (apiDocument == null) {
            coroutineScope.launch { createDocumentFallback(this@SyncProcessor, sync, parentFolderId) }
                .invokeOnCompletion(
                    SyncErrorHandler(
                        listener,
                        sync,
                        3
                    ))
            return
        }

        val requestID = UUID.randomUUID().toString()
        Log.d("DocScanSync", "API CALL : createDocument, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = createDocumentCall(
            document = document,
            sync = sync,
            syncProcessor = this@SyncProcessor,
            listener = listener,
            apiKey = apiKey,
            requestID = requestID
        )

        val
                apiCall = apiClient.apiClient.getSyncApi(userDetails, requestID)?.createDocument(Gson().toJson(apiDocument))
        apiCall?.enqueue(DocumentCallBack(callback))

        trackApiCall(
            apiKey,
            apiCall as Call<*>)
    }

    private fun updatePageCall(
        page: Page,
        sync: Sync,
        syncProcessor: SyncProcessor,
        listener: ApiCallListener,
        apiKey: String,
        requestID: String
    ): (PageResponse, ApiCallListener) -> Unit = { response, listener: ApiCallListener ->
        syncProcessor.getSyncHelper().deleteSync(sync)
    }

    fun updatePage(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        // A page that no longer exists drops its entry. The page must have a documentId, or the
        // next line throws.
        val page = getPageHelper().getPageById(sync.modelId) ?: return notifySyncListener(sync, listener)
        val document = getDocumentHelper().getDocumentById(page.documentId!!)
        // Unlike a missing page, this path notifies the listener without deleting the entry, so
        // the update stays queued until both the document and the page have remote ids.
        if (document?.remoteDocFileId == null || page.remotePageFileId == null) {
            return listener.onErrorCode(sync.syncType)
        }
        val apiPage = PageConverter().toApiPage(page, true)
        val requestID = UUID.randomUUID().toString()
        Log.d("DocScanSync", "API CALL : updatePage, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = updatePageCall(page, sync, this@SyncProcessor, listener, apiKey, requestID)
        val map: HashMap<String?, RequestBody?> = hashMapOf("JSONString" to
            RequestBody.create(
                "text/json".toMediaTypeOrNull(),
                Gson().toJson(apiPage)
            )
        )
        // Both ids were checked non-null above, so these assertions hold.
        val apiCall = apiClient.apiClient.getSyncApi(userDetails, requestID)?.updatePage(
            document.remoteDocFileId!!,
            page.remotePageFileId!!, map
        )
        apiCall?.enqueue(PageCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    private fun updateIntegrationCall(
        sync: Sync,
        syncProcessor: SyncProcessor,
        listener: ApiCallListener,
        requestID: String,
        apiKey: String
    ): (IntegrationResponse, ApiCallListener) -> Unit = { response, listener: ApiCallListener ->
        syncProcessor.getSyncHelper().deleteSync(sync)
    }

    private fun updateIntegrationFallback(
        sync: Sync,
        syncProcessor: SyncProcessor,
        listener: ApiCallListener
    ): suspend () -> Unit = {
        syncProcessor.getSyncHelper().deleteSync(sync)
        listener.onErrorCode(sync.syncType)
    }

    fun updateIntegration(sync: Sync, userDetails: UserDetails, listener: ApiCallListener) {
        val apiKey = "${sync.syncModel}_${sync._id}"
        if (isCallPending(apiKey)) return
        // A missing document drops the entry and notifies the listener.
        val document = getDocumentHelper().getDocumentById(sync.modelId) ?: run {
            coroutineScope.launch { updateIntegrationFallback(sync, this@SyncProcessor, listener)() }
            return
        }
        val requestID = UUID.randomUUID().toString()
        Log.d("DocScanSync", "API CALL : updateIntegration, REQUEST ID : $requestID")
        val apiClient = getSyncExecutor()
        val callback = updateIntegrationCall(sync, this@SyncProcessor, listener, requestID, apiKey)
        // With org.json, putting a null value removes the key, so a document without a remote id
        // sends no "resource_id".
        val requestBody = JSONObject().apply {
            put("resource_id", document.remoteDocFileId)
            put("integrated_service", "ZOHO_SIGN")
            // "properties" is sent as a JSON string nested inside the body, not as an object.
            put("properties", JSONObject().apply {
                put("request_id", document.signedRequestId)
                put("signed_document_id", document.signedDocumentId)
                put("org_id", LocalPrefs(DocScanApplication.context).getOrgid())
            }.toString())
        }.toString().toRequestBody("text/plain".toMediaType())
        // The document must already have a signIntegrationId, or this throws before any call is
        // made.
        val apiCall = apiClient.apiClient.getSyncApi(userDetails, requestID)?.updateIntegration(document.signIntegrationId!!, requestBody)
        apiCall?.enqueue(IntegrationCallback(callback))
        trackApiCall(
            apiKey,
            apiCall as Call<*>
        )
    }

    /**
     * Each call makes a new random id, so two workflows never share one.
     */
    fun createWorkFlow(): WorkFlow = WorkFlow().apply {
        workFlowID = UUID.randomUUID().toString()
        workFlowName = getWorkFlowHelper().getDefaultWorkFlowName(mContext)
    }

    /**
     * Folders and documents both get the same status.
     */
    private suspend fun setDocFolderLockDb(lockStatus: Int) {
        getFolderHelper().setLockStatusForAll(lockStatus)
        getDocumentHelper().setLockStatusForAll(lockStatus)
    }

    /**
     * Preferences are cleared right away, on the caller's thread. The database lock status of
     * every folder and document is set to 2 later, on the IO scope.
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
            setDocFolderLockDb(2)
        }
    }


}
