package com.zoho.notebook_api_kit.network

import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteActivitiesResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json

class NoteCardNetworkImpl : BaseApiHelper {

    /**
     * Fetches a note's activity inside a notebook and reports the result only through the two
     * callbacks.
     */
    suspend fun getNoteActivities(
        notebookId: String,
        noteId: String,
        onSuccess: suspend (SuccessResponse<NoteActivitiesResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val url = "notebooks/$notebookId/notecards/$noteId/activity"
            // The cast throws ClassCastException if the result is not an HttpResponse, and the
            // catch below routes it to onError.
            val httpResponse = sendRequestWithBody<Unit>(
                endPoint = url,
                requestSpecAction = { requestSpec(RequestType.GET_NOTEBOOK_ACTIVITIES) }
            ) as HttpResponse
            // Both timestamps are in milliseconds, so a request at 1000 and a response at 1250
            // give 250.
            val responseTimeInMillis =
                httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // A DecryptedHttpResponse is parsed from the decrypted string. Any other response is
            // read with Ktor's body<T>().
            val body = if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = httpResponse.getBodyDecrypted()
                // ignoreUnknownKeys lets extra fields in the decrypted JSON pass instead of
                // failing the decode.
                val json = Json { ignoreUnknownKeys = true }
                try {
                    json.decodeFromString(NoteActivitiesResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // The original parse error is kept as the cause.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteActivitiesResponse::class.simpleName}: ${e.message}", e)
                }
            }else {
                httpResponse.body<NoteActivitiesResponse>()
            }
            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val metaData = ResponseInfoMapper.mapResponseMeta(httpResponse)

            onSuccess(
                SuccessResponse(
                    body = body,
                    statusCode = statusCode,
                    headers = headers,
                    metaData = metaData,
                    responseTimeInMillis = responseTimeInMillis,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Every Exception in the try, including a failed cast, a parse error or one thrown by
            // onSuccess itself, goes to NetworkUtil.handleException with onError.
            NetworkUtil.handleException(e, onError)
        }

    }

    /**
     * Same flow as getNoteActivities, for a note shared with the user, so no notebook id is in the
     * path.
     */
    suspend fun getNoteActivitiesFromNoteShareToMe(
        noteId: String,
        onSuccess: suspend (SuccessResponse<NoteActivitiesResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val url = "share/notecards/$noteId/activity"
            val httpResponse = sendRequestWithBody<Unit>(
               endPoint =  url,
                requestSpecAction = { requestSpec(RequestType.GET_NOTE_ACTIVITIES_FROM_SHARE_TO_ME) }
            ) as HttpResponse
            val responseTimeInMillis =
                httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            val body = if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = httpResponse.getBodyDecrypted()
                val json = Json { ignoreUnknownKeys = true }
                try {
                    json.decodeFromString(NoteActivitiesResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteActivitiesResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                httpResponse.body<NoteActivitiesResponse>()
            }
            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val metaData = ResponseInfoMapper.mapResponseMeta(httpResponse)

            onSuccess(
                SuccessResponse(
                    body = body,
                    statusCode = statusCode,
                    headers = headers,
                    metaData = metaData,
                    responseTimeInMillis = responseTimeInMillis,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
