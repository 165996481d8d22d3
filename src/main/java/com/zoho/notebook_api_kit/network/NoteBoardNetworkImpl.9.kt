package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class NoteBoardNetworkImpl : BaseApiHelper {

    suspend fun shareNoteBoardToUsers(
        noteBoardId: String,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Encoded before the request is built, so a serialization failure reaches onError
            // without anything being sent.
            val requestBody = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            // noteBoardId is placed into the path as given, without encoding.
            val response = postRequest("noteboards/$noteBoardId/share/private/users") {
                setBody(requestBody)
            }
            // Time taken between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypting and parsing happen after the timing is taken, so their cost is not in
            // responseTime.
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
            // Every Exception in the try block is routed here, including serialization and decrypt
            // failures and anything thrown inside onSuccess, so a failing success callback ends up
            // in onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun unShareNoteBoardSharedToMe(
        noteBoardId: String,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The empty builder sends the delete with no body.
            val response = deleteRequest("share/noteboards/$noteBoardId") { }
            // Time taken between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<NetworkResponse>()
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
