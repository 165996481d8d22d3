package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ZNReminder
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

internal class ReminderNetworkImpl : BaseApiHelper {

    /**
     * Updates a reminder on a shared note card. Results and failures go only to the callbacks;
     * failures pass through NetworkUtil.handleException with onError.
     */
    suspend fun updateReminderForSharedNote(
        notecardId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ZNReminder>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {

        // The try also wraps onSuccess, so an exception thrown inside the caller's callback is
        // handled like a request failure.
        try {

            // Serializing before sendRequest means a bad reminder fails here without any request
            // being sent.
            val requestBody = Json.encodeToString(ZNReminder.serializer(), reminder)
            val response = sendRequest("share/notecards/$notecardId/reminders/$reminderId") {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypting before onSuccess sends an unreadable body down the error path instead of
            // to the caller.
            val data = response.getBodyDecrypted<ZNReminder>()
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    requestTime,
                    true,
                    100
                )
            )

        } catch (e: Exception) { NetworkUtil.handleException(e, onError) }

    }


    /**
     * Same flow as updateReminderForSharedNote, but the reminder belongs to one smart content
     * inside the shared note card.
     */
    suspend fun updateReminderForSharedSmart(
        notecardId: String,
        smartContentId: String,
        reminderId: String,
        reminder: ZNReminder,
        onSuccess: suspend (SuccessResponse<ZNReminder>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {

        try {

            val requestBody = Json.encodeToString(ZNReminder.serializer(), reminder)
            val response = sendRequest(
                "share/notecards/$notecardId/smartcontents/$smartContentId/reminders/$reminderId"
            ) {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<ZNReminder>()
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    requestTime,
                    true,
                    100
                )
            )

        } catch (e: Exception) { NetworkUtil.handleException(e, onError) }

    }

}
