package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardRequest
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import api.responsemeta.ResponseMapper

/**
 * Implementation of NoteCard API operations.
 *
 * This class extends [BaseApiHelper] and provides methods for NoteCard-related
 * API endpoints. Each method reports its result through the success and error callbacks.
 *
 * All methods parse the response (decrypting it where needed) into typed Kotlin objects
 * and provide them through the [SuccessResponse] wrapper.
 */
internal class NoteCardNetworkImpl : BaseApiHelper() {

    /**
     * Creates a new note inside a collection that has been shared with the
     * authenticated user.
     *
     * @param onSuccess callback invoked with the success response containing the created notecard data
     * @param onError callback invoked when the request fails
     */
    suspend fun createNoteInsideCollectionSharedToMe(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val request: NoteCardRequest? = null
            @Suppress("UNCHECKED_CAST")
            val jsonPayload = Json.encodeToString(
                NoteCardRequest.serializer() as SerializationStrategy<NoteCardRequest?>,
                request
            )

            val response = sendRequest("share/collections/null/notecards") {
                setBody(jsonPayload)
            }
            // Elapsed time is the response timestamp minus the request timestamp, e.g. 1250 - 1000
            // = 250.
            val endTime = response.responseTime.timestamp
            val startTime = response.requestTime.timestamp
            val timeTaken = endTime - startTime

            // This step throws if the body cannot be decrypted or parsed into ZNNoteCard, which
            // skips the success callback.
            val noteCard = response.getBodyDecrypted<ZNNoteCard>()
            val responseMeta = ResponseMapper.mapResponseMeta(response)

            // This runs only after the body is decrypted and the meta is mapped, so a failure in
            // either step means onSuccess is never called.
            onSuccess(SuccessResponse(
                data = noteCard,
                statusCode = response.status.value,
                headers = response.headers,
                meta = responseMeta,
                timeTaken = timeTaken,
                true,
                100,
            ))
        } catch (e: Exception) {
            // Every exception in the try block goes here, including decrypt or parse failures and
            // anything thrown by onSuccess itself, so a failing success callback is reported
            // through onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Creates a new note inside a notebook that has been shared with the
     * authenticated user.
     *
     * @param onSuccess callback invoked with the success response containing the created notecard data
     * @param onError callback invoked when the request fails
     */
    suspend fun createNoteInsideNoteBookSharedToMe(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val request: NoteCardRequest? = null
            @Suppress("UNCHECKED_CAST")
            val jsonPayload = Json.encodeToString(
                NoteCardRequest.serializer() as SerializationStrategy<NoteCardRequest?>,
                request
            )

            val response = sendRequest("share/notebooks/null/notecards") {
                setBody(jsonPayload)
            }
            // Same timing rule as the collection variant: response timestamp minus request
            // timestamp.
            val endTime = response.responseTime.timestamp
            val startTime = response.requestTime.timestamp
            val timeTaken = endTime - startTime

            val noteCard = response.getBodyDecrypted<ZNNoteCard>()
            val responseMeta = ResponseMapper.mapResponseMeta(response)

            onSuccess(SuccessResponse(
                data = noteCard,
                statusCode = response.status.value,
                headers = response.headers,
                meta = responseMeta,
                timeTaken = timeTaken,
                true,
                100,
            ))
        } catch (e: Exception) {
            // As above, failures from decryption, parsing or onSuccess all end up in onError here,
            // which may be null.
            NetworkUtil.handleException(e, onError)
        }
    }

}
