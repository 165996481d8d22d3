/*
 * Fetches a resource version with a GET request, and toSuccessBytesResponse delivers the body to
 * success as bytes. Any exception, including one thrown inside success, goes to
 * NetworkUtil.handleException with the error callback.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod

suspend fun ResourceNetworkImpl.getResourceFromVersion(
    success: suspend (SuccessResponse<ByteArray>) -> Unit,
    error: suspend (Exception) -> Unit
) {
    try {
        sendRequestWithBody("notebooks/null/notecards/null/resources/null/versions/null") {
            method = HttpMethod.Get
        }.toSuccessBytesResponse(success)

    } catch (e: Exception) {
        NetworkUtil.handleException(e, error)
    }
}
