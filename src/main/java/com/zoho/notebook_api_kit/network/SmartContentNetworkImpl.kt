/*
 * Implements the smart-content repository over HTTP by reusing the request helpers inherited from
 * BaseApiHelper. Each method builds an endpoint path from its IDs and sends it through one of
 * those helpers with its own numbered configurator. It then turns the response into a typed result
 * for the caller's callbacks. On success, most methods decrypt and deserialize the body and wrap
 * it with the status, headers, content type and elapsed time. Any exception raised on that path,
 * including one thrown by the callback itself, is passed to NetworkUtil.handleException together
 * with onFailure.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.Failure
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.repo.SmartContentNetworkRepository
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.SmartContent
import com.zoho.notebook_api_kit.response.SmartContentListResponse
import com.zoho.notebook_api_kit.response.SupportedDomainsResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import dependencies.ApiDependencies
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Adds no state of its own. Every call depends only on the config and dependencies handed to the
 * base class, so the methods can be called in any order.
 */
class SmartContentNetworkImpl(config: ZNApiConfig, dependencies: ApiDependencies) : BaseApiHelper(config, dependencies), SmartContentNetworkRepository {

    override suspend fun downloadSmartContent(
        notebookID: String,
        noteID: String,
        onSuccess: suspend (SuccessResponse<SmartContent>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // The three nulls leave the helper's optional arguments unset. Each method here passes
            // a different QueryConfigurator number, so copying a call to a new endpoint needs its
            // own number rather than a reused one.
            val response = sendRequestWithBody("notebooks/$notebookID/notecards/$noteID/smart", null, null, null, QueryConfigurator(19))
            // The elapsed time comes from the two recorded timestamps. For example, a request at
            // 1000 and a response at 1250 give a duration of 250.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // The reified type parameter picks the model to decode. A failure while decrypting or
            // parsing is thrown here and handled by the catch block, so onSuccess is not called.
            val body = response.getBodyDecrypted<SmartContent>()
            // onSuccess runs inside the try block. If the callback throws an Exception, that
            // exception is routed to onFailure after success has already been reported.
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), duration, true, 100))
        } catch (e: Exception) {
            // Only Exception is caught, so Errors propagate to the caller. Coroutine cancellation
            // is also an Exception, which means it reaches handleException here instead of passing
            // through.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun generateSmartContent(
        notebookID: String,
        noteID: String,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // Uses sendRequest rather than sendRequestWithBody, which takes one fewer optional
            // argument. The response handling afterwards is identical.
            val response = sendRequest(
                "notebooks/$notebookID/notecards/$noteID/smart/generate",
                null,
                null,
                QueryConfigurator(17)
            )
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun getFlightDetails(
        onSuccess: suspend (SuccessResponse<ByteArray>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // This endpoint's response is not decoded into a model.
            val response = sendRequestWithBody("smartresources", null, null, null, QueryConfigurator(20))
            // toSuccessBytesResponse builds and delivers the success result itself. Because of
            // that, no duration or decrypted body is computed in this method.
            response.toSuccessBytesResponse(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun getRecipeLinks(
        onSuccess: suspend (SuccessResponse<SupportedDomainsResponse>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // Takes no IDs, so the endpoint path is fixed.
            val response = sendRequestWithBody("smartcontents/supporteddomains", null, null, null, QueryConfigurator(16))
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<SupportedDomainsResponse>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun getShareNoteSmartContent(
        noteID: String,
        onSuccess: suspend (SuccessResponse<SmartContentListResponse>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // The shared-note path carries only the note ID and no notebook ID, unlike
            // getSmartContents.
            val response = sendRequestWithBody("share/notecards/$noteID/smartcontents", null, null, null, QueryConfigurator(18))
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<SmartContentListResponse>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun getSmartContents(
        notebookID: String,
        noteID: String,
        onSuccess: suspend (SuccessResponse<SmartContentListResponse>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // Same pattern and response type as getShareNoteSmartContent. The only differences are
            // the notebook-scoped path and the configurator number.
            val response = sendRequestWithBody("notebooks/$notebookID/notecards/$noteID/smartcontents", null, null, null, QueryConfigurator(15))
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<SmartContentListResponse>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun updateSharedSmartContent(
        noteID: String,
        smartID: String,
        smartContent: SmartContent,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // Serializing with the default Json instance happens before any request is sent. If
            // encoding fails, the catch block reports it and no network call is made.
            val body = Json.encodeToString(SmartContent.serializer(), smartContent)

            // Named arguments leave every other parameter of sendRequestWithPayload at its
            // default. The encoded JSON travels inside the RequestConfigurator.
            val response = sendRequestWithPayload(
                endPoint = "share/notecards/$noteID/smartcontents/$smartID",
                configurator = RequestConfigurator(body, 11)
            )
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val result = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(SuccessResponse(result, response.status.value, response.headers, response.contentType(), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun updateSmartContent(
        notebookID: String,
        noteID: String,
        smartContent: SmartContent,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // Mirrors updateSharedSmartContent but targets the notebook-scoped path with
            // configurator 10.
            val body = Json.encodeToString(SmartContent.serializer(), smartContent)

            val response = sendRequestWithPayload(
                endPoint = "notebooks/$notebookID/notecards/$noteID/smart",
                configurator = RequestConfigurator(body, 10)
            )
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val result = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(SuccessResponse(result, response.status.value, response.headers, response.contentType(), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun uploadHTMLForSmart(
        notebookID: String,
        noteID: String,
        filePath: String,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (Failure) -> Unit
    ) {
        try {
            // The file at filePath is sent through sendRequestWithFiles. An exception raised while
            // the file is being sent lands in the catch block, like any other failure.
            val response = sendRequestWithFiles("notebooks/$notebookID/notecards/$noteID/htmltosmartcontent", FileReference(filePath, false))
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
