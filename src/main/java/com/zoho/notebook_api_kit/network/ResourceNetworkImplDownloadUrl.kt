/*
 * Sends a JSON-typed request and converts the response into a byte success response, routing any
 * exception to NetworkUtil.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.util.NetworkUtil

suspend fun ResourceNetworkImpl.downloadUrl() {
    try {
        // Only the response type is set, and the query configurator adds nothing.
        sendRequest(
            responseType = ResponseType.JSON,
            queryConfigurator = { }
        ).toSuccessBytesResponse(null)
    } catch (e: Exception) {
        NetworkUtil.handleException(e, null)
    }
}
