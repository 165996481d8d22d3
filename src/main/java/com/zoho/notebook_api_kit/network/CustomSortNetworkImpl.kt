/*
 * Sends custom sort-order changes for notes and notebooks to the server, and fetches or uploads
 * stored sort data, reporting each result through callbacks. Every method follows the same path.
 * It serializes any request to a JSON string and issues the call through a BaseApiHelper request
 * helper with a relative path. It then reads the body through either the decryption extension or
 * Ktor's plain deserialization, and wraps it with status, headers, content type and round-trip
 * time in a SuccessResponse. Any exception thrown inside the try block, including one from
 * onSuccess itself, goes with onError to NetworkUtil.handleException.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.CustomSortNetworkRepository
import com.zoho.notebook_api_kit.response.APICustomOrderRequest
import com.zoho.notebook_api_kit.response.APICustomSortResponse
import com.zoho.notebook_api_kit.response.APISortOrderRequest
import com.zoho.notebook_api_kit.response.APISortOrderResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import mc.c_2

/**
 * Declares no fields of its own: config and dependencies are only forwarded to BaseApiHelper,
 * which supplies postRequest, sendRequest and sendRequestWithBody.
 */
internal class CustomSortNetworkImpl(
    config: ZNApiConfig, dependencies: c_2
) : BaseApiHelper(config, dependencies), CustomSortNetworkRepository {

    override suspend fun reorderAllNotes(
        request: APISortOrderRequest,
        onError: (suspend (Exception) -> Unit)?,
        onSuccess: suspend (SuccessResponse<APICustomSortResponse>) -> Unit
    ) {
        // Serialization runs before the try block, so a failure to encode the request reaches the
        // caller as a thrown exception instead of going to onError.
        val data = Json.encodeToString(APISortOrderRequest.serializer(), request)
        try {
            val response =
                postRequest("notebooks/allnotecards/reorder") { setBody(data) }
            // Time between sending the request and receiving the response
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            // A response that is a DecryptedHttpResponse has its body read through
            // getBodyDecrypted; any other response is deserialized directly by Ktor, both into
            // APICustomSortResponse.
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<APICustomSortResponse>()
            } else {
                response.body<APICustomSortResponse>()
            }
            // The last two arguments are fixed literals, identical in every method here. Because
            // onSuccess runs inside the try, an exception it throws is handled the same way as a
            // request failure.
            onSuccess(
                SuccessResponse(
                    body, response.status.value, response.headers, response.contentType(), durationMs, true, 100
                )
            )
        } catch (e: Exception) {
            // Network, decoding and callback errors all land here; what happens when onError is
            // null is decided by NetworkUtil.handleException.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as reorderAllNotes, differing only in the endpoint path.
     */
    override suspend fun reorderNotebook(
        request: APISortOrderRequest,
        onError: (suspend (Exception) -> Unit)?,
        onSuccess: suspend (SuccessResponse<APICustomSortResponse>) -> Unit
    ) {
        val data = Json.encodeToString(APISortOrderRequest.serializer(), request)
        try {
            val response =
                postRequest("notebooks/reorder") { setBody(data) }
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<APICustomSortResponse>()
            } else {
                response.body<APICustomSortResponse>()
            }
            onSuccess(
                SuccessResponse(
                    body, response.status.value, response.headers, response.contentType(), durationMs, true, 100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * notebookZuid is inserted into the path unchanged, so it selects which notebook the reorder
     * is posted to.
     */
    override suspend fun reorderNotes(
        notebookZuid: String,
        request: APISortOrderRequest,
        onError: (suspend (Exception) -> Unit)?,
        onSuccess: suspend (SuccessResponse<APICustomSortResponse>) -> Unit
    ) {
        val data = Json.encodeToString(APISortOrderRequest.serializer(), request)
        try {
            val response =
                postRequest("notebooks/$notebookZuid/reorder") { setBody(data) }
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<APICustomSortResponse>()
            } else {
                response.body<APICustomSortResponse>()
            }
            onSuccess(
                SuccessResponse(
                    body, response.status.value, response.headers, response.contentType(), durationMs, true, 100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * The notebookZuid value fills a collections/ path segment rather than a notebooks/ one; the
     * rest matches reorderNotes.
     */
    override suspend fun reorderNotesInsideCollections(
        notebookZuid: String,
        request: APISortOrderRequest,
        onError: (suspend (Exception) -> Unit)?,
        onSuccess: suspend (SuccessResponse<APICustomSortResponse>) -> Unit
    ) {
        val data = Json.encodeToString(APISortOrderRequest.serializer(), request)
        try {
            val response =
                postRequest("collections/$notebookZuid/reorder") { setBody(data) }
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<APICustomSortResponse>()
            } else {
                response.body<APICustomSortResponse>()
            }
            onSuccess(
                SuccessResponse(
                    body, response.status.value, response.headers, response.contentType(), durationMs, true, 100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Uploads the encoded APICustomOrderRequest through sendRequest rather than postRequest, and
     * decodes the reply as a NetworkResponse instead of a sort response.
     */
    override suspend fun updateSortOrderData(
        data: APICustomOrderRequest,
        onError: (suspend (Exception) -> Unit)?,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit
    ) {
        // As in the reorder methods, encoding happens outside the try, so a serialization error is
        // thrown to the caller.
        val jsonEncodedData = Json.encodeToString(APICustomOrderRequest.serializer(), data)
        try {
            val response =
                sendRequest("migrate/offlineclient/customsort") { setBody(jsonEncodedData) }
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NetworkResponse>()
            } else {
                response.body<NetworkResponse>()
            }
            onSuccess(
                SuccessResponse(
                    body, response.status.value, response.headers, response.contentType(), durationMs, true, 100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }

    }

    /**
     * Takes no request object, so nothing is encoded and every failure goes through the catch
     * block. It shares its endpoint path with updateSortOrderData but calls sendRequestWithBody
     * with only the path and decodes into APISortOrderResponse.
     */
    override suspend fun getAllSortOrderData(
        onError: (suspend (Exception) -> Unit)?,
        onSuccess: suspend (SuccessResponse<APISortOrderResponse>) -> Unit
    ) {
        try {
            val response =
                sendRequestWithBody("migrate/offlineclient/customsort")
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<APISortOrderResponse>()
            } else {
                response.body<APISortOrderResponse>()
            }
            onSuccess(
                SuccessResponse(
                    body, response.status.value, response.headers, response.contentType(), durationMs, true, 100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
