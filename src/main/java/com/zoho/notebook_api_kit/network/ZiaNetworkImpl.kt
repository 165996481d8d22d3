/*
 * Sends requests to the notebookia endpoints for language detection, translation, text and chat
 * completion, image fetching, and looking up, creating and deleting a BYOK API key, using the
 * request helpers inherited from BaseApiHelper. Results go to caller-supplied suspend callbacks
 * instead of being returned. Most methods follow one path: build or encode a body, send it, and
 * subtract the request timestamp from the response timestamp to get the round-trip time. They then
 * decode the body with getBodyDecrypted or, for responses that are not DecryptedHttpResponse, with
 * the client's own body conversion, and wrap body, status, headers, metadata or content type, and
 * time in a SuccessResponse. Each method catches Exception and passes it with the error callback
 * to NetworkUtil.handleException, so failures in sending, decoding or the success callback itself
 * reach the error callback instead of propagating.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ByokResponse
import com.zoho.notebook_api_kit.response.IAResponse
import com.zoho.notebook_api_kit.response.TranslateRequest
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import responsemeta.mapResponseMeta
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.response.Content
import encoding.JsonEncoder
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.response.TokenRequest
import api.responsemeta.ResponseMapper
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.repo.ZiaNetworkRepository
import com.zoho.notebook_api_kit.response.ApiKeyRequest
import com.zoho.notebook_api_kit.response.NetworkResponse
import io.ktor.client.HttpClient
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Config and client go straight to BaseApiHelper; only detectLanguage, getByokApiKey,
 * createByokApiKey and deleteByokApiKey are marked override, so the other public suspend functions
 * are entry points that ZiaNetworkRepository does not declare.
 */
internal class ZiaNetworkImpl(
    config: ZNApiConfig,
    client: HttpClient,
) : BaseApiHelper(config, client), ZiaNetworkRepository {


    override suspend fun detectLanguage(
        request: TranslateRequest,
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The default Json instance turns the request into a JSON string before sending, so
            // the fields sent are those defined by TranslateRequest's serializer.
            val body = Json.encodeToString(request)

            // The configuration block only sets the body; no method, content type or header is set
            // in it.
            val downloadResponse = post("notebookia/translate/language/detect") {
                setBody(body)
            }

            // Time between sending the request and receiving the response
            val time = downloadResponse.responseTime.timestamp - downloadResponse.requestTime.timestamp
            // Decoding runs after the timing is read; if it throws, control jumps to the catch
            // block and onSuccess is never called with a partial result.
            val responseBody = downloadResponse.getBodyDecrypted<IAResponse>()
            val code = downloadResponse.status.value
            val headers = downloadResponse.headers

            // Each SuccessResponse built directly in this class passes true and 100 as its last
            // two arguments.
            onSuccess(
                SuccessResponse(
                    body = responseBody,
                    statusCode = code,
                    headers = headers,
                    meta = mapResponseMeta(downloadResponse),
                    responseTimeMillis = time,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            // The callback itself is handed over, so how an exception is reported is decided
            // inside handleException, not here.
            NetworkUtil.handleException(e, onError)
        }
    }

    override suspend fun getByokApiKey(
        onSuccess: suspend (SuccessResponse<ByokResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {

            // A GET with an empty configuration block, so no body or parameters are added.
            val downloadResponse = get("notebookia/apikey") { }

            // Time between sending the request and receiving the response
            val time = downloadResponse.responseTime.timestamp - downloadResponse.requestTime.timestamp
            val responseBody = downloadResponse.getBodyDecrypted<ByokResponse>()
            val code = downloadResponse.status.value
            val headers = downloadResponse.headers

            onSuccess(
                SuccessResponse(
                    body = responseBody,
                    statusCode = code,
                    headers = headers,
                    meta = mapResponseMeta(downloadResponse),
                    responseTimeMillis = time,
                    true,
                    100
                )
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }

    }


    suspend fun getChatCompletion(
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val contentRequest = JsonEncoder.encode(Content.serializer(), null)
            val requestBody = ContentRequestBody(contentRequest)
            // The companion-level sendRequest receives this instance as origin together with the
            // endpoint and the wrapped body.
            val response =
                BaseApiHelper.sendRequest(
                    origin = this,
                    endPoint = "notebookia/chatcompletion",
                    body = requestBody
                )
            val timeDuration = response.responseTime.timestamp - response.requestTime.timestamp
            // The branch is chosen by the runtime type of the response, so one method handles both
            // decrypted and plain responses.
            val body = when (val httpResp = response) {
                // Encrypted responses are decrypted and decoded before use
                is DecryptedHttpResponse -> httpResp.getBodyDecrypted<IAResponse>()
                else -> {
                    run {
                        // Any Throwable from typeOf is swallowed, and the TypeInfo is then built
                        // from the class alone with a null Kotlin type.
                        val ktType = try {
                            typeOf<IAResponse>()
                        } catch (_: Throwable) {
                            null
                        }
                        val typeInfo = TypeInfo(IAResponse::class, ktType)
                        // A null body fails the cast to the non-null IAResponse, which throws
                        // inside the try and is routed to onError.
                        response.call.bodyNullable(typeInfo) as IAResponse
                    }
                }
            }
            val statusCode = response.status.value
            val headers = response.headers
            // Metadata here comes from ResponseInfoMapper, while detectLanguage and getByokApiKey
            // call the imported mapResponseMeta directly.
            val metaData = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(SuccessResponse(body, statusCode, headers, metaData, timeDuration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    suspend fun getImageFromIa(
        onSuccess: suspend (SuccessResponse<ByteArray>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Only the endpoint is given and the body block is empty.
            val response = BaseApiHelper.sendRequestWithBody(
                origin = this,
                endPoint = "notebookia/getimage",
            ) { }
            // toSuccessBytesResponse builds the byte-array SuccessResponse and calls onSuccess, so
            // this method does no timing or decoding of its own.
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
            // Same decode path as getChatCompletion: timing is taken first, then the body is read
            // according to the response's runtime type.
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


    /**
     * Takes SuspendCallBack values rather than plain lambdas; the nullable error callback is
     * passed to handleException unchanged.
     */
    suspend fun getTranslateLanguage(
        callback: SuspendCallBack<SuccessResponse<IAResponse>?>,
        errorCallback: SuspendCallBack<Exception>?
    ) {
        try {
            // Called on this instance with only the endpoint, unlike the companion-level calls
            // that pass an origin.
            val response = sendRequestWithBody("notebookia/translate/languages")

            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted responses are parsed from their JSON text, all others through the client's body conversion
            val deserializedBody: IAResponse = response.getBodyDecrypted<IAResponse>()

            // The callback runs only after the body has decoded, with each field given by name.
            callback(
                SuccessResponse(
                    body = deserializedBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = ResponseMapper.mapResponseMeta(response),
                    timeTaken = timeTaken,
                    isSuccess = true,
                    failureCode = 100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, errorCallback)
        }
    }

    suspend fun mapByokApiKey(
        callback: SuspendCallBack<SuccessResponse<ByokResponse>?>,
        errorCallback: SuspendCallBack<Exception>?
    ) {
        try {
            val tokenRequest = TokenRequest()

            // The request is never sent; this path always ends in the error handler
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleException(e, errorCallback)
        }
    }

    suspend fun translateText(request: TranslateRequest, onSuccess: suspend (response: SuccessResponse<IAResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // The explicit TranslateRequest serializer with the default Json gives the same output
            // as the reified encodeToString used in detectLanguage.
            val json: String = Json.encodeToString(TranslateRequest.serializer(), request)
            val httpContent = ContentRequestBody(json, 11)
            val rawHttpResponse: HttpResponse = sendRequest(
                endPoint = "notebookia/translate/text",
                httpContent = httpContent)
            // Decoding happens before the timing is computed, so a decode failure skips the timing
            // and goes straight to onError.
            val response = if (rawHttpResponse is DecryptedHttpResponse) {
                rawHttpResponse.getBodyDecrypted<IAResponse>()
            } else {
                // body uses the client's installed content conversion and throws if the response
                // cannot be converted to IAResponse.
                rawHttpResponse.body<IAResponse>()
            }
            val networkTime = rawHttpResponse.responseTime.timestamp - rawHttpResponse.requestTime.timestamp
            onSuccess.invoke(SuccessResponse(response, rawHttpResponse.status.value, rawHttpResponse.headers, ResponseInfoMapper.mapResponseMeta(rawHttpResponse), networkTime, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }


    override suspend fun createByokApiKey(
        onResult: suspend (SuccessResponse<ByokResponse>?) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            // ApiKeyRequest is built with its default values and passed to setBody as an object,
            // so its encoding depends on the client's content conversion.
            val requestBody = ApiKeyRequest()
            val response =
                request("notebookia/apikey") {
                    method = HttpMethod.Post
                    setBody(requestBody)
                }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data: ByokResponse =
                if (response is DecryptedHttpResponse) {
                    try {
                        // The decrypted body is read and decoded through the shared decryption
                        // helper.
                        response.getBodyDecrypted<ByokResponse>()
                    } catch (e: Exception) {
                        // The wrapper keeps the original exception as its cause and names the
                        // target type, so for a ByokResponse the message reads "Failed to
                        // deserialize decrypted JSON to ByokResponse: " followed by the cause's
                        // message.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                ByokResponse::class.simpleName + ": " + e.message,
                            e,
                        )
                    }
                } else {
                    response.body<ByokResponse>()
                }
            // The fourth argument is the response's content type, where the other methods pass
            // mapped metadata.
            onResult(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100,
                ),
            )
        } catch (e: Exception) {
            // onError takes an ErrorResponse here rather than an Exception, so this
            // handleException call receives a differently typed callback than the earlier methods.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as createByokApiKey, but with DELETE, no request body, and a result decoded as
     * NetworkResponse.
     */
    override suspend fun deleteByokApiKey(
        onResult: suspend (SuccessResponse<NetworkResponse>?) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            val response =
                request("notebookia/apikey") {
                    method = HttpMethod.Delete
                }
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data: NetworkResponse =
                if (response is DecryptedHttpResponse) {
                    try {
                        response.getBodyDecrypted<NetworkResponse>()
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                NetworkResponse::class.simpleName + ": " + e.message,
                            e,
                        )
                    }
                } else {
                    response.body<NetworkResponse>()
                }
            onResult(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100,
                ),
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
