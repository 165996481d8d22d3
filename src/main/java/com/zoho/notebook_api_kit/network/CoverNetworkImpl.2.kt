package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.di.NetworkRequestConfigurator
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.CoverListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.utils.io.ByteReadChannel
import responsemeta.ResponseInfoMapper

class CoverNetworkImpl {

    /**
     * Results go only to the callbacks; an Exception is never returned or rethrown to the caller.
     */
    suspend fun getCovers(
        onSuccess: suspend (SuccessResponse<CoverListResponse?>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val httpResponse =
                BaseApiHelper.sendRequestWithBody(
                    networkService = this,
                    path = "covers",
                    networkRequestConfigurator = NetworkRequestConfigurator(16)
                )
            // downloadedSize gets the gap between the response and request timestamps, not a byte
            // count. For example, 1500 - 1200 gives 300.
            val totalSize = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // A DecryptedHttpResponse is read through its decrypting accessor. Any other response
            // is deserialized directly.
            val responseBody = if (httpResponse is DecryptedHttpResponse) {
                httpResponse.getBodyDecrypted<CoverListResponse>()
            } else {
                httpResponse.body<CoverListResponse>()
            }

            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    responseCode = httpResponse.status.value,
                    headers = httpResponse.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse),
                    downloadedSize = totalSize,
                    isDownloadCompleted = true,
                    progress = 100
                )
            )
        } catch (exception: Exception) {
            // onSuccess runs inside the try, so an Exception it throws also reaches onError, after
            // success was reported. Coroutine cancellation is an Exception too and ends up here.
            NetworkUtil.handleError(exception, onError)
        }
    }

    suspend fun getCoverThumbnail(
        onSuccess: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val httpResponse =
                BaseApiHelper.sendRequestWithBody(
                    networkService = this,
                    path = "covers/null/thumbnail",
                    networkRequestConfigurator = NetworkRequestConfigurator(17)
                )
            val totalSize = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // The thumbnail is handed over as a channel for the caller to read. Encrypted
            // responses get a channel that decrypts as it is read.
            val responseBody = if (httpResponse is DecryptedHttpResponse) {
                httpResponse.createDecryptedChannel()
            } else {
                httpResponse.body<ByteReadChannel>()
            }

            onSuccess(
                SuccessResponse(
                    data = responseBody,
                    responseCode = httpResponse.status.value,
                    headers = httpResponse.headers,
                    responseMeta = ResponseInfoMapper.mapResponseMeta(httpResponse),
                    downloadedSize = totalSize,
                    isDownloadCompleted = true,
                    progress = 100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleError(exception, onError)
        }
    }

}
