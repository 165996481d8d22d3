package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.response.Content
import com.zoho.notebook_api_kit.response.IAResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import encoding.JsonEncoder
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import responsemeta.ResponseInfoMapper

class ZiaNetworkImpl {
    suspend fun getChatCompletion(
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val contentRequest = JsonEncoder.encode(Content.serializer(), null)
            val requestBody = ContentRequestBody(contentRequest)
            val response =
                BaseApiHelper.sendRequest(
                    origin = this,
                    endPoint = "notebookia/chatcompletion",
                    body = requestBody
                )
            // Round-trip time is the difference of the two timestamps. For example, a request at
            // 1000 and a response at 1250 give 250.
            val timeDuration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = when (val httpResp = response) {
                // Encrypted responses are decrypted and decoded before use
                is DecryptedHttpResponse -> httpResp.getBodyDecrypted<IAResponse>()
                else -> {
                    run {
                        // If typeOf fails at runtime, TypeInfo is built from the class alone with
                        // a null Kotlin type, so decoding still runs.
                        val ktType = try {
                            typeOf<IAResponse>()
                        } catch (_: Throwable) {
                            null
                        }
                        val typeInfo = TypeInfo(IAResponse::class, ktType)
                        // bodyNullable may return null, and the cast then throws. That exception
                        // is caught below and reaches onError, so onSuccess never gets a null
                        // body.
                        response.call.bodyNullable(typeInfo) as IAResponse
                    }
                }
            }
            val statusCode = response.status.value
            val headers = response.headers
            val metaData = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(SuccessResponse(body, statusCode, headers, metaData, timeDuration, true, 100))
        } catch (e: Exception) {
            // Any Exception thrown in the try block goes here, including decode failures and
            // exceptions thrown by onSuccess itself. So onError can run after onSuccess has
            // already been called.
            NetworkUtil.handleException(e, onError)
        }
    }


    suspend fun getImageFromIa(
        onSuccess: suspend (SuccessResponse<ByteArray>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = BaseApiHelper.sendRequestWithBody(
                origin = this,
                endPoint = "notebookia/getimage",
            ) { }
            response.toSuccessBytesResponse(onSuccess)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    suspend fun getTextCompletion(
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = BaseApiHelper.sendRequestWithBody(
                origin = this,
                endPoint = "notebookia/textcompletion"
            ) { }
            val timeDuration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = when (val httpResp = response) {
                // Encrypted responses are decrypted and decoded before use
                is DecryptedHttpResponse -> httpResp.getBodyDecrypted<IAResponse>()
                else -> {
                    run {
                        val ktType = try {
                            typeOf<IAResponse>()
                        } catch (_: Throwable) {
                            null
                        }
                        val typeInfo = TypeInfo(IAResponse::class, ktType)
                        // A null body fails this cast and is reported through onError.
                        response.call.bodyNullable(typeInfo) as IAResponse
                    }
                }
            }
            val statusCode = response.status.value
            val headers = response.headers
            val metaData = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(SuccessResponse(body, statusCode, headers, metaData, timeDuration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
