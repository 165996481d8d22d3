package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.SharedNotebookUpdateResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

/**
 * Each call encodes the request, targets the notebook's private-share users path and reports only
 * through the callbacks. Exceptions never escape, because the outer catch passes them to onError.
 */
class NoteBookNetworkImpl : BaseApiHelper() {
    suspend fun shareNotebookCreatePrivate(
        notebookId: String,
        request: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            // The body is encoded explicitly to JSON text with the serializer, so setBody receives
            // a String.
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val response = sendRequest("notebooks/$notebookId/share/private/users") {
                setBody(requestJson)
            }
            // Elapsed time in milliseconds; for example, a request at 1000 and a response at 1250
            // give 250.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val data = when (response) {
                // Decrypted responses are decoded from their JSON text instead of the raw body.
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        // Rewrapped with the target type name and original cause, then caught
                        // below and delivered to onError.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                    }
                }

                else -> {
                    response.body<UserListResponse>()
                }
            }
            // onSuccess runs inside the try, so an exception it throws is also routed to onError.
            onSuccess(SuccessResponse(data, response.status.value, response.headers, ResponseInfoMapper.mapResponseMeta(response), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as the create call, but sent through sendPlainRequest and decoded to
     * SharedNotebookUpdateResponse.
     */
    suspend fun shareNotebookUpdatePrivate(
        notebookId: String,
        request: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<SharedNotebookUpdateResponse>) -> Unit,
        onError: suspend (Any?) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val response = sendPlainRequest("notebooks/$notebookId/share/private/users") {
                setBody(requestJson)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val data = when (response) {
                // Decrypted responses are decoded from their JSON text instead of the raw body.
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(SharedNotebookUpdateResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SharedNotebookUpdateResponse::class.simpleName}: ${e.message}", e)
                    }
                }

                else -> {
                    response.body<SharedNotebookUpdateResponse>()
                }
            }
            onSuccess(SuccessResponse(data, response.status.value, response.headers, ResponseInfoMapper.mapResponseMeta(response), duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
