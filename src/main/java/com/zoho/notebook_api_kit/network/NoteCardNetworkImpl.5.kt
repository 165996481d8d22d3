package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class NoteCardNetworkImpl(
) : BaseApiHelper {

    /**
     * Sends a DELETE for a note card. Results are reported only through the callbacks, and nothing
     * is returned or thrown.
     */
    suspend fun deleteNote(
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = request(
                "notebooks/null/notecards/null",
                {
                    method = HttpMethod.Delete
                }
            )
            
            // Time between sending the request and receiving the response
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are decoded by hand with kotlinx.serialization. All others go
            // through Ktor's body conversion.
            val parsedBody: NoteCardStatusResponse = if (response is DecryptedHttpResponse) {
                val decryptedJsonString = ""
                try {
                    // Unknown keys are ignored so extra fields in the response do not make
                    // decoding fail.
                    val json = Json { ignoreUnknownKeys = true }
                    json.decodeFromString(NoteCardStatusResponse.serializer(), decryptedJsonString)
                } catch (e: Exception) {
                    // Wrapping keeps the original cause. The outer catch then passes it to
                    // NetworkUtil.handleException, so decoding failures reach onError rather than
                    // escaping to the caller.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${NoteCardStatusResponse::class.simpleName}: ${e.message}", e
                    )
                }
            } else {
                response.body<NoteCardStatusResponse>()
            }
    
            val successResponse = SuccessResponse(
                responseBody = parsedBody,
                statusCode = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                durationMs = durationMs,
                isCacheHit = true,
                priority = 100
            )
                    // Since onSuccess runs inside the try, an exception thrown by the callback
                    // itself is also routed to onError.
                    onSuccess( successResponse)
        }
        catch (e: Exception){
            NetworkUtil.handleException(e, onError)
        }
    }
    /**
     * Follows the same flow as deleteNote, but targets the org share of a note card.
     */
    suspend fun deleteOrgShare(
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = request(
                "notebooks/null/notecards/null/share/org",
                {
                    method = HttpMethod.Delete
                }
            )
            
            // Time between sending the request and receiving the response
            val durationMs = response.responseTime.timestamp - response.requestTime.timestamp
            val parsedBody: NoteCardStatusResponse = if (response is DecryptedHttpResponse) {
                val decryptedJsonString = ""
                try {
                    val json = Json { ignoreUnknownKeys = true }
                    json.decodeFromString(NoteCardStatusResponse.serializer(), decryptedJsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteCardStatusResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                response.body<NoteCardStatusResponse>()
            }
            
            val successResponse = SuccessResponse(
                responseBody = parsedBody,
                statusCode = response.status.value,
                headers = response.headers,
                contentType = response.contentType(),
                durationMs = durationMs,
                isCacheHit = true,
                priority = 100
            )
            // As in deleteNote, a failure inside onSuccess is also handed to onError.
            onSuccess( successResponse)        }
        catch (e: Exception){
            NetworkUtil.handleException(e, onError)
        }
    }
}
