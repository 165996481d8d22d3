package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.response.TranscriptInitiateModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json

class NetworkImpl(
) : BaseApiHelper() {

    /**
     * transcriptInitiateModel is required despite its null default: null throws inside the try and
     * reaches onError. A null id is interpolated as the text "null" into the path.
     */
    suspend inline fun initTranscript
    (
noteCardsId: String? = null,
resourceId: String? = null,
transcriptInitiateModel: TranscriptInitiateModel? = null,
noinline onSuccess: (suspend (SuccessResponse<NetworkResponse>) -> Unit)? = null,
noinline onError: (suspend (Exception) -> Unit)? = null,
) {
        try {
            // The body is encoded before sendRequest, so an encoding failure never sends a
            // request.
            val serializedBody = Json.encodeToString(
                TranscriptInitiateModel.serializer(),
                transcriptInitiateModel!!
            )
            val rawResponse = sendRequest(
                "notecards/${noteCardsId}/resources/${resourceId}/transcript/initiate",
                serialzeBody = { serializedBody },
                updateFileConfig = null,
                headers = null,

            )
            val endTimeMillis = rawResponse.responseTime.timestamp
            val startTimeMillis = rawResponse.requestTime.timestamp
            // Both timestamps are in milliseconds, e.g. sent at 1200 and answered at 1500 gives a
            // timeCost of 300.
            val timeCost = endTimeMillis - startTimeMillis

            // Check if response is already decrypted
            val deserializedBody = if (rawResponse is DecryptedHttpResponse) {
                // Use the decrypted JSON string
                var decryptedJson =""
                try {
                    // Unknown keys are ignored so extra fields in the decrypted payload do not
                    // fail decoding.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NetworkResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // The original exception is kept as the cause so its stack trace survives.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Use normal deserialization path
                val typeInfo = typeInfo<NetworkResponse>()
                rawResponse.call.bodyNullable(typeInfo)
            } as NetworkResponse
            val statusCode = rawResponse.status.value
            val headers = rawResponse.headers
            val responseMeta = E2_2.c(rawResponse)
            val successResponse = SuccessResponse(
                response = deserializedBody,
                statusCode = statusCode,
                headers = headers,
                responseMeta = responseMeta,
                timeCost = timeCost,
                true,
                100
            )
            // onSuccess runs inside the try, so an exception it throws is also routed to onError,
            // after success was already reported.
            onSuccess?.invoke(successResponse)
        } catch (e: Exception) {
            NetworkUtil(e, onError)
        }

    }

    /**
     * Sends no body and no parameters, whatever lastmodifiedtimestamp holds.
     */
    suspend inline fun migrateOfflineClient
    (
lastmodifiedtimestamp:Long?=null,
noinline onSuccess: (suspend (SuccessResponse<NoteCardListResponse>) -> Unit)? = null,
noinline onError: (suspend (Exception) -> Unit)? = null,
) {
        try {
            val rawResponse = sendRequestWithBody(
                endPoint = "migrate/offlineclient/resources",
                serialzeBody = null,
                updateFileConfig = null,
                headers = null,
                parameters = {}
            )
            val endTimeMillis = rawResponse.responseTime.timestamp
            val startTimeMillis = rawResponse.requestTime.timestamp
            val timeCost = endTimeMillis - startTimeMillis

            // Check if response is already decrypted
            val deserializedBody = if (rawResponse is DecryptedHttpResponse) {
                // Use the decrypted JSON string
                var decryptedJson =""
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Use normal deserialization path
                val typeInfo = typeInfo<NoteCardListResponse>()
                rawResponse.call.bodyNullable(typeInfo)
            } as NoteCardListResponse
            val statusCode = rawResponse.status.value
            val headers = rawResponse.headers
            val responseMeta = E2_2.c(rawResponse)
            val successResponse = SuccessResponse(
                response = deserializedBody,
                statusCode = statusCode,
                headers = headers,
                responseMeta = responseMeta,
                timeCost = timeCost,
                true,
                100
            )
            // As in initTranscript, a throwing onSuccess also ends up in onError.
            onSuccess?.invoke(successResponse)
        } catch (e: Exception) {
            NetworkUtil(e, onError)
        }

    }
}
