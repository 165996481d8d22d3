package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json

class UserProfileNetworkImpl : BaseApiHelper {

    suspend fun enableEmailIn(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Exceptions thrown inside onSuccess are also caught here and passed to onError.
        try {
            val response = sendRequest("userprofile/emailin") { }
            // Latency is the gap between the response and request timestamps in milliseconds, e.g.
            // sent at 1000 and received at 1250 gives 250.
            val networkLatencyMs = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted bodies are parsed by hand, ignoring fields the model lacks, so extra
            // server keys do not fail parsing.
            val body: NetworkResponse = if (response is DecryptedHttpResponse) {
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), response.getBodyDecrypted())
                } catch (e: Exception) {
                    // Keeps the parse error as the cause. The outer catch sends it to onError.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // A null body fails this non-null cast and is reported through onError.
                response.call.bodyNullable(typeInfo<NetworkResponse>()) as NetworkResponse
            }
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), networkLatencyMs, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
    suspend fun getBlockedUsers(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody<Any?>("userprofile/share/user/block") { }
            val networkLatencyMs = response.responseTime.timestamp - response.requestTime.timestamp
            val body: UserListResponse = if (response is DecryptedHttpResponse) {
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), response.getBodyDecrypted())
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                response.call.bodyNullable(typeInfo<UserListResponse>()) as UserListResponse
            }

            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), networkLatencyMs, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
