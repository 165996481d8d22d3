package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.DeleteTagResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import kotlinx.serialization.json.Json
import responsemeta.mapResponseMeta

internal class TagNetworkImpl {

    /**
     * The outcome is reported only through the callbacks, and nothing is returned.
     */
    internal suspend fun deAssociateAllTags(
        onSuccess: suspend (SuccessResponse<DeleteTagResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {

        val requestUrl = "notebooks/${null}/notecards/${null}/tags?tag_ids=${listOf<String>().joinToString(",")}"
        try {
            val response = BaseApiHelper.executeRequest(
                this,
                requestUrl,
                QueryConfigurator(21)
            )

            // Both are ktor GMTDate timestamps in milliseconds, so a request at 1000 and a
            // response at 1250 give 250 ms.
            val totalTime = response.responseTime.timestamp - response.requestTime.timestamp

            val typedResponse: DeleteTagResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    // ignoreUnknownKeys lets the decrypted payload carry fields that
                    // DeleteTagResponse lacks without failing the decode.
                    Json { ignoreUnknownKeys = true }.decodeFromString(DeleteTagResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    // The error is rewrapped with the target type's name, and the outer catch then
                    // passes it to onError.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${DeleteTagResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.body()
            }

            onSuccess(
                SuccessResponse(
                    data = typedResponse,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.mapResponseMeta(),
                    responseTimeMs = totalTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Catches everything thrown in the try, including a decode failure and an exception
            // thrown by onSuccess itself, so a failing onSuccess also ends up at onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * This follows the same flow as deAssociateAllTags, except that the URL is built inside the
     * try.
     */
    internal suspend fun deAssociateTag(
        onSuccess: suspend (SuccessResponse<DeleteTagResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {

        try {
            val requestUrl = "notebooks/${null}/notecards/${null}/tags/${null}"
            val response = BaseApiHelper.executeRequest(
                this,
                requestUrl,
                QueryConfigurator(26)
            )

            val totalTime = response.responseTime.timestamp - response.requestTime.timestamp

            val typedResponse: DeleteTagResponse = if (response is DecryptedHttpResponse) {
                val decryptedJson = ""
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(DeleteTagResponse.serializer(), decryptedJson)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${DeleteTagResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            } else {
                response.body()
            }

            onSuccess(
                SuccessResponse(
                    data = typedResponse,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.mapResponseMeta(),
                    responseTimeMs = totalTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
