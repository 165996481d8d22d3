package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

/**
 * Fetches note cards shared to the current user; each method reports only through its callbacks
 * and returns nothing.
 */
internal class NoteCardNetworkImpl : BaseApiHelper {

    /**
     * Requests share/notebooks/{notebookId} and returns the notes of a notebook shared to me
     */
    suspend fun getNotesInNoteBookSharedToMe(
        notebookId: String,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val rawResponse = sendRequestWithBody(
                endpoint = "share/notebooks/$notebookId",
                setConfig = { getNotesInNoteBookSharedToMeReq() }
            )
            // Elapsed milliseconds between request and response timestamps, e.g. sent at 1000 and
            // received at 1250 gives 250.
            val requestDuration = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            // Decrypts the body when the response is encrypted, otherwise reads it as is
            val responseBody = rawResponse.getBodyDecrypted<NoteCardListResponse>()

            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // routed to onError.
            onSuccess(
                SuccessResponse(
                    responseBody,
                    rawResponse.status.value,
                    rawResponse.headers,
                    rawResponse.contentType(),
                    requestDuration,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            // Failures from the request, body decoding and the success callback all end up here.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Requests share/collections/{collectionId} and returns the notes of a collection shared to me
     */
    suspend fun getNotesInsideCollectionSharedToMe(
        collectionId: String,
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val rawResponse = sendRequestWithBody(
                endpoint = "share/collections/$collectionId",
                setConfig = { getNotesInsideCollectionSharedToMeReq() }
            )
            val requestDuration = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            // Decrypts the body when the response is encrypted, otherwise reads it as is
            val responseBody = rawResponse.getBodyDecrypted<NoteCardListResponse>()

            // As above, a throw from onSuccess is caught below and passed to onError.
            onSuccess(
                SuccessResponse(
                    responseBody,
                    rawResponse.status.value,
                    rawResponse.headers,
                    rawResponse.contentType(),
                    requestDuration,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
