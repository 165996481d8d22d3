package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.SearchResponse
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class NoteBookNetworkImpl : BaseApiHelper() {


    suspend inline fun removeUsersFromNotebookSharedByMe(
        crossinline onSucess: suspend (SuccessResponse<UserListResponse>) -> Unit,
        noinline onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequest("notebooks/null/share/private/users", {
                method = HttpMethod.Get
            })
            // Elapsed time is responseTime minus requestTime, e.g. timestamps 1000 and 1250 pass
            // 250.
            val startTime = response.requestTime.timestamp
            val endTime = response.responseTime.timestamp
            var responseResult: UserListResponse
            // Decrypted responses are decoded from bodyDecryptedJson; any other response goes
            // through the client's own body() conversion.
            if (response is DecryptedHttpResponse) {
                val jsonString = response.bodyDecryptedJson
                responseResult = try {
                    // A new Json with ignoreUnknownKeys is built on each call, so fields the
                    // server sends that UserListResponse does not declare are skipped instead of
                    // failing the decode.
                    Json { ignoreUnknownKeys = true }.decodeFromString(UserListResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    // This is still inside the outer try, so a decode failure is wrapped with its
                    // cause and reaches onError through NetworkUtil.handleException like a network
                    // error.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                responseResult = response.body()
            }
            val respCode = response.status.value
            val headers = response.headers
            val responseInfo = response.contentType()
            onSucess(
                SuccessResponse(
                    responseResult,
                    respCode,
                    headers,
                    responseInfo,
                    (endTime - startTime),
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            // An exception thrown by onSucess itself also lands here, so onError can run after
            // onSucess has started.
            NetworkUtil.handleException(e, onError)
        }
    }


    suspend inline fun search(
        crossinline onSucess: suspend (SuccessResponse<SearchResponse>) -> Unit,
        noinline onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithOptions("search", builder = {
                method = HttpMethod.Post

                headers {
                    append(HttpHeaders.ContentLanguage, "")
                }

                setBody("body")
            })
            val startTime = response.requestTime.timestamp
            val endTime = response.responseTime.timestamp
            var responseResult: SearchResponse
            if (response is DecryptedHttpResponse) {
                val jsonString = response.bodyDecryptedJson
                responseResult = try {
                    // Same lenient decoding as above; unknown fields in the search payload are
                    // ignored.
                    Json { ignoreUnknownKeys = true }.decodeFromString(SearchResponse.serializer(), jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${SearchResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                responseResult = response.body()
            }
            val respCode = response.status.value
            val headers = response.headers
            val responseInfo = response.contentType()
            onSucess(
                SuccessResponse(
                    responseResult,
                    respCode,
                    headers,
                    responseInfo,
                    (endTime - startTime),
                    true,
                    100,
                )
            )
        } catch (e: Exception) {
            // Exceptions from the request, decoding or onSucess all go to onError through
            // handleException.
            NetworkUtil.handleException(e, onError)
        }
    }


}
