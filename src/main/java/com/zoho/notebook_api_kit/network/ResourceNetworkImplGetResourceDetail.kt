/*
 * Fetches resource details with a GET request and decrypts the body into ZNResourceDetail. The
 * result goes to success as a completed response with progress 100, along with status, headers,
 * content type and round-trip time. Any exception, including one from decryption or from success
 * itself, goes to NetworkUtil.handleException with the optional error callback.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ZNResourceDetail
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

suspend fun ResourceNetworkImpl.getResourceDetail(
    success: suspend (SuccessResponse<ZNResourceDetail>) -> Unit,
    error: (suspend (Exception) -> Unit)? = null
) {
    try {
        val response = sendRequestWithBody("notebooks/null/notecards/null/resources/null/details") {
            method = HttpMethod.Get
        }
        // The round-trip time is the response timestamp minus the request timestamp, in
        // milliseconds.
        val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
        val detail = response.getBodyDecrypted<ZNResourceDetail>()
        success(
            SuccessResponse(
                detail,
                response.status.value,
                response.headers,
                response.contentType(),
                responseTime,
                true,
                100
            )
        )
    } catch (e: Exception) {
        NetworkUtil.handleException(e, error)
    }
}
