package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.APISortOrderRequest
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.WriterResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import responsemeta.mapResponseMeta

class NetworkImpl : BaseApiHelper() {
    suspend fun restoreFromTrash(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString<APISortOrderRequest?>(null)
            val response = sendRequest("trash/restore", null, "api/v2/") {
                setBody(requestJson)
            }
            // Ktor timestamps are in milliseconds and are taken before the body is read, so
            // deserialization time is not included.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            when (response) {
                is DecryptedHttpResponse -> {
                    val jsonString : String = ""

                    val type = NetworkResponse::class

                    val result = try {
                        // Unknown keys are ignored so extra fields in the response do not fail
                        // decoding.
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(NetworkResponse.serializer(), jsonString)
                    } catch (e: Exception) {
                        // This is rethrown as IllegalArgumentException and reaches onError through
                        // the outer catch.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${type.simpleName}: ${e.message}", e)
                    }

                    val state = SuccessResponse(
                        result,
                        response.status.value,
                        response.headers,
                        mapResponseMeta(response),
                        timeTaken,
                        true,
                        100
                    )
                    onSuccess(state)
                    return
                }

                else -> {
                    val body = response.body<NetworkResponse>()

                    val state = SuccessResponse(
                        body,
                        response.status.value,
                        response.headers,
                        mapResponseMeta(response),
                        timeTaken,
                        true,
                        100
                    )
                    onSuccess(state)
                }
            }
        } catch (ex: Exception) {
            // Request, decoding and onSuccess failures all land here, so an exception thrown
            // inside onSuccess is also passed to onError.
            NetworkUtil.handleException(ex, onError)
        }
    }

    suspend fun saveSharedToWriter(
        onSuccess: suspend (SuccessResponse<WriterResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest("share/notecards/null/zohowriter", null, null) {
                method = HttpMethod.Post
            }
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            when (response) {
                is DecryptedHttpResponse -> {
                    val jsonString : String = ""

                    val type = WriterResponse::class

                    // Wrapping keeps the target type name in the message that onError receives.
                    val result = try {
                        val json = Json { ignoreUnknownKeys = true }
                        json.decodeFromString(WriterResponse.serializer(), jsonString)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${type.simpleName}: ${e.message}", e)
                    }

                    val state = SuccessResponse(
                        result,
                        response.status.value,
                        response.headers,
                        mapResponseMeta(response),
                        timeTaken,
                        true,
                        100
                    )
                    onSuccess(state)
                    return
                }

                else -> {
                    val body = response.body<WriterResponse>()

                    val state = SuccessResponse(
                        body,
                        response.status.value,
                        response.headers,
                        mapResponseMeta(response),
                        timeTaken,
                        true,
                        100
                    )
                    onSuccess(state)
                }
            }
        } catch (ex: Exception) {
            // As in restoreFromTrash, an exception thrown by onSuccess is routed to onError as
            // well.
            NetworkUtil.handleException(ex, onError)
        }
    }
}
