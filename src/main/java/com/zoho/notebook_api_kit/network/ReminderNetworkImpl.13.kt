package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.ReminderNetworkRepository
import com.zoho.notebook_api_kit.response.ReminderStatusResponse
import com.zoho.notebook_api_kit.response.ZNReminder
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.HttpClient
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Results go out through callbacks, not return values. A failure in encoding, the request or
 * decoding ends in onError instead of propagating.
 */
internal class ReminderNetworkImpl(config: ZNApiConfig, client: HttpClient) : BaseApiHelper(config, client), ReminderNetworkRepository {
    override suspend fun completeReminderForNote(
        notebookId: String,
        noteId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val body = Json.encodeToString(ZNReminder.serializer(), reminder)
            // The reminder is sent as a JSON string built with its own serializer.
            val response = executeRequest("notebooks/$notebookId/notecards/$noteId/reminders/$reminderId/completed") { setBody(body) }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A body that fails to decrypt or parse goes to onError even though the server
            // answered.
            val reminderStatus = response.getBodyDecrypted<ReminderStatusResponse>()
            // onSuccess runs inside the try, so an exception thrown by the callback also reaches
            // onError through handleException.
            onSuccess(SuccessResponse(reminderStatus, response.status.value, response.headers, response.contentType(), responseTime, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    override suspend fun completeReminderForSharedNote(
        noteId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val body = Json.encodeToString(ZNReminder.serializer(), reminder)
            // Shared notes are addressed without a notebook id. Otherwise this matches
            // completeReminderForNote.
            val response = executeRequest("share/notecards/$noteId/reminders/$reminderId/completed") { setBody(body) }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val reminderStatus = response.getBodyDecrypted<ReminderStatusResponse>()
            onSuccess(SuccessResponse(reminderStatus, response.status.value, response.headers, response.contentType(), responseTime, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
