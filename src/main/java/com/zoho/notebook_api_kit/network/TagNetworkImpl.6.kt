package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.TagIdsResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import responsemeta.mapResponseMeta

internal class TagNetworkImpl : BaseApiHelper {

    /**
     * Fetches the tag ids of a note in a notebook. The result or the failure arrives only through
     * the callbacks and is never returned.
     */
    suspend fun getTagsForNote(
        notebookId: String,
        noteId: String,
        onSuccess: (suspend (response: SuccessResponse<TagIdsResponse>) -> Unit),
        onError: (suspend (Exception) -> Unit)?
    ) {
        // onSuccess runs inside this try, so an exception thrown by the callback also goes to
        // handleException and onError.
        try {
            // The empty block adds no extra request settings.
            val response = sendRequest("notebooks/$notebookId/notecards/$noteId/tags") { }
            // The elapsed time is endTime minus startTime, e.g. 1270 − 1000 = 270 in the
            // timestamps' unit.
            val endTime = response.endTime().timestamp
            val startTime = response.startTime().timestamp
            // Decrypts the body first when the response is a DecryptedHttpResponse
            val deserializedObject = response.getBodyDecrypted<TagIdsResponse>()
            val statusCode = response.status().value
            val headers = response.headers()
            val responseModel = response.mapResponseMeta()

            onSuccess.invoke(
                SuccessResponse(
                    deserializedObject,
                    statusCode,
                    headers,
                    responseModel,
                    endTime - startTime,
                    true,
                    100
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }

    /**
     * Same flow as getTagsForNote, but for notes shared with the user, found by noteId alone under
     * the share path.
     */
    suspend fun getTagsForNoteSharedToMe(
        noteId: String,
        onSuccess: (suspend (response: SuccessResponse<TagIdsResponse>) -> Unit),
        onError: (suspend (Exception) -> Unit)?
    ) {
        try {
            val response = sendRequest("share/notecards/$noteId/tags") { }
            val endTime = response.endTime().timestamp
            val startTime = response.startTime().timestamp
            // Decrypts the body first when the response is a DecryptedHttpResponse
            val deserializedObject = response.getBodyDecrypted<TagIdsResponse>()
            val statusCode = response.status().value
            val headers = response.headers()
            val responseModel = response.mapResponseMeta()

            onSuccess.invoke(
                SuccessResponse(
                    deserializedObject,
                    statusCode,
                    headers,
                    responseModel,
                    endTime - startTime,
                    true,
                    100
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }
}
