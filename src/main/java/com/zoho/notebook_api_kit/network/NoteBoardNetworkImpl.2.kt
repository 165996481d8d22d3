package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteBoardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.ResponseMapper

/**
 * Implementation of NoteBoard network calls.
 * Supports onSuccess/onError pattern.
 */
class NoteBoardNetworkImpl : BaseApiHelper() {

    /**
     * Get all note boards.
     */
    suspend fun getAllNoteBoards(
        onSuccess: suspend (SuccessResponse<NoteBoardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val apiRequest = sendRequestWithBody("noteboards") { }
            val startTime = apiRequest.requestTime
            val endTime = apiRequest.responseTime
            // Elapsed time is the response timestamp minus the request timestamp; a request
            // stamped 1000 with a response at 1250 gives 250.
            val duration = endTime.timestamp - startTime.timestamp
            // Decrypts the body first when the response is encrypted
            val responseBody = apiRequest.getBodyDecrypted<NoteBoardListResponse>()
            val response = SuccessResponse(
                data = responseBody,
                statusCode = apiRequest.status.value,
                headers = apiRequest.headers,
                meta = ResponseMapper.mapResponseMeta(apiRequest),
                responseTime = duration,
                true,
                100
            )
            // Called inside the try, so an exception thrown by onSuccess itself is also caught and
            // passed to handleError.
            onSuccess.invoke(response)
        } catch (e: Exception) {
            // Every Exception ends here, including failures from decryption or body parsing.
            // onError is reached only through handleError.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Get all resources.
     */
    suspend fun getAllResources(
        onSuccess: suspend (SuccessResponse<NoteBoardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The empty block adds nothing to the request. Only the path differs from
            // getAllNoteBoards.
            val apiRequest = sendRequestWithBody("allresources") { }
            val startTime = apiRequest.requestTime
            val endTime = apiRequest.responseTime
            val duration = endTime.timestamp - startTime.timestamp
            // Decrypts the body first when the response is encrypted
            val responseBody = apiRequest.getBodyDecrypted<NoteBoardListResponse>()
            val response = SuccessResponse(
                data = responseBody,
                statusCode = apiRequest.status.value,
                headers = apiRequest.headers,
                meta = ResponseMapper.mapResponseMeta(apiRequest),
                responseTime = duration,
                true,
                100
            )
            onSuccess.invoke(response)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }


}
