package com.zoho.notebook_api_kit.network

import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.ReminderListModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Each call sends one request and reports the outcome only through the onResponse and onError
 * callbacks, not through a return value.
 */
class ReminderNetworkImpl : BaseApiHelper() {

    //region CreateReminderForNote
    suspend fun createReminderForNote(
        onResponse: suspend (response: SuccessResponse<ReminderListModel>) -> Unit,
        onError: suspend (error: ErrorResponse) -> Unit
    ){
        try {
            // The cast makes the serializer nullable so that a null value can be encoded; the
            // result is the JSON text null.
            @Suppress("UNCHECKED_CAST")
            val requestJson = Json.encodeToString(
                ReminderListModel.serializer() as KSerializer<ReminderListModel?>, null
            )
            val requestBody = JsonStringFormConfigurer(requestJson, 9)
            val response = sendRequest(
                endpointPath = "notebooks/${null}/notecards/${null}/reminders",
                queryParams = null,
                headers = null,
                body = requestBody
            )
            // Both timestamps are in milliseconds, so a request at 1000 and a response at 1250
            // give 250.
            val loadDuration = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are decoded from their JSON text, others through the client's converters
            val data: ReminderListModel = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    // Unknown keys are ignored so that extra fields in the response do not fail
                    // decoding.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ReminderListModel.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // The wrapper names the target type in the message; the outer catch still
                    // routes it to onError.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.body<ReminderListModel>()
            }
            // This call is inside the try block, so an exception thrown by onResponse also ends up
            // in onError.
            onResponse(
                SuccessResponse(
                    data = data,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    loadDuration = loadDuration,
                    isManaged = true,
                    100
                )
            )
        } catch (e: Exception) {
            // Every failure, whether from the request, decoding or the callback, is handed to this
            // handler together with onError.
            NetworkUtil.handleException(e, onError)
        }
    }
    //endregion

    //region CreateReminderForSharedNote
    suspend fun createReminderForSharedNote(
        onResponse: suspend (response: SuccessResponse<ReminderListModel>) -> Unit,
        onError: suspend (error: ErrorResponse) -> Unit
    ){
        try {
            @Suppress("UNCHECKED_CAST")
            val requestJson = Json.encodeToString(
                ReminderListModel.serializer() as KSerializer<ReminderListModel?>, null
            )
            val requestBody = JsonStringFormConfigurer(requestJson, 8)
            // The flow matches createReminderForNote, except for the share endpoint path and the
            // form argument 8.
            val response = sendRequest(
                endpointPath = "share/notecards/${null}/reminders",
                queryParams = null,
                headers = null,
                body = requestBody
            )
            val loadDuration = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are decoded from their JSON text, others through the client's converters
            val data: ReminderListModel = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ReminderListModel.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.body<ReminderListModel>()
            }
            onResponse(
                SuccessResponse(
                    data = data,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                    loadDuration = loadDuration,
                    isManaged = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
    //endregion
}
