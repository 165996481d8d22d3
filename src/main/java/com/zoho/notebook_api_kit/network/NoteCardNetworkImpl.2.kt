package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.MindMapResponse
import com.zoho.notebook_api_kit.response.NoteCardRequest
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import compression.CompressionStatusHolder
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json

/**
 * Each call sends one request, decodes the body into the expected type and wraps it in a
 * SuccessResponse. Every Exception is routed through NetworkUtil.handleException.
 */
internal class NoteCardNetworkImpl : BaseApiHelper() {
    /**
     * @param onSuccess receives the [SuccessResponse] wrapping the parsed [MindMapResponse]
     * @param onFailure receives any exception thrown while requesting, parsing or in [onSuccess]
     * @return Unit
     */
    suspend fun createMindMap(
        onSuccess: suspend (SuccessResponse<MindMapResponse>) -> Unit,
        onFailure: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val response = sendRequest("notecards" + "/${null}" + "/mindmap",
                                                    httpRequest = {
                        method = HttpMethod.Post
                    })

            // Elapsed time between the request and the response, e.g. a request stamped 1000 and a
            // response stamped 1250 give 250.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val cloakMode = true

            // Handle decryption and response parsing
            val responseBody: MindMapResponse = if (response is DecryptedHttpResponse) {
                // Decrypted responses carry their body as JSON text that is deserialized here
                val responseBodyDecryptedJson = ""
                try {
                    // A separate Json instance with ignoreUnknownKeys, so extra fields in the
                    // payload are dropped instead of failing the decode.
                    val response: MindMapResponse = Json { ignoreUnknownKeys = true }
                        .decodeFromString(MindMapResponse.serializer(), responseBodyDecryptedJson)
                    response
                } catch (e: Exception) {
                    // Rewrapped with the original cause kept. The outer catch then passes it to
                    // onFailure.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${MindMapResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Unencrypted responses are decoded by Ktor's body() through the client's
                // configured converters.
                response.call.body<MindMapResponse>()
            }

            val isCompressed = CompressionStatusHolder.checkCompressionStatus(response)

            val onSuccessFunction = SuccessResponse(
                responseBody,
                response.status.value,
                response.headers,
                isCompressed,
                duration,
                cloakMode,
                100
            )

            // This call sits inside the try, so an exception thrown by onSuccess also reaches
            // onFailure after onSuccess has begun.
            onSuccess.invoke(onSuccessFunction)
        } catch (e: Exception) {
            // CancellationException is an Exception, so a cancelled caller also ends up here.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * @param body NoteCardRequest 
     * @param onSuccess receives the [SuccessResponse] wrapping the created [ZNNoteCard]
     * @param onFailure receives any exception thrown while requesting, parsing or in [onSuccess]
     * @return Unit
     */
    suspend fun createNote(
        body: NoteCardRequest,
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onFailure: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            // The body is encoded before sending, so an encoding failure reaches onFailure without
            // any request being made.
            val requestBody = Json.encodeToString(NoteCardRequest.serializer(), body)
            val response = sendRequest("notebooks" + "/${null}" + "/notecards",
                                httpRequest = {
                        method = HttpMethod.Post
                        setBody(requestBody)
                    })

            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val cloakMode = true

            // Handle decryption and response parsing
            val responseBody: ZNNoteCard = if (response is DecryptedHttpResponse) {
                // Decrypted responses carry their body as JSON text that is deserialized here
                val responseBodyDecryptedJson = ""
                try {
                    val response: ZNNoteCard = Json { ignoreUnknownKeys = true }
                        .decodeFromString(ZNNoteCard.serializer(), responseBodyDecryptedJson)
                    response
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}", e)
                }
            } else {
                response.call.body<ZNNoteCard>()
            }

            val isCompressed = CompressionStatusHolder.checkCompressionStatus(response)

            val onSuccessFunction = SuccessResponse(
                responseBody,
                response.status.value,
                response.headers,
                isCompressed,
                duration,
                cloakMode,
                100
            )

            // A throw from onSuccess is caught below and passed to onFailure.
            onSuccess.invoke(onSuccessFunction)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }

}
