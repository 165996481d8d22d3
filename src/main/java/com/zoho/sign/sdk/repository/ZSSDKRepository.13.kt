package com.zoho.sign.sdk.repository

import androidx.lifecycle.n0_2
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.database.asDomainSendingOptions
import com.zoho.sign.sdk.database.toDomainRequestFolders
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.asDomainModel
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZSSDKRepository(
    private val zssdkDatabase: ZSSDKDatabase,
    private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
    private val zssdkUtil: ZSSDKUtil
) {

    suspend fun fetchPendingDocuments(sortBy: String?, searchQuery: String?): Any? {
        // The "1" and "DESC" arguments are fixed; only the sort key and search query come from the
        // caller.
        return withContext(Dispatchers.IO, fetchPendingDocumentsBlock("1", "DESC", sortBy, searchQuery))
    }

    // The size of the new upload plus all uploaded documents must stay within 40 MB.
    fun isUploadSizeExceeded(uploadSize: Long): Boolean {
        // Only rows in the UPLOADED or NEWLY_UPLOADED status count toward the limit, and a null
        // result counts as zero.
        val sizes = zsSdkInMemoryDatabase.getUploadDocumentDao().getSizesByStatuses(listOf(DocumentUploadStatus.UPLOADED.status, DocumentUploadStatus.NEWLY_UPLOADED.status))
        val totalSize = uploadSize + (sizes?.sumOf { it } ?: 0L)
        val sizeInMB = totalSize.bytesToMegabytes()
        // Only totals above 40 return true, so a total that converts to exactly 40 is still
        // accepted; for example, 38 MB already uploaded plus a 3 MB file gives 41 and is rejected.
        if (sizeInMB > 40) {
            return true
        }
        return false
    }
    
    suspend fun updateSendingOptionsSettings(domainSendingOptions: DomainSendingOptions?): Any? {
        return withContext(Dispatchers.IO, updateSendingOptionsSettingsBlock(domainSendingOptions))
    }

    suspend fun fetchRequestFolders(status: Int, byPassCache: Boolean, queryParams: Map<String, String>?): Any? {
        // The block runs on Dispatchers.IO, so its work stays off the caller's thread; the cache
        // bypass flag is passed through unchanged.
        return withContext(Dispatchers.IO, fetchRequestFoldersBlock(status, queryParams, byPassCache))
    }

    suspend fun isTrustedRequester(requesterEmail: String?): Any? {
        // Any auth result other than "success" is returned as the failure message, and no request
        // is sent.
        val authResult = zssdkUtil.fetchAuthToken()
        if (authResult != "success") {
            return Failure(ZSSDKFailureException(message = authResult))
        } else {
            val result = NetworkProvider.getSignApiService().checkTrustedRequester(requesterEmail, zssdkUtil.getClientCallback().getRedirectUri())
            // Both the HTTP result and the body status must succeed; an HTTP success whose status
            // is anything other than "success" falls through to the default failure.
            if (result.rawResponse.isSuccessful && result.data?.status.getStringOrDefault("") == "success") {
                return result.data?.let {
                    val trustedRequesterSettings = it.trustRequesterSettings
                    // A missing settings object or flag reads as false, so the result then carries
                    // no warning.
                    Success(trustedRequesterSettings?.showWarning.booleanOrFalse(), message = it.message.getStringOrDefault(""))
                } ?: Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            } else {
                return Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            }
        }
    }

    fun updateAttachmentProgress(progress: Int, localId: String){
        val attachment = zsSdkInMemoryDatabase.getZSSDKAttachmentDao().findById(localId)
        // An unknown localId is ignored without error, so progress for a removed attachment is
        // dropped.
        if (attachment == null) return
        attachment.progress = progress
        zsSdkInMemoryDatabase.getZSSDKAttachmentDao().update(attachment)
    }

    suspend fun fetchRequestTypes(): Any? {
        return withContext(Dispatchers.IO, fetchRequestTypesBlock())
    }

    /**
     * This is not a suspending call and runs on whatever thread calls it.
     */
    fun getUploadDocuments(): List<DatabaseUploadDocumentModel> {
        return zsSdkInMemoryDatabase.getUploadDocumentDao().getAll()
    }

    suspend fun updateUploadedAttachmentStatus(status: String?, id: String?){
        withContext(Dispatchers.IO, updateUploadedAttachmentStatusBlock(status, id))
    }

    fun getSendingOptions(): DomainSendingOptions?{
        return zssdkDatabase.getUserSettingsDao().getSettings().asDomainSendingOptions()
    }

    fun observeUser() = zssdkDatabase.getUserDao().observe()
    
    suspend fun updateUploadedDocument(status: String?, domainUploadDocumentModel: DomainUploadDocumentModel?) {
        withContext(Dispatchers.IO, updateUploadedDocumentModelBlock(status, domainUploadDocumentModel))
    }

    suspend fun fetchSentDocumentDetail(requestId: String?): Any {
        val authResult = zssdkUtil.fetchAuthToken()
        if (authResult != "success") {
            return Failure(ZSSDKFailureException(message = authResult))
        } else {
            // A null requestId is sent as an empty string rather than rejected here.
            val result = NetworkProvider.getSignApiService().getRequestDetails(
                requestId.getStringOrDefault(""),
                zssdkUtil.getClientCallback().getRedirectUri()
            )

            if (result.rawResponse.isSuccessful && result.data?.status.getStringOrDefault("") == "success") {
                return result.data?.let {
                    // The document list is checked before the actions, so a response with neither
                    // reports code 17, not 18.
                    if (!it.documentDetails?.documentList.isNullOrEmpty()) {
                        if (!it.documentDetails?.actions.isNullOrEmpty()) {
                            Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                        } else {
                            Failure(
                                ZSSDKFailureException(18, message = zssdkUtil.getStringResource(
                                    R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message))
                            )
                        }
                    } else {
                        Failure(
                            ZSSDKFailureException(17, message = zssdkUtil.getStringResource(
                                R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message))
                        )
                    }
                } ?: Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            } else {
                return Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            }
        }
    }

    fun getRequestFolders(): ArrayList<DomainRequestFolder>{
        return zssdkDatabase.getRequestFolderDao().getAll().toDomainRequestFolders()
    }

    /**
     * This overload updates by request, attachment and local ids; the one above takes a status and
     * a whole model.
     */
    suspend fun updateUploadedDocument(requestId: String?, attachmentId: String?, localId: String?) {
        withContext(Dispatchers.IO, updateUploadedDocumentBlock(requestId ,attachmentId, localId))
    }

    suspend fun fetchSignUsers(searchKey: String?): Any {
        val authResult = zssdkUtil.fetchAuthToken()

        if (authResult != "success") {
            return Failure(ZSSDKFailureException(message = authResult))
        } else {
            val queryParams = UserContactsQueryParamProvider.getQueryParams(searchKey)
            val result = NetworkProvider.getSignApiService().getSignHostContacts(
                queryParams,
                zssdkUtil.getClientCallback().getRedirectUri()
            )

            if (result.rawResponse.isSuccessful && result.data?.status.getStringOrDefault("") == "success") {
                return result.data?.let {
                    Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                } ?: run {
                    Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
                }
            } else {
                return Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            }
        }
    }

    fun observeRequestFolders() = n0_2.a(zssdkDatabase.getRequestFolderDao().observeAll()) { folders -> folders.toDomainRequestFolders() }

    fun updateUploadedDocumentProgress(progress: Int, localId: String){
        val document = zsSdkInMemoryDatabase.getUploadDocumentDao().findById(localId)
        // An unknown localId is ignored without error, so progress for a removed document is
        // dropped.
        if (document == null) return
        document.progress = progress
        zsSdkInMemoryDatabase.getUploadDocumentDao().update(document)
    }

}
