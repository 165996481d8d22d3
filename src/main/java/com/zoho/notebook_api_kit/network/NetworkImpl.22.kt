package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.RegisterRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json
import api.responsemeta.ResponseMapper

class NetworkImpl : BaseApiHelper() {
    suspend fun unRegisterDevice(
        registerRequest: RegisterRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Encoding happens inside the try, so a serialization failure reaches onError before
            // any request is sent.
            val requestJson = Json.encodeToString(RegisterRequest.serializer(), registerRequest)
            val response = sendRequest(
                path = "notification/unregister",
                body = { setBody(requestJson) }
            )
            // Round-trip time from Ktor's millisecond timestamps, e.g. a request at 1000 and a
            // response at 1250 give 250.
            val responseTime =
                response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their body in decrypted form
            val responseBody = if (response is DecryptedHttpResponse)
                response.getBodyDecrypted<NetworkResponse>()
            else response.body<NetworkResponse>()
            // This call is inside the try, so an exception thrown by onSuccess is also passed to
            // onError.
            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    responseTime = responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Every exception from encoding, sending or reading the body ends up here instead of
            // propagating to the caller.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun unRegisterGuestDevice(
        registerRequest: RegisterRequest,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val requestJson = Json.encodeToString(RegisterRequest.serializer(), registerRequest)
            // Same flow as unRegisterDevice, only against the guest unregister path.
            val response = sendRequest(
                path = "notification/guest/unregister",
                body = { setBody(requestJson) }
            )
            val responseTime =
                response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their body in decrypted form
            val responseBody = if (response is DecryptedHttpResponse)
                response.getBodyDecrypted<NetworkResponse>()
            else response.body<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    responseTime = responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
