package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.InAppResponse
import com.zoho.notebook_api_kit.response.InstallationResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod

class NetworkImpl : BaseApiHelper() {
    /**
     * Results arrive only through the callbacks. Nothing is returned.
     */
    suspend fun getInstallationId(
        onSuccess: suspend (SuccessResponse<InstallationResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = sendRequest("notification/insid") {
                method = HttpMethod.Get
            }
            // Decrypting and parsing the body happen inside the try, so a bad body reaches
            // onFailure. An exception thrown by onSuccess itself also ends up there.
            onSuccess(
                SuccessResponse(
                    data = response.getBodyDecrypted<InstallationResponse>(),
                    statusCodeValue = response.status.value,
                    responseHeaders = response.responseHeaders,
                    responseMeta = response.responseMeta,
                    latency = response.end.milliseconds - response.start.milliseconds,
                    isSuccess = true,
                    100
                )
            )
        } catch (e: Exception) {
            // Failures from the request, decoding or onSuccess go to onFailure and are not
            // rethrown.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    suspend fun getInAppNotifications(
        onSuccess: suspend (SuccessResponse<InAppResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = sendRequest("notification/inapp") {
                method = HttpMethod.Get
            }
            // Latency is end minus start in milliseconds. For example, start 1000 and end 1250
            // give 250.
            onSuccess(
                SuccessResponse(
                    data = response.getBodyDecrypted<InAppResponse>(),
                    statusCodeValue = response.status.value,
                    responseHeaders = response.responseHeaders,
                    responseMeta = response.responseMeta,
                    latency = response.end.milliseconds - response.start.milliseconds,
                    isSuccess = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
