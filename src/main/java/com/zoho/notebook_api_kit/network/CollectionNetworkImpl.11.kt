package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.CollectionNetworkRepository
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import mc.c_2

/**
 * Both calls follow one flow: send the request, time it, read the body as plain or decrypted, then
 * report through exactly one of the two callbacks.
 */
class CollectionNetworkImpl(
    config: ZNApiConfig,
    client: c_2
) : CollectionNetworkRepository, BaseApiHelper(config, client) {

    override suspend fun createCollectionInsideNoteGroup(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // onSuccess runs inside this try, so an exception thrown by the caller's own success
        // handler also reaches onError.
        try {
            // The request body is a null note card serialized to JSON
            val requestJson = Json.encodeToString(ZNNoteCard.serializer() as KSerializer<ZNNoteCard?>, null)
            val response = sendRequest("collections/null/collections") {
                setBody(requestJson)
            }

            // Round-trip time in milliseconds, from Ktor timestamps; for example, a request at
            // 1000 and a response at 1250 give 250.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            // Which branch runs depends on the runtime type of the response, not on any flag in
            // this class.
            val data = if (response is DecryptedHttpResponse) {
                // Encrypted: decrypt the body and parse the JSON to the data class
                response.getBodyDecrypted<ZNNoteCard>()
            } else {
                // Non-encrypted: let the client deserialize the body
                response.body<ZNNoteCard>()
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
            // Every failure goes through one shared handler, so these two calls report errors the
            // same way.
            NetworkUtil.handleException(e, onError)
        }
    }

    override suspend fun createCollectionInsideNotebook(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The request body is a null note card serialized to JSON
            val requestJson = Json.encodeToString(ZNNoteCard.serializer() as KSerializer<ZNNoteCard?>, null)
            val response = sendRequest("notebooks/null/collections") {
                setBody(requestJson)
            }

            // Same timing as the group variant: response timestamp minus request timestamp.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ZNNoteCard>()
            } else {
                response.body<ZNNoteCard>()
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
            NetworkUtil.handleException(e, onError)
        }
    }

}
