package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ReminderListModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import responsemeta.ResponseInfoMapper

/**
 * Reminder requests for shared notecards. Both methods follow the same steps and differ only in
 * the request path, so a change to one usually belongs in the other.
 */
class ReminderNetworkImpl : BaseApiHelper() {

    /**
     * Fetches shared note reminders.
     * Failures, including those thrown by [onResult], are passed to [onError].
     */
    suspend fun getSharedNoteReminders(
        onResult: suspend (SuccessResponse<ReminderListModel>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = sendRequestWithBody("share/notecards/null/reminders")

            // Elapsed time between the request and response timestamps, in milliseconds. For
            // example, a request at 1000 and a response at 1250 give 250.
            val apiTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A DecryptedHttpResponse is read through getBodyDecrypted. Any other response is
            // deserialized directly by Ktor.
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ReminderListModel>()
            } else {
                response.body<ReminderListModel>()
            }
            val statusCode = response.status.value
            val headers = response.headers
            val mappedResponseInfo = ResponseInfoMapper.mapResponseMeta(response)
            onResult(
                SuccessResponse(
                    data,
                    statusCode,
                    headers,
                    mappedResponseInfo,
                    apiTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Catching Exception also catches coroutine CancellationException, so cancellation
            // goes to handleException instead of propagating from here.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Fetches shared smart reminders.
     * Failures, including those thrown by [onResult], are passed to [onError].
     */
    suspend fun getSharedSmartReminders(
        onResult: suspend (SuccessResponse<ReminderListModel>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = sendRequestWithBody("share/notecards/null/smartcontents/null/reminders")

            // Same elapsed-time calculation as in getSharedNoteReminders.
            val apiTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ReminderListModel>()
            } else {
                response.body<ReminderListModel>()
            }
            val statusCode = response.status.value
            val headers = response.headers
            val mappedResponseInfo = ResponseInfoMapper.mapResponseMeta(response)
            onResult(
                SuccessResponse(
                    data,
                    statusCode,
                    headers,
                    mappedResponseInfo,
                    apiTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
