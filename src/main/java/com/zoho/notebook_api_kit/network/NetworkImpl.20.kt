package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.FeedbackRequest
import com.zoho.notebook_api_kit.data_classes.SendLogRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

/**
 * Sends feedback and log uploads. Each call reports its result through the callbacks, and failures
 * inside the try block go to onFailure rather than being thrown.
 */
internal class NetworkImpl : BaseApiHelper() {

    suspend fun sendFeedback(
        feedbackRequest: FeedbackRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure : suspend (Exception) -> Unit,
    ) {
        try {
            val jsonBody = Json.encodeToString(FeedbackRequest.serializer(), feedbackRequest)
            val httpResponse = sendRequest("feedback") {
                contentType(ContentType.Application.Json)
                setBody(jsonBody)
            }
            // Ktor timestamps are in milliseconds, so a request at 1000 and a response at 1250
            // give a duration of 250.
            val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // For decrypted responses, deserialize JSON directly
            val networkResponse = if (httpResponse is DecryptedHttpResponse) {
                val jsonString = httpResponse.bodyAsText()

                try {
                    // Unknown keys are ignored so that extra fields in the decrypted payload do
                    // not fail decoding.
                    Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    // The parse error is wrapped with the target type name and keeps its cause,
                    // then reaches onFailure through the outer catch.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // If encryption is not enabled, use body() to get converted response
                httpResponse.body<NetworkResponse>()
            }
            // onSuccess runs inside the try, so an exception thrown by the callback is also passed
            // to onFailure.
            onSuccess(SuccessResponse(httpResponse = networkResponse, statusCode = httpResponse.status.value,headers = httpResponse.headers, responseInfo = ResponseInfoMapper.mapResponseMeta(httpResponse), duration= duration, true, 100))
        } catch (e: Exception){
            NetworkUtil.handleException(e, onFailure)
        }
    }

    suspend fun sendLog(
        sendLogRequests: List<SendLogRequest>,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure : suspend (Exception) -> Unit,
    ) {
        // Encoding happens before the try, so a serialization error here is thrown to the caller
        // instead of reaching onFailure.
        val jsonBody = Json.encodeToString(ListSerializer(SendLogRequest.serializer()), sendLogRequests)
        try {
            val httpResponse = sendRequest("internal/sync/logs") {
                contentType(ContentType.Text.Plain)
                setBody(jsonBody)
            }
            val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // For decrypted responses, deserialize JSON directly
            val networkResponse = if (httpResponse is DecryptedHttpResponse) {
                val jsonString = httpResponse.bodyAsText()
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // If encryption is not enabled, use body() to get converted response
                httpResponse.body<NetworkResponse>()
            }
            onSuccess(SuccessResponse(httpResponse = networkResponse, statusCode = httpResponse.status.value,headers = httpResponse.headers, responseInfo = ResponseInfoMapper.mapResponseMeta(httpResponse), duration= duration, true, 100))
        } catch (e: Exception){
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
