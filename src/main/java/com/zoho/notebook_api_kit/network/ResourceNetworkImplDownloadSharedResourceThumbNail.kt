/*
 * Requests a shared resource thumbnail and converts the response into a byte success response.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.util.NetworkUtil

suspend fun ResourceNetworkImpl.downloadSharedResourceThumbNail() {
    try {
        sendRequestWithBody(
            path = "share/notecards/null/resources/null/thumbnail",
            queryConfigurator = { }
        ).toSuccessBytesResponse(null)
    } catch (e: Exception) {
        // Any exception from sending or converting goes to NetworkUtil instead of propagating.
        NetworkUtil.handleException(e, null)
    }
}
