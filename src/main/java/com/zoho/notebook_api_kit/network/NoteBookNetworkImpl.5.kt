package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

/**
 * Both lookups follow one shape: GET, decrypt the body, report success. They differ only in the
 * path: notebooks shared by me versus shared to me.
 */
internal class NoteBookNetworkImpl : BaseApiHelper, NoteBookNetwork {

    override suspend fun getUsersFromNotebookSharedByMe(
        notebookId: String,
        onSuccess: suspend (response: SuccessResponse<UserListResponse>) -> Unit,
        onFailure: suspend (response: FailureResponse) -> Unit
    ) {
        // The try also covers onSuccess, so an exception thrown by the caller's success handler is
        // reported through onFailure as well.
        try {
            val response = get("notebooks/$notebookId/share/private/users") { }
            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoding runs before onSuccess, so a body that fails to decrypt or parse never
            // reaches the success handler.
            val body = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Request, decryption and callback errors all end here, and none is rethrown to the
            // caller.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun getUsersFromNotebookSharedToMe(
        notebookId: String,
        onSuccess: suspend (response: SuccessResponse<UserListResponse>) -> Unit,
        onFailure: suspend (response: FailureResponse) -> Unit
    ) {
        try {
            val response = get("share/notebooks/$notebookId/users") { }
            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<UserListResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
