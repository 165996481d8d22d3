package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

@Suppress("unused")
public class CollectionNetworkImpl : BaseApiHelper() {
    /**
     * Fetches the users of a collection shared by the current user. The result is reported only
     * through the callbacks: onSuccess once with body, status, headers and timing, or onError
     * once.
     */
    public suspend fun getUsersFromCollectionSharedByMe(
        onSuccess: SuccessCallback<UserListResponse>,
        onError: ErrorCallback
    ) {
        try {
            val httpResponse = sendRequestWithBody(
                "notebooks/null/collections/null/share/private/users",
                config = {}
            )
            // Both timestamps are epoch milliseconds, so this is the round-trip duration in
            // milliseconds.
            val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // Decrypted responses are decoded from JSON text here; all other responses go through
            // the client's body conversion.
            val result: UserListResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        // ignoreUnknownKeys lets the response carry fields UserListResponse does
                        // not declare without failing the decode.
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(UserListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        // Wrapping keeps the parser error as the cause; the outer catch passes it
                        // to onError like any network failure.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }

                else -> {
                    httpResponse.body<UserListResponse>()
                }
            }

            val status = httpResponse.status.value
            val requestHeaders = httpResponse.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)

            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // routed to onError.
            onSuccess(
                SuccessResponse(
                    result,
                    status,
                    requestHeaders,
                    responseMeta,
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as getUsersFromCollectionSharedByMe, for a collection shared to the current user.
     */
    public suspend fun getUsersFromCollectionSharedToMe(
        onSuccess: SuccessCallback<UserListResponse>,
        onError: ErrorCallback
    ) {
        try {
            val httpResponse = sendRequestWithBody(
                "share/collections/null/users",
                config = {}
            )
            val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val result: UserListResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(UserListResponse.serializer(), decryptedJson)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}",
                            e
                        )
                    }
                }

                else -> {
                    httpResponse.body<UserListResponse>()
                }
            }

            val status = httpResponse.status.value
            val requestHeaders = httpResponse.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)

            onSuccess(
                SuccessResponse(
                    result,
                    status,
                    requestHeaders,
                    responseMeta,
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
