package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.di.NetworkRequestConfigurator
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.repo.IntegrationNetworkRepository
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import injection.ApiDependencies
import io.ktor.client.call.body
import kotlinx.serialization.json.Json
import responsemeta.mapResponseMeta

/**
 * Concrete implementation of [IntegrationNetworkRepository] that executes integration-specific
 * API calls against the backend.
 *
 * It delegates request building and execution to [BaseApiHelper], and wraps all operations
 * in structured error handling via [NetworkUtil.handleError].
 *
 * ### Usage:
 * ```kotlin
 * val repository = IntegrationNetworkImpl(zNApiConfig, apiDependencies)
 * repository.createIntegrationForNoteCard(onSuccess = { response -> /* handle response */ }, onFailure = { exception -> /* handle error */ })
 * ```
 *
 * ### Supported Operations:
 * - [createIntegrationForNoteCard] — Create an integration resource for a note.
 * - [deleteIntegrationForNoteCard] — Remove an integration from a note.
 * - [getNoteCardsByIntegration] — Retrieve note cards linked to an integration.
 *
 * @param config API configuration passed to [BaseApiHelper].
 * @param dependencies Injected dependencies passed to [BaseApiHelper].
 */
internal class IntegrationNetworkImpl(
    config: ZNApiConfig,
    dependencies: ApiDependencies
) : BaseApiHelper(config, dependencies), IntegrationNetworkRepository {

    /**
     * Creates a new integration resource linked to a specific note card.
     *
     * @param onSuccess          Callback invoked with the [SuccessResponse] wrapping a [NetworkResponse].
     * @param onFailure          Callback invoked with an [Exception] on failure.
     */
    override suspend fun createIntegrationForNoteCard(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (Exception) -> Unit
    ) {
        try {
            val resource = "integrations"
            val queryParams = null
            val headers = null
            val httpResponse = sendRequest(resource, queryParams, headers, NetworkRequestConfigurator(25))
            // Ktor timestamps are epoch milliseconds, so a request sent at 1000 and answered at
            // 1250 gives an elapsed time of 250.
            val elapsed = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // A decrypted response carries its payload as a JSON string, so it is decoded here
            // directly instead of through the client's content negotiation.
            val responseBody = if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = httpResponse.bodyDecryptedJson
                try {
                    // Unknown keys are ignored so that extra fields in the server payload do not
                    // make decoding fail.
                    Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // Rethrown with the original exception as cause; the outer catch still routes
                    // it to onFailure rather than letting it escape.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                // Unencrypted responses are read through the client's configured body conversion.
                httpResponse.body<NetworkResponse>()
            }
            val httpCode = httpResponse.status.value
            val httpHeaders = httpResponse.headers
            val metaData = mapResponseMeta(httpResponse)
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // caught and delivered to onFailure through handleError.
            onSuccess.invoke(SuccessResponse(responseBody, httpCode, httpHeaders, metaData, elapsed, true, 100))
        } catch (exception: Exception) {
            NetworkUtil.handleError(exception, onFailure)
        }
    }

    /**
     * Deletes an existing integration resource associated with a note card.
     *
     * @param onSuccess          Callback invoked with the [SuccessResponse] wrapping a [NetworkResponse].
     * @param onFailure          Callback invoked with an [Exception] on failure.
     */
    override suspend fun deleteIntegrationForNoteCard(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (Exception) -> Unit
    ) {
        try {
            val resource = "integrations/resources"
            val httpResponse = sendDeleteRequest(resource, NetworkRequestConfigurator(26))
            val elapsed = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val responseBody = if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = httpResponse.bodyDecryptedJson
                try {
                    // Same lenient decoding as creation; a decode failure becomes an
                    // IllegalArgumentException below.
                    Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                httpResponse.body<NetworkResponse>()
            }
            val httpCode = httpResponse.status.value
            val httpHeaders = httpResponse.headers
            val metaData = mapResponseMeta(httpResponse)
            // As in creation, a throw from onSuccess is caught below and reported through
            // onFailure.
            onSuccess.invoke(SuccessResponse(responseBody, httpCode, httpHeaders, metaData, elapsed, true, 100))
        } catch (exception: Exception) {
            NetworkUtil.handleError(exception, onFailure)
        }
    }

    /**
     * Retrieves the list of note cards linked via a specific integration.
     *
     * @param onSuccess           Callback invoked with the [SuccessResponse] wrapping a [NoteCardListResponse].
     * @param onFailure           Callback invoked with an [Exception] on failure.
     */
    override suspend fun getNoteCardsByIntegration(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onFailure: suspend (Exception) -> Unit
    ) {
        try {
            val config = NetworkRequestConfigurator(24)
            val resource = "integrations/notecards"
            val queryParams = null
            val headers = null
            val body = null
            val httpResponse = sendRequestWithBody(resource, queryParams, headers, body, config)
            val elapsed = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val responseBody = if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = httpResponse.bodyDecryptedJson
                try {
                    // Decoded into the list type with unknown keys ignored, matching the other
                    // calls.
                    Json { ignoreUnknownKeys = true }.decodeFromString(NoteCardListResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NoteCardListResponse::class.simpleName}: ${e.message}", e)
                }
            } else {
                httpResponse.body<NoteCardListResponse>()
            }
            val httpCode = httpResponse.status.value
            val httpHeaders = httpResponse.headers
            val metaData = mapResponseMeta(httpResponse)
            // A throw from onSuccess is caught below and also reaches onFailure.
            onSuccess.invoke(SuccessResponse(responseBody, httpCode, httpHeaders, metaData, elapsed, true, 100))
        } catch (exception: Exception) {
            NetworkUtil.handleError(exception, onFailure)
        }
    }
}
