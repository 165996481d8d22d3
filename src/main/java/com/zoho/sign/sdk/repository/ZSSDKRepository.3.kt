package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.attachment.viewmodel.ZSSDKAttachmentDownloadProgressListener
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hasFormulaOrVisibilityFields
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.asUploadDocumentDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateOrUpdateOthersSignRequestPostParamProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Repository over the Sign API. Each call returns Success or Failure instead of throwing, except
 * where noted in downloadGuestAttachment.
 */
class ZSSDKRepository(private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase) : KoinComponent {

    /**
     * Resolved from Koin when the repository is constructed, so both must be registered before it
     * is created.
     */
    private val zssdkUtil: ZSSDKUtil = get()
    private val jsonUtil : JsonUtil = get()


    // The auth token is fetched first; any status other than "success" is returned as a failure.
    suspend fun saveRequest(requestId : String, uploadDocumentModels : ArrayList<UploadDocumentDomain>, subject : String, description : String, expiration : Int, send : Boolean, createdBy : String, createdByName : String, reminderPeriod : String, reminderEvery : String, verifyRecipient : Boolean, notes : String, iosDocNetworks : List<IosDocNetwork>?, signRequestsModel : ArrayList<SignRequestsDomain>) : ZSSDKNetworkResponse = zssdkUtil.fetchAuthToken().let { authStatus ->
        if(authStatus == "success"){
            try {
                val others = CreateOrUpdateOthersSignRequestPostParamProvider.getPostQueryParams(uploadDocumentModels,subject,description,expiration,send,createdBy,createdByName,reminderPeriod,reminderEvery,verifyRecipient,notes,iosDocNetworks,signRequestsModel)
                val requestResponseWrapper = NetworkProvider.signApiService.updateRequestDetails(requestId, others, zssdkUtil.clientCallback.redirectUri)
                val successResponse = requestResponseWrapper.response.isSuccessful
                val signResponse = requestResponseWrapper.response
                val errorResponseBody = requestResponseWrapper.errorBody
                val signResponseBody = requestResponseWrapper.body
                // Success needs both a 2xx response and a body status of "success". A 2xx with any
                // other status, or with no body, goes to the else branch.
                if (successResponse && signResponseBody?.status.getStringOrDefault("") == "success") {

                    signResponseBody?.let { responseBody ->
                        Success(
                            responseBody.asDomainModel(),
                            message = responseBody.message.getStringOrDefault("")
                        )
                    } ?: Failure(
                        toFailureException(
                            this@ZSSDKRepository,
                            errorResponseBody,
                            signResponseBody?.message.nonBlankOrDefault(signResponse.message),
                            signResponse.code.getIntOrDefault(signResponseBody?.errorCode)
                        )
                    )

                } else {
                    // The body's message is used unless it is blank, in which case the HTTP status
                    // message is used instead.
                    Failure(
                        toFailureException(
                            this,
                            errorResponseBody,
                            signResponseBody?.message.nonBlankOrDefault(signResponse.message),
                            signResponse.code.getIntOrDefault(signResponseBody?.errorCode)
                        )
                    )
                }
            }
            catch(e: Exception){
                // Any exception is turned into a Failure here instead of escaping. This includes
                // errors from building the post params and the network call.
                Failure(jsonUtil.constructSignSDKException(e))
            }
        }else{
            // On auth failure the returned status string itself becomes the error message.
            Failure(ZSSDKFailureException(errorMessage = authStatus))
        }
    }


    /**
     * Unlike the other calls, this one fetches no auth token and has no try/catch, so exceptions
     * from the download propagate to the caller.
     */
    fun downloadGuestAttachment(requestId: String, actionId: String, attachmentId: String, progressListener: ZSSDKAttachmentDownloadProgressListener) : ZSSDKNetworkResponse{

        val networkResponseWrapper = NetworkProvider.getGuestDownloadApiService(progressListener).downloadGuestAttachmentPdf(requestId = requestId,actionId = actionId,signDocId = attachmentId)
        val isSuccessfulResponse = networkResponseWrapper.response.isSuccessful
        val response = networkResponseWrapper.response
        val errorBody = networkResponseWrapper.errorBody
        return if (isSuccessfulResponse) {
            val body = networkResponseWrapper.body
            if (body != null) {
                zssdkUtil.downloadDocumentPdf(
                    requestId,
                    attachmentId,
                    "",
                    body
                ).run {
                    // downloadDocumentPdf returns a pair whose second value is the status; the
                    // success result pairs attachmentId with its first value.
                    if (second == "success") {
                        Success(
                            Pair(
                                attachmentId,
                                first
                            )
                        )
                    } else {
                        // A failed save is reported with code 21, and the returned status becomes
                        // the message.
                        Failure(
                            ZSSDKFailureException(
                                code = 21,
                                errorMessage = second as String
                            )
                        )
                    }
                }
            } else {
                // A 2xx with an empty body is still a failure and is built from the HTTP message
                // and code.
                Failure(
                    createFailureException(
                        errorBody, response.message, response.code, false
                    )
                )
            }
        } else {
            Failure(
                createFailureException(
                    errorBody, response.message, response.code, false
                )
            )
        }
    }

    //Request details
    suspend fun getRequestDetails(requestId: String, persistsToDatabase : Boolean) : ZSSDKNetworkResponse = zssdkUtil.fetchAuthToken().let { authStatus ->
        if(authStatus == "success"){
            try {
                val requestResponseWrapper = NetworkProvider.signApiService.fetchRequestDetails(requestId,redirectUrl = zssdkUtil.clientCallback.redirectUri)
                val successResponse = requestResponseWrapper.response.isSuccessful
                val signResponse = requestResponseWrapper.response
                val errorResponseBody = requestResponseWrapper.errorBody
                val signResponseBody = requestResponseWrapper.body
                if (successResponse && signResponseBody?.status.getStringOrDefault("") == "success") {

                    signResponseBody?.let { responseBody ->
                        if(persistsToDatabase) {
                            // In persisting mode an empty document list only skips the insert.
                            // Missing documents or recipients are not rejected.
                            if (!responseBody.documentDetails?.documentList.isNullOrEmpty()) {
                                // documentDetails is known non-null here because isNullOrEmpty
                                // returned false.
                                zsSdkInMemoryDatabase.getUploadDocumentDao().insertAll(responseBody.documentDetails.documentList.asUploadDocumentDatabaseModel())
                            }

                        }else{

                            // Without persistence, a request with no documents fails with code 17.
                            if (responseBody.documentDetails?.documentList.isNullOrEmpty()) {
                                throw ZSSDKFailureException(17, zssdkUtil.getStringResource(
                                    R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message))
                            }

                            // Reached only when the document list was non-empty, so
                            // documentDetails is non-null. No recipients fails with code 18.
                            if (responseBody.documentDetails.actions.isNullOrEmpty()) {
                                throw ZSSDKFailureException(18, zssdkUtil.getStringResource(
                                    R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message))
                            }

                        }

                        val data = responseBody.asDomainModel()
                        // This check runs in both modes and after the database insert. A persisted
                        // request can therefore still come back as Failure with code 25, and its
                        // documents stay stored. Completed requests skip the check.
                        if(hasFormulaOrVisibilityFields(data.actions) && data.requestStatus != RequestStatus.COMPLETED.status){
                            throw ZSSDKFailureException(25, zssdkUtil.getStringResource(
                                R.string.zsign_sdk_un_supported_document_note))
                        }
                        else
                        Success(
                            data,
                            message = responseBody.message.getStringOrDefault("")
                        )
                    } ?: Failure(
                        toFailureException(
                            this@ZSSDKRepository,
                            errorResponseBody,
                            signResponseBody?.message.nonBlankOrDefault(signResponse.message),
                            signResponse.code.getIntOrDefault(signResponseBody?.errorCode)
                        )
                    )


                } else {
                    Failure(
                        toFailureException(
                            this,
                            errorResponseBody,
                            signResponseBody?.message.nonBlankOrDefault(signResponse.message),
                            signResponse.code.getIntOrDefault(signResponseBody?.errorCode)
                        )
                    )
                }

            }
            catch(e: Exception){
                // This also catches the codes 17, 18 and 25 thrown above, so they reach callers as
                // a Failure.
                Failure(jsonUtil.constructSignSDKException(e))
            }
        }else{
            Failure(ZSSDKFailureException(errorMessage = authStatus))
        }
    }
}
