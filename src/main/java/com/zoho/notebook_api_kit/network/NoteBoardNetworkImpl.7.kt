package com.zoho.notebook_api_kit.network

import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil

/**
 * Each call reports its outcome through the onSuccess/onError callbacks instead of returning a
 * value, and handles any Exception itself.
 */
class NoteBoardNetworkImpl : BaseApiHelper() {

    suspend fun removeUsersFromNoteBoardSharedByMe(
        onError: suspend (Exception) -> Unit,
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit
    ) {
        try {
            val response = makeGet<UserListResponse>(
                endPoint = "noteboards/null/share/private/users",
                queries = {}
            )

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            // Decryption runs before onSuccess, so a body that fails to decrypt goes to the catch
            // block and onSuccess is never called.
            val data: UserListResponse = response.getBodyDecrypted<UserListResponse>()

            onSuccess(
                SuccessResponse(
                    data = data,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    timeTaken = timeTaken,
                    isEncrypted = true
                )
            )
        } catch (e: Exception) {
            // The catch also covers onSuccess, so an exception thrown inside that callback reaches
            // handleException with onError after onSuccess has already run.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun reorderBoardList(
        onError: suspend (Exception) -> Unit,
        onSuccess: suspend (SuccessResponse<NoteBoardInsideListResponse>) -> Unit
    ) {
        try {
            val response = makePost<NoteBoardInsideListResponse>(
                endPoint = "noteboards/null/boardlists/null/reorder",
                queries = {}
            )

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val data: NoteBoardInsideListResponse = response.getBodyDecrypted<NoteBoardInsideListResponse>()

            // isEncrypted is always true here because data came from getBodyDecrypted.
            onSuccess(
                SuccessResponse(
                    data = data,
                    statusCode = response.status.value,
                    headers = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    timeTaken = timeTaken,
                    isEncrypted = true
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
