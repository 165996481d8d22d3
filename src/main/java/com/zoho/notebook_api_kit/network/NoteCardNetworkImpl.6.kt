package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.NoteCardSharingResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Sharing and download calls for note cards. Each call reports its result through the onSuccess or
 * onError callbacks instead of returning it or throwing.
 */
class NoteCardNetworkImpl : NoteCardNetworkApi, BaseApiHelper {

    override suspend fun deletePublicShareLinkByCoOwner(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val apiPath = "share/notecards/null/share/public"
            val response = sendRequest(apiPath) { }
            // Elapsed round-trip time from the two GMTDate timestamps, in milliseconds; for
            // example, a request at 1000 and a response at 1250 gives 250.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NetworkResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    // ignoreUnknownKeys stops extra server fields from failing decoding.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NetworkResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // Keeps the target type name and the original cause. The outer catch sends
                    // this to handleError instead of letting it escape.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to " +
                            NetworkResponse::class.simpleName + ": " + e.message,
                        e
                    )
                }
            } else {
                response.body()
            }
            // onSuccess runs inside the try, so an exception thrown by the callback is also
            // reported through onError.
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // This also catches CancellationException, because it is an Exception, so coroutine
            // cancellation goes through handleError too.
            NetworkUtil.handleError(e, onError)
        }
    }

    override suspend fun deleteShareOptionsNote(
        onSuccess: suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val apiPath = "notebooks/null/notecards/null/share"
            val response = sendRequest(apiPath) { }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NoteCardSharingResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(NoteCardSharingResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to " +
                            NoteCardSharingResponse::class.simpleName + ": " + e.message,
                        e
                    )
                }
            } else {
                response.body()
            }
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }

    override suspend fun downloadNote(
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val apiPath = "notebooks/null/notecards/null"
            // ResponseType.STRING reads the body as text, which fits onSuccess taking a String.
            val response = sendRequestWithBody(
                apiPath,
                responseAs = ResponseType.STRING,
            ) { }
            response.toSuccessTextResponse(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }
}
