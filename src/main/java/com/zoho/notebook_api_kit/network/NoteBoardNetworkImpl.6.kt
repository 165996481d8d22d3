package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.MoveBoardRequestModel
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Any exception raised inside either method's try block is passed to NetworkUtil.handleException
 * together with onError.
 */
object NoteBoardNetworkImpl : BaseApiHelper() {

    suspend fun moveBoardListResources(
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit,
        onError: suspend (FailureResponse) -> Unit,
    ) {
        try {
            // With the nullable serializer a null model encodes to the JSON literal null, so that
            // text is the body sent.
            val bodyString = Json.encodeToString(MoveBoardRequestModel.serializer().nullable, null)
            val response = sendRequestWithConfig("noteboards/null/boardlists/null/resources/move") {
                setBody(bodyString)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A body that fails to decrypt or decode throws here, so onSuccess is skipped and the
            // error path runs.
            val body = response.getBodyDecrypted<NoteBoardInsideListResponse>()
            // onSuccess runs inside the try, so an exception it throws also reaches onError. The
            // last two arguments are fixed for every success.
            onSuccess(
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
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getUsersFromNoteBoardSharedByMe(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (FailureResponse) -> Unit,
    ) {
        try {
            val response = sendRequestWithBody("noteboards/null/share/private/users") { }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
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
            NetworkUtil.handleException(e, onError)
        }
    }
}
