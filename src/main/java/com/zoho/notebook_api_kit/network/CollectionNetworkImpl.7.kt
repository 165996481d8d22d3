package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Results reach the caller only through the callbacks, never as a return value.
 */
internal class CollectionNetworkImpl : BaseApiHelper() {

    suspend fun trashCollectionSharedToMe(
        notebookId: String,
        collectionIds: List<String>,
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            // The ids go as one comma-joined plain-text body of the DELETE, not JSON; an empty
            // list sends an empty body.
            val content = collectionIds.joinToString(",")
            val httpResponse = deleteRequest("share/notebooks/$notebookId/collections") {
                setBody(content)
            }
            // Round-trip time in milliseconds
            val requestTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
            // Decrypts the body first when the response is encrypted
            val responseBody: NetworkResponse = httpResponse.getBodyDecrypted()
            val successResponse = SuccessResponse(
                responseBody,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                requestTime,
                true,
                100,
            )
            onSuccess(successResponse)
        } catch (exception: Exception) {
            // An exception thrown inside onSuccess is caught here too, so onError can run after
            // onSuccess has started.
            NetworkUtil.handleError(exception, onError)
        }
    }

    suspend fun shareCollectionByCoOwner(
        collectionId: String,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit,
    ) {
        try {
            // The request is encoded with the default Json settings before it is posted as the
            // body.
            val content = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            val httpResponse = postRequest("share/collections/$collectionId/share/private/users") {
                setBody(content)
            }
            // Round-trip time in milliseconds
            val requestTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // Decrypts the body first when the response is encrypted
            val responseBody: UserListResponse = httpResponse.getBodyDecrypted()

            val successResponse = SuccessResponse(
                responseBody,
                httpResponse.status.value,
                httpResponse.headers,
                httpResponse.contentType(),
                requestTime,
                true,
                100,
            )
            onSuccess(successResponse)
        } catch (exception: Exception) {
            // Any exception, whether from encoding, the request, decryption or onSuccess, is
            // passed on to onError here.
            NetworkUtil.handleError(exception, onError)
        }
    }
}
