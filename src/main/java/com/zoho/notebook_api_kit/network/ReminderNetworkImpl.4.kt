package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ReminderStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod
import api.responsemeta.ResponseMapper

class ReminderNetworkImpl : BaseApiHelper {

    /**
     * Sends a DELETE for the reminder. A decryption or mapping failure goes to the error path
     * instead of onSuccess.
     */
    suspend fun deleteReminderForNote(
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest("notebooks/${null}/notecards/${null}/reminders/${null}") {
                this.method = HttpMethod.Delete
            }
            // Span of the call in milliseconds, e.g. request at 1000 and response at 1250 gives
            // 250.
            val networkTime = response.responseTime.timestamp - response.requestTime.timestamp
            val successResponse = SuccessResponse<ReminderStatusResponse>(
                body = response.getBodyDecrypted<ReminderStatusResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                metaResponse = ResponseMapper.mapResponseMeta(response),
                networkTimeMs = networkTime,
                true,
                100
            )
            // Called inside the try, so an exception thrown by onSuccess itself also goes to
            // NetworkUtil.handleException.
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as deleteReminderForNote, but against the shared notecard path.
     */
    suspend fun deleteReminderForSharedNote(
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest("share/notecards/${null}/reminders/${null}") {
                this.method = HttpMethod.Delete
            }
            val networkTime = response.responseTime.timestamp - response.requestTime.timestamp
            val successResponse = SuccessResponse<ReminderStatusResponse>(
                body = response.getBodyDecrypted<ReminderStatusResponse>(),
                statusCode = response.status.value,
                headers = response.headers,
                metaResponse = ResponseMapper.mapResponseMeta(response),
                networkTimeMs = networkTime,
                true,
                100
            )
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
