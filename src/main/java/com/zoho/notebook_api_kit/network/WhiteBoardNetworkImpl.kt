/*
 * Wraps the whiteboard sharing endpoints: reading details, share details and user lists, sharing a
 * board, dropping a board shared with the user, and removing or updating recipients. Each method
 * sends one request through a helper inherited from BaseApiHelper. It then decrypts and decodes
 * the body into the type its callback expects and wraps it in a SuccessResponse with the status
 * code, headers, content type and elapsed time. Paths under share/whiteboards are for boards
 * shared to the user, and whiteboards/{id}/share/private/users is for boards the user shares. Any
 * Exception in that sequence goes to NetworkUtil.handleException along with onError.
 */
package com.zoho.notebook_api_kit.network

import client.ApiDependencies
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.WhiteBoardNetworkRepository
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.response.WhiteboardResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Holds no state of its own; config and dependencies go straight to BaseApiHelper, which sends
 * every request.
 */
class WhiteBoardNetworkImpl(config: ZNApiConfig, dependencies: ApiDependencies) : BaseApiHelper(config, dependencies),
    WhiteBoardNetworkRepository {

    /**
     * Reads the details of a board someone else shared with the user and delivers them as a
     * WhiteboardResponse.
     */
    override suspend fun getDetailOfWhiteBoardSharedToMe(
        whiteBoardId: String,
        onSuccess: suspend (successCallBackResponse: SuccessResponse<WhiteboardResponse>) -> Unit,
        onError: suspend (errorCallBackResponse: Exception) -> Unit
    ) {
        try {
            // The request carries no body and no extra headers; only the path and request type set
            // it apart.
            val apiResponse = sendRequestWithBody(
                modulePath = "share/whiteboards/$whiteBoardId/details",
                body = null,
                headers = null,
                requestConfig =                 RequestConfigurer(
                    requestType = RequestType.GET_SHARED_WHITE_BOARD_DETAILS
                )
            )
            // The declared type SuccessResponse<WhiteboardResponse> is what fixes the type
            // getBodyDecrypted() decodes into. Elapsed time is response timestamp minus request
            // timestamp, so 1000 and 1250 give 250. The trailing true and 100 are the same in
            // every method here.
            val successResponse: SuccessResponse<WhiteboardResponse> = SuccessResponse(
                apiResponse.getBodyDecrypted(),
                apiResponse.status.value,
                apiResponse.headers,
                apiResponse.contentType(),
                apiResponse.responseTime.timestamp - apiResponse.requestTime.timestamp,
                true,
                100
            )
            // onSuccess runs inside the try, so an Exception thrown by the callback itself is also
            // caught and routed to onError.
            return onSuccess(successResponse)

        } catch (e: Exception) {
            // Covers failures in sending, decrypting or decoding, as well as in onSuccess.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as the details call, but the path ends in sharedetails and has its own request
     * type, so it returns the share settings rather than the board details.
     */
    override suspend fun getSharedDetailOfWhiteBoardSharedToMe(
        whiteBoardId: String,
        onSuccess: suspend (successCallBackResponse: SuccessResponse<WhiteboardResponse>) -> Unit,
        onError: suspend (errorCallBackResponse: Exception) -> Unit
    ) {
        try {
            // The whiteBoardId is put into the path as given, with no checks on it.
            val apiResponse = sendRequestWithBody(
                modulePath = "share/whiteboards/$whiteBoardId/sharedetails",
                body = null,
                headers = null,
                requestConfig =
                    RequestConfigurer(requestType = RequestType.GET_SHARED_WHITE_BOARD_SHARE_DETAILS)
            )

            // Also decodes into WhiteboardResponse, so both share-to-me reads use the same
            // response model.
            val successResponse: SuccessResponse<WhiteboardResponse> = SuccessResponse(
                apiResponse.getBodyDecrypted(),
                apiResponse.status.value,
                apiResponse.headers,
                apiResponse.contentType(),
                apiResponse.responseTime.timestamp - apiResponse.requestTime.timestamp,
                true,
                100
            )
            return onSuccess(successResponse)

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Lists the users that the current user's own board is shared with. It uses the private share
     * path that the remove, share and update calls also use.
     */
    override suspend fun getUsersFromWhiteBoardSharedByMe(
        whiteBoardId: String,
        onSuccess: suspend (successCallBackResponse: SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (errorCallBackResponse: Exception) -> Unit
    ) {
        try {
            // This is a read, so body and headers stay null.
            val apiResponse = sendRequestWithBody(
                modulePath = "whiteboards/$whiteBoardId/share/private/users",
                body = null,
                headers = null,
                requestConfig = RequestConfigurer(requestType = RequestType.GET_SHARED_DETAIL_WHITE_BOARDS_USERS_SHARED_BY_ME)
            )
            // Decodes into UserListResponse, the same type used by the other user-list calls and
            // by share and remove.
            val successResponse: SuccessResponse<UserListResponse> = SuccessResponse(
                apiResponse.getBodyDecrypted(),
                apiResponse.status.value,
                apiResponse.headers,
                apiResponse.contentType(),
                apiResponse.responseTime.timestamp - apiResponse.requestTime.timestamp,
                true,
                100
            )
            return onSuccess(
                successResponse
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * The share-to-me counterpart of getUsersFromWhiteBoardSharedByMe. It reads users under
     * share/whiteboards/{id}/users instead of the private share path.
     */
    override suspend fun getUsersFromWhiteBoardSharedToMe(
        whiteBoardId: String,
        onSuccess: suspend (successCallBackResponse: SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (errorCallBackResponse: Exception) -> Unit
    ) {
        try {
            // Has its own request type, separate from the shared-by-me listing, although the call
            // shape is the same.
            val apiResponse = sendRequestWithBody(
                modulePath = "share/whiteboards/$whiteBoardId/users",
                body = null,
                headers = null,
                requestConfig =
                    RequestConfigurer(requestType = RequestType.GET_SHARED_WHITE_BOARD_USERS_SHARED_TO_ME)
            )
            val successResponse: SuccessResponse<UserListResponse> = SuccessResponse(
                apiResponse.getBodyDecrypted(),
                apiResponse.status.value,
                apiResponse.headers,
                apiResponse.contentType(),
                apiResponse.responseTime.timestamp - apiResponse.requestTime.timestamp,
                true,
                100
            )
            return onSuccess(
                successResponse
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Removes the given recipients from a board the user shares. The result is the user list that
     * comes back, decoded as a UserListResponse.
     */
    override suspend fun removeUsersFromWhiteBoardSharedByMe(
        whiteBoardId: String,
        emailIds: List<String>,
        onSuccess: suspend (successCallBackResponse: SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (errorCallBackResponse: Exception) -> Unit
    ) {
        try {
            // Encodes emailIds as a JSON array of strings, so ["u1","u2"] becomes the text
            // ["u1","u2"] and an empty list becomes [].
            val jsonBody = Json.encodeToString(ListSerializer(String.serializer()), emailIds)
            // The JSON array goes as the body of the delete request. No RequestConfigurer is given
            // here, unlike the unshare call.
            val apiResponse = sendDeleteRequest(
                modulePath = "whiteboards/$whiteBoardId/share/private/users",
                body = jsonBody
            )
            // The result is decoded as a UserListResponse even though this is a delete.
            val successResponse: SuccessResponse<UserListResponse> = SuccessResponse(
                apiResponse.getBodyDecrypted(),
                apiResponse.status.value,
                apiResponse.headers,
                apiResponse.contentType(),
                apiResponse.responseTime.timestamp - apiResponse.requestTime.timestamp,
                true,
                100
            )
            return onSuccess(
                successResponse
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Shares the board through the same private users path. No body is sent, so the request
     * carries only the board id and the request type.
     */
    override suspend fun shareWhiteBoard(
        whiteBoardId: String,
        onSuccess: suspend (successCallBackResponse: SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (errorCallBackResponse: Exception) -> Unit
    ) {
        try {
            // Uses sendRequest rather than sendRequestWithBody. additionalPath and body are both
            // null.
            val apiResponse = sendRequest(
                modulePath = "whiteboards/$whiteBoardId/share/private/users",
                additionalPath = null,
                body = null,
                requestConfig = RequestConfigurer(requestType = RequestType.POST_WHITE_BOARD_SHARE)
            )
            val successResponse: SuccessResponse<UserListResponse> = SuccessResponse(
                apiResponse.getBodyDecrypted(),
                apiResponse.status.value,
                apiResponse.headers,
                apiResponse.contentType(),
                apiResponse.responseTime.timestamp - apiResponse.requestTime.timestamp,
                true,
                100
            )
            return onSuccess(
                successResponse
            )

        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Drops a board that was shared with the user. The callback gets a generic NetworkResponse
     * instead of a list of users.
     */
    override suspend fun unShareWhiteBoardSharedToMe(
        whiteBoardId: String,
        onSuccess: suspend (successCallBackResponse: SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (errorCallBackResponse: Exception) -> Unit
    ) {

        try {

            // A delete on share/whiteboards/{id} with no body; the RequestConfigurer names the
            // request type POST_WHITE_BOARD_REMOVE.
            val apiResponse = sendDeleteRequest(
                modulePath = "share/whiteboards/$whiteBoardId",
                requestConfig = RequestConfigurer(requestType = RequestType.POST_WHITE_BOARD_REMOVE)
            )
            val successResponse: SuccessResponse<NetworkResponse> = SuccessResponse(
                apiResponse.getBodyDecrypted(),
                apiResponse.status.value,
                apiResponse.headers,
                apiResponse.contentType(),
                apiResponse.responseTime.timestamp - apiResponse.requestTime.timestamp,
                true,
                100
            )
            return onSuccess(
                successResponse
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Replaces or updates recipients on a board the user shares, using the contents of
     * shareUserListRequest.
     */
    override suspend fun updateWhiteBoardSharedByMe(
        whiteBoardId: String,
        shareUserListRequest: ShareUserListRequest,
        onSuccess: suspend (successCallBackResponse: SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (errorCallBackResponse: Exception) -> Unit
    ) {
        try {
            // The request is turned into JSON with its generated serializer, so the body sent
            // follows that class's serializable fields.
            val jsonBody = Json.encodeToString(ShareUserListRequest.serializer(), shareUserListRequest)
            // A PUT on the same private users path that the share and remove calls use. No
            // RequestConfigurer is passed.
            val apiResponse =
                sendPutRequest(
                    modulePath = "whiteboards/$whiteBoardId/share/private/users",
                    body = jsonBody
                )
            val successResponse: SuccessResponse<NetworkResponse> = SuccessResponse(
                apiResponse.getBodyDecrypted(),
                apiResponse.status.value,
                apiResponse.headers,
                apiResponse.contentType(),
                apiResponse.responseTime.timestamp - apiResponse.requestTime.timestamp,
                true,
                100
            )
            return onSuccess(
                successResponse
            )

        } catch (e: Exception) {
            // Like every other method here, errors reach the caller through handleException and
            // onError rather than through the return value.
            NetworkUtil.handleException(e, onError)
        }
    }
}
