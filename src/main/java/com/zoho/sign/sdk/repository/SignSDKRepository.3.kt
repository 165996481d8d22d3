package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.editor.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignSDKRepository(
    private val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    @Throws(SignSDKException::class)
    suspend fun getSpecificVersion(requestId: String, versionId: String) =
        withContext(Dispatchers.IO) {
            // Only SignSDKException is rewrapped here; any other exception from the call or
            // parsing propagates unchanged.
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                // fetchAuthToken returns "success" or an error text, and that text becomes the
                // exception message.
                if (authToken != "success") {
                    throw SignSDKException(errorMessage = authToken)
                }
                val versionResponse =
                    NetworkProvider.getSignApiService().getSpecificVersion(
                        requestId,
                        versionId
                    ).await()
                if (versionResponse.isSuccessful) {
                    val response = versionResponse.body()
                    // An HTTP 2xx is not enough; the body's own status must also be "success".
                    if (response?.status.getStringValue() == "success") {
                        response?.let {
                            return@withContext constructResponseWrapper(
                                it.message,
                                it.asDomainModel()
                            )
                        }
                        return@withContext null
                    }
                }
                // Reached when the HTTP call failed or the body status was not "success". The code
                // and message are taken from the body when there is one.
                throw jsonUtil.constructSignSDKException(
                    exception = versionResponse.errorBody(),
                    errorCode = versionResponse.body()?.errorCode.getIntValue(),
                    errorMessage = versionResponse.body()?.message.getStringValue()
                )
            } catch (signSdkException: SignSDKException) {
                throw jsonUtil.constructSignSDKException(signSdkException)
            }
        }

    @Throws(SignSDKException::class)
    suspend fun getSentDocumentDetails(
        requestId: String,
        isFromCreate: Boolean = false
    ) =
        withContext(Dispatchers.IO) {
            // Catches every Exception, including the SignSDKExceptions thrown below, so all
            // failures leave through constructSignSDKException.
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw SignSDKException(errorMessage = authToken)
                }
                val requestDocumentResponse =
                    NetworkProvider.getSignApiService().getSentDocumentDetails(requestId).await()
                if (requestDocumentResponse.isSuccessful) {
                    val response = requestDocumentResponse.body()
                    if (response?.status.getStringValue() == "success") {
                        response?.let {
                            // The create flow only caches the returned documents in the in-memory
                            // database, skipping the empty-list checks. An empty or absent list is
                            // not stored.
                            if (isFromCreate) {
                                val documentDetails = it.documentDetails?.documentList
                                if (!documentDetails.isNullOrEmpty()) {
                                    val tempList = documentDetails.asDatabaseModel()
                                    signSDKInMemoryDatabase.documentDao.insertList(tempList)
                                }
                            } else {
                                // A request with no documents cannot be opened, so this fails with
                                // code 17.
                                if (it.documentDetails?.documentList.isNullOrEmpty()) {
                                    throw SignSDKException(
                                        17,
                                        signSDKUtil.getString(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
                                    )
                                }
                                // A request with no actions has no recipients, so this fails with
                                // code 18.
                                if (it.documentDetails?.actions.isNullOrEmpty()) {
                                    throw SignSDKException(
                                        18,
                                        signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message)
                                    )
                                }
                            }
                            return@withContext constructResponseWrapper(
                                it.message,
                                it.asDomainModel()
                            )
                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(
                    exception = requestDocumentResponse.errorBody()!!,
                    errorCode = requestDocumentResponse.body()?.errorCode.getIntValue(),
                    errorMessage = requestDocumentResponse.body()?.message.getStringValue()
                )
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }

    /**
     * Runs on IO because it makes a network call.
     */
    @Throws(SignSDKException::class)
    suspend fun getGuestDocumentDetails(
        requestId: String,
        actionId: String,
        isThumbnail: Boolean
    ) =
        withContext(Dispatchers.IO) {

            // Unlike the other calls, no auth token is fetched and the call is not awaited here.
            // The response is handed on as returned.
            val documentResponse =
                NetworkProvider.getSignApiService().getSignerDocumentDetails(requestId, actionId)
            return@withContext guestDocumentDetailsBlock(
                documentResponse,
                requestId,
                actionId,
                isThumbnail
            )

        }

    /**
     * Same steps as getSpecificVersion, but any exception is rewrapped, not only SignSDKException.
     */
    @Throws(SignSDKException::class)
    suspend fun getHostDocumentDetails(requestId: String, actionId: String) =
        withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw SignSDKException(errorMessage = authToken)
                }
                val requestDocumentResponse =
                    NetworkProvider.getSignApiService().getHostDocumentDetails(
                        requestId,
                        actionId
                    )
                        .await()
                // The body must report "success" as well as the HTTP status. Otherwise the error
                // below is built from the error body.
                if (requestDocumentResponse.isSuccessful) {
                    val response = requestDocumentResponse.body()
                    if (response?.status.getStringValue() == "success") {
                        response?.let {
                            return@withContext constructResponseWrapper(
                                it.message,
                                it.asDomainModel()
                            )
                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(
                    exception = requestDocumentResponse.errorBody()!!,
                    errorCode = requestDocumentResponse.body()?.errorCode.getIntValue(),
                    errorMessage = requestDocumentResponse.body()?.message.getStringValue()
                )
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }

}
