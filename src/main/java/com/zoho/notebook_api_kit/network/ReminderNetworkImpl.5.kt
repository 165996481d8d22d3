package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ReminderStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import io.ktor.http.HttpMethod

class ReminderNetworkImpl : BaseApiHelper {

    /**
     * Sends a DELETE to the shared notecard path and reports the outcome only through the two
     * callbacks; nothing is returned or rethrown.
     */
    suspend fun deleteReminderForSharedSmart(onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val call = execute(
                "share/notecards/null/smartcontents/null/reminders/null"
        ) { method = HttpMethod.Delete }

            // Round-trip time in milliseconds
            val duration = call.responseTime.timestamp - call.requestTime.timestamp
            // The body is read and decrypted before onSuccess runs, so a failure here means
            // onSuccess is never called.
            val response = call.getBodyDecrypted<ReminderStatusResponse>()
            val statusCode = call.status.value
            val headers = call.headers
            val rawResponse = E2_2.c(call)
            onSuccess(SuccessResponse(
                data = response,
                code = statusCode,
                headers = headers,
                rawResponse = rawResponse,
                duration = duration,
                true,
                100
            ))
        } catch (e: Exception) {
            // Any Exception, including one thrown inside onSuccess or a coroutine
            // CancellationException, ends up here, so onError can follow a started onSuccess.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as the shared variant, using the notebooks path.
     */
    suspend fun deleteReminderForSmart(onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val call = execute(
                "notebooks/null/notecards/null/smartcontents/null/reminders/null"
        ) { method = HttpMethod.Delete }

            // Round-trip time in milliseconds
            val duration = call.responseTime.timestamp - call.requestTime.timestamp
            val response = call.getBodyDecrypted<ReminderStatusResponse>()
            val statusCode = call.status.value
            val headers = call.headers
            val rawResponse = E2_2.c(call)
            onSuccess(SuccessResponse(
                data = response,
                code = statusCode,
                headers = headers,
                rawResponse = rawResponse,
                duration = duration,
                true,
                100
            ))
        } catch (e: Exception) {
            // Also catches failures thrown inside onSuccess.
            NetworkUtil.handleException(e, onError)
        }
    }

}
