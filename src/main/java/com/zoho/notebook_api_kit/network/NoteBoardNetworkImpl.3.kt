package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse
import com.zoho.notebook_api_kit.util.NetworkUtil

import responsemeta.ResponseInfoMapper

import io.ktor.client.call.body

internal class NoteBoardNetworkImpl : BaseApiHelper {

    /**
     * Fetches one board list of a note board. Both ids are placed in the request path exactly as
     * given.
     */
    suspend fun getBoardListDetails(
        noteBoardId: String,
        boardListId: String,
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: (code: Int, error: String) -> Unit
    ) {
        try {
            val resultHttpResponse = sendRequestWithBody(
                "noteboards/$noteBoardId/boardlists/$boardListId",
                onParamsCreated = {
                    addAll()
                }
            )

            // Elapsed time between sending the request and receiving the response, in milliseconds
            // (sent at 1000 and received at 1250 gives 250).
            val responseTime = (resultHttpResponse.responseTime.timestamp - resultHttpResponse.requestTime.timestamp)
            // Decrypted responses are read through getBodyDecrypted; any other response is
            // deserialized directly.
            val body = if (resultHttpResponse is DecryptedHttpResponse) {
                resultHttpResponse.getBodyDecrypted<NoteBoardInsideListResponse>()
            } else {
                resultHttpResponse.body<NoteBoardInsideListResponse>()
            }
            // onSuccess is inside the try, so an exception it throws is also reported through
            // onError.
            onSuccess(
                SuccessResponse(
                    data = body,
                    statusCode = resultHttpResponse.status.value,
                    headers = resultHttpResponse.headers,
                    metaInfo = ResponseInfoMapper.mapResponseMeta(resultHttpResponse),
                    responseTime = responseTime,
                    isSuccess = true,
                    100
                )
            )
        } catch (e: Exception) {
            // Any Exception from the request, deserialization or onSuccess reaches onError as a
            // code and message.
            NetworkUtil.handleError(e, onError)
        }
    }

    /**
     * Fetches the share details of a note board shared with the current user.
     */
    suspend fun getDetailsOfNoteBoardSharedToMe(
        noteBoardId: String,
        onSuccess: suspend (SuccessResponse<PrivateSharedUserResponse>) -> Unit,
        onError: (code: Int, error: String) -> Unit
    ) {
        try {

            val resultHttpResponse = sendRequestWithBody(
                "share/noteboards/$noteBoardId/sharedetails",
                onParamsCreated = {
                    addAll()
                }
            )

            val responseTime = (resultHttpResponse.responseTime.timestamp - resultHttpResponse.requestTime.timestamp)
            val body = if (resultHttpResponse is DecryptedHttpResponse) {
                resultHttpResponse.getBodyDecrypted<PrivateSharedUserResponse>()
            } else {
                resultHttpResponse.body<PrivateSharedUserResponse>()
            }
            onSuccess(
                SuccessResponse(
                    data = body,
                    statusCode = resultHttpResponse.status.value,
                    headers = resultHttpResponse.headers,
                    metaInfo = ResponseInfoMapper.mapResponseMeta(resultHttpResponse),
                    responseTime = responseTime,
                    isSuccess = true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }

}
