package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.UpdateOrPushNoteRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class NoteCardNetworkImpl : BaseApiHelper {
    suspend fun updateNote(
        notebookId: String,
        noteId: String,
        request: UpdateOrPushNoteRequest,
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Encoding happens inside the try, so a serialization failure reaches onError instead
            // of propagating to the caller.
            val body = Json.encodeToString(UpdateOrPushNoteRequest.serializer(), request)
            val response = put("notebooks/$notebookId/notecards/$noteId") {
                setBody(body)
            }

            // Time between sending the request and receiving the response
            val latencyMs = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<ZNNoteCard>()

            val result: SuccessResponse<ZNNoteCard> = SuccessResponse(
                data = data,
                statusCode = response.status.value,
                headers = response.headers,
                meta = response.contentType(),
                latencyMs = latencyMs,
                fromCache = true,
                progress = 100
            )

            // Called inside the try, so an exception thrown by onSuccess itself is also caught and
            // passed to onError after a successful request.
            onSuccess(result)
        } catch (e: Exception) {
            // Catching Exception also catches coroutine CancellationException, so cancellation is
            // handed to handleException as well.
            NetworkUtil.handleException(e, onError)
        }
    }
    /**
     * Same flow as updateNote, but sends PATCH and decodes the body as NoteCardStatusResponse
     * rather than a full ZNNoteCard.
     */
    suspend fun updateNotePatch(
        notebookId: String,
        noteId: String,
        request: UpdateOrPushNoteRequest,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val body = Json.encodeToString(UpdateOrPushNoteRequest.serializer(), request)
            val response = patch("notebooks/$notebookId/notecards/$noteId") {
                setBody(body)
            }

            // Time between sending the request and receiving the response
            val latencyMs = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<NoteCardStatusResponse>()

            val result: SuccessResponse<NoteCardStatusResponse> = SuccessResponse(
                data = data,
                statusCode = response.status.value,
                headers = response.headers,
                meta = response.contentType(),
                latencyMs = latencyMs,
                fromCache = true,
                progress = 100
            )

            // Inside the try, as in updateNote, so exceptions thrown by onSuccess end in onError.
            onSuccess(result)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
