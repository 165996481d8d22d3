package com.zoho.notebook_api_kit.network

import com.zoho.android.documentscanner.database.dao.DaoStatementFunction
import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

internal class CollectionNetworkImpl : BaseApiHelper {
    suspend fun removeUsersFromCollectionSharedByMe(
        userIds: List<String>,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null) {
    // Joined before the request; a failure here is not routed to onError
    val joinedUserIds: kotlin.String = userIds.joinToString(",")
    try {
    val response = deleteRequest("notebooks/null/collections/null/share/private/users", DaoStatementFunction(joinedUserIds, 10))
        // Round-trip time from the two timestamps, for example 1500 - 1200 = 300.
        val timeTaken: Long = response.responseTime.timestamp - response.requestTime.timestamp
                  // Decrypted responses are decoded with kotlinx Json, and all others through
                  // Ktor's body().
                  val userListResponseResult: UserListResponse = when(val resp = response) {
                     is DecryptedHttpResponse -> {
                        try {
                            // Extra fields in the response are ignored rather than failing the
                            // decode.
                            Json { ignoreUnknownKeys = true }
                                .decodeFromString(UserListResponse.serializer(), "")
                        } catch (e:Exception) {
                            // Keeps the original exception as the cause, so the handler gets both
                            // the target type name and the underlying parse error.
                            throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                        }
                    }
                    else -> resp.body<UserListResponse>()
                    }
            // onSuccess runs inside the try, so an exception thrown by the callback is also passed
            // to handleException and onError.
            onSuccess(SuccessResponse(userListResponseResult, response.status.value, response.headers, ResponseInfoMapper.mapResponseMeta(response), timeTaken, true, 100))
    } catch (e: Exception) {
        NetworkUtil.handleException(e, onError)
    }
    }
    suspend fun shareCollection(
        request: ShareUserListRequest,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null):Unit = try {
    // Encoding happens inside the expression-body try, so a serialization failure reaches onError,
    // unlike the joined ids in the removal call.
    val jsonBody:kotlin.String = Json.encodeToString(ShareUserListRequest.serializer(), request)
    val response = sendRequest("notebooks/null/collections/null/share/private/users", null, null, DaoStatementFunction(jsonBody, 7))
        val timeTaken: Long = response.responseTime.timestamp - response.requestTime.timestamp
                  val userListResponseResult: UserListResponse = when(val resp = response) {
                     is DecryptedHttpResponse -> {
                        try {
                            Json { ignoreUnknownKeys = true }
                                .decodeFromString(UserListResponse.serializer(), "")
                        } catch (e:Exception) {
                            throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}", e)
                        }
                    }
                    else -> resp.body<UserListResponse>()
                    }
            onSuccess(SuccessResponse(userListResponseResult, response.status.value, response.headers, ResponseInfoMapper.mapResponseMeta(response), timeTaken, true, 100))
    } catch (e: Exception) {
        NetworkUtil.handleException(e, onError)
    }
}
