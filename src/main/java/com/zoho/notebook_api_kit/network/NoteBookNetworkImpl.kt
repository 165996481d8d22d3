package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.DeleteNoteBookResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

class NoteBookNetworkImpl : BaseApiHelper {
    suspend fun deleteNotebooks (
        onResult: suspend (SuccessResponse< DeleteNoteBookResponse >) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        val ids: List<String>? = null
        // Built before the try block, so a failure here is not passed to onError
        val path = "notebooks/ids=${ids!!.joinToString(separator = ",")}"
        try {
            val response = deleteRequest(path) { }

            // Elapsed time between request and response, as the difference of Ktor's millisecond
            // timestamps.
            val receiveTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Decoding sits inside the try, so a body that can't be read or decrypted reaches
            // onError rather than escaping the call.
            val result = response.getBodyDecrypted<DeleteNoteBookResponse>()

            onResult(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    receiveTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // This also catches exceptions thrown by onResult, so a failing success callback is
            // followed by an onError call.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun deleteNotebook (
        onResult: suspend (SuccessResponse< DeleteNoteBookResponse >) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = deleteRequest("notebooks/${null}") { }

            val receiveTime = response.responseTime.timestamp - response.requestTime.timestamp

            val result = response.getBodyDecrypted<DeleteNoteBookResponse>()

            onResult(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    receiveTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // As in deleteNotebooks, failures from the request, decoding or onResult all go
            // through handleException.
            NetworkUtil.handleException(e, onError)
        }
    }

}
