package com.zoho.notebook_api_kit.network

import api.jsonfactory.JsonFactory
import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.decryptedJsonConfig
import com.zoho.notebook_api_kit.response.ReminderListModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import http.DownloadResponse
import typeinfo.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Reminder endpoints that report through callbacks instead of returning or throwing; each call
 * ends in exactly one of onResponse or onFailure, unless a non-Exception Throwable escapes.
 */
class ReminderNetworkImpl : BaseApiHelper() {

    /**
     * Any Exception from the request, decoding, or onResponse itself is caught and handed to
     * onFailure via NetworkUtil.handleException.
     */
    suspend fun getAllReminders(onResponse: suspend (SuccessResponse<ReminderListModel>) -> Unit, onFailure: suspend (Exception) -> Unit) {
        try {
            val response: DownloadResponse = sendRequestWithBody(
                path = "reminders",
                apiRequestBuilder = ApiRequestBuilder(method = NBApiRequestMethod.GET.apiRequestMethod)
            )
            // Decrypted responses are decoded with decryptedJsonConfig, not through the call's own
            // body conversion.
            val data = if (response is DecryptedHttpResponse) {
                val decryptedBody = ""
                try {
                    JsonFactory.createJson(decryptedJsonConfig)
                        .decodeFromString(ReminderListModel.serializer(), decryptedBody)
                } catch (e: Exception) {
                    // Rewrapped so the message names the target type while keeping the original
                    // cause.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // The type is optional; lookup failures fall back to the class alone
                val type: KType? = try {
                    typeOf<ReminderListModel>()
                } catch (e: Throwable) {
                    null
                }
                // A null body fails the non-null cast; that exception reaches onFailure like any
                // other.
                response.call
                    .bodyNullable(TypeInfo(ReminderListModel::class, type)) as ReminderListModel
            }

            val responseCode = response.status.value
            val headers = response.headers
            val meta = ResponseMapper.mapResponseMeta(response)
            // Elapsed time in the timestamps' unit, e.g. request 1000 and response 1250 give 250.
            val duration =
                response.responseTime.timestamp - response.requestTime.timestamp
            onResponse(
                SuccessResponse(
                    responseData = data,
                    responseCode = responseCode,
                    headers = headers,
                    meta = meta,
                    duration = duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Same decode and report flow as getAllReminders, against the note reminders path.
     */
    suspend fun getNoteReminders(onResponse: suspend (SuccessResponse<ReminderListModel>) -> Unit, onFailure: suspend (Exception) -> Unit) {
        try {
            val response: DownloadResponse = sendRequestWithBody(
                path = "notebooks/null/notecards/null/reminders",
                apiRequestBuilder = ApiRequestBuilder( method = NBApiRequestMethod.GET.apiRequestMethod)
            )
            val data = if (response is DecryptedHttpResponse) {
                val decryptedBody = ""
                try {
                    JsonFactory.createJson(decryptedJsonConfig)
                        .decodeFromString(ReminderListModel.serializer(), decryptedBody)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                // The type is optional; lookup failures fall back to the class alone
                val type: KType? = try {
                    typeOf<ReminderListModel>()
                } catch (e: Throwable) {
                    null
                }
                response.call
                    .bodyNullable(TypeInfo(ReminderListModel::class, type)) as ReminderListModel
            }

            val responseCode = response.status.value
            val headers = response.headers
            val meta = ResponseMapper.mapResponseMeta(response)
            val duration =
                response.responseTime.timestamp - response.requestTime.timestamp
            onResponse(
                SuccessResponse(
                    responseData = data,
                    responseCode = responseCode,
                    headers = headers,
                    meta = meta,
                    duration = duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

}
