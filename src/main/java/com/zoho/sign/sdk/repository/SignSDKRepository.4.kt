package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.editor.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Wraps the Sign API calls. Each call fetches an auth token, switches to Dispatchers.IO, and turns
 * every failure into an exception instead of a return value.
 */
internal class SignSDKRepository constructor(
    private val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    suspend fun getTemplateDocumentDetails(
        templateId: String,
        isFromCreate: Boolean
    ): SignSDKResponseWrapper? =
        withContext(Dispatchers.IO) {
            // Every failure, including the SignSDKExceptions thrown below, is caught and passed
            // through jsonUtil.constructSignSDKException before it reaches the caller.
            return@withContext try {
                // A token must be fetched before any request. Any status other than "success" is
                // used as the exception message.
                val authTokenStatus = signSDKUtil.fetchAuthToken()
                if (authTokenStatus != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = authTokenStatus))
                }

                val response = NetworkProvider.getSignApiService().getTemplateDetails(
                    templateId
                ).await()

                // Success needs both an HTTP success code and a body status of "success"; anything
                // else goes to the error branch.
                if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                    response.body()?.let { templateDetailsResponse ->

                        if (templateDetailsResponse.templateDetails?.documentList.isNullOrEmpty()) {
                            // Documents are checked before recipients, so a template missing both
                            // reports error 17. Only this error is flagged isForeground.
                            throw SignSDKException(
                                17,
                                signSDKUtil.getString(
                                    R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message
                                ),
                                isForeground = true
                            )
                        }

                        if (templateDetailsResponse.templateDetails?.actions.isNullOrEmpty()) {
                            throw SignSDKException(
                                18,
                                signSDKUtil.getString(
                                    R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message
                                )
                            )
                        }

                        // The documents are stored only when isFromCreate is set. The !! cannot
                        // fail here, because a null or empty documentList has already thrown
                        // above.
                        if (isFromCreate) {
                            signSDKInMemoryDatabase.getDocumentDao().insertList(
                                templateDetailsResponse.templateDetails?.documentList!!.asDatabaseModel()
                            )
                        }

                        return@withContext constructResponseWrapper(
                            templateDetailsResponse.message,
                            templateDetailsResponse.asDomainModel()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        errorBody = response.errorBody()!!,
                        message = response.body()?.message.getStringValue(),
                        errorCode = response.body()?.errorCode.getIntValue()
                    )
                }
                // Reached only when the let block is skipped because the body is null, so null
                // means a successful response with no body.
                null
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }

    /**
     * Follows the same token, status and error rules as getTemplateDocumentDetails.
     */
    suspend fun fetchFieldTypes(): SignSDKResponseWrapper? = withContext(Dispatchers.IO) {
        return@withContext try {
            val authTokenStatus = signSDKUtil.fetchAuthToken()
            if (authTokenStatus != "success") {
                throw jsonUtil.constructSignSDKException(SignSDKException(message = authTokenStatus))
            }
            val response = NetworkProvider.getSignApiService().getFieldTypes().await()
            if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                response.body()?.let { fieldTypesResponse ->
                    return@withContext constructResponseWrapper(
                        fieldTypesResponse.message,
                        fieldTypesResponse.asDomainModel()
                    )
                }
            } else {
                throw jsonUtil.constructSignSDKException(
                    errorBody = response.errorBody()!!,
                    message = response.body()?.message.getStringValue(),
                    errorCode = response.body()?.errorCode.getIntValue()
                )
            }
            null
        } catch (exception: Exception) {
            throw jsonUtil.constructSignSDKException(exception)
        }
    }

    suspend fun downloadDocumentAsPdf(
        requestId: String,
        documentId: String,
        sdkListener: SignSDKProgressListener
    ): ResponseBody? = withContext(Dispatchers.IO) {
        return@withContext try {
            val authTokenStatus = signSDKUtil.fetchAuthToken()
            if (authTokenStatus != "success") {
                throw jsonUtil.constructSignSDKException(SignSDKException(message = authTokenStatus))
            }
            // The progress listener is given to the download service so it can report progress
            // while the body is transferred.
            val response = NetworkProvider.getSignDownloadApiService(
                progressListener = sdkListener
            ).downloadOwnerDocumentAsPdf(requestId, documentId).await()
            // The body is returned as a raw ResponseBody, so only the HTTP status is checked. The
            // caller owns the body and must close it.
            if (response.isSuccessful) {
                return@withContext response.body()
            } else {
                throw jsonUtil.constructSignSDKException(errorBody = response.errorBody()!!)
            }
        } catch (exception: Exception) {
            throw jsonUtil.constructSignSDKException(exception)
        }

    }

    suspend fun downloadDocumentAsZip(
        requestId: String,
        documentId: String,
        sdkListener: SignSDKProgressListener
    ): ResponseBody? = withContext(Dispatchers.IO) {
        return@withContext try {
            val authTokenStatus = signSDKUtil.fetchAuthToken()
            if (authTokenStatus != "success") {
                throw jsonUtil.constructSignSDKException(SignSDKException(message = authTokenStatus))
            }
            val response = NetworkProvider.getSignDownloadApiService(
                progressListener = sdkListener
            ).downloadDocumentAsZip(requestId, documentId).await()
            if (response.isSuccessful) {
                return@withContext response.body()
            } else {
                throw jsonUtil.constructSignSDKException(errorBody = response.errorBody()!!)
            }
        } catch (exception: Exception) {
            throw jsonUtil.constructSignSDKException(exception)
        }
    }

}
