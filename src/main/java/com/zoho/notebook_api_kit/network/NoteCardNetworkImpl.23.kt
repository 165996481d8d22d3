package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.response.VersionNoteRequest
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class NoteCardNetworkImpl : BaseApiHelper() {

    suspend fun revertNote(
        body: VersionNoteRequest,
        onError: (suspend (e: Exception) -> Unit)? = null,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit
    ) {
        try {
            // The body is encoded to a JSON string before the PATCH call, so setBody receives
            // text.
            val json = Json.encodeToString(VersionNoteRequest.serializer(), body)
            val response = patch("notebooks/null/notecards/null/versions/null/revert") {
                setBody(json)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // If decryption or parsing fails, the catch below handles it and onSuccess is never
            // called.
            val data = response.getBodyDecrypted<NoteCardStatusResponse>()
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Every Exception ends up here and is handed to handleException with onError, which
            // may be null. That includes failures in decryption or parsing, exceptions thrown from
            // onSuccess, and coroutine cancellation.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun revokeWriteLock(
        onError: (suspend (e: Exception) -> Unit)? = null,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit
    ) {
        try {
            val response = delete("share/notecards/null/writelock") { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Any exception, including one from onSuccess, is routed to onError here.
            NetworkUtil.handleException(e, onError)
        }
    }
}
