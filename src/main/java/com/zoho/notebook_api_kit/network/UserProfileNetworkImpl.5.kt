package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.FeatureStatusResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

/**
 * Network implementation for the user profile API calls.
 *
 * Uses BaseApiHelper for HTTP operations.
 */
internal class UserProfileNetworkImpl : BaseApiHelper() {

    /**
     * Fetches feature status, and the outcome is reported only through the callbacks, never
     * returned.
     */
    suspend fun getFeatureStatus(
        onSuccess: suspend (SuccessResponse<FeatureStatusResponse>) -> Unit,
        onFailure: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val apiPath = "userprofile/refreshtoken"
            val response = sendRequestWithBody(apiPath) { }

            // Ktor timestamps are epoch milliseconds, so a request at 1000 and a response at 1250
            // give 250 ms.
            val totalTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted responses are parsed from their JSON text, others through the regular body
            val responseMap = response.getBodyDecrypted<FeatureStatusResponse>()

            val statusCode = response.status.value
            // onSuccess runs inside the try, so an exception thrown by the callback itself also
            // reaches handleException and onFailure.
            onSuccess(
                SuccessResponse(
                    data = responseMap,
                    statusCode = statusCode,
                    headers = response.headers,
                    meta = response.contentType(),
                    processingDurationMs = totalTime
                )
            )
        } catch (e: Exception) {
            // This catches parsing failures from getBodyDecrypted as well as request errors, and
            // onFailure may be null.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Same flow as getFeatureStatus, but the body is parsed as NetworkResponse.
     */
    suspend fun getResetPasswordLink(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val apiPath = "userprofile/password/reset"
            val response = sendRequestWithBody(apiPath) { }

            val totalTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted responses are parsed from their JSON text, others through the regular body
            val responseMap = response.getBodyDecrypted<NetworkResponse>()

            val statusCode = response.status.value
            onSuccess(
                SuccessResponse(
                    data = responseMap,
                    statusCode = statusCode,
                    headers = response.headers,
                    meta = response.contentType(),
                    processingDurationMs = totalTime
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
