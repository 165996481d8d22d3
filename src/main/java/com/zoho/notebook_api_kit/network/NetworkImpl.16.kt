package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.RegisterRequest
import com.zoho.notebook_api_kit.data_classes.RestoreRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

internal class NetworkImpl : BaseApiHelper() {

    suspend fun moveFromTrash(
        restoreRequest: RestoreRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Serialization errors happen before any request is sent and are caught by the same
            // handler.
            val json = Json.encodeToString(RestoreRequest.serializer(), restoreRequest)
            val response = sendRequest("trash/restoreandmove", body = { setBody(json) })
            // Round-trip time of the request in milliseconds
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A failed decrypt or decode throws here and reaches onError; onSuccess is never
            // called with a partial body.
            val body = response.getBodyDecrypted<NetworkResponse>()
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // caught and reported through onError.
            onSuccess.invoke(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100,
                )
            )
        } catch (ex: Exception) {
            // Catching Exception also catches coroutine CancellationException, so cancellation is
            // routed through handleException as well.
            NetworkUtil.handleException(ex, onError)
        }
    }

    /**
     * Same flow as moveFromTrash, aimed at the notification register endpoint.
     */
    suspend fun registerDevice(
        registerRequest: RegisterRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val json = Json.encodeToString(RegisterRequest.serializer(), registerRequest)
            val response = sendRequest("notification/register", body = { setBody(json) })
            // Round-trip time of the request in milliseconds
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess.invoke(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100,
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }
}
