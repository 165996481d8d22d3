package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.util.NetworkUtil

internal suspend fun ResourceNetworkImpl.downloadResourceActivity() {
    try {
        exportResourceWithBody(
            "notebooks/null/notecards/null/activity/export",
            responseType = ResponseType.STRING
        ) {}.toSuccessTextResponse(null)
    } catch (e: Exception) {
        // Any exception from the export or the text conversion is handed to
        // NetworkUtil.handleException rather than propagating out of this block.
        NetworkUtil.handleException(e, null)
    }
}
