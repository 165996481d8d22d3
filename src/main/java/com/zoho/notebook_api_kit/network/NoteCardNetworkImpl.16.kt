package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body

/**
 * Each call reports its result through the suspend callbacks instead of a return value, and passes
 * failures on to NetworkUtil.handleException.
 */
internal class NoteCardNetworkImpl : BaseApiHelper() {

        suspend fun getSharedDetails(
                onSuccess: suspend (SuccessResponse<PrivateSharedUserResponse>) -> Unit,
                onError: suspend (Exception) -> Unit
        ) {
                try {
                        // Query, path, body and header parameters keep their defaults
                        val httpResponse = sendRequestWithBody( "share/notecards/null/sharedetails",
                                block = RequestSpecAction(23))

                        // Elapsed time from the ktor timestamps in milliseconds, e.g. a request at
                        // 1000 and a response at 1250 give 250.
                        val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

                                // A DecryptedHttpResponse is read through getBodyDecrypted, while
                                // any other response is deserialized directly with body().
                                val data: PrivateSharedUserResponse = if (httpResponse is DecryptedHttpResponse) {
                                        httpResponse.getBodyDecrypted<PrivateSharedUserResponse>()
                                        } else {
                                                httpResponse.body()
                                        }
                        val statusCode = httpResponse.status.value
                        val headers = httpResponse.headers
                        val meta = httpResponse.responseMeta  // Uses the extension property

                        val response = SuccessResponse<PrivateSharedUserResponse>(
                                data = data,
                                code = statusCode,
                                headers = headers,
                                meta = meta,
                                duration = duration,
                                isFromCache = true,
                                dataSize = 100
                                )

                        // onSuccess runs inside the try, so an exception it throws is also routed
                        // to onError.
                        onSuccess(response)
                } catch (e: Exception) {
                        // CancellationException is an Exception too, so cancelling the coroutine
                        // also reaches handleException.
                        NetworkUtil.handleException(e, onError)
                }
        }

                /**
                 * Uses the same flow as getSharedDetails, with a different endpoint, request block
                 * and response type.
                 */
                suspend fun getUsersFromNoteSharedByMe(
                        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit,
                        onError: suspend (Exception) -> Unit
                ) {
                        try {
                                // Query, path, body and header parameters keep their defaults
                                val httpResponse = sendRequestWithBody( "notebooks/null/notecards/null/share/private/users",
                                        block = MethodConfigurer(21))

                                val duration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

                                // The response type decides the read path in the same way as in
                                // getSharedDetails.
                                val data: UserListResponse = if (httpResponse is DecryptedHttpResponse) {
                                        httpResponse.getBodyDecrypted<UserListResponse>()
                                } else {
                                        httpResponse.body()
                                }

                                val statusCode = httpResponse.status.value
                                val headers = httpResponse.headers
                                val meta = httpResponse.responseMeta  // Uses the extension property
                                val response = SuccessResponse<UserListResponse>(
                                        data = data,
                                        code = statusCode,
                                        headers = headers,
                                        meta = meta,
                                        duration = duration,
                                        isFromCache = true,
                                        dataSize = 100
                                )

                                onSuccess(response)
                        } catch (e: Exception) {
                                NetworkUtil.handleException(e, onError)
                        }
                }
}
