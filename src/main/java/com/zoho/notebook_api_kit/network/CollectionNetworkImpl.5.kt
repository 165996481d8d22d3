package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil

import io.ktor.client.request.setBody
import io.ktor.http.contentType

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class CollectionNetworkImpl : BaseApiHelper {

    suspend fun removeNoteCardsFromCollection(
        notebookId: String,
        collectionId: String,
        notecardIds: List<String>,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Ids are joined with ", " and are not quoted, so ids 12 and 34 give the body [12,
            // 34]. An empty list gives [].
            val body = "[" + notecardIds.joinToString() + "]"
            val response = executeRequest("notebooks/$notebookId/notecards/opts/collections/$collectionId/remove") {
                setBody(body)
            }

            // time between sending the request and receiving the response
            val latency = response.responseTime.timestamp - response.requestTime.timestamp

            val result = response.getBodyDecrypted<NetworkResponse>()
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    latency,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            // onSuccess runs inside the try, so an exception it throws also reaches onError, as do
            // request and decryption failures.
            NetworkUtil.handleException(exception, onError)
        }
    }

    suspend fun removeUsersFromCollectionByCoOwner(
        collectionId: String,
        users: List<String>,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Each user is encoded as a quoted JSON string, so u1 and u2 give ["u1","u2"]. An
            // empty list gives [].
            val body = Json.encodeToString(ListSerializer(String.serializer()), users)
            val response = executeSimpleRequest("share/collections/$collectionId/share/private/users") {
                setBody(body)
            }

            // time between sending the request and receiving the response
            val latency = response.responseTime.timestamp - response.requestTime.timestamp

            val result = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
                SuccessResponse(
                    result,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    latency,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            // onSuccess runs inside the try, so an exception it throws also reaches onError, as do
            // request and decryption failures.
            NetworkUtil.handleException(exception, onError)
        }
    }

}
