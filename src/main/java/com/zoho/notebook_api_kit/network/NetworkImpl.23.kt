package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.APIAccessTimeRequest
import com.zoho.notebook_api_kit.response.APIUpdateAccessTime
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Each call reports its outcome only through the callbacks. Any Exception, including one thrown by
 * onSuccess itself, goes to NetworkUtil.handleError instead of reaching the caller.
 */
class NetworkImpl : BaseApiHelper() {

    suspend fun unregisterSync(onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit, onError: (suspend (Exception) -> Unit)? = null) {
        try {
            val response = sendRequest("sync/register/null") { method = HttpMethod.Delete }
            // Round-trip time in milliseconds
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), responseTime, true, 100))
        } catch (e: Exception) {
            // onError is optional. When it is null, handling is left entirely to
            // NetworkUtil.handleError.
            NetworkUtil.handleError(e, onError)
        }
    }

    suspend fun updateLastAccessedTime(request: APIAccessTimeRequest, onSuccess: suspend (SuccessResponse<APIUpdateAccessTime>) -> Unit, onError: (suspend (Exception) -> Unit)? = null) {
        try {
            // The request is encoded to a JSON string here, so setBody receives finished text
            // instead of relying on client-side serialization.
            val requestBody = Json.encodeToString(APIAccessTimeRequest.serializer(), request)
            val response = sendRequestWithBody("allresources/accessedtime") { setBody(requestBody) }
            // Round-trip time in milliseconds
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<APIUpdateAccessTime>()
            onSuccess(SuccessResponse(body, response.status.value, response.headers, response.contentType(), responseTime, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }
}
