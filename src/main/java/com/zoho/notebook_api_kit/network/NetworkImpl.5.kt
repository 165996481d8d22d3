package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.EmailInAddressResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.statement.HttpResponse
import api.responsemeta.ResponseMapper

class NetworkImpl : BaseApiHelper {

    suspend fun getCommonFonts(
        onSuccess: suspend (SuccessResponse<String?>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val url = "fonts";
            // The empty builder block adds no body or extra settings to the request.
            val response: HttpResponse = sendRequestWithBody(url) {}
            // Round-trip time between sending the request and receiving the response
            val time = response.responseTime.timestamp - response.requestTime.timestamp
            val result = response.getBodyDecrypted<String>()
            // An exception thrown by onSuccess is also caught below and passed to handleException,
            // so a failing callback is handled like a failed request.
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    ResponseMapper.mapResponseMeta(response),
                    time,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Request, decoding and callback failures all end up here.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getEmailInToAddress(
        onSuccess: suspend (SuccessResponse<EmailInAddressResponse?>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val url = "common/app/emailinaddr";
            val response: HttpResponse = sendRequestWithBody(url) {}
            // Round-trip time between sending the request and receiving the response
            val time = response.responseTime.timestamp - response.requestTime.timestamp
            // A body that cannot be decoded as EmailInAddressResponse throws, so onSuccess is
            // skipped and the catch block runs.
            val result = response.getBodyDecrypted<EmailInAddressResponse>()
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    ResponseMapper.mapResponseMeta(response),
                    time,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
