package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.StorageResponse
import com.zoho.notebook_api_kit.response.UserForIdResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import jsonfactory.JsonFactory
import kotlin.reflect.typeOf
import api.responsemeta.ResponseMapper
import typeinfo.TypeInfo

internal class NetworkImpl : BaseApiHelper {
    /**
     * Results go only through callbacks: onSuccess gets the parsed body, and any Exception goes to
     * NetworkUtil.handleException along with onError, which may be null.
     */
    suspend fun getTrashStorage(
        onError: ((Exception, Any?) -> Unit)? = null,
        onSuccess: suspend (SuccessResponse<StorageResponse>) -> Unit
    ) {
        try {
            val httpResponse = sendRequestWithBody<Unit>(
                endpoint = "trash/storage",
                parametersConfig = {
                    queryParams {
                        hashMapOf("withNotesCount" to false.toString()).toString()
                    }
                })
            // Time from request to response, in the same unit as the two timestamps.
            val latency = (httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp)
            val body: StorageResponse
            // Decrypted responses are decoded with the response type's serializer. Other responses
            // use the call's own body conversion.
            if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = ""
                body = try {
                    JsonFactory.createJson {}
                        .decodeFromString(
                            serializer = StorageResponse.serializer(),
                            data = decryptedJson
                        )
                } catch (e: Exception) {
                    // Keeps the original error as the cause. The outer catch sends it to onError
                    // like any other failure.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${StorageResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val converter =
                    httpResponse.call
                // If typeOf throws, the type is null and TypeInfo carries only the class, so
                // conversion still runs.
                val type = try {
                    typeOf<StorageResponse>()
                } catch (e: Throwable) {
                    null
                }
                val typeInfo: TypeInfo =
                    TypeInfo(StorageResponse::class, type)
                // A body of any other type throws ClassCastException here, which ends up in
                // onError.
                body = converter.body(typeInfo) as StorageResponse
            }
            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val meta =
                headers.let { ResponseMapper.mapResponseMeta(httpResponse) }
            onSuccess(
                SuccessResponse(
                    body,
                    statusCode,
                    headers,
                    meta,
                    latency,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // onSuccess runs inside this try, so an exception thrown by the callback itself is
            // also reported through onError. Throwables that are not Exceptions are not caught.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as getTrashStorage, with the request method set to GET explicitly.
     */
    suspend fun getUserForId(
        onError: ((Exception, Any?) -> Unit)? = null,
        onSuccess: suspend (SuccessResponse<UserForIdResponse>) -> Unit
    ) {
        try {
            val httpResponse = sendRequestWithBody<Unit>(
                endpoint = "internal/resource/userinfo",
                parametersConfig = {
                    method { RequestMethod.GET }
                    queryParams {
                        hashMapOf("isFromAccounts" to (false).toString()).toString()
                    }
                })
            val latency = (httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp)
            val body: UserForIdResponse
            if (httpResponse is DecryptedHttpResponse) {
                val decryptedJson = ""
                body = try {
                    JsonFactory.createJson {}
                        .decodeFromString(
                            serializer = UserForIdResponse.serializer(),
                            data = decryptedJson
                        )
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${UserForIdResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                val converter =
                    httpResponse.call
                // A null type falls back to class-only TypeInfo, as above.
                val type = try {
                    typeOf<UserForIdResponse>()
                } catch (e: Throwable) {
                    null
                }
                val typeInfo: TypeInfo =
                    TypeInfo(UserForIdResponse::class, type)
                body = converter.body(typeInfo) as UserForIdResponse
            }
            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val meta =
                headers.let { ResponseMapper.mapResponseMeta(httpResponse) }
            onSuccess(
                SuccessResponse(
                    body,
                    statusCode,
                    headers,
                    meta,
                    latency,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Failures thrown by onSuccess are routed here too.
            NetworkUtil.handleException(e, onError)
        }
    }
}
