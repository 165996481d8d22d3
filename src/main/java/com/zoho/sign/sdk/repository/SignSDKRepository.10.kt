package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.queryparam.MailDocumentQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is internal, so instances can only be created inside this module.
 */
class SignSDKRepository internal constructor() {

    private val signSDKUtil = SignSDKUtil()

    private val jsonUtil = JsonUtil()

    /**
     * Loads the contacts matching searchKeyword (null is passed straight to the query provider),
     * stores them locally, and returns a wrapper built from the server message.
     */
    suspend fun fetchUserContacts(searchKeyword: String?): SignSDKResponseWrapper? {
        // Runs on the IO dispatcher so the auth call, the network await and the local insert stay
        // off the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                // A token is fetched before every request. Any result other than the literal
                // "success" is treated as an error message and raised as a SignSDKException.
                val authResponseMessage = signSDKUtil.fetchAuthToken()
                if (authResponseMessage == "success") {
                    val queryParams =
                        UserContactsQueryParamProvider.getQueryParams(
                            searchKeyword
                        )

                    val deferredUserContacts = NetworkProvider.getSignApiService()
                        .fetchUserContacts(params = queryParams)

                    val userContactsResponse = deferredUserContacts.await()
                    val userContactsResponseBody = userContactsResponse.body()

                    // Success needs both a 2xx HTTP status and a body status of exactly "success".
                    // Anything else falls into the error branch.
                    return@withContext if (userContactsResponse.isSuccessful &&
                        userContactsResponseBody
                            ?.status.getStringValue() == "success"
                    ) {
                        // Cache the fetched contacts locally before reporting success
                        userContactsResponseBody?.asDatabaseModel()?.let { databaseUserContacts ->

                            insertUserContacts(databaseUserContacts = databaseUserContacts)
                            // The wrapper is built only after the insert returns. If
                            // asDatabaseModel() yields null, nothing is stored and the method
                            // returns null instead of throwing.
                            constructResponseWrapper(message = userContactsResponseBody.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            sdkErrorBody = userContactsResponse.errorBody()!!,
                            errorMessage = userContactsResponseBody?.message.getStringValue(),
                            errorCode = userContactsResponseBody?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(message = authResponseMessage)
                    )
                }
            } catch (exception: Exception) {
                // Every exception thrown in the try block is caught here, including the ones built
                // on the auth and response branches above. So each failure reaches the caller only
                // after passing through this wrapping call.
                throw jsonUtil.constructSignSDKException(exception = exception)
            }
        }
    }

    /**
     * Asks the server to mail the document for requestId to every address in emailIds. The
     * optional message goes alongside as a separate argument.
     */
    suspend fun mailOwnerDocument(
        requestId: String?,
        emailIds: List<String>,
        message: String? = null
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authResponseMessage = signSDKUtil.fetchAuthToken()
                if (authResponseMessage == "success") {
                    val queryParams =
                        MailDocumentQueryParamProvider.getQueryParams(
                            emailIds = emailIds
                        )
                    val deferredMailDocument =
                        NetworkProvider.getSignApiService()
                            .mailDocument(
                                requestId = requestId,
                                params = queryParams,
                                message = message
                            )

                    val mailDocumentResponse = deferredMailDocument.await()
                    val mailDocumentResponseBody = mailDocumentResponse.body()
                    // For Strings, equals compares the same way as == in fetchUserContacts, so all
                    // four methods use the same success test.
                    return@withContext if (mailDocumentResponse.isSuccessful &&
                        mailDocumentResponseBody?.status.getStringValue()
                            .equals("success")
                    ) {

                        // A successful response with no body returns null rather than a wrapper.
                        mailDocumentResponseBody?.let { responseBody ->
                            constructResponseWrapper(message = responseBody.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            sdkErrorBody = mailDocumentResponse.errorBody()!!,
                            errorMessage = mailDocumentResponseBody?.message.getStringValue(),
                            errorCode = mailDocumentResponseBody?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        exception =
                            SignSDKException(
                                message = authResponseMessage
                            )
                    )
                }
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception = exception)
            }
        }
    }

    /**
     * Same flow as mailOwnerDocument, but the request targets a single action by actionId and
     * sends no extra query parameters.
     */
    suspend fun mailHostDocument(
        requestId: String?,
        actionId: String?,
        message: String? = null
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authResponseMessage = signSDKUtil.fetchAuthToken()
                if (authResponseMessage == "success") {
                    val deferredMailHostDocument =
                        NetworkProvider.getSignApiService()
                            .mailHostDocument(
                                requestId = requestId,
                                actionId = actionId,
                                message = message
                            )

                    val mailHostDocumentResponse = deferredMailHostDocument.await()
                    val mailHostDocumentResponseBody = mailHostDocumentResponse.body()
                    return@withContext if (mailHostDocumentResponse.isSuccessful &&
                        mailHostDocumentResponseBody?.status.getStringValue()
                            .equals("success")
                    ) {

                        mailHostDocumentResponseBody?.let { responseBody ->
                            constructResponseWrapper(message = responseBody.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            sdkErrorBody = mailHostDocumentResponse.errorBody()!!,
                            errorMessage = mailHostDocumentResponseBody?.message.getStringValue(),
                            errorCode = mailHostDocumentResponseBody?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        exception =
                            SignSDKException(
                                message = authResponseMessage
                            )
                    )
                }
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception = exception)
            }
        }
    }

    /**
     * Mirrors mailHostDocument step for step, calling the guest endpoint instead.
     */
    suspend fun mailGuestDocument(
        requestId: String?,
        actionId: String?,
        message: String? = null
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authResponseMessage = signSDKUtil.fetchAuthToken()
                if (authResponseMessage == "success") {
                    val deferredMailGuestDocument =
                        NetworkProvider.getSignApiService()
                            .mailGuestDocument(
                                requestId = requestId,
                                actionId = actionId,
                                message = message
                            )

                    val mailGuestDocumentResponse = deferredMailGuestDocument.await()
                    val mailGuestDocumentResponseBody = mailGuestDocumentResponse.body()
                    return@withContext if (mailGuestDocumentResponse.isSuccessful &&
                        mailGuestDocumentResponseBody?.status.getStringValue()
                            .equals("success")
                    ) {

                        mailGuestDocumentResponseBody?.let { responseBody ->
                            constructResponseWrapper(message = responseBody.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            sdkErrorBody = mailGuestDocumentResponse.errorBody()!!,
                            errorMessage = mailGuestDocumentResponseBody?.message.getStringValue(),
                            errorCode = mailGuestDocumentResponseBody?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        exception =
                            SignSDKException(
                                message = authResponseMessage
                            )
                    )
                }
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception = exception)
            }
        }
    }

}
