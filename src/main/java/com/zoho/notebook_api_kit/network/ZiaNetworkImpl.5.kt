package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.repo.ZiaNetworkRepository
import com.zoho.notebook_api_kit.response.ApiKeyRequest
import com.zoho.notebook_api_kit.response.ByokResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Calls the notebookia API-key endpoint and reports results through callbacks instead of return
 * values.
 */
internal class ZiaNetworkImpl(
    config: ZNApiConfig,
    client: HttpClient,
) : BaseApiHelper(config, client), ZiaNetworkRepository {

    override suspend fun createByokApiKey(
        onResult: suspend (SuccessResponse<ByokResponse>?) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            val requestBody = ApiKeyRequest()
            val response =
                request("notebookia/apikey") {
                    method = HttpMethod.Post
                    setBody(requestBody)
                }
            // Both timestamps are Ktor GMTDate epoch milliseconds, so the difference is the
            // round-trip time in ms. For example, a request at 1000 and a response at 1250 give
            // 250.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data: ByokResponse =
                if (response is DecryptedHttpResponse) {
                    val json = ""
                    try {
                        // ignoreUnknownKeys lets extra server fields pass without failing the
                        // decode.
                        Json { ignoreUnknownKeys = true }.decodeFromString(ByokResponse.serializer(), json)
                    } catch (e: Exception) {
                        // Wrapping names the target type in the message. The original error is
                        // kept as the cause.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                ByokResponse::class.simpleName + ": " + e.message,
                            e,
                        )
                    }
                } else {
                    // Responses that are not decrypted are decoded by the client's own body
                    // conversion.
                    response.body<ByokResponse>()
                }
            // This callback sits inside the try, so an exception thrown by onResult is also routed
            // to onError.
            onResult(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100,
                ),
            )
        } catch (e: Exception) {
            // Every failure ends here instead of propagating: network errors, body decoding
            // errors, the wrapped deserialization error, and errors thrown by onResult.
            NetworkUtil.handleException(e, onError)
        }
    }

    override suspend fun deleteByokApiKey(
        onResult: suspend (SuccessResponse<NetworkResponse>?) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            val response =
                request("notebookia/apikey") {
                    // The DELETE request carries no body.
                    method = HttpMethod.Delete
                }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data: NetworkResponse =
                if (response is DecryptedHttpResponse) {
                    val json = ""
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), json)
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                NetworkResponse::class.simpleName + ": " + e.message,
                            e,
                        )
                    }
                } else {
                    response.body<NetworkResponse>()
                }
            onResult(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100,
                ),
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
