package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal class NoteCardNetworkImpl : BaseApiHelper {
    suspend fun getNotesSorted(
        notebookId: String,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: (suspend (NotebookApiKitException) -> Unit)?,
    ) {
        try {
            val httpResponse = call("notebooks/$notebookId/notecards") {
                method = HttpMethod.Get
            }
            // Time between sending the request and receiving the response
            val responseTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // The body is decrypted before onSuccess is called; if decryption throws, onSuccess
            // never runs and the exception goes to onError instead.
            val body = httpResponse.getBodyDecrypted<NoteCardListResponse>()
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // routed to handleError and onError.
            onSuccess(
                SuccessResponse(
                    body,
                    httpResponse.status.value,
                    httpResponse.headers,
                    httpResponse.contentType(),
                    responseTime,
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            // Every Exception ends here; onError may be null, and handleError receives it as
            // given.
            NetworkUtil.handleError(e, onError)
        }
    }

    suspend fun getSanitizedContent(
        notebookId: String,
        notecardId: String,
        hashedToken: String,
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: (suspend (NotebookApiKitException) -> Unit)?
    ) {
        try {
            // The response is requested as a STRING, so onSuccess gets the text body rather than a
            // parsed object.
            val httpResponse = call(
                "notebooks/$notebookId/notecards/$notecardId/sanitize/$hashedToken",
                responseType = ResponseType.STRING,
            ) {
                method = HttpMethod.Get
            }
            httpResponse.toSuccessTextResponse(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }

    suspend fun getSanitizedContentForSharedNote(
        notecardId: String,
        hashedToken: String,
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: (suspend (NotebookApiKitException) -> Unit)?
    ) {
        try {
            // The shared-note path carries no notebookId, unlike getSanitizedContent.
            val httpResponse = call(
                "share/notecards/$notecardId/sanitize/$hashedToken",
                responseType = ResponseType.STRING,
            ) {
                method = HttpMethod.Get
            }
            httpResponse.toSuccessTextResponse(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }
}
