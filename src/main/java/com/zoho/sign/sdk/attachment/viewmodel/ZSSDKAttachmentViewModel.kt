/*
 * Manages attachments for a signing request: it uploads files for a guest or a host, downloads a
 * document for a guest, host or owner, deletes server attachments and keeps local attachment rows
 * in sync through the shared repository. loadIntentExtras must run first, because the request,
 * action and field ids it stores are sent with every upload, delete and row insert. Work runs in
 * viewModelScope and reports back through LiveData. Upload results go to one state, download
 * status to a single-shot event and delete status to another state, each tagged with an api name
 * so observers can tell the calls apart.
 */
package com.zoho.sign.sdk.attachment.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.attachment.fragment.ViewModelInitializer
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import com.zoho.sign.sdk.attachment.viewmodel.insertDocument as insertDocumentRow

internal class ZSSDKAttachmentViewModel : ViewModel() {

    /**
     * Sends the part to the host upload endpoint with the stored ids, and getStringOrDefault
     * replaces a missing id. The result is tagged with apiName. A failure also carries the stored
     * row for uploadId so the observer can find the row that failed. The default viewModelScope
     * dispatcher is the main thread, so assigning .value here is allowed.
     */
    fun uploadHostAttachment(
        userPassword: String?,
        data: MultipartBody.Part,
        callback: ZSSDKUploadProgressListener,
        uploadId: String,
        apiName: String
    ){
        // The upload runs in viewModelScope, so it is cancelled when this view model is cleared
        // and no state is posted afterwards. The job is kept so a row's cancel can stop it.
        uploadAttachmentJob = viewModelScope.launch {
            val result = zssdkRepository.uploadHostAttachmentToServer(
                requestId.getStringOrDefault(),
                actionId.getStringOrDefault(),
                fieldId.getStringOrDefault(),
                userPassword,
                data,
                callback,
                uploadId
            )
            when(result){
                is Success ->{
                    _uploadAttachmentNetworkState.value = NetworkState.success(result.message, apiName)
                }
                is Failure ->{
                    _uploadAttachmentNetworkState.value = NetworkState.error(
                        result.e,
                        apiName,
                        zssdkRepository.getAttachmentModel(uploadId)
                    )
                }
            }
        }
    }

    /**
     * Guest counterpart of uploadHostAttachment: the same ids, result tagging and failure row, but
     * it calls the guest upload endpoint.
     */
    fun uploadGuestAttachment(
        userPassword: String?,
        data: MultipartBody.Part,
        callback: ZSSDKUploadProgressListener,
        uploadId: String,
        apiName: String
    ){
        uploadAttachmentJob = viewModelScope.launch {
            val result = zssdkRepository.uploadGuestAttachmentToServer(
                requestId.getStringOrDefault(),
                actionId.getStringOrDefault(),
                fieldId.getStringOrDefault(),
                userPassword,
                data,
                callback,
                uploadId
            )
            when(result){
                is Success ->{
                    _uploadAttachmentNetworkState.value = NetworkState.success(result.message, apiName)
                }
                is Failure ->{
                    _uploadAttachmentNetworkState.value = NetworkState.error(
                        result.e,
                        apiName,
                        zssdkRepository.getAttachmentModel(uploadId)
                    )
                }
            }
        }
    }

    /**
     * Fire-and-forget: nothing reports when the row has been removed.
     */
    fun removeUploadedAttachmentFromDB(attachmentId: String){
        viewModelScope.launch {
            zssdkRepository.removeUploadedAttachmentFromDB(attachmentId)
        }
    }

    companion object {

        const val PDF = "pdf"
    
    }


    /**
     * Stays null until loadIntentExtras runs; the calls below turn null into a default string
     * instead of failing.
     */
    internal var requestId: String? = null
    internal var actionId: String? = null
    /**
     * When set, insertDocument stores rows under a combined "actionId|fieldId" key instead of the
     * row's own field id.
     */
    private var fieldId: String? = null
    private var isHost: Boolean = false
    private var isOwner: Boolean = false
    private var totalPages: Int = 0
    private var currentPage: Int = 0
    private var totalFilesCount: Int = 0
    /**
     * Running total that each successful server delete lowers by the removed file's size.
     */
    private var totalFileSizeInMB: Float = 0.0f
    /**
     * Read together with isFromTemplate by canRemoveAttachment to decide whether rows may be
     * removed.
     */
    private var requestStatus: String = ""
    private var isFromTemplate = false
    private var attachmentId = ""
    /**
     * Set by markDownloadFinished. updateDownloadProgress uses it to ignore late progress
     * callbacks.
     */
    private var isDownloadFinished = false
    private var isSigned = false
    private var attachmentName = ""
    private var currentDownloadAttachment: DomainAttachmentModel? = null
    /**
     * Progress that has been added to when a file reaches 100. resetTotalDownloadPercentage starts
     * a new download at zero.
     */
    private var totalDownloadPercentage = 0

    internal val zssdkUtil = ZSSDKUtil.getInstance()
    internal val zssdkRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    /**
     * Holds only the latest upload, because each upload call overwrites it.
     */
    private var uploadAttachmentJob: Job? = null
    private val _uploadAttachmentNetworkState = MutableLiveData<NetworkState>()
    private val _networkState = MutableLiveData<NetworkState>()
    /**
     * Posted from updateDownloadProgress with postValue, so progress callbacks may arrive on any
     * thread.
     */
    private val downloadProgressPercentage = SingleLiveEvent<Int>()
    internal val downloaderNetworkState = SingleLiveEvent<NetworkState>()
    private var isDeleting = false

    fun setTotalFileSizeInMB(size: Float) {
        totalFileSizeInMB = size
    }

    fun setTotalFilesCount(count: Int) {
        totalFilesCount = count
    }

    /**
     * The value is multiplied by 100 before dividing so the Long arithmetic keeps precision. For
     * example, 512 of 2048 bytes gives 51200 / 2048 = 25.
     */
    fun updateUploadProgress(progress: Long, size: Long, uploadId: String) {
        val percentage = ((progress * 100) / size).toInt()
        zssdkRepository.updateAttachmentProgress(percentage, uploadId)
    }

    /**
     * Missing extras fall back to null ids, false flags and a count of 0.
     */
    fun loadIntentExtras(intent: Intent) {
        requestId = intent.getStringExtra("request_id")
        actionId = intent.getStringExtra("action_id")
        fieldId = intent.getStringExtra("field_id")
        isHost = intent.getBooleanExtra("is_host", false)
        isOwner = intent.getBooleanExtra("is_owner", false)
        isSigned = intent.getBooleanExtra("is_signed", false)
        totalFilesCount = intent.getIntExtra("uploaded_attachment_count", 0)
    }

    /**
     * Returns whether the repository still reports attachments in the uploading state.
     */
    fun isRepositoryReady() = zssdkRepository.hasUploadingAttachments()

    /**
     * finish runs inside the coroutine, so it is called only after the unuploaded rows have been
     * removed.
     */
    fun deleteUnUploadedAttachments(finish: ViewModelInitializer) {
        viewModelScope.launch {
            zssdkRepository.removeUnUploadedAttachmentFromDB()
            finish()
        }
    }

    /**
     * A template page always allows removal. A created request blocks it for the five listed final
     * or active statuses, and any other status, including the empty default, allows it.
     */
    fun canRemoveAttachment(): Boolean {
        if (isFromTemplate) { // Check if the request template is in template page or created request page
            return true
        } else {
            return when (requestStatus) {
                RequestStatus.COMPLETED.status -> false
                RequestStatus.IN_PROGRESS.status -> false
                RequestStatus.RECALLED.status -> false
                RequestStatus.EXPIRED.status -> false
                RequestStatus.DECLINED.status -> false
                else -> true
            }
        }
    }

    /**
     * A null part is ignored. LOADING is set before the upload is launched, so observers see
     * loading before any result. No password is sent.
     */
    fun uploadGuestAttachment(part: MultipartBody.Part?, callback: ZSSDKAttachmentActivity, uploadId: String, documentId: String?) {
        if (part == null) return
        _uploadAttachmentNetworkState.value = NetworkState.LOADING
        uploadGuestAttachment(null, part, callback, uploadId, "upload_guest_attachment")
    }

    /**
     * Host version of the overload above: it ignores a null part, sets LOADING first and then
     * uploads without a password.
     */
    fun uploadHostAttachment(part: MultipartBody.Part?, callback: ZSSDKAttachmentActivity, uploadId: String, documentId: String?) {
        if (part == null) return
        _uploadAttachmentNetworkState.value = NetworkState.LOADING
        uploadHostAttachment(null, part, callback, uploadId, "upload_host_attachment")
    }

    /**
     * Runs on the IO dispatcher. For actionId "a1" and fieldId "f9", the stored row gets fieldId
     * "a1|f9".
     */
    fun insertDocument(uploadDocument: DomainAttachmentModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val document = if (fieldId != null) {
                uploadDocument.copy(fieldId = StringBuilder().append(actionId).append("|").append(fieldId).toString())
            } else uploadDocument
            // The aliased package-level insertDocument is called here; calling this member by the
            // same name would recurse.
            insertDocumentRow(document)
        }
    }

    /**
     * A zero max returns early, which avoids dividing by zero. Once a download is marked finished,
     * later callbacks are dropped unless the running total is still 0 and the progress is not 100,
     * in which case the finished flag is cleared and counting continues.
     */
    fun updateDownloadProgress(currentProgress: Int, maxProgress: Int) {
        if (maxProgress == 0)
            return
        try {
            if (isDownloadFinished) {
                if (totalDownloadPercentage != 0 || currentProgress == 100) {
                    return
                } else {
                    isDownloadFinished = false
                }
            }
            if (totalDownloadPercentage <= 100) {
                val percentage = (currentProgress / maxProgress)
                // Only a completed file (100) is added to the running total. Partial progress is
                // shown on top of the total without being stored.
                if (currentProgress == 100) {
                    totalDownloadPercentage += percentage
                    downloadProgressPercentage.postValue(totalDownloadPercentage)
                } else {
                    downloadProgressPercentage.postValue(totalDownloadPercentage + percentage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the target attachment and resets the page counter. It then branches on role: a guest
     * is neither host nor owner, a host that is not the owner takes the host path, and every other
     * case, including host and owner together, takes the owner path. Each branch reports no
     * network or, for an empty page list, error code 17 with the not-found message, and otherwise
     * sets loading before starting the download on IO.
     */
    fun downloadAttachment(attachment: DomainAttachmentModel, documentsPageModel: ArrayList<DocumentPageModel>, loadingMessage: String) {
        attachmentId = attachment.attachmentId
        attachmentName = attachment.attachmentName
        currentPage = 0
        totalPages = attachment.totalPages
        when {
            !isHost && !isOwner -> {
                if (!isNetworkAvailable()) {
                    downloaderNetworkState.value = NetworkState.NO_INTERNET
                } else {
                    if (documentsPageModel.isEmpty()) {
                        downloaderNetworkState.value = NetworkState.error(ZSSDKFailureException(17, zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)), "download_guest_attachment")
                        return
                    }
                    downloaderNetworkState.value = NetworkState.loading(loadingMessage, "download_guest_attachment")
                    NetworkProvider.clearDownloadNetwork()
                    val params = HashMap<String, ArrayList<PagePositionModel>>()
                    viewModelScope.launch(Dispatchers.IO) {
                        downloadGuestAttachment(documentsPageModel, params, "download_guest_attachment")
                    }
                }
            }
            isHost && !isOwner -> {
                if (!isNetworkAvailable()) {
                    downloaderNetworkState.value = NetworkState.NO_INTERNET
                } else {
                    if (documentsPageModel.isEmpty()) {
                        downloaderNetworkState.value = NetworkState.error(ZSSDKFailureException(17, zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)), "download_host_attachment")
                        return
                    }
                    downloaderNetworkState.value = NetworkState.loading(loadingMessage, "download_host_attachment")
                    val params = HashMap<String, ArrayList<PagePositionModel>>()
                    viewModelScope.launch(Dispatchers.IO) {
                        downloadHostAttachment(this, documentsPageModel, params, "download_host_attachment")
                    }
                }
            }
            else -> {
                if (!isNetworkAvailable()) {
                    downloaderNetworkState.value = NetworkState.NO_INTERNET
                } else {
                    if (documentsPageModel.isEmpty()) {
                        downloaderNetworkState.value = NetworkState.error(ZSSDKFailureException(17, zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)), "download_owner_attachment")
                        return
                    }
                    downloaderNetworkState.value = NetworkState.loading(loadingMessage, "download_owner_attachment")
                    NetworkProvider.clearDownloadNetwork()
                    val params = HashMap<String, ArrayList<PagePositionModel>>()
                    viewModelScope.launch(Dispatchers.IO) {
                        downloadOwnerAttachment(this, documentsPageModel, params, "download_owner_attachment")
                    }
                }
            }
        }
    }

    /**
     * Loading is set directly on the calling thread. The result comes back on IO, so it is
     * published with postValue.
     */
    fun deleteGuestAttachment(attachmentSize: Long, attachmentId: String) {
        _networkState.value = NetworkState.loading(zssdkUtil.getStringResource(R.string.zsign_sdk_deleting_document_dialog_message), "delete_guest_attachment")
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = zssdkRepository.deleteGuestAttachmentFromServer(requestId.getStringOrDefault(""), actionId.getStringOrDefault(""), attachmentId)) {
                is Success -> {
                    // The size is given in bytes and converted so it matches the megabyte total.
                    totalFileSizeInMB -= attachmentSize.bytesToMegabytes()
                    _networkState.postValue(NetworkState.success(response.message, "delete_guest_attachment"))
                }
                is Failure -> {
                    _networkState.postValue(NetworkState.error(response.e, "delete_guest_attachment"))
                }
            }
        }
    }

    /**
     * Host counterpart of deleteGuestAttachment: it uses the same loading, postValue and size
     * bookkeeping but calls the host delete endpoint.
     */
    fun deleteHostAttachment(attachmentSize: Long, attachmentId: String) {
        _networkState.value = NetworkState.loading(zssdkUtil.getStringResource(R.string.zsign_sdk_deleting_document_dialog_message), "delete_host_attachment")
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = zssdkRepository.deleteHostAttachmentFromServer(requestId.getStringOrDefault(""), actionId.getStringOrDefault(""), attachmentId)) {
                is Success -> {
                    totalFileSizeInMB -= attachmentSize.bytesToMegabytes()
                    _networkState.postValue(NetworkState.success(response.message, "delete_host_attachment"))
                }
                is Failure -> {
                    _networkState.postValue(NetworkState.error(response.e, "delete_host_attachment"))
                }
            }
        }
    }

    fun setCurrentDownloadAttachment(downloadAttachment: DomainAttachmentModel?) {
        currentDownloadAttachment = downloadAttachment
    }

    fun getRepositoryFlow() = zssdkRepository.observeAttachments()

    fun markAsDeleting(){
        isDeleting = true
    }

    fun markDownloadFinished() {
        isDownloadFinished = true
    }

    fun resetTotalDownloadPercentage() {
        totalDownloadPercentage = 0
    }

    /**
     * Keeps the password on the stored row and marks it RETRY, so the list observer uploads the
     * protected file again with it.
     */
    fun setAttachmentPasswordToUri(uri: Uri?, password: String, localId: String?) {
        // Returns quietly when localId is null or no stored row matches it. A null uri keeps the
        // row's existing uriString.
        val attachment = zssdkRepository.getAttachmentModel(localId ?: return) ?: return
        insertDocument(
            attachment.copy(
                password = password,
                uriString = uri?.toString() ?: attachment.uriString,
                status = DocumentUploadStatus.RETRY.status
            )
        )
    }

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    public fun getUploadAttachmentNetworkState() = _uploadAttachmentNetworkState
    fun getZssdkUtil() = zssdkUtil
    fun getUploadAttachmentJob() = uploadAttachmentJob
    fun getNetworkState(): LiveData<NetworkState> = _networkState
    fun getRequestId() = requestId
    fun getActionId() = actionId
    fun isOwner() = isOwner
    fun isHost() = isHost
    /** Guest when neither host nor owner, the same rule downloadAttachment uses. */
    fun isGuest() = !isHost && !isOwner
    fun isSigned() = isSigned
    fun getTotalPages() = totalPages
    fun getTotalFilesCount() = totalFilesCount
    fun isDeleting() = isDeleting
    fun getTotalFileSizeInMB() = totalFileSizeInMB
    fun getCurrentDownloadAttachment() = currentDownloadAttachment
    fun getAttachmentId() = attachmentId
    fun getAttachmentName() = attachmentName

}
