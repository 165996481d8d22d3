package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.ReminderStatusResponse
import com.zoho.notebook_api_kit.response.ZNReminder
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Results never come back as return values or thrown errors: each call ends in exactly one
 * callback, either success or onFailure.
 */
internal class ReminderNetworkImpl() : BaseApiHelper {

    /**
     * Sends the reminder as JSON to the smart content's reminder "read" path and hands the parsed
     * status to callback.
     */
    suspend fun markReminderForSmartAsRead(
        noteBookId: String?,
        cardId: String?,
        smartId: String?,
        reminderId: String?,
        reminder: ZNReminder,
        callback: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onFailure: suspend (Exception) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString(ZNReminder.serializer(), reminder)
            // String templates turn a null id into the literal segment "null", so nullable ids
            // still build a path.
            val httpResponse = sendRequest(
                "notebooks/$noteBookId/notecards/$cardId/smartcontents/$smartId/reminders/$reminderId/read"
            ) {
                setBody(requestJson)
            }

            // Both timestamps are epoch milliseconds, so a request at 1200 and a response at 1500
            // give 300.
            val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // Unknown keys are ignored here, so extra server fields don't fail the decode.
            val body: ReminderStatusResponse = if (httpResponse is DecryptedHttpResponse) {
                val bodyDecryptedJson = ""
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ReminderStatusResponse.serializer(), bodyDecryptedJson)
                } catch (e: Exception) {
                    // Wrapping adds the target type name to the message passed to onFailure.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ReminderStatusResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                httpResponse.body()
            }
            val apiResponse = SuccessResponse(
                body,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                duration,
                true,
                100
            )
            // The callback runs inside try, so an exception it throws also reaches onFailure.
            callback.invoke(apiResponse)
        }
        catch (exception: Exception) {
            NetworkUtil.handleException(exception, onFailure)
        }
    }


    /**
     * Sends the reminder to the note's reminder path and parses the reply as a ZNReminder.
     */
    suspend fun updateReminderForNote(
        noteBookId: String?,
        cardId: String?,
        reminderId: String?,
        reminder: ZNReminder,
        callback: suspend (SuccessResponse<ZNReminder>) -> Unit,
        onFailure: suspend (Exception) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString(ZNReminder.serializer(), reminder)
            val httpResponse = sendRequest(
                "notebooks/$noteBookId/notecards/$cardId/reminders/$reminderId"
            ) {
                setBody(requestJson)
            }
            
            val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            
            val body: ZNReminder = if (httpResponse is DecryptedHttpResponse) {
                val bodyDecryptedJson = ""
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(ZNReminder.serializer(), bodyDecryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ZNReminder::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                httpResponse.body()
            }
            val apiResponse = SuccessResponse(
                body,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                duration,
                true,
                100
            )
            
            callback(apiResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }


}
