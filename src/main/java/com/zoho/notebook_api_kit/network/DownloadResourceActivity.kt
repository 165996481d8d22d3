/*
 * Requests a note card's activity export as a string and hands it to success as a text response.
 * Any Exception is routed to onError through NetworkUtil.handleException.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.response.ErrorResponse
import com.zoho.notebook_api_kit.util.NetworkUtil

internal suspend fun ResourceNetworkImpl.downloadResourceActivity(notebookId: String, noteId: String, success: suspend (SuccessResponse<Any?>) -> Unit, onError: suspend (ErrorResponse) -> Unit) {
    try {
        // The path is built from the notebook and note IDs, and the empty trailing lambda adds no
        // request configuration.
        exportResourceWithBody(
            "notebooks/$notebookId/notecards/$noteId/activity/export",
            responseType = ResponseType.STRING
        ) {}.toSuccessTextResponse(success)
    } catch (e: Exception) {
        NetworkUtil.handleException(e, onError)
    }
}
