package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainUploadModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKUtil
import okhttp3.MultipartBody

class ZSSDKRepository(
    private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
    private val zssdkUtil: ZSSDKUtil,
) {

    suspend fun replaceTemplateDocument(
        requestId: String,
        actionId: String,
        docId: String,
        templateId: String,
        part: MultipartBody.Part,
        key: String,
        retainFields: Boolean,
        zsSdkUploadProgressListener: ZSSDKUploadProgressListener
    ): ZSSDKNetworkResponse {
        // The status is set to uploading before the token check, so every later exit overwrites it
        // with a final state.
        updateUploadStatus(key, DocumentUploadStatus.UPLOADING.status, "")
        // This runs before the upload service is requested with this call's listener and key.
        NetworkProvider.clearUploadNetwork()
        val authToken = zssdkUtil.fetchAuthToken()
        // fetchAuthToken returns "success" or an error text, and that text becomes both the stored
        // status message and the exception message.
        if (authToken != "success") {
            updateUploadStatus(key, DocumentUploadStatus.FAILURE.status, authToken)
            return Failure(ZSSDKFailureException(exceptionMessage = authToken, isAuthFailure = true))
        }

                val uploadSignAPIService = NetworkProvider.getUploadSignApiService(
                    zsSdkUploadProgressListener,
                    key
                )
                val networkResponse = uploadSignAPIService.replaceTemplateDocument(
                    requestId,
                    actionId,
                    docId,
                    templateId,
                    part,
                    retainFields,
                    zssdkUtil.getClientCallback().getRedirectUri()
                )
                if (networkResponse.response.isSuccessful) {
                    // A successful HTTP response whose body status is not "success" skips this
                    // block and ends in the generic failure handling below.
                    if (networkResponse.data?.status == "success") {
                        val data = networkResponse.data
                        return if (data != null) {
                            val domainModel = data.asDomainUploadModel()
                            // The size is checked only after the server accepts the file; an
                            // oversized result is not stored, but the model still goes back with
                            // the failure.
                            if (isSizeExceeded(domainModel.documentSize)) {
                                updateUploadStatus(key, DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status, "")
                                val exception = ZSSDKFailureException(
                                    99,
                                    zssdkUtil.getStringResource(
                                        R.string.zsign_sdk_file_size_error
                                    )
                                )
                                Failure(exception, domainModel)
                            } else {
                                insertUploadDocument(key, data.asDomainUploadModel())
                                Success(domainModel, message = data.message.getStringOrDefault(""))
                            }
                        } else {
                            updateUploadStatus(key, DocumentUploadStatus.FAILURE.status, "")
                            val message = networkResponse.data?.message.getStringOrDefault(networkResponse.response.message)
                            val exception = createFailureException(
                                networkResponse.body,
                                message,
                                getIntOrDefault(networkResponse.response.code, networkResponse.data?.errorCode)
                            )
                            Failure(exception)
                        }
                    }
                }
                // Reached for non-2xx responses and for 2xx bodies without a "success" status; the
                // body message is preferred over the HTTP reason phrase.
                val message = networkResponse.data?.message.getStringOrDefault(networkResponse.response.message)
                val exceptionCode = getIntOrDefault(
                    networkResponse.response.code, networkResponse.data?.errorCode
                )
                val exception =
                    createFailureException(networkResponse.body, message, exceptionCode, true)
                // Error 4018 leaves the upload status unchanged
                if (exception.errorCode != 4018) {
                    // The stored status follows the error code, and only 9018 gets the file-size
                    // text.
                    updateUploadStatus(
                        key,
                        getUploadStatusForCode(exception.errorCode),
                        if (exception.errorCode == 9018) {
                            zssdkUtil.getStringResource(R.string.zsign_sdk_upload_file_size_exceeds_error_text)
                        } else {
                            ""
                        }
                    )
                }
                return Failure(exception)
    }

    /**
     * Unlike replaceTemplateDocument, an auth failure here is not flagged with isAuthFailure and
     * no upload status is written.
     */
    suspend fun deleteDocument(docId : String): ZSSDKNetworkResponse {
        val authToken = zssdkUtil.fetchAuthToken()
        if(authToken != "success"){
            return Failure(ZSSDKFailureException(exceptionMessage = authToken))
        }
                val signAPIService =  NetworkProvider.getSignApiService()
                val call = signAPIService.deleteDocument(
                    docId,
                    zssdkUtil.getClientCallback().getRedirectUri()
                )
                // A missing status counts as "" and so is a failure even when the HTTP call
                // succeeded.
                return if(call.response.isSuccessful && call.data?.status.getStringOrDefault("") == "success") {
                    val data = call.data
                    if(data != null) {
                        val uploadDocumentDao = zsSdkInMemoryDatabase.getUploadDocumentDao()
                        uploadDocumentDao.findUploadDocumentById(docId)
                        // The success message is the HTTP reason phrase, not the body message.
                        Success("success", message = call.response.message.getStringOrDefault(""))
                    }else{
                        val message = call.data?.message.getStringOrDefault(call.response.message)
                        val exception = createFailureException(
                            call.body,
                            message,
                            getIntOrDefault(call.response.code, call.data?.errorCode)
                        )
                        Failure(exception)
                    }
                }else{
                    val message = call.data?.message.getStringOrDefault(call.response.message)
                    val exception = createFailureException(
                        call.body,
                        message,
                        getIntOrDefault(call.response.code, call.data?.errorCode)
                    )
                    Failure(exception)
                }
            }


    }
