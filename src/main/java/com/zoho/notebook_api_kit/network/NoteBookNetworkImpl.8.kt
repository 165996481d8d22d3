package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

/**
 * Sends notebook share requests and reports each outcome through exactly one of the two callbacks.
 */
class NoteBookNetworkImpl : BaseApiHelper {
    /**
     * onSuccess runs inside the try block, so an exception thrown by onSuccess also ends up in
     * onError.
     */
    suspend fun shareNotebook(request: ShareUserListRequest, onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // The request is encoded before sendRequest, so a serialization failure reaches
            // onError without any request being sent.
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val body: HttpRequestBuilder.() -> Unit = { setBody(requestJson) }
            val result = sendRequest(
                relativeUrl = "notebooks/null" + "/share/private/users",
                body = body)
            // Round-trip time between sending the request and receiving the response
            val raw = result.responseTime.timestamp - result.requestTime.timestamp
            // Decrypted responses are parsed here; all other responses go through the client's
            // configured body converter.
            if (result is DecryptedHttpResponse) {
                val decryptedJson = ""
                val data = try {
                    // ignoreUnknownKeys lets extra response fields pass instead of failing the
                    // decode.
                    Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // The cause is kept, and the outer catch routes this to onError.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                }
                onSuccess(SuccessResponse(data, result.status.value, result.headers, ResponseInfoMapper.mapResponseMeta(result), raw, true, 100))
            } else {
                val converter = result.call
                // If building the full type throws, fall back to type info from the class alone.
                val typeInfo = try {
                    TypeInfo(UserListResponse::class, typeOf<UserListResponse>())
                } catch (e: Throwable) {
                    TypeInfo(UserListResponse::class, null)
                }
                // A null body fails this cast, and that failure goes to onError.
                val data = converter.bodyNullable(typeInfo) as UserListResponse
                onSuccess(SuccessResponse(data, result.status.value, result.headers, ResponseInfoMapper.mapResponseMeta(result), raw, true, 100))
            }

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as shareNotebook, using the co-owner path under share/.
     */
    suspend fun shareNotebookByCoOwner(request: ShareUserListRequest, onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val body: HttpRequestBuilder.() -> Unit = { setBody(requestJson) }
            val result = sendRequest(
                relativeUrl = "share/notebooks/null" + "/share/private/users",
                body = body)
            // Round-trip time between sending the request and receiving the response
            val raw = result.responseTime.timestamp - result.requestTime.timestamp
            if (result is DecryptedHttpResponse) {
                val decryptedJson = ""
                val data = try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                }
                onSuccess(SuccessResponse(data, result.status.value, result.headers, ResponseInfoMapper.mapResponseMeta(result), raw, true, 100))
            } else {
                val converter = result.call
                val typeInfo = try {
                    TypeInfo(UserListResponse::class, typeOf<UserListResponse>())
                } catch (e: Throwable) {
                    TypeInfo(UserListResponse::class, null)
                }
                val data = converter.bodyNullable(typeInfo) as UserListResponse
                onSuccess(SuccessResponse(data, result.status.value, result.headers, ResponseInfoMapper.mapResponseMeta(result), raw, true, 100))
            }

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


}
