package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.CoverListResponse
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import responsemeta.ResponseInfoMapper

/**
 * Network calls for NoteBoard data. Each call reports through exactly one callback unless
 * onSuccess itself throws, in which case onError also runs.
 */
internal class NoteBoardNetworkImpl : NoteBoardNetwork {

    /**
     * API call for the Notebooks within a NoteBoard
     * @param onSuccess Success callback
     * @param onError Error callback
     */
    override suspend fun getInsideNoteBoardList(
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Path passed as is to sendRequestWithBody, with an empty body block.
        val TAG = "noteboards/null/boardlists"

        // Failures in the request, decrypting or mapping the body, and in onSuccess itself all go
        // to NetworkUtil.handleException.
        try {
            val response = sendRequestWithBody(TAG) {}

            // Milliseconds between request and response; 1500 minus 1200 gives 300.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val successResponse =
                SuccessResponse(
                    data = response.getBodyDecrypted<NoteBoardInsideListResponse>(),
                    code = response.status.value,
                    headers = response.headers,
                    meta = ResponseInfoMapper.mapResponseMeta(response),
                    timestamp = timeTaken,
                    encrypted = true,
                    100
                )

            // Runs inside the try, so an exception thrown here also reaches onError.
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * API call for the Cover List in a NoteBoard
     * @param onSuccess Success callback
     * @param onError Error callback
     */
    override suspend fun getNoteBoardCovers(
        onSuccess: suspend (SuccessResponse<CoverListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        val TAG = "covers"

        try {
            val response = sendRequestWithBody(TAG) {}

            // Same timing rule as in getInsideNoteBoardList, in milliseconds.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val successResponse =
                SuccessResponse(
                    data = response.getBodyDecrypted<CoverListResponse>(),
                    code = response.status.value,
                    headers = response.headers,
                    meta = ResponseInfoMapper.mapResponseMeta(response),
                    timestamp = timeTaken,
                    encrypted = true,
                    100
                )

            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
