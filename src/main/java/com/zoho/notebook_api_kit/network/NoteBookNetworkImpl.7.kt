package com.zoho.notebook_api_kit.network

import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.SearchResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import kotlinx.serialization.json.Json

/**
 * Each search reports only through its callbacks, calling exactly one of onSuccess or onError per
 * call.
 */
class NoteBookNetworkImpl {
    suspend fun searchInNotebook(
        onSuccess: suspend (SuccessResponse<SearchResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val httpResponse = BaseApiHelper.sendRequestWithBody(
                this,
                "search",
                null,
                null,
                null,
                MethodConfigurer(2)
            )
            // Time between sending the request and receiving the response
            val responseTimeMs = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // A DecryptedHttpResponse is decoded by hand with kotlinx Json; any other response
            // goes through Ktor's body().
            val response = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        // ignoreUnknownKeys lets fields absent from SearchResponse be skipped
                        // instead of failing the decode.
                        Json { ignoreUnknownKeys = true }.decodeFromString(
                            SearchResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        // Any decode failure is rethrown with the original as its cause; the outer
                        // catch then hands it to onError.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SearchResponse::class.simpleName}: ${e.message}", e)
                    }
                }
                else -> {
                    httpResponse.body<SearchResponse>()
                }
            }
            val responseHttpCode = httpResponse.status.value
            val responseHeaders = httpResponse.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // caught and routed to onError.
            onSuccess(SuccessResponse(
                response,
                responseHttpCode,
                responseHeaders,
                responseMeta,
                responseTimeMs,
                true,
                100
            ))
        } catch (e: Exception) {
            // Request, decode and callback failures all end here, so this method never throws
            // Exception subclasses to its caller.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as searchInNotebook; only the path "search/notebooks" and MethodConfigurer(5)
     * differ.
     */
    suspend fun searchNotebook(
        onSuccess: suspend (SuccessResponse<SearchResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val httpResponse = BaseApiHelper.sendRequestWithBody(
                this,
                "search/notebooks",
                null,
                null,
                null,
                MethodConfigurer(5)
            )
            // Time between sending the request and receiving the response
            val responseTimeMs = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            val response = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(
                            SearchResponse.serializer(),
                            decryptedJson
                        )
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${SearchResponse::class.simpleName}: ${e.message}", e)
                    }
                }
                else -> {
                    httpResponse.body<SearchResponse>()
                }
            }
            val responseHttpCode = httpResponse.status.value
            val responseHeaders = httpResponse.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse)
            onSuccess(SuccessResponse(
                response,
                responseHttpCode,
                responseHeaders,
                responseMeta,
                responseTimeMs,
                true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
