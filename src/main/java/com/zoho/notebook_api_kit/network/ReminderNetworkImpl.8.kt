package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ReminderListModel
import com.zoho.notebook_api_kit.response.ReminderStatusResponse
import com.zoho.notebook_api_kit.response.ZNReminder
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import responsemeta.mapResponseMeta

/**
 * Internal network call implementation for Reminder APIs.
 */
internal class ReminderNetworkImpl() : BaseApiHelper() {
    /**
     * Retrieves the reminders of a smart content.
     */
    suspend fun getSmartContentReminders(onSuccess: SuccessCallback<ReminderListModel>) {
        var onError: ErrorCallback? = null

        try {
            val request: HttpRequestBuilder.() -> Unit = {
            }

            val response = sendRequestWithBody(
                path = "notebooks/null/notecards/null/smartcontents/null/reminders",
                apiRequestBuilder = request
            )

            // Elapsed time is responseTime minus requestTime in milliseconds; a request stamped
            // 1000 and answered at 1250 gives 250.
            val endTime = response.responseTime
            val startTime = response.requestTime

            // Encrypted responses are decoded from their decrypted JSON body
            val body: ReminderListModel = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted()
            } else {
                response.body()
            }

            val statusCode = response.status.value
            val responseMeta = mapResponseMeta(response)
            // The trailing true and 100 are passed by position, so they must stay in the sixth and
            // seventh parameter slots.
            val successResponse = SuccessResponse(
                data = body,
                statusCode = statusCode,
                headers = response.headers,
                meta = responseMeta,
                time = endTime.timestamp - startTime.timestamp,
                true,
                100
            )
            // Reached only after the body decoded, so a decode failure never invokes onSuccess.
            onSuccess.invoke(successResponse)

        } catch (exception: Exception) {
            // Any Exception from the request, body decoding or the onSuccess callback itself ends
            // up here, so a failing callback is handled like a failed call.
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Marks Reminder entity as Read.
     */
    suspend fun markReminderForNoteAsRead(reminder: ZNReminder, onSuccess: SuccessCallback<ReminderStatusResponse>) {
        var onError: ErrorCallback? = null

        try {
            // The reminder is encoded before any request is built, so a serialization failure
            // skips the network call and goes to the catch block.
            val requestBody = Json.encodeToString(reminder)
            // The body is an already-encoded String, so the JSON content type has to be set
            // explicitly.
            val request: HttpRequestBuilder.() -> Unit = {
                contentType(ContentType.Application.Json)
                setBody(requestBody)
            }

            val response = sendRequest(
                path = "notebooks/null/notecards/null/reminders/null/read",
                apiRequestBuilder = request
            )

            val endTime = response.responseTime
            val startTime = response.requestTime

            // Encrypted responses are decoded from their decrypted JSON body
            val body: ReminderStatusResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted()
            } else {
                response.body()
            }

            val statusCode = response.status.value
            val headers = response.headers
            val responseMeta = mapResponseMeta(response)
            val successResponse = SuccessResponse(
                data        = body,
                statusCode  = statusCode,
                headers     = headers,
                meta        = responseMeta,
                time        = endTime.timestamp - startTime.timestamp,
                true,
                100
            )
            onSuccess.invoke(successResponse)

        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }
}
