package com.zoho.notebook_api_kit.network

import responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.response.VersionListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json

class NoteCardNetworkImpl : BaseApiHelper() {

    /**
     * A null collectionId is written into the path as the text "null"; an empty one leaves an
     * empty path segment.
     */
    suspend fun getNotesInCollection(
        collectionId: String? = "",
        onSuccess: suspend (response: SuccessResponse<NoteCardListResponse>) -> Unit,
        onFailed: suspend (exception: Exception) -> Unit
    ) {
        try {
            val response =
                sendRequestWithBody<NoteCardListResponse>(path = "collections/${collectionId}/resources") {}
            // Round-trip time in the timestamp units, e.g. a request at 1000 answered at 1250
            // gives 250.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Keep the DecryptedHttpResponse branch first: `when` takes the first matching branch,
            // so a response matching both types is handled there.
            when (response) {
                is DecryptedHttpResponse -> {
                    // The decrypted body is taken as an empty string here
                    val decryptedJson: String = ""
                    val data = try {
                        // Fields the response model does not declare are skipped rather than
                        // failing the decode.
                        val jsonWithConfig = Json { ignoreUnknownKeys = true }
                        jsonWithConfig.decodeFromString(
                            NoteCardListResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        // The original error stays as the cause, and the outer catch hands this
                        // exception to onFailed.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}", e)
                    }
                    val status = response.status.value
                    val headers = response.headers
                    val core = ResponseInfoMapper.mapResponseMeta(response)
                    onSuccess.invoke(SuccessResponse(data, status, headers, core, duration, true, 100))
                }
                is HttpResponse -> {
                    val data: NoteCardListResponse = response.body()
                    val status = response.status.value
                    val headers = response.headers
                    val core = ResponseInfoMapper.mapResponseMeta(response)
                    onSuccess.invoke(SuccessResponse(data, status, headers, core, duration, true, 100))
                }
            }
        } catch (exception: Exception) {
            // Every failure inside the try reaches onFailed through here, including
            // deserialization errors and anything thrown by onSuccess itself.
            NetworkUtil.handleException(exception, onFailed)
        }
    }

    suspend fun getNoteVersion(
        notebookId: String? = "",
        noteId: String? = "",
        onSuccess: suspend (response: SuccessResponse<VersionListResponse>) -> Unit,
        onFailed: suspend (exception: Exception) -> Unit
    ) {
        try {
            // Like the collection call, a null notebookId or noteId becomes the text "null" in the
            // path.
            val response =
                sendRequestWithBody<VersionListResponse>(path = "notebooks/${notebookId}/notecards/${noteId}/versions") {}
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // As above, this branch must precede the plain HttpResponse one.
            when (response) {
                is DecryptedHttpResponse -> {
                    // The decrypted body is taken as an empty string here
                    val decryptedJson: String = ""
                    val data = try {
                        val jsonWithConfig = Json { ignoreUnknownKeys = true }
                        jsonWithConfig.decodeFromString(
                            VersionListResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${VersionListResponse::class.simpleName}: ${e.message}", e)
                    }
                    val status = response.status.value
                    val headers = response.headers
                    val core = ResponseInfoMapper.mapResponseMeta(response)
                    onSuccess.invoke(SuccessResponse(data, status, headers, core, duration, true, 100))
                }
                is HttpResponse -> {
                    val data: VersionListResponse = response.body()
                    val status = response.status.value
                    val headers = response.headers
                    val core = ResponseInfoMapper.mapResponseMeta(response)
                    onSuccess.invoke(SuccessResponse(data, status, headers, core, duration, true, 100))
                }
            }
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onFailed)
        }
    }

}
