package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getAppFilesPath
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.deleteRecursively
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainUploadModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.rest.ZSSDKRestService
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.io.File

/**
 * The single source of truth for data manipulation in all entities.
 */
class ZSSDKRepository(private val zssdkDatabase: ZSSDKDatabase,
                      private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
                      private val zssdkUtil: ZSSDKUtil) {

    suspend fun replaceDocument(
        requestId: String,
        actionId: String,
        documentId: String,
        entityId: String,
        attachment: MultipartBody.Part,
        uploadKey:String,
        overwrite:Boolean,
        uploadProgressListener: ZSSDKUploadProgressListener): Any {

        // Marked as uploading before anything else; each failure path below replaces this status,
        // except error 4018, which leaves it as uploading.
        updateUploadStatus(uploadKey,DocumentUploadStatus.UPLOADING.status,"")
        NetworkProvider.clearUploadNetwork()
        val authenticationResponse = zssdkUtil.fetchAuthToken()
        // fetchAuthToken returns "success" or an error text, and that text becomes both the stored
        // status message and the failure message.
        if (authenticationResponse != "success"){
            updateUploadStatus(uploadKey,DocumentUploadStatus.FAILURE.status,authenticationResponse)
            return Failure(
                ZSSDKFailureException(
                    localizedMessage = authenticationResponse,
                    shouldShowError = true
                ))
        }

        // The service is fetched after the clear above and is tied to this call's progress
        // listener and upload key.
        val signApiService: ZSSDKRestService =
            NetworkProvider.getUploadSignApiService(uploadProgressListener,uploadKey)

        val responseDeferred = signApiService.replaceRequestDocument(
                requestId,
                actionId,
                documentId,
                entityId,
                attachment,
                overwrite,
                zssdkUtil.getClientCallback().getRedirectUri())

        // Success needs both a 2xx HTTP response and a body whose status is "success"; a 2xx with
        // any other status goes to the failure branch.
        return when (responseDeferred.raw().isSuccessful && responseDeferred.body()?.status == "success") {
            true -> {
                responseDeferred.body()?.let{val newDocument = it.asDomainUploadModel()
                // An oversized document is not stored, but it is still returned alongside the
                // failure.
                if (isFileSizeExceeded(newDocument.documentSize)) {
                    updateUploadStatus(uploadKey,DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status,"")
                    // The uploaded document travels with the failure
                    return Failure(
                        ZSSDKFailureException(
                            99,
                            zssdkUtil.getStringResource(R.string.zsign_sdk_file_size_error)
                        ),
                        newDocument
                    )
                } else {
                    storeUploadedDocument(uploadKey,it.asDomainUploadModel())
                    return Success(newDocument, message = getStringOrDefault(it.message, ""))
                }  } ?: run {
                    updateUploadStatus(uploadKey,DocumentUploadStatus.FAILURE.status,"")
                    //todo change the message to the specific operation
                    val errorBody = responseDeferred.errorBody()
                    val formattedMessage = responseDeferred.body()?.message.formatResponseMessage(responseDeferred.raw())
                    val failureException = responseDeferred.raw().createFailureException(responseDeferred.body()?.errorCode,this,errorBody,formattedMessage)
                    Failure(failureException)
                }
            }
            false -> {
                val formattedMessage = responseDeferred.body()?.message.formatResponseMessage(responseDeferred.raw())
            val networkErrorCode = getIntOrDefault(responseDeferred.raw().code(),responseDeferred.body()?.errorCode)
            val failureException = createNetworkFailureException(responseDeferred.errorBody(),formattedMessage,networkErrorCode,true)

                // Error code 4018 leaves the upload status unchanged
                if(failureException.errorCode != 4018) {
                    // Code 9018 stores the file-size text as the status message; every other code
                    // stores an empty message.
                    updateUploadStatus(uploadKey, failureException.errorCode.getUploadStatusForCode(), failureException.errorCode.let{ if(it== 9018) zssdkUtil.getStringResource(
                        R.string.zsign_sdk_upload_file_size_exceeds_error_text) else "" }
                    )
                }
                Failure(failureException)
            }
        }
    }

    suspend fun deleteAllAttachments() {
        // Clearing every table blocks, so it runs on the IO dispatcher and not on the caller's
        // thread.
        withContext(Dispatchers.IO) {
            zsSdkInMemoryDatabase.clearAllTables()
        }
    }

    suspend fun getCurrentUserDetails(zuid:String):Any{
        val authenticationResponse = zssdkUtil.fetchAuthToken()
        if(authenticationResponse !="success")
            return Failure(
                ZSSDKFailureException(
                    localizedMessage = authenticationResponse
                )
            )
        val signApiService = NetworkProvider.getSignApiService()
        val responseDeferred = signApiService.getCurrentUser(zuid,true)
        val rawResponse = responseDeferred.raw()
        val errorBody = responseDeferred.errorBody()
        return when (rawResponse.isSuccessful && getStringOrDefault(responseDeferred.body()?.status, "") == "success") {
            true -> {
                responseDeferred.body()?.let {
                    val domainUser = it.asDomainModel()
                    // This zuid comes from the response, not from the parameter, and becomes ""
                    // when the response has none.
                    val zuid = getStringOrDefault(domainUser?.zuid, "")
                    val directory = getAppFilesPath(zuid)
                    val fileDirectory = File(directory, "Profile")
                    // Any existing Profile folder is deleted on every successful fetch, before the
                    // new signatures are set, so files from an earlier fetch are not left behind.
                    if (fileDirectory.exists()) {
                        fileDirectory.deleteRecursively()
                    }
                    // Signatures and the database row are written only when the body maps to a
                    // user; otherwise Success is still returned with null data.
                    if (domainUser != null) {
                        zssdkUtil.setUserSignatures(domainUser.userProfile.signature, domainUser.userProfile.initial, domainUser.userProfile.stamp,getStringOrDefault(domainUser.zuid, ""))
                        it.asDatabaseModel()?.let { databaseUser ->
                            zssdkDatabase.getUserDao().insertUser(databaseUser)
                        }
                    }
                    Success(
                        data = it.asDomainModel(),
                        message = getStringOrDefault(it.message, "")
                    )
                } ?: run {
                    val formattedMessage = responseDeferred.body()?.message.formatResponseMessage(rawResponse)
                    val failureException = rawResponse.createFailureException(responseDeferred.body()?.errorCode, this, errorBody,formattedMessage)
                    Failure(failureException)
                }
            }
            false -> {
                val formattedMessage = responseDeferred.body()?.message.formatResponseMessage(rawResponse)
                val failureException = rawResponse.createFailureException(responseDeferred.body()?.errorCode, this, errorBody,formattedMessage)
                Failure(failureException)
            }
        }
    }

    suspend fun replaceOldDocument(uploadId: String, documentId: String) {
        val document_re_upload = zsSdkInMemoryDatabase.getUploadDocumentDao().getUploadDocumentById(uploadId)
        // The re-uploaded entry takes the uploaded status, and the entry stored under documentId
        // is removed, so one entry is left for the document.
        document_re_upload.status = DocumentUploadStatus.UPLOADED.status
        zsSdkInMemoryDatabase.getUploadDocumentDao().deleteUploadDocumentById(documentId)
        zsSdkInMemoryDatabase.getUploadDocumentDao().updateUploadDocument(document_re_upload)
    }
    suspend fun deleteUploadDocumentById(documentId: Int) {
        zsSdkInMemoryDatabase.getUploadDocumentDao().getUploadDocumentsByStatus(documentId)
    }
}
