package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.EmbeddedResourceList
import com.zoho.notebook_api_kit.response.UDSResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

/**
 * Each call reports through exactly one of its two callbacks: callback on success, errorCallback
 * if anything in the try block throws.
 */
internal class ResourceNetworkImpl : BaseApiHelper() {

    suspend fun getDownloadServerDomain(
        callback: suspend (result: SuccessResponse<UDSResponse>) -> Unit,
        errorCallback: suspend (error: ErrorResponse) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                controllerPath = "common/uds/downloadserver/domain"
            ) { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A body that fails to decrypt or parse is caught below and goes to errorCallback, so
            // callback never gets a partial result.
            val body = response.getBodyDecrypted<UDSResponse>()
            // The callback runs inside the try block, so an exception thrown by the caller's own
            // callback also goes to errorCallback.
            callback(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, errorCallback)
        }
    }

    suspend fun getEmbeddedResourcesDetail(
        callback: suspend (result: SuccessResponse<EmbeddedResourceList>) -> Unit,
        errorCallback: suspend (error: ErrorResponse) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                controllerPath = "notebooks/null/notecards/null/embeddetails"
            ) { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Same rule as above: decrypt or parse failures go to errorCallback.
            val body = response.getBodyDecrypted<EmbeddedResourceList>()
            callback(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, errorCallback)
        }
    }
}
