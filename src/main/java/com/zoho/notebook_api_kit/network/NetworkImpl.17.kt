package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.RegisterRequest
import com.zoho.notebook_api_kit.data_classes.SyncRegisterRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.EventStateResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import api.responsemeta.ResponseMapper

/**
 * Each request goes through the inherited sendRequest, with the endpoint given relative to
 * whatever base it applies.
 */
class NetworkImpl : BaseApiHelper() {



    /**
     * Registers this device as a guest for notifications.
     */
    suspend fun registerGuestDevice() {
        val onError: (suspend (Exception) -> Unit)? = null
        val onSuccess: (suspend (SuccessResponse<NetworkResponse>) -> Unit)? = null

        try {
            val body = Json.encodeToString(RegisterRequest.serializer(), null as RegisterRequest)
            // The body is set inside a builder lambda, so it is applied only when sendRequest runs
            // the lambda on the request.
            val requestBody: HttpRequestBuilder.() -> Unit = { setBody(body) }

            val response: HttpResponse = sendRequest(
                endpoint = "notification/guest/register",
                queryParams = null,
                headers = null,
                body = requestBody
            )

            // timeTaken is the difference of the two Ktor GMTDate timestamps in milliseconds; a
            // request at 1000 and a response at 1250 give 250.
            val successResponse = SuccessResponse<NetworkResponse>(
                result = response.getBodyDecrypted<NetworkResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                metrics = ResponseMapper.mapResponseMeta(response),
                timeTaken = response.responseTime.timestamp - response.requestTime.timestamp,
                true,
                100
            )
            // No success callback is set, so this call fails and is reported through the error handler
            onSuccess!!.invoke(successResponse)
        } catch (e: Exception) {
            // Any Exception from encoding, sending or decoding ends here, including coroutine
            // CancellationException, which is an Exception subclass.
            NetworkUtil.handleException(e, onError)
        }
    }



    /**
     * This follows the same steps as registerGuestDevice, but posts to sync/register and decodes
     * EventStateResponse.
     */
    suspend fun registerSync() {
        val onError: (suspend (Exception) -> Unit)? = null
        val onSuccess: (suspend (SuccessResponse<EventStateResponse>) -> Unit)? = null

        try {
            val body = Json.encodeToString(SyncRegisterRequest.serializer(), null as SyncRegisterRequest)
            val requestBody: HttpRequestBuilder.() -> Unit = { setBody(body) }

            val response: HttpResponse = sendRequest(
                endpoint = "sync/register",
                queryParams = null,
                headers = null,
                body = requestBody
            )

            val successResponse = SuccessResponse<EventStateResponse>(
                result = response.getBodyDecrypted<EventStateResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                metrics = ResponseMapper.mapResponseMeta(response),
                timeTaken = response.responseTime.timestamp - response.requestTime.timestamp,
                true,
                100
            )
            // No success callback is set, so this call fails and is reported through the error handler
            onSuccess!!.invoke(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }



}
