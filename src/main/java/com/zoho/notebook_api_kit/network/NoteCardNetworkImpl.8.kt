package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

internal class NoteCardNetworkImpl : BaseApiHelper() {

    /** Requests notebooks/allnotecards. */
    suspend fun getAllNotes(onError: (suspend (Exception) -> Unit)? = null, onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit) {
        try {
            val downloadResponse = sendRequestWithBody(endPoint = "notebooks/allnotecards") { }
            // Both timestamps are Ktor GMTDate milliseconds, so a request sent at 1200 and
            // answered at 1500 gives a latency of 300.
            val latency = downloadResponse.responseTime.timestamp - downloadResponse.requestTime.timestamp
            // This is true whenever execution gets here without an exception, whatever the status
            // code.
            val isSuccess = true //response successful or not
            val statusCode = downloadResponse.status.value
            // If the body fails to decrypt or parse, the exception skips onSuccess and goes to the
            // catch.
            val data: NoteCardListResponse = downloadResponse.getBodyDecrypted<NoteCardListResponse>()
            val responseHeaders = downloadResponse.headers
            val responseMeta = downloadResponse.contentType()

            // Exceptions thrown by onSuccess itself are also caught below and passed on with
            // onError.
            onSuccess(SuccessResponse(data, statusCode, responseHeaders, responseMeta, latency, isSuccess, 100))
        }
        catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /** Requests notebooks/allnotecards. */
    suspend fun getAllSharedNotes(onError: (suspend (Exception) -> Unit)? = null, onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit) {
        try {
            val downloadResponse = sendRequestWithBody(endPoint = "notebooks/allnotecards") { }
            val latency = downloadResponse.responseTime.timestamp - downloadResponse.requestTime.timestamp
            val isSuccess = true //response successful or not
            val statusCode = downloadResponse.status.value
            val data: NoteCardListResponse = downloadResponse.getBodyDecrypted<NoteCardListResponse>()
            val responseHeaders = downloadResponse.headers
            val responseMeta = downloadResponse.contentType()

            onSuccess(SuccessResponse(data, statusCode, responseHeaders, responseMeta, latency, isSuccess, 100))
        }
        catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
