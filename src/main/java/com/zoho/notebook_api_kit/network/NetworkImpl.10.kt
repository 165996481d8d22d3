package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.EventRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.decryptedBodyJsonConfig
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.RegisteredDeviceListResponse
import com.zoho.notebook_api_kit.response.SyncEventResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import responsemeta.responseMeta

internal class NetworkImpl : BaseApiHelper() {
    /**
     * Fetches the device list from "sync/register" and reports only through the callbacks. If
     * onSuccess itself throws, onError is also called with that exception.
     */
    suspend fun getRegisteredDeviceList(
        onSuccess: suspend (SuccessResponse<RegisteredDeviceListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val result = sendRequestWithBody("sync/register") {
                httpRequest.setRequestListener(null)
                requestListener(null)
            }
            // The elapsed time is the difference of the two timestamps, for example 1250 - 1000 =
            // 250.
            val timeTaken = result.responseTime.timestamp - result.requestTime.timestamp
            // Encrypted responses are parsed from their decrypted text with
            // decryptedBodyJsonConfig. Plain responses go through Ktor's typed body conversion.
            val body: RegisteredDeviceListResponse = if (result is DecryptedHttpResponse) {
                val decryptedJson = result.getBodyDecrypted()
                try {
                    Json(builderAction = decryptedBodyJsonConfig)
                        .decodeFromString(RegisteredDeviceListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // Keeps the original cause and names the target type. The outer catch then
                    // hands this to handleException like any other failure.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${RegisteredDeviceListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val call = result.call
                val responseTypeInfo = typeInfo<RegisteredDeviceListResponse>()
                // A null body makes this cast to a non-null type throw, so an empty response ends
                // in onError, not onSuccess.
                call.bodyNullable(responseTypeInfo) as RegisteredDeviceListResponse
            }
            onSuccess(
                SuccessResponse(
                    body = body,
                    statusCode = result.status.value,
                    headers = result.headers,
                    responseMeta = result.responseMeta,
                    timeTaken = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Catches request, decryption, parsing and onSuccess failures alike.
            NetworkUtil.handleException<Any>(e, onError)
        }
    }

    /**
     * @param onSuccess Lambda function (callback) called when the API request is successful.
     * @param onError Lambda function (callback) called when an error occurs during the request.
     */
    suspend internal fun getShareSyncItems(
        onSuccess: suspend (SuccessResponse<SyncEventResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The request is sent with a serialized null event request
            @Suppress("UNCHECKED_CAST")
            val requestBody = Json.encodeToString(EventRequest.serializer() as KSerializer<EventRequest?>, null)

            val result = sendRequest("sync/shareevents") {
                httpRequest.setRequestListener(null)
                method = NotebookMethods.GET
                quickRequest {
                    +requestBody
                    contentTypeBody(ContentTypeConfigurer.APPLICATION_JSON)
                }
            }
            val timeTaken = result.responseTime.timestamp - result.requestTime.timestamp
            // Same decoding split as getRegisteredDeviceList. Keep the two in step when changing
            // either one.
            val body: SyncEventResponse = if (result is DecryptedHttpResponse) {
                val decryptedJson = result.getBodyDecrypted()
                try {
                    Json(builderAction = decryptedBodyJsonConfig)
                        .decodeFromString(SyncEventResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${SyncEventResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val call = result.call
                val responseTypeInfo = typeInfo<SyncEventResponse>()
                // A null body throws here and is routed to onError.
                call.bodyNullable(responseTypeInfo) as SyncEventResponse
            }
            onSuccess(
                SuccessResponse(
                    body = body,
                    statusCode = result.status.value,
                    headers = result.headers,
                    responseMeta = result.responseMeta,
                    timeTaken = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException<Any>(e, onError)
        }
    }

}
