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

internal class ZiaNetworkImpl : ZiaNetwork {

    override suspend fun detectLanguage(
        request: TranslateRequest,
        onSuccess: suspend (SuccessResponse<IAResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Serializing first means an unserializable request fails before any network call is
            // made.
            val body = Json.encodeToString(request)

            val downloadResponse = post("notebookia/translate/language/detect") {
                setBody(body)
            }

            // Time between sending the request and receiving the response
            val time = downloadResponse.responseTime.timestamp - downloadResponse.requestTime.timestamp
            // Decoding comes before onSuccess, so if the body cannot be decrypted or parsed,
            // onSuccess is never called.
            val responseBody = downloadResponse.getBodyDecrypted<IAResponse>()
            val code = downloadResponse.status.value
            val headers = downloadResponse.headers

            // onSuccess runs inside the try, so an exception it throws is also passed to
            // handleException after success was already reported.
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
            // CancellationException is an Exception, so coroutine cancellation also ends up here
            // rather than propagating.
            NetworkUtil.handleException(e, onError)
        }
    }

    override suspend fun getByokApiKey(
        onSuccess: suspend (SuccessResponse<ByokResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {

            // The block is empty, so the request carries no body and no settings beyond what get
            // applies.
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
}
