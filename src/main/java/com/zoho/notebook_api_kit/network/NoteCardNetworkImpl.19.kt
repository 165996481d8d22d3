package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.MergeNoteCardRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.APICustomSortResponse
import com.zoho.notebook_api_kit.response.APIMoveRequestParam
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Note card calls that report their outcome through onSuccess and onError callbacks instead of
 * returning a value.
 */
class NoteCardNetworkImpl : BaseApiHelper() {

    suspend fun mergeNote(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) = try {
        val requestBody = Json.encodeToString(MergeNoteCardRequest.serializer().nullable, null)
        val response = sendRequest(
             url = "notebooks/${null}/notecards/${null}/merge",
             block = { setBody(requestBody) }
         )
        // Elapsed time from request to response, in the units of timestamp.
        val duration = response.responseTime.timestamp - response.requestTime.timestamp
        val data: ZNNoteCard = if (response is DecryptedHttpResponse) {
            // Encrypted responses are decoded from their decrypted JSON text
            val decryptedBody = ""
            try {
                // ignoreUnknownKeys lets extra fields in the response pass without failing the
                // decode.
                Json { ignoreUnknownKeys = true }.decodeFromString(ZNNoteCard.serializer(), decryptedBody)
            } catch (e: Exception) {
                // Wrapping keeps the original cause and names the target type, so a decode failure
                // is clear once it reaches onError.
                throw IllegalArgumentException(
                    "Failed to deserialize decrypted JSON to ${ZNNoteCard::class.simpleName}: ${e.message}",
                    e
                )
            }
        } else {
            // The body type is inferred from the declared type of data, so it uses the client's
            // own content handling.
            response.body()
        }
        onSuccess(
            SuccessResponse(
                data,
                response.status.value,
                response.headers,
                response.contentType(),
                duration,
                true,
                100
            )
        )
    } catch (e: Exception) {
        NetworkUtil.handleException<Unit>(e, onError)
    }
    
    suspend fun moveNote(
        onSuccess: suspend (SuccessResponse<APICustomSortResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) = try {
        val requestBody = Json.encodeToString(APIMoveRequestParam.serializer().nullable, null)
        val response = sendRequest(
             url = "notebooks/${null}/notecards/opts/move",
             baseUrl = "api/v2/",
             block = { setBody(requestBody) }
         )
        val duration = response.responseTime.timestamp - response.requestTime.timestamp
        val data: APICustomSortResponse = if (response is DecryptedHttpResponse) {
            // Encrypted responses are decoded from their decrypted JSON text
            val decryptedBody = ""
            try {
                Json { ignoreUnknownKeys = true }.decodeFromString(APICustomSortResponse.serializer(), decryptedBody)
            } catch (e: Exception) {
                throw IllegalArgumentException(
                    "Failed to deserialize decrypted JSON to ${APICustomSortResponse::class.simpleName}: ${e.message}",
                    e
                )
            }
        } else {
            response.body()
        }
        onSuccess(
            SuccessResponse(
                data,
                response.status.value,
                response.headers,
                response.contentType(),
                duration,
                true,
                100
            )
        )
    } catch (e: Exception) {
        // Any exception from sending, decoding or onSuccess itself ends up here and goes through
        // NetworkUtil.handleException, which may pass it to onError.
        NetworkUtil.handleException<Unit>(e, onError)
    }
    
}
