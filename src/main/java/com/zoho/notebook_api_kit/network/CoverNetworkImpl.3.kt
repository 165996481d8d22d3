package com.zoho.notebook_api_kit.network

import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.di.NetworkRequestConfigurator
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.response.CoverListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import kotlinx.serialization.json.Json

internal class CoverNetworkImpl {

    /**
     * Gets public covers.
     *
     * This method fetches public covers available in the Notebook service.
     * It supports both encrypted and non-encrypted responses,
     * automatically detecting and deserializing based on the response type.
     *
     * @param callback The callback to be invoked with the response.
     * @example
     *
     * CoverNetworkImpl().getPublicCovers { response ->
     *     val covers = response.body
     *     // Use covers data
     * }
     */
    suspend fun getPublicCovers(
        callback: suspend (SuccessResponse<CoverListResponse>) -> Unit,
    ) {
        try {
            val config = NetworkRequestConfigurator(21)
            val response = BaseApiHelper.sendRequestWithBody(
                caller = this,
                endPoint = "covers/public",
                queryParams = null,
                formData = null,
                headers = null,
                config = config
            )
            // Elapsed time is the response timestamp minus the request timestamp, e.g. a request
            // at 1000 and a response at 1250 give 250 ms.
            val elapsedTimeInMs =
                response.responseTime.timestamp - response.requestTime.timestamp

            // Handle response based on encryption status
            // If the response is encrypted, deserialize the body decrypted JSON to the target type
            // Otherwise, convert the response body to the target type using the client's standard body conversion.
            val bodyTyped = if (response is DecryptedHttpResponse) {
                // Encrypted responses are decoded by hand from the decrypted JSON text, because
                // the client's own body conversion would see the raw payload.
                val json = response.getBodyDecrypted()
                try {
                    // Ignoring unknown keys lets extra fields in the decrypted JSON pass instead
                    // of failing the decode.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(CoverListResponse.serializer(), json)
                } catch (e: Exception) {
                    // The cause is kept and the target type is named. The outer catch then routes
                    // this like any other failure.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${CoverListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.body<CoverListResponse>()
            }
            // The full body has already been read, so a single completed response at progress 100
            // is sent. An exception thrown by the callback is also caught below.
            callback(
                SuccessResponse<CoverListResponse>(
                    body = bodyTyped,
                    code = response.status.value,
                    headers = response.headers,
                    meta = ResponseMapper.mapResponseMeta(response),
                    elapsedTimeInMs = elapsedTimeInMs,
                    isCompleted = true,
                    progress = 100
                )
            )
        } catch (e: Exception) {
            // Request, decode and callback failures all go to NetworkUtil.handleException with the
            // same callback, instead of propagating from this catch.
            NetworkUtil.handleException(e, callback)
        }
    }

    /**
     * Gets the cover shared with me from other users.
     *
     * @param callback The callback to be invoked with the response containing the cover as byte array.
     * @example
     *
     * CoverNetworkImpl().getSharedWithMeCover { response ->
     *     val coverBytes = response.body
     *     // Use cover bytes data
     * }
     */
    suspend fun getSharedWithMeCover(
        callback: suspend (SuccessResponse<ByteArray>) -> Unit,
    ) {
        try {
            val config = NetworkRequestConfigurator(18)
            val response = BaseApiHelper.sendRequestWithBody(
                caller = this,
                endPoint = "share/notebooks/null/covers",
                queryParams = null,
                formData =null,
                headers = null,
                config = config
            )

            response.toSuccessBytesResponse(callback)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, callback)
        }
    }
}
