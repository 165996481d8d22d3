package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.IAResponse
import com.zoho.notebook_api_kit.response.TranslateRequest
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

class ZiaNetworkImpl : BaseApiHelper {
    suspend fun translateText(request: TranslateRequest, onSuccess: suspend (response: SuccessResponse<IAResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val json: String = Json.encodeToString(TranslateRequest.serializer(), request)
            val httpContent = ContentRequestBody(json, 11)
            val rawHttpResponse: HttpResponse = sendRequest(
                endPoint = "notebookia/translate/text",
                httpContent = httpContent)
            // Encrypted responses must be decrypted before they can be parsed as IAResponse, so
            // only DecryptedHttpResponse goes through getBodyDecrypted. Each response body is read
            // by exactly one branch.
            val response = if (rawHttpResponse is DecryptedHttpResponse) {
                rawHttpResponse.getBodyDecrypted<IAResponse>()
            } else {
                rawHttpResponse.body<IAResponse>()
            }
            // Round trip in milliseconds between request and response timestamps. For example, a
            // request at 1000 and a response at 1250 gives 250.
            val networkTime = rawHttpResponse.responseTime.timestamp - rawHttpResponse.requestTime.timestamp
            onSuccess.invoke(SuccessResponse(response, rawHttpResponse.status.value, rawHttpResponse.headers, ResponseInfoMapper.mapResponseMeta(rawHttpResponse), networkTime, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
