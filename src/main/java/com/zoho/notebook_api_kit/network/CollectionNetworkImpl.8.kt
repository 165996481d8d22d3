package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json
import responsemeta.mapResponseMeta

/**
 * Each method reports through callback or errorCallback; any exception raised here, including a
 * decoding failure, goes to NetworkUtil.handleError.
 */
class CollectionNetworkImpl {

    suspend fun unShareCollectionSharedToMe(
        callback: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response: HttpResponse =
                BaseApiHelper.execute(this, "share/collections/null") {
                    method = HttpMethod.Delete
                }
            // Elapsed milliseconds between Ktor's request and response timestamps.
            val timeTook = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NetworkResponse =
                if (response is DecryptedHttpResponse) {
                    // Encrypted responses are decrypted to text before deserialization
                    val decryptedBody = response.getBodyDecrypted()
                    try {
                        // ignoreUnknownKeys lets the server add fields without breaking decoding
                        // of NetworkResponse.
                        Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), decryptedBody)
                    } catch (e: Exception) {
                        // The wrapped error keeps the original cause and is caught by the outer
                        // catch, so it reaches errorCallback.
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                    }
                } else {
                    response.body<NetworkResponse>()
                }
            val statusCode = response.status.value
            val headers = response.headers
            val responseMeta = mapResponseMeta(response)
            val success = SuccessResponse(body, statusCode, headers, responseMeta, timeTook, true, 100)
            // If callback itself throws, the catch below passes that exception to errorCallback as
            // well.
            callback.invoke(success)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, errorCallback)
        }
    }

    suspend fun trashNoteCardInCollectionShareToMe(
        collectionIds: List<String>,
        callback: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // Ids travel as one comma-separated body, so ["a", "b"] becomes "a,b"; an empty list
            // sends an empty body.
            val joinedIds = collectionIds.joinToString(",")
            val response: HttpResponse =
                BaseApiHelper.execute(this, "share/collections/null/notecards") {
                    method = HttpMethod.Delete
                    setBody(joinedIds)
                }
            val timeTook = response.responseTime.timestamp - response.requestTime.timestamp
            val body: NetworkResponse =
                if (response is DecryptedHttpResponse) {
                    // Encrypted responses are decrypted to text before deserialization
                    val decryptedBody = response.getBodyDecrypted()
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString(NetworkResponse.serializer(), decryptedBody)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${NetworkResponse::class.simpleName}: ${e.message}", e)
                    }
                } else {
                    response.body<NetworkResponse>()
                }
            val statusCode = response.status.value
            val headers = response.headers
            val responseMeta = mapResponseMeta(response)
            val success = SuccessResponse(body, statusCode, headers, responseMeta, timeTook, true, 100)
            // A throw from callback here is also routed to errorCallback by the catch below.
            callback.invoke(success)
        } catch (e: Exception) {
            NetworkUtil.handleError(e, errorCallback)
        }
    }
}
