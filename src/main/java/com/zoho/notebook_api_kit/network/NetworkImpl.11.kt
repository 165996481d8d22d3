package com.zoho.notebook_api_kit.network

import api.responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.data_classes.EventRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.SyncEventResponse
import com.zoho.notebook_api_kit.response.SyncStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import encoding.JsonEncoder
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json

class NetworkImpl : BaseApiHelper() {


    /**
     * Fetches the sync status. Exactly one of the callbacks is expected per call, except when
     * onResult itself throws.
     */
    suspend fun getSyncCheck(
        onResult: suspend (SuccessResponse<SyncStatusResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                requestMethodConfigurer = RequestMethodConfigurer(12),
                path = "sync/check",
            )
            // Time between sending the request and receiving the response
            val stringtimeStamp = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses are decrypted and parsed here by hand. Any other response is
            // read through the client's own body conversion.
            val service = if (response is DecryptedHttpResponse) {
                val decrypted = response.getBodyDecrypted()
                @Suppress("SERIALIZATION_ANY_ERROR")
                try {
                    // ignoreUnknownKeys lets the server add fields without breaking this decode.
                    Json { ignoreUnknownKeys = true }.decodeFromString(SyncStatusResponse.serializer(), decrypted)
                } catch (e: Exception) {
                    // Wrapping keeps the original error as the cause. The outer catch still routes
                    // it to onError.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${SyncStatusResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
                } else {
                val typeInfo = TypeInfo(
                    SyncStatusResponse::class,
                    try {
                        // typeOf can throw on some platforms, so the TypeInfo falls back to the
                        // class alone with a null type.
                        typeOf<SyncStatusResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                )
                // A null body fails this cast and ends in onError, never in onResult.
                @Suppress("SERIALIZATION_ANY_ERROR") response.call.bodyNullable(typeInfo) as SyncStatusResponse
            }
            onResult(
                SuccessResponse(
                data = service,
                statusCode = response.status.value,               // Int code
                headers = response.headers,
                responsemeta = response.mapResponseMeta(),
                stringtimeStamp,
                status = true,
                100
            )
            )
        } catch (e: Exception) {
            // This catch also covers exceptions thrown inside onResult, so a failing success
            // handler can lead to onError being called as well.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Fetches sync events. Decoding and error routing follow getSyncCheck.
     */
    suspend fun getSyncItems(
        onResult: suspend (SuccessResponse<SyncEventResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val payload = JsonEncoder.encodeToJsonString(EventRequest.serializer(), null)
            val response = sendRequest(
                requestBodyConfigurer = RequestBodyConfigurer(payload, 8),
                path = "sync",
            )
            // Time between sending the request and receiving the response
            val stringtimeStamp = response.responseTime.timestamp - response.requestTime.timestamp
            val service = if (response is DecryptedHttpResponse) {
                val decrypted = response.getBodyDecrypted()
                @Suppress("SERIALIZATION_ANY_ERROR")
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(SyncEventResponse.serializer(), decrypted)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${com.zoho.notebook_api_kit.response.SyncEventResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val typeInfo = TypeInfo(
                    SyncEventResponse::class,
                    try {
                        // Same fallback as getSyncCheck: if typeOf throws, only the class is used.
                        typeOf<SyncEventResponse>()
                    } catch (e: Throwable) {
                        null
                    },
                )
                @Suppress("SERIALIZATION_ANY_ERROR") response.call.bodyNullable(typeInfo) as SyncEventResponse
            }
            onResult(
                SuccessResponse(
                    data = service,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responsemeta = response.mapResponseMeta(),
                    stringtimeStamp,
                    status = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
