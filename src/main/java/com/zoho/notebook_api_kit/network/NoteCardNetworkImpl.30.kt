package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class NoteCardNetworkImpl : BaseApiHelper {

    /**
     * This posts the share user list to the note's private users endpoint and reports the parsed
     * status through onSuccess.
     */
    internal suspend fun updateNoteSharedByMe(
        notebookId: String?,
        noteId: String?,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onFailure: (suspend (ErrorResponse) -> Unit)? = null
    ) {
        try {
            // Encoding runs before the request, so a serialization failure reaches the catch and
            // no call is sent.
            val requestBody = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            // A null notebookId or noteId is written into the path as the text "null".
            val response = request("notebooks/$notebookId/notecards/$noteId/share/private/users") {
                setBody(requestBody)
            }
            // Ktor timestamps are in milliseconds. A request at 1000 and a response at 1250 give
            // 250.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their payload in a decrypted form
            val result = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteCardStatusResponse>()
            } else {
                response.body<NoteCardStatusResponse>()
            }
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Any Exception goes to handleException, including one thrown inside onSuccess and a
            // coroutine CancellationException. onFailure may be null.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * This follows the same flow as updateNoteSharedByMe, but the path is keyed by noteId alone,
     * with no notebook.
     */
    suspend fun updateNoteSharedByCoOwner(
        noteId: String?,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onFailure: (suspend (ErrorResponse) -> Unit)? = null
    ) {
        try {
            val requestBody = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            val response = request("share/notecards/$noteId/share/private/users") {
                setBody(requestBody)
            }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their payload in a decrypted form
            val result = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteCardStatusResponse>()
            } else {
                response.body<NoteCardStatusResponse>()
            }
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
