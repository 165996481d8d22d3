package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.TrashNoteBookResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod
import responsemeta.ResponseInfoMapper

internal class NoteBookNetworkImpl : BaseApiHelper() {
    suspend fun trashNotebooks( // Sends "notebooks?ids=id1,id2,..." in the DELETE method to trash the notebooks
        ids: List<String> = emptyList(),
        onSuccess: suspend (SuccessResponse<TrashNoteBookResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit,
        ) {
        try {
            val urlBuilder = StringBuilder("notebooks?ids=")
            // Ids are joined as given, e.g. ["a","b"] gives "notebooks?ids=a,b". An empty list
            // leaves "notebooks?ids=" with no value.
            val urlPath = urlBuilder.append(ids.joinToString(","))
            val response = this.executeRequest(
                urlPath = urlPath.toString(),
                methodConfigurer = { method = HttpMethod.Delete }
            )
            // This is the difference of the two timestamps, e.g. sent at 1000 and answered at 1250
            // gives a latency of 250.
            val finalLatency = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoding runs before onSuccess, so a body that fails to decode is reported only as a
            // failure.
            val responseResult = response.getBodyDecrypted<TrashNoteBookResponse>()
            val statusCode = response.status.value
            val headers = response.headers
            val metaData = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(
                SuccessResponse(
                    data = responseResult,
                    statusCode = statusCode,
                    headers = headers,
                    apiMeta = metaData,
                    latency = finalLatency,
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            // Any exception from building the URL, the request, decoding, or the onSuccess
            // callback itself ends up in onFailure, so a caller may get both callbacks.
            NetworkUtil.handleException(e, onFailure)
        }
    }


    // This function unShares the notebook which is shared to you by someone
    suspend fun unShareNotebookSharedToMe(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            val urlPath = buildString {
                append("share/notebooks/")
                append(null as String?)
            }
            val response = this.executeRequest(
                urlPath = urlPath.toString(),
                methodConfigurer = { method = HttpMethod.Delete }
            )
            val finalLatency = response.responseTime.timestamp - response.requestTime.timestamp
            val responseResult = response.getBodyDecrypted<NetworkResponse>()
            val statusCode = response.status.value
            val headers = response.headers
            val metaData = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(
                SuccessResponse(
                    data = responseResult,
                    statusCode = statusCode,
                    headers = headers,
                    apiMeta = metaData,
                    latency = finalLatency,
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            // Every exception is passed to the shared handler, which alone decides what onFailure
            // receives.
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
