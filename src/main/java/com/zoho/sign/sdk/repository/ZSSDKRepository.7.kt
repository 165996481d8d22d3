package com.zoho.sign.sdk.repository

import android.app.Application
import android.net.Uri
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Result
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.asUploadDocumentDatabaseModel
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * Wraps the signing API calls and turns each HTTP response into a Success or Failure. No path
 * hands a raw response back to the caller.
 */
class ZSSDKRepository(application: Application) {

    /**
     * Holds the upload documents that getTemplateDetails stores when asked to.
     */
    private val zsSdkInMemoryDatabase =
        ZSSDKInMemoryDatabase.getInMemoryDatabase(application, "")

    private val zssdkUtil = ZSSDKUtil()

    private val jsonUtil = JsonUtil(zssdkUtil)

    companion object

    /**
     * Unlike the other calls, this one has no try/catch, so an exception from the network call
     * reaches the caller instead of becoming a Failure.
     */
    suspend fun getStatelessAuth(
        requestId: String,
        actionId: String,
        forceRefresh: Boolean
    ): Result<String> {

            val resultObject = NetworkProvider.getGuestApiService()
                .verifyGuestAction(requestId, actionId, false, forceRefresh)
            return resultObject.raw().let { response ->
                resultObject.errorBody().let { errorBody ->
                    val responseData = resultObject.body()
                    if (response.isSuccessful) {
                        if (responseData != null) {
                            // The stateless auth is stored through zssdkUtil rather than returned.
                            // The Success value is only the fixed marker string.
                            zssdkUtil.setStatelessAuth(
                                zssdkUtil.formatStatelessAuth(responseData.statelessSignature?.statelessAuth)
                            )
                            return Success("success", message = responseData.message.getStringOrDefault(""))
                        } else {
                            // A successful status with no parsed body still counts as a failure.
                            // The message and code then come from the raw response.
                            return Failure(
                                toFailureException(
                                    this,
                                    errorBody,
                                    responseData?.message.nonBlankOrDefault(response.message),
                                    response.code.getIntOrDefault(responseData?.errorCode)
                                )
                            )
                        }
                    } else {
                        return Failure(
                            toFailureException(
                                this,
                                errorBody,
                                responseData?.message.nonBlankOrDefault(response.message),
                                response.code.getIntOrDefault(responseData?.errorCode)
                            )
                        )
                    }
                }
            }
    }

    suspend fun sendCorrectionRequest(requestId: String): Result<DomainDocumentDetails> {
        val authToken = zssdkUtil.fetchAuthToken()
        // fetchAuthToken returns "success" or an error text, and that text becomes the failure
        // message.
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(message = authToken))
        } else {
            try {
                val resultObject =
                    NetworkProvider.getSignApiService().submitRequest(
                        requestId = requestId,
                        accessToken = zssdkUtil.clientCallback.redirectUri()
                    )
                return resultObject.raw().let { response ->
                    resultObject.errorBody().let { errorBody ->
                        val responseData = resultObject.body()
                        // Both conditions must hold, so a 2xx response whose body status is not
                        // "success" is reported as a Failure.
                        if (response.isSuccessful && responseData?.status.getStringOrDefault("") == "success") {
                            responseData?.let {
                                return Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                            } ?: run {
                                return Failure(
                                    toFailureException(
                                        this,
                                        errorBody,
                                        responseData?.message.nonBlankOrDefault(response.message),
                                        response.code.getIntOrDefault(responseData?.errorCode)
                                    )
                                )
                            }
                        } else {
                            return Failure(
                                toFailureException(
                                    this,
                                    errorBody,
                                    responseData?.message.nonBlankOrDefault(response.message),
                                    response.code.getIntOrDefault(responseData?.errorCode)
                                )
                            )
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any exception from the request or from parsing is turned into a Failure here and
                // never thrown to the caller.
                return Failure(jsonUtil.constructSignSDKException(exception))
            }
        }
    }

    suspend fun downloadOwnerPdfDocument(
        requestId: String,
        documentId: String,
        completeDownloadListener: ZSSDKProgressListener?
    ): Result<Pair<String, Uri>> {

        // This runs before the auth check, so the download network is cleared even when the token
        // fetch fails.
        NetworkProvider.clearDownloadNetwork()

        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(message = authToken))
        } else {
            val resultObject =
                NetworkProvider.getSignDownloadApiService(
                    customProgressListener = completeDownloadListener,
                    documentId = documentId
                ).downloadDocumentPdfSuspend(
                    requestId = requestId,
                    documentId = documentId,
                    accessToken = zssdkUtil.clientCallback.redirectUri()
                )

            // The body here is the downloaded data, not a status object. That is why failures
            // below use only the HTTP message and code.
            return resultObject.raw().let { response ->
                resultObject.errorBody().let { errorBody ->
                    val responseData = resultObject.body()
                    if (response.isSuccessful && responseData != null) {
                        val documentPair =
                            zssdkUtil.downloadDocumentPdf(requestId, documentId, "", responseData)
                        // The second value is "success" or an error text, and the first is the
                        // saved document's Uri.
                        if (documentPair.second == "success") {
                            return Success(Pair(documentId, documentPair.first))
                        } else {
                            return Failure(ZSSDKFailureException(
                                21,
                                documentPair.second
                            ))
                        }
                    } else {
                        // This covers a non-2xx status or a missing body.
                        return Failure(toFailureException(this, errorBody, response.message, response.code))
                    }
                }
            }
        }
    }

    suspend fun getTemplateDetails(requestId: String, insertDocumentsToDB : Boolean): Result<DomainTemplateDetails> {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(message = authToken))
        } else {
            val resultObject = NetworkProvider.getSignApiService()
                .getTemplateDetails(
                    requestId = requestId,
                    accessToken = zssdkUtil.clientCallback.redirectUri()
                )
            return resultObject.raw().let { response ->
                resultObject.errorBody().let { errorBody ->
                    val responseData = resultObject.body()
                    // A document is accepted only when the HTTP call succeeded and the body
                    // reports "success".
                    if (response.isSuccessful && responseData?.status == "success") {
                        responseData?.let {
                            // Documents are inserted only when the caller asks for it and the list
                            // has entries. An empty or null list skips the database.
                            if (insertDocumentsToDB && !it.templateDetails?.documentList.isNullOrEmpty()) {
                                // The insert finishes before Success is returned, so the documents
                                // are already stored when the caller sees the result.
                                zsSdkInMemoryDatabase.getUploadDocumentDao()
                                    .insertUploadDocuments(
                                        it.templateDetails?.documentList!!.asUploadDocumentDatabaseModel()
                                    )
                            }
                            return Success(
                                it.asDomainModel(),
                                message = it.message.getStringOrDefault("")
                            )
                        } ?: run {
                            return Failure(
                                toFailureException(
                                    this,
                                    errorBody,
                                    responseData?.message.nonBlankOrDefault(response.message),
                                    response.code.getIntOrDefault(responseData?.errorCode)
                                )
                            )
                        }
                    } else {
                        return Failure(
                            toFailureException(
                                this,
                                errorBody,
                                responseData?.message.nonBlankOrDefault(response.message),
                                response.code.getIntOrDefault(responseData?.errorCode)
                            )
                        )
                    }
                }
            }
        }
    }
}
