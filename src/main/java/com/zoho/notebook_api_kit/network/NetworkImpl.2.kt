package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ExportResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Both calls send a body-less GET and report their result through the callbacks instead of
 * returning it.
 */
internal class NetworkImpl : BaseApiHelper() {

    suspend fun exportDataStatus(
        onSuccess: suspend (SuccessResponse<ExportResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val rawResponse = sendRequestWithBody(
                routeName = "exports/status",
                configurer = { method = HttpMethod.Get },
            )
            // Ktor timestamps are in milliseconds, so a request at 1000 and a response at 1250
            // give 250.
            val networkTiming = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            val responseBody = rawResponse.getBodyDecrypted<ExportResponse>()
            val statusCode = rawResponse.status.value
            val headers = rawResponse.headers
            val contentType = rawResponse.contentType()
            val successResponse = SuccessResponse(
                body = responseBody,
                statusCode = statusCode,
                headers = headers,
                responseMeta = contentType,
                timeTakenInMillis = networkTiming,
                true,
                100
            )
            // onSuccess runs inside the try, so an exception it throws is also passed to
            // handleException.
            onSuccess(successResponse)
        } catch (exception: Exception) {
            // Any failure, including one from getBodyDecrypted, goes to handleException with
            // onError instead of reaching the caller.
            NetworkUtil.handleException(exception, onError)
        }
    }

    suspend fun getAllConflicts(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val rawResponse = sendRequestWithBody(
                routeName = "allresources/conflicts",
                configurer = { method = HttpMethod.Get },
            )
            // Same millisecond difference as in exportDataStatus.
            val networkTiming = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            val responseBody = rawResponse.getBodyDecrypted<NoteCardListResponse>()
            val statusCode = rawResponse.status.value
            val headers = rawResponse.headers
            val contentType = rawResponse.contentType()
            val successResponse = SuccessResponse(
                body = responseBody,
                statusCode = statusCode,
                headers = headers,
                responseMeta = contentType,
                timeTakenInMillis = networkTiming,
                true,
                100
            )
            onSuccess(successResponse)
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }
}
