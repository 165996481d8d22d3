package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.response.OrgShareModel
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Results and failures reach the caller only through the onSuccess and onError callbacks, never as
 * a return value.
 */
class NoteCardNetworkImpl {

    suspend fun shareNoteToOrgByMe(onSuccess: suspend (SuccessResponse<OrgShareModel>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val data: OrgShareModel? = null
            // The request body is serialized with the non-null serializer
            val requestJson = Json.encodeToString(OrgShareModel.serializer(), data!!)
            val response = BaseApiHelper.sendRequest(
                networkExecutor = this,
                endpoint = "notebooks/${null}/notecards/${null}/share",
                requestBuilder = { setBody(requestJson) }
            )
            val statusCode = response.status.value
            val responseHeaders = response.headers
            // Elapsed time in milliseconds between request and response timestamps, e.g. 1500 -
            // 1200 = 300.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The body is decrypted first when the response is a DecryptedHttpResponse. Other
            // responses are read with Ktor's plain body().
            val responseBody = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<OrgShareModel>()
            } else {
                response.body<OrgShareModel>()
            }
            val contentType = response.contentType()
            val successResponse = SuccessResponse(responseBody, statusCode, responseHeaders, contentType, responseTime, true, 100)
            onSuccess(successResponse)
        } catch (e: Exception) {
            // Any exception in the try goes to NetworkUtil.handleException instead of being
            // rethrown, including one thrown by onSuccess.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun trashNoteCards(onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // The builder is empty, so this request has no body.
            val response = BaseApiHelper.executeRequest(
                networkExecutor = this,
                endpoint = "notebooks/${null}/notecards",
                requestBuilder = { }
            )
            val statusCode = response.status.value
            val responseHeaders = response.headers
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val responseBody = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NoteCardListResponse>()
            } else {
                response.body<NoteCardListResponse>()
            }
            val contentType = response.contentType()
            val successResponse = SuccessResponse(responseBody, statusCode, responseHeaders, contentType, responseTime, true, 100)
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
