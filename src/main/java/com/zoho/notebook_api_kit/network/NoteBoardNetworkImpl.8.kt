package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteBoardReorderResponse
import com.zoho.notebook_api_kit.response.SearchBoardListResource
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import api.responsemeta.ResponseMapper

class NoteBoardNetworkImpl : BaseApiHelper {

    suspend fun reorderNoteBoard(
        onSuccess: (suspend (SuccessResponse<NoteBoardReorderResponse>) -> Unit),
        onError: (suspend (Exception) -> Unit)
    ) {
        // Body decoding and onSuccess both run inside this try, so a decode failure or an
        // exception thrown by onSuccess itself is also passed to onError.
        try {
            val response = put("noteboards/${null}/reorder") {
                // Set per request; the body is still read through getBodyDecrypted whenever the
                // client returns a DecryptedHttpResponse.
                isEncryption = false
            }
            // requestDuration is in Ktor timestamp milliseconds, e.g. request at 1200 and response
            // at 1500 gives 300.
            onSuccess(
                SuccessResponse(
                    body = when (response) {
                        is DecryptedHttpResponse -> response.getBodyDecrypted<NoteBoardReorderResponse>()
                        else -> response.body<NoteBoardReorderResponse>()
                    },
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = ResponseMapper.mapResponseMeta(
                        response
                    ),
                    requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Only Exception subclasses reach here; other Throwables propagate to the caller.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun searchNotesInBoardList(
        onSuccess: (suspend (SuccessResponse<SearchBoardListResource>) -> Unit),
        onError: (suspend (Exception) -> Unit)
    ) {
        try {
            val response = get("search/notecards") {
                isEncryption = false
            }
            // Same response handling as reorderNoteBoard, with a SearchBoardListResource body.
            onSuccess(
                SuccessResponse(
                    body = when (response) {
                        is DecryptedHttpResponse -> response.getBodyDecrypted<SearchBoardListResource>()
                        else -> response.body<SearchBoardListResource>()
                    },
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = ResponseMapper.mapResponseMeta(
                        response
                    ),
                    requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
