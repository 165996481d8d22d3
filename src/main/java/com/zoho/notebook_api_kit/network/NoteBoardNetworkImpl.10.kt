package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.BoardListsModel
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse
import com.zoho.notebook_api_kit.response.NoteBoardModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

class NoteBoardNetworkImpl {

    suspend fun updateNoteBoard(callback: suspend (successResponse: SuccessResponse<NoteBoardModel>?) -> Unit) {
        try {
            val queryParam = mutableMapOf<String, Any>()

            // No request is sent; this path always ends in the error handler.
            throw NullPointerException()
        } catch (e: Exception) {
            NetworkUtil.handleError(e, null)
        }
    }

    suspend fun updateNoteBoardList(callback: suspend (successResponse: SuccessResponse<NoteBoardInsideListResponse>?) -> Unit) {
        try {
            val requestUrl = "noteboards/null/boardlists/null"
            @Suppress("UNCHECKED_CAST")
            val requestJson = Json.encodeToString(
                BoardListsModel.serializer() as SerializationStrategy<BoardListsModel?>,
                null
            )
            val requestBody = JsonRequestBody(requestJson, 6)
            val response = BaseApiHelper.request(
                this,
                requestUrl, requestBody
            )

            // Round-trip time in milliseconds from Ktor's request and response timestamps; a
            // request at 1000 and a response at 1250 give 250.
            val timeTaken = (response.responseTime.timestamp - response.requestTime.timestamp)
            // An encrypted response has to be decrypted before deserializing, while a plain
            // response is read directly.
            val body: NoteBoardInsideListResponse =
                if (response is DecryptedHttpResponse) {
                    response.getBodyDecrypted<NoteBoardInsideListResponse>()
                } else response.body()
            callback(SuccessResponse(body, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))
        } catch (e: Exception) {
            // Any failure, including decoding, goes to the error handler, and the callback is
            // never invoked, so callers receive only successful results.
            NetworkUtil.handleError(e, null)
        }
    }

}
