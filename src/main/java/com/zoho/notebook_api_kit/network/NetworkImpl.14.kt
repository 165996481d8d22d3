package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.DecryptedJsonConfig
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.SmartTranscriptInitiateModel
import com.zoho.notebook_api_kit.response.WMSDomainResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import responsemeta.mapResponseMeta

class NetworkImpl : BaseApiHelper {
    suspend fun getWMSDomain(
        onSuccess: suspend (SuccessResponse<WMSDomainResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val url = buildString {
                append("common/app/wmsdomain")
            }
            // The configuration block is empty, so nothing is added to this request here.
            val response: HttpResponse =
                sendRequestWithBody(
                    url
                ) { }
            // Ktor timestamps are epoch milliseconds, so a request sent at 1_000 and answered at
            // 1_250 gives a duration of 250.
            val duration = response.responseTime.timestamp.minus(
                response.requestTime.timestamp
            )
            // Responses of type DecryptedHttpResponse are parsed from the string getBodyDecrypted
            // returns; all others go through the client's body<T>() conversion.
            val data = if (response is DecryptedHttpResponse) {
                // Data is JSON string - parse it with JSON
                response.getBodyDecrypted().let { jsonString ->
                    try {
                        Json(
                            builderAction = DecryptedJsonConfig
                        ).decodeFromString(WMSDomainResponse.serializer(), jsonString)
                    } catch (e: Exception) {
                        // The wrapper keeps the original cause and names the target type; the
                        // outer catch passes it to NetworkUtil.handleException like any other
                        // failure.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${WMSDomainResponse::class.simpleName}: ${e.message}", e)
                    }
                }
            } else {
                response.body<WMSDomainResponse>()
            }
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.mapResponseMeta(),
                    duration = duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Failures in the request, in parsing, or thrown by onSuccess itself all end up here
            // and go to onError through NetworkUtil.handleException.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun initSmartTranscript(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val request = SmartTranscriptInitiateModel(0)
            // The body is encoded to a JSON string first, so setBody receives text rather than the
            // model object.
            val encodedRequest = Json.encodeToString(SmartTranscriptInitiateModel.serializer(), request)
            val url = buildString {
                append("notecards/null/resources/null/transcript/smart/initiate")
            }
            val response: HttpResponse =
                sendRequest(
                    url
                ) { setBody(encodedRequest) }
            val duration = response.responseTime.timestamp.minus(
                response.requestTime.timestamp
            )
            // Same split as in getWMSDomain: decrypted responses are parsed by hand, others by
            // body<T>().
            val data = if (response is DecryptedHttpResponse) {
                // Data is JSON string - parse it with JSON
                response.getBodyDecrypted().let { jsonString ->
                    try {
                        Json(
                            builderAction = DecryptedJsonConfig
                        ).decodeFromString(NetworkResponse.serializer(), jsonString)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                    }
                }
            } else {
                response.body<NetworkResponse>()
            }
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.mapResponseMeta(),
                    duration = duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
