package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ByokResponse
import com.zoho.notebook_api_kit.response.IAResponse
import com.zoho.notebook_api_kit.response.TokenRequest
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.ResponseMapper

class ZiaNetworkImpl : BaseApiHelper() {

    suspend fun getTranslateLanguage(
        callback: SuspendCallBack<SuccessResponse<IAResponse>?>,
        errorCallback: SuspendCallBack<Exception>?
    ) {
        try {
            val response = sendRequestWithBody("notebookia/translate/languages")

            // Elapsed time is the response timestamp minus the request timestamp, in the
            // timestamps' own unit; e.g. 1500 - 1200 = 300.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted responses are parsed from their JSON text, all others through the client's body conversion
            val deserializedBody: IAResponse = response.getBodyDecrypted<IAResponse>()

            // Reached only after the body has decoded, so success always carries isSuccess true
            // and failureCode 100.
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
            // Request, decryption and parsing failures all land here; callback is then never
            // invoked, only errorCallback through the handler.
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

}
