package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import api.responsemeta.ResponseMapper

open class NoteBookNetworkImpl : NoteBookNetwork {

    override suspend fun getSharedDetailOfNotebookSharedToMe(
        onSuccess: suspend (SuccessResponse<PrivateSharedUserResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // The whole exchange sits in one try, so an exception from the request, from body parsing,
        // or from the onSuccess callback itself is passed to NetworkUtil.handleException.
        try {
            val response = sendRequestWithBody<PrivateSharedUserResponse, String?>(
                servicePath = "share/notebooks/null/sharedetails",
                requestConfig = { })

            // Elapsed time between Ktor's request and response timestamps, in milliseconds; for
            // example, 1000 and 1250 give 250.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses are parsed from their decrypted JSON body
            val serviceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<PrivateSharedUserResponse>()
            } else {
                response.body<PrivateSharedUserResponse>()
            }
            val status = response.status.value
            onSuccess(SuccessResponse(serviceResponse, status, response.headers, ResponseMapper.mapResponseMeta(response), timeTaken, true, 100))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    override suspend fun getUsersFromNoteBookSharedByMe(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody<UserListResponse, String?>(
                servicePath = "notebooks/null/share/private/users",
                requestConfig = { })

            // Same elapsed-time measure as in the shared-to-me call, taken before the body is
            // read.
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses are parsed from their decrypted JSON body
            val serviceResponse = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<UserListResponse>()
            } else {
                response.body<UserListResponse>()
            }
            val status = response.status.value
            onSuccess(SuccessResponse(serviceResponse, status, response.headers, ResponseMapper.mapResponseMeta(response), timeTaken, true, 100))
        } catch (e: Exception) {
            // Decoding failures from either body path end up here too, as well as exceptions
            // thrown by onSuccess.
            NetworkUtil.handleException(e, onError)
        }
    }

}
