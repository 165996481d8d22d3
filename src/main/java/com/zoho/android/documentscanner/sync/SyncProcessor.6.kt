package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.BaseCallBack
import com.zoho.android.documentscanner.sync.callbacks.CreateDocumentSmartDataCallback
import com.zoho.android.documentscanner.sync.callbacks.PageCallback
import com.zoho.android.documentscanner.sync.callbacks.ReminderCallback
import com.zoho.android.documentscanner.sync.callbacks.TagCallback
import com.zoho.android.documentscanner.sync.converters.PageConverter
import com.zoho.android.documentscanner.sync.converters.PageImageConverter
import com.zoho.android.documentscanner.sync.converters.ReminderConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APIDocumentSmartData
import com.zoho.android.documentscanner.sync.models.APIProfileImage
import com.zoho.android.documentscanner.sync.models.APITag
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.CreateSmartDataResponse
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.utils.Log
import fileutils.FileChecker
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call

/**
 * Turns pending Sync rows into server API calls. The scope runs log writes, some sync deletions
 * and the async helpers that first create a missing parent document or page on the server.
 */
class SyncProcessor(
    private val coroutineScope: CoroutineScope
) {
    /**
     * Each entry point is static and receives the SyncProcessor explicitly, so the helpers, the
     * executor and the call tracking all come from that instance.
     */
    companion object {
        @JvmStatic
        fun createReminder(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            // Unique key "model_syncId" so the same sync isn't processed twice while still pending
            val syncKey = "${sync.syncModel}_${sync._id}"

            // The key is registered through trackApiCall once the call is enqueued. A second pass
            // over the same Sync returns here while the key is still registered.
            if (syncProcessor.isCallPending(syncKey)) return

            // Fetch reminder from local database using the reminder ID from sync.modelId
            val reminder = syncProcessor.reminderHelper.getReminderById(sync.modelId)

            var apiCall: Call<ReminderResponse>? = null
            // A reminder that already has a remoteReminderId, or that no longer exists locally,
            // falls through to the else branch, which deletes the sync.
            if (reminder != null && reminder.remoteReminderId == null) {
                // The document's remote ID is required for creating the reminder via API
                val doc = reminder.modelId?.let { docId ->
                    syncProcessor.documentHelper.getDocumentById(docId)
                }

                // Without a local document the reminder can never be attached to a server
                // document, so the sync is dropped rather than kept for retry.
                if (doc == null) {
                    syncProcessor.coroutineScope.launch {
                        syncProcessor.syncHelper.deleteSync(sync)
                    }
                    listener.onErrorCode(sync.syncType)
                    return
                }

                // A remote document id is needed to create the reminder. Without one, the document
                // is created first and no reminder request is sent in this pass.
                if (doc.remoteDocFileId != null) {
                    val convertedReminder = ReminderConverter().toApiReminder(reminder, doc.remoteDocFileId!!, false)

                    val requestId = UUID.randomUUID().toString()

                    Log.logDebug("DocScanSync", "API CALL : createReminder, REQUEST ID : $requestId")
                    val executor = syncProcessor.syncExecutor

                    val callListener = object : ApiCallListener {
                        override fun onRequestList(response: BaseResponse?) {
                            val reminderResponse = response as ReminderResponse
                            val remoteReminderId = reminderResponse.remoteId

                            if (remoteReminderId != null) {
                                // Store the server-assigned ID on the local reminder
                                val modelReminder = reminder.modelId?.let { it1 ->
                                    syncProcessor.reminderHelper.getReminderByFolder(
                                        it1
                                    )
                                }
                                if (modelReminder != null) {
                                    modelReminder.remoteReminderId = remoteReminderId.toString()
                                    syncProcessor.reminderHelper.createOrUpdateReminder(modelReminder)
                                }

                                syncProcessor.coroutineScope.launch {
                                    Log.logDebug("DocScanSync", "API CALL : createReminder, REQUEST ID : $requestId, reminder SYNCED: ${reminder.reminderId} with remote ID: $remoteReminderId")
                                }

                                // The sync is deleted whether or not the server returned an id, so
                                // a reminder created without an id is not retried.
                                syncProcessor.syncHelper.deleteSync(sync)
                            } else {
                                syncProcessor.coroutineScope.launch {
                                    Log.logDebug("DocScanSync", "API CALL : createReminder, REQUEST ID : $requestId, reminder SYNCED BUT NO REMOTEID: ${reminder.reminderId} with remote ID: $remoteReminderId")
                                }

                                // Same deletion as the branch above. The local reminder keeps a
                                // null remoteReminderId.
                                syncProcessor.syncHelper.deleteSync(sync)
                            }

                            // The tracked call is cleared only when the response has no message. A
                            // response with a message leaves the key registered.
                            if (response.msg.isNullOrEmpty()) {
                                syncProcessor.trackApiCall(syncKey, null)
                            }

                            listener.onRequestList(pendingSync = sync.syncType)
                        }

                        override fun onErrorCode(errorMessage: String?, pendingSync: Int?) {
                            syncProcessor.coroutineScope.launch {
                                Log.logDebug("DocScanSync", "API CALL : createReminder, REQUEST ID : $requestId, ERROR : $errorMessage")
                            }

                            // The sync entry is kept so that it can be retried later
                            listener.onErrorCode(errorMessage, sync.syncType)

                            // Clearing the key lets a later pass retry this sync, which
                            // onErrorCode does not delete.
                            syncProcessor.trackApiCall(syncKey, null)
                        }
                    }

                    // getSyncApi can return null. In that case apiCall stays null and no request
                    // is enqueued.
                    val api = executor.getApiClient().getSyncApi(userDetails, requestId)
                    if (api != null) {
                        apiCall = api.createReminder(Gson().toJson(convertedReminder))
                    }

                    apiCall?.enqueue(ReminderCallback(callListener))

                    // The call is registered right after enqueueing, so a rerun before the
                    // callback sees it as pending.
                    syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
                } else {
                    // The document has to be created on the server before its reminder
                    syncProcessor.coroutineScope.launch {
                        createDocumentAsync(doc, sync, userDetails, syncProcessor,
                            listener
                        )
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
                // A non-null remotePageFileId means the page already exists on the server, so
                // nothing is uploaded.
                if (doc.remotePageFileId == null) {
                    val document =
                        syncProcessor.documentHelper.getDocumentById(doc.documentId!!)
                    // doc.documentId is asserted non-null above. A page whose document row is
                    // missing is handed to notifySyncListener without an API call.
                    if (document != null && doc.remotePageFileId == null) {
                        // The page can only be added under a server document. Otherwise
                        // createPageAsync runs and this pass sends nothing.
                        if (document.remoteDocFileId != null) {
                            val convertedPage =
                                PageConverter().toApiPage(doc, false)
                            // A newly created page always uploads the "ORIGINAL" image type,
                            // unlike createOrUpdatePageImage, which uses sync.imageType.
                            val convertedPageImage =
                                PageImageConverter().toApiPageImage(
                                    doc,
                                    document,
                                    "ORIGINAL"
                                )
                            // The request id is logged and also passed to getSyncApi, so log lines
                            // can be matched to the server request.
                            val requestId = UUID.randomUUID().toString()
                            Log.logDebug("DocScanSync", "API CALL : createPage, REQUEST ID : $requestId")
                            val executor = syncProcessor.syncExecutor
                            // The id is captured before the callback is built, so the URL uses the
                            // value seen at enqueue time.
                            val remoteDocFileId = document.remoteDocFileId!!
                            val callListener = object : ApiCallListener {
                                override fun onRequestList(response: BaseResponse?) {
                                    val pageResponse = response as PageResponse
                                    val remotePageFileId = pageResponse.pageFileId
                                    if (remotePageFileId != null) {
                                        // The page row is updated in place. Only this branch
                                        // stores a server id; both branches delete the sync.
                                        doc.remotePageFileId = remotePageFileId
                                        syncProcessor.pageHelper.createOrUpdatePage(doc)
                                        syncProcessor.coroutineScope.launch {
                                            Log.logDebug(
                                                "DocScanSync", "API CALL : createPage, REQUEST ID : $requestId, " +
                                                        "Page SYNCED: ${doc.pageId} with remote ID: $remotePageFileId"
                                            )
                                        }
                                        syncProcessor.syncHelper.deleteSync(sync)
                                    } else {
                                        syncProcessor.coroutineScope.launch {
                                            Log.logDebug(
                                                "DocScanSync", "API CALL : createPage, REQUEST ID : $requestId, " +
                                                        "Page SYNCED BUT, NO REMOTE PAGEFILEID: ${doc.pageId} with remote ID: $remotePageFileId"
                                            )
                                        }
                                        syncProcessor.syncHelper.deleteSync(sync)
                                    }
                                    if (response.msg.isNullOrEmpty()) {
                                        syncProcessor.trackApiCall(syncKey, null)
                                    }
                                    listener.onRequestList(pendingSync = sync.syncType)
                                }

                                override fun onErrorCode(errorMessage: String?, pendingSync: Int?) {
                                    syncProcessor.coroutineScope.launch {
                                        Log.logDebug(
                                            "DocScanSync",
                                            "API CALL : createPage, REQUEST ID : $requestId, ERROR : $errorMessage"
                                        )
                                    }
                                    listener.onErrorCode(errorMessage, sync.syncType)
                                    syncProcessor.trackApiCall(syncKey, null)
                                }
                            }

                            // Multipart form: page JSON plus the page image as attachment
                            val imageBody = RequestBody.create(
                                convertedPageImage.mimeType?.toMediaTypeOrNull(),
                                File(convertedPageImage.filePath!!)
                            )
                            // Two parts are sent: the page metadata serialized with Gson as
                            // "text/json", and the image file.
                            val formData = hashMapOf(
                                "JSONString" to RequestBody.create(
                                    "text/json".toMediaTypeOrNull(),
                                    Gson().toJson(convertedPage)
                                )
                            )
                            // Used as a multipart part name, this key closes the quoted name and
                            // adds a filename parameter. The resulting part is named "attachment"
                            // and carries the formatted file name.
                            formData["attachment\"; filename=\"" + SyncExecutor.formatFileName(convertedPageImage.fileName!!)] =
                                imageBody

                            var apiCall: Call<PageResponse>? = null
                            val api = executor.getApiClient().getSyncApi(userDetails, requestId)
                            if (api != null) {
                                apiCall = api.addPage(remoteDocFileId, formData)
                            }
                            apiCall?.enqueue(PageCallback(callListener))

                            syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
                        } else {
                            syncProcessor.coroutineScope.launch {
                                createPageAsync(document, sync, userDetails, syncProcessor,
                                    listener
                                )
                            }
                        }
                    } else {
                        notifySyncListener(syncProcessor, sync, listener)
                    }
                } else {
                    //We already have remote Page File Id, can ignore creating page.
                    notifySyncListener(syncProcessor, sync, listener)
                }
            } else {
                //We do not have the page in db anymore. Can ignore creating page.
                notifySyncListener(syncProcessor, sync, listener)
            }
        }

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
                // Epoch milliseconds from java.util.Date. It stays null when the tag has no
                // creation date.
                convertedTag.createdTime = tag.createdDate?.time
                val requestId = UUID.randomUUID().toString()
                Log.logDebug("DocScanSync", "API CALL : createTag, REQUEST ID : $requestId")
                val executor = syncProcessor.syncExecutor
                val callListener = object : ApiCallListener {
                    override fun onRequestList(response: BaseResponse?) {
                        val tagResponse = response as TagResponse
                        val remoteTagId = tagResponse.messageId
                        // Without a messageId the tag is saved unchanged and the sync is still
                        // deleted, so the tag is not sent again.
                        if (remoteTagId != null) {
                            tag.remoteTagId = remoteTagId
                        }
                        syncProcessor.tagHelper.createOrUpdateTag(tag)
                        syncProcessor.syncHelper.deleteSync(sync)
                        if (response.msg.isNullOrEmpty()) {
                            syncProcessor.trackApiCall(syncKey, null)
                        }
                        listener.onRequestList(pendingSync = sync.syncType)
                    }

                    override fun onErrorCode(errorMessage: String?, pendingSync: Int?) {
                        syncProcessor.coroutineScope.launch {
                            Log.logDebug("DocScanSync", "API CALL : createTag, REQUEST ID : $requestId, ERROR : $errorMessage")
                        }
                        listener.onErrorCode(errorMessage, sync.syncType)
                        syncProcessor.trackApiCall(syncKey, null)
                    }
                }
                var apiCall: Call<TagResponse>? = null
                val api = executor.getApiClient().getSyncApi(userDetails, requestId)
                if (api != null) {
                    apiCall = api.createTag(Gson().toJson(convertedTag))
                }
                apiCall?.enqueue(TagCallback(callListener))
                syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
            } else {
                notifySyncListener(syncProcessor, sync, listener)
            }
        }

        /**
         * Unlike the other entry points, this one neither checks nor registers a pending call. It
         * also leaves the Sync row for the caller's listener to handle.
         */
        @JvmStatic
        fun createSmartDataForDocument(
            syncProcessor: SyncProcessor,
            sync: Sync,
            userDetails: UserDetails,
            listener: ApiCallListener
        ) {
            val document =
                getDocumentForSync(
                    sync,
                    syncProcessor.documentHelper
                )

            // Each missing precondition below ends in notifySyncListener without sending a
            // request.
            if (document == null) {
                Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, ERROR : Document not found for creating smart data.")
                syncProcessor.coroutineScope.launch {
                    notifySyncListener(syncProcessor, sync, listener)
                }
                return
            }

            val remoteDocFileId = document.remoteDocFileId
            // Smart data is posted under the server document, so a document that is not yet synced
            // cannot carry it.
            if (remoteDocFileId == null) {
                Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, ERROR : Document remote ID is null, cannot create smart data.")
                syncProcessor.coroutineScope.launch {
                    notifySyncListener(syncProcessor, sync, listener)
                }
                return
            }

            val contact = syncProcessor.contactHelper.getContact(document._id)
            if (contact == null) {
                Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, ERROR : Contact not found for document, cannot create smart data.")
                syncProcessor.coroutineScope.launch {
                    notifySyncListener(syncProcessor, sync, listener)
                }
                return
            }

            // Gson returns null for a null or empty JSON string, and that case is handled just
            // below.
            val contactDetails: BusinessCardDetails? = Gson().fromJson(
                contact.contactDetailsJson,
                BusinessCardDetails::class.java
            )
            if (contactDetails == null) {
                Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, ERROR : Contact details JSON is invalid, cannot create smart data.")
                syncProcessor.coroutineScope.launch {
                    notifySyncListener(syncProcessor, sync, listener)
                }
                return
            }

            val smartData = APIDocumentSmartData().apply {
                // The BusinessCard instance is built only to read its typeName.
                type = PageType.BusinessCard(0).typeName
                data = contactDetails
                markNotEdited()
                // currentTimeMillis is read twice, so the created and modified times can differ by
                // a millisecond.
                createdTime = System.currentTimeMillis()
                modifiedTime = System.currentTimeMillis()
            }

            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, REQUEST ID : $requestId")
            val executor = syncProcessor.syncExecutor

            val json = Gson().toJson(smartData)
            val callListener = object : ApiCallListener {
                override fun onRequestList(response: BaseResponse?) {
                    // The outer listener is called from inside the coroutine, after the log line,
                    // and not on the Retrofit callback thread directly.
                    syncProcessor.coroutineScope.launch {
                        Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, REQUEST ID : $requestId, Response: $response")
                        if (response?.msg != null) {
                            Log.logDebug("DocScanSync", "Create smart data response msg: ${response.msg}")
                        }
                        listener.onRequestList(pendingSync = sync.syncType)
                    }
                }

                override fun onErrorCode(errorMessage: String?, pendingSync: Int?) {
                    syncProcessor.coroutineScope.launch {
                        Log.logDebug("DocScanSync", "API CALL : createSmartDataForDocument, REQUEST ID : $requestId, ERROR : $errorMessage")
                        listener.onErrorCode(errorMessage, sync.syncType)
                    }
                }
            }
            var apiCall: Call<CreateSmartDataResponse>? = null
            val api = executor.getApiClient().getSyncApi(userDetails, requestId)
            if (api != null) {
                apiCall = api.createSmartData(remoteDocFileId, json)
            }
            apiCall?.enqueue(CreateDocumentSmartDataCallback(callListener))
        }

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
                getDocumentForSync(
                    sync,
                    syncProcessor.documentHelper
                )

            if (document == null) {
                // Handle case where document is not found
                Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, ERROR : Document not found.")
                syncProcessor.coroutineScope.launch {
                    notifySyncListener(syncProcessor, sync, listener)
                }
                return
            }

            val contact = syncProcessor.contactHelper.getContact(document._id)
            if (contact == null) {
                // Handle case where contact is not found for the document
                Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, ERROR : Contact not found.")
                syncProcessor.coroutineScope.launch {
                    notifySyncListener(syncProcessor, sync, listener)
                }
                return
            }

            val profileImagePath = contact.profileImagePath
            // The upload reads the file from disk, so a missing path or a missing file ends the
            // sync here.
            if (profileImagePath.isNullOrEmpty() || !FileChecker.isFileExists(profileImagePath)) {
                // Handle case where profile image path is empty or file does not exist
                Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, ERROR : Profile image path is empty or file does not exist.")
                syncProcessor.coroutineScope.launch {
                    notifySyncListener(syncProcessor, sync, listener)
                }
                return
            }
            val remoteDocFileId = document.remoteDocFileId
            // The image is attached to a server document. If none exists yet, only the document is
            // created in this pass and the method returns without uploading.
            if (remoteDocFileId == null) {
                // Handle case where remote document file ID is null (document not synced)
                syncProcessor.coroutineScope.launch {
                    createDocumentAsync(
                        document, sync, userDetails, syncProcessor,
                        listener
                    )
                }
                return
            }

            val profileImage = APIProfileImage()
            profileImage.setFilePath(profileImagePath)
            profileImage.setFileName(File(profileImagePath).name)
            // The MIME type is always JPEG, whatever the file's extension.
            profileImage.setJpgMimeType()

            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, REQUEST ID : $requestId")
            val executor = syncProcessor.syncExecutor

            val callListener = object : ApiCallListener {
                override fun onRequestList(response: BaseResponse?) {
                    syncProcessor.coroutineScope.launch {
                        Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, REQUEST ID : $requestId, Response: $response")
                        // Deletion happens only on success. On error the Sync row is kept.
                        syncProcessor.syncHelper.deleteSync(sync)
                        if (response?.msg != null) {
                            Log.logDebug("DocScanSync", "Add profile image response msg: ${response.msg}")
                        }
                        listener.onErrorCode("Profile image added successfully", sync.syncType)
                    }
                }

                override fun onErrorCode(errorMessage: String?, pendingSync: Int?) {
                    syncProcessor.coroutineScope.launch {
                        Log.logDebug("DocScanSync", "API CALL : createProfileImageForContact, REQUEST ID : $requestId, ERROR : $errorMessage")
                        listener.onErrorCode(errorMessage, sync.syncType)
                    }
                }
            }

            val imageBody = RequestBody.create(
                profileImage.getMimeType()?.toMediaTypeOrNull(),
                File(profileImage.getFilePath()!!)
            )
            val formData = HashMap<String, RequestBody>()
            formData["attachment\"; filename=\"" + SyncExecutor.formatFileName(profileImage.getFileName()!!)] =
                imageBody

            var apiCall: Call<BaseResponse>? = null
            val api = executor.getApiClient().getSyncApi(userDetails, requestId)
            if (api != null) {
                // Uploads the image as the "profile_image" embedded resource under "smart_data" of
                // the server document.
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
            // A page removed locally has nothing left to upload.
            if (doc == null) {
                //In case, doc is not present in DB, we can safely ignore this sync.
                notifySyncListener(syncProcessor, sync, listener)
                return
            }
            val document =
                syncProcessor.documentHelper.getDocumentById(doc.documentId!!)
            // Both the server document id and the server page id are needed to address the image.
            if (document?.remoteDocFileId == null || doc.remotePageFileId == null) {
                // With no server page, the page is created asynchronously. Otherwise the page
                // exists but its document has no server id; this is reported as an error and the
                // sync is kept.
                if (doc.remotePageFileId == null) {
                    syncProcessor.coroutineScope.launch {
                        createOrUpdatePageImageAsync(
                            doc,
                            sync,
                            userDetails,
                            syncProcessor,
                            listener
                        )
                    }
                } else {
                    //Since there is no remote doc, this page image cannot be synced.
                    listener.onErrorCode(sync.syncType)
                }
                return
            }
            // The image variant comes from the sync row, so one page can have several image syncs.
            val convertedPageImage =
                PageImageConverter().toApiPageImage(
                    doc,
                    document,
                    sync.imageType
                )
            val requestId = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : createOrUpdatePageImage, REQUEST ID : $requestId")
            val executor = syncProcessor.syncExecutor
            // Both ids were checked non-null above and are captured before the callback is built.
            val remoteDocFileId = document.remoteDocFileId!!
            val remotePageFileId = doc.remotePageFileId!!
            val callListener = object : ApiCallListener {
                override fun onRequestList(response: BaseResponse?) {
                    // The page is saved unchanged on success. No field from the response is
                    // copied.
                    syncProcessor.pageHelper.createOrUpdatePage(doc)
                    syncProcessor.coroutineScope.launch {
                        Log.logDebug(
                            "DocScanSync", "API CALL : createOrUpdatePageImage, REQUEST ID : $requestId," +
                                    " PageImage SYNCED: ${doc.pageId}"
                        )
                    }
                    syncProcessor.syncHelper.deleteSync(sync)
                    // Uses a safe call because a successful callback may pass a null response
                    // here.
                    if (response?.msg.isNullOrEmpty()) {
                        syncProcessor.trackApiCall(syncKey, null)
                    }
                    listener.onRequestList(pendingSync = sync.syncType)
                }

                override fun onErrorCode(errorMessage: String?, pendingSync: Int?) {
                    syncProcessor.coroutineScope.launch {
                        Log.logDebug("DocScanSync", "API CALL : createOrUpdatePageImage, REQUEST ID : $requestId, ERROR : $errorMessage")
                    }
                    listener.onErrorCode(errorMessage, sync.syncType)
                    syncProcessor.trackApiCall(syncKey, null)
                }
            }

            val imageBody = RequestBody.create(
                convertedPageImage.mimeType?.toMediaTypeOrNull(),
                File(convertedPageImage.filePath!!)
            )
            val formData = HashMap<String, RequestBody>()
            formData["attachment\"; filename=\"" + SyncExecutor.formatFileName(convertedPageImage.fileName!!)] =
                imageBody

            var apiCall: Call<PageResponse>? = null
            val api = executor.getApiClient().getSyncApi(userDetails, requestId)
            if (api != null) {
                apiCall = api.addPageWithImageType(
                    remoteDocFileId,
                    remotePageFileId,
                    convertedPageImage.imageType!!,
                    formData
                )
            }
            apiCall?.enqueue(PageCallback(callListener))

            // Registered after enqueueing. The key is cleared only by onErrorCode, or by
            // onRequestList when the response has no message.
            syncProcessor.trackApiCall(syncKey, apiCall as Call<*>)
        }
    }

}
