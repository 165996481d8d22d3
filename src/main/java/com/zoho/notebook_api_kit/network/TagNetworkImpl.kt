package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.AssociateTagWithNoteModel
import com.zoho.notebook_api_kit.response.NoteCardIdsResponse
import com.zoho.notebook_api_kit.response.ZNTag
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Tag network calls that report every outcome through the onSuccess or onError callbacks rather
 * than by throwing.
 */
class TagNetworkImpl : BaseApiHelper {
    
    /**
     * Associate tag with notes
     */
    suspend fun associateTagWithNotes(
        onSuccess: suspend (SuccessResponse<NoteCardIdsResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The payload is encoded before any request is sent, so an encoding failure reaches
            // onError without a network call.
            val payload = Json.encodeToString(
                AssociateTagWithNoteModel.serializer(),
                AssociateTagWithNoteModel(0)
            )
            val rawResponse = sendRawRequest(
                "tags/null/notecards"
            ) {
                setBody(payload)
            }
            
            // Duration between sending the request and receiving the response
            val responseTime = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            // A body that cannot be decrypted or decoded throws here, so onSuccess is never called
            // with a partial result.
            val decodedResponse: NoteCardIdsResponse = rawResponse.getBodyDecrypted()
            
            onSuccess(
                SuccessResponse(
                    decodedResponse,
                    rawResponse.status.value,
                    rawResponse.headers,
                    rawResponse.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // onSuccess runs inside this try, so an exception thrown by onSuccess itself is also
            // passed to onError.
            NetworkUtil.handleException(e, onError)
        }
    }
    
    /**
     * Creates a tag
     */
    suspend fun createTag(
        tag: ZNTag,
        onSuccess: suspend (SuccessResponse<ZNTag>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val payload = Json.encodeToString(ZNTag.serializer(), tag)
            val rawResponse = sendRequest(
                "tags"
            ) {
                setBody(payload)
            }
            
            // Duration between sending the request and receiving the response
            val responseTime = rawResponse.responseTime.timestamp - rawResponse.requestTime.timestamp
            val decodedResponse: ZNTag = rawResponse.getBodyDecrypted()
            
            onSuccess(
                SuccessResponse(
                    decodedResponse,
                    rawResponse.status.value,
                    rawResponse.headers,
                    rawResponse.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // onSuccess runs inside this try, so an exception it throws also ends up in onError.
            NetworkUtil.handleException(e, onError)
        }
    }
}
