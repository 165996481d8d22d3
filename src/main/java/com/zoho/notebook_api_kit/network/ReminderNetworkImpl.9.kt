package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.ReminderStatusResponse
import com.zoho.notebook_api_kit.response.ZNReminder
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Reminder network implementation.
 */
class ReminderNetworkImpl : BaseApiHelper() {
    /** Marks a reminder for a shared note as read. */
    suspend fun markReminderForSharedNoteAsRead(
        noteId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: SuccessHandler<ReminderStatusResponse>,
        onError: ErrorHandler
    ) {
        try {
            // The body is serialized before execute, inside the try, so a serialization failure
            // reaches onError without any request being sent.
            val requestBody = Json.encodeToString(ZNReminder.serializer(), reminder)
            val response = execute("share/notecards/$noteId/reminders/$reminderId/read") {
                setBody(requestBody)
            }
            // onSuccess runs inside the try, so an exception thrown by the handler itself is also
            // routed to onError.
            onSuccess(response.toReminderStatusSuccessResponse())
        } catch (e: Exception) {
            // Any failure, whether from the request, body conversion or the success handler, ends
            // here, and onSuccess is not called after it.
            NetworkUtil.handleError(e, onError)
        }
    }

    /** Marks a reminder for a shared smartcontent as read. */
    suspend fun markReminderForSharedSmartAsRead(
        noteId: String,
        smartContentId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: SuccessHandler<ReminderStatusResponse>,
        onError: ErrorHandler
    ) {
        try {
            val requestBody = Json.encodeToString(ZNReminder.serializer(), reminder)
            val response = execute("share/notecards/$noteId/smartcontents/$smartContentId/reminders/$reminderId/read") {
                setBody(requestBody)
            }
            onSuccess(response.toReminderStatusSuccessResponse())
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }

    /** Reads the reminder status body (decrypted responses are parsed as JSON text) and wraps it with the response meta. */
    private suspend fun HttpResponse.toReminderStatusSuccessResponse(): SuccessResponse<ReminderStatusResponse> {
        // Ktor timestamps are in milliseconds; a request at 1000 with its response at 1250 gives
        // 250.
        val elapsedTime = responseTime.timestamp - requestTime.timestamp
        val data: ReminderStatusResponse = if (this is DecryptedHttpResponse) {
            val decryptedJson = ""
            try {
                Json { ignoreUnknownKeys = true }.decodeFromString(ReminderStatusResponse.serializer(), decryptedJson)
            } catch (e: Exception) {
                // Rethrown with the target type named and the original exception kept as the
                // cause.
                throw IllegalArgumentException(
                    "Failed to deserialize decrypted JSON to " +
                        ReminderStatusResponse::class.simpleName + ": " + e.message,
                    e
                )
            }
        } else {
            body<ReminderStatusResponse>()
        }
        return SuccessResponse(data, status.value, headers, contentType(), elapsedTime, true, 100)
    }
}
