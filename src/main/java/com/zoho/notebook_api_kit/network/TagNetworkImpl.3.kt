package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.DeleteTagResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class TagNetworkImpl : BaseApiHelper {

    /**
     * Sends a DELETE and reports the parsed body, status, headers and timing through onSuccess.
     */
    suspend fun deleteTag(
        onSuccess: suspend (SuccessResponse<DeleteTagResponse>) -> Unit,
        onError: (suspend (exception: Exception) -> Unit)? = null
    ) {
        try {

            val url = "tags/null"
            val response = request(url) {
                method = HttpMethod.Delete
            }

            // Round-trip time in milliseconds from Ktor's GMTDate timestamps, e.g. sent at 1000
            // and answered at 1250 gives 250.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses are decoded with getBodyDecrypted; all others are deserialized
            // directly.
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<DeleteTagResponse>()
            } else {
                response.body<DeleteTagResponse>()
            }

            val statusCode = response.status.value
            val headers = response.headers
            val contentType = response.contentType()
            // Called inside the try, so an exception thrown by onSuccess itself also reaches
            // handleException and onError.
            onSuccess.invoke(SuccessResponse(data, statusCode, headers, contentType, duration, true, 100))

        } catch (e: Exception) {
            // Failures from the request, parsing or the callback all end up here; onError may be
            // null.
            NetworkUtil.handleException(e, onError)
        }
    }
    suspend fun deAssociateTagFromNoteSharedToMe(
        onSuccess: suspend (SuccessResponse<DeleteTagResponse>) -> Unit,
        onError: (suspend (exception: Exception) -> Unit)? = null
    ) {
        try {
            val url = "share/notecards/null/tags/null"
            val response = request(url) {
                method = HttpMethod.Delete
            }

            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<DeleteTagResponse>()
            } else {
                response.body<DeleteTagResponse>()
            }

            val statusCode = response.status.value
            val headers = response.headers
            val contentType = response.contentType()
            onSuccess.invoke(SuccessResponse(data, statusCode, headers, contentType, duration, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
