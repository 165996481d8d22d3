package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.TagListResponse
import com.zoho.notebook_api_kit.response.ZNTag
import com.zoho.notebook_api_kit.util.NetworkUtil
import encoding.JsonEncoder
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import responsemeta.ResponseInfoMapper

class TagNetworkImpl {
    suspend fun editTags(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)?
    ) {
        try {
            val binary = JsonEncoder.encode(ZNTag.serializer(), null)
            val payloadBuilder: HttpRequestBuilder.() -> Unit = { setBody(binary) }

            val response = BaseApiHelper.sendRequest(this@TagNetworkImpl, "tags/null", payloadBuilder)
            // time elapsed between sending the request and receiving the response
            val payloadSizeInfo = response.responseTime.timestamp - response.requestTime.timestamp
            // A DecryptedHttpResponse body is read with getBodyDecrypted; any other response is
            // deserialized directly by Ktor's body().
            val respond = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NetworkResponse>()
            } else {
                response.body<NetworkResponse>()
            }
            val statusCode =
                response.status.value
            val responseHeaders = response.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(response)

            // This call sits inside the try, so an exception thrown by the callback is also
            // reported through onError.
            onSuccess(
                SuccessResponse(
                    respond,
                    statusCode,
                    responseHeaders,
                    responseMeta,
                    payloadSizeInfo,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Catches every Exception, including one from onSuccess and Kotlin's
            // CancellationException, and hands it with the possibly null onError to
            // NetworkUtil.handleException.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getAllTags(
        onSuccess: suspend (SuccessResponse<TagListResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)?
    ) {
        try {

            val response = BaseApiHelper.sendRequestWithBody(
                this@TagNetworkImpl,
                "tags"
            ) {
                // Unlike editTags, this request sets the user agent in its builder block.
                userAgent = Constants.ZN_USER_AGENT
            }

            // time elapsed between sending the request and receiving the response
            val payloadSizeInfo = response.responseTime.timestamp - response.requestTime.timestamp
            val respond = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<TagListResponse>()
            } else {
                response.body<TagListResponse>()
            }
            val statusCode =
                response.status.value
            val responseHeaders = response.headers
            val responseMeta = ResponseInfoMapper.mapResponseMeta(response)

            onSuccess(
                SuccessResponse(
                    respond,
                    statusCode,
                    responseHeaders,
                    responseMeta,
                    payloadSizeInfo,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // As in editTags, exceptions from the callback and from cancellation also end up here.
            NetworkUtil.handleException(e, onError)
        }
    }
}
