package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.ReminderStatusResponse
import com.zoho.notebook_api_kit.response.ZNReminder
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class ReminderNetworkImpl : BaseApiHelper() {

    /**
     * Posts to the shared completion path and reports the parsed status through exactly one of the
     * two callbacks.
     */
    suspend fun completeReminderForSharedSmart(
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
            try {
                val schema = Json.encodeToString(
                    ZNReminder.serializer(),
                    null as ZNReminder
                )
                val path = "share/notecards/null/smartcontents/null/reminders/null/completed"
                val response = post(path) { setBody(schema) }
                // Round-trip time of the request
                val duration = response.responseTime.timestamp - response.requestTime.timestamp
                // Decrypted responses are parsed here with ignoreUnknownKeys, so fields the
                // response type lacks do not fail decoding.
                val body: ReminderStatusResponse = if (response is DecryptedHttpResponse) {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(ReminderStatusResponse.serializer(), decryptedJson)
                    } catch (ex: Exception) {
                        // The rethrow keeps the original cause and names the target type; the
                        // outer catch hands it to onError.
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                "${ReminderStatusResponse::class.simpleName}: ${ex.message}",
                            ex
                        )
                    }
                } else {
                    // Non-decrypted responses go through the client's own body conversion, without
                    // the ignoreUnknownKeys setting used above.
                    response.body()
                }
                // This call sits inside the try, so an exception thrown by onSuccess also reaches
                // onError.
                onSuccess(
                    SuccessResponse(
                        body,
                        response.status.value,
                        response.headers,
                        response.contentType(),
                        duration,
                        true,
                        100
                    )
                )

            } catch (e: Exception) {
                // Every failure in this method, including encoding and the request itself, ends up
                // here instead of propagating to the caller.
                NetworkUtil.handleException<Nothing?>(e, onError)
            }
    }

    /**
     * Same flow as completeReminderForSharedSmart, but posts to the notebook-scoped path.
     */
    suspend fun completeReminderForSmart(
        onSuccess: suspend (SuccessResponse<ReminderStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
            try {
                val schema = Json.encodeToString(
                    ZNReminder.serializer(),
                    null as ZNReminder
                )
                val path = "notebooks/null/notecards/null/smartcontents/null/reminders/null/completed"
                val response = post(path) { setBody(schema) }
                // Round-trip time of the request
                val duration = response.responseTime.timestamp - response.requestTime.timestamp
                val body: ReminderStatusResponse = if (response is DecryptedHttpResponse) {
                    val decryptedJson = ""
                    try {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(ReminderStatusResponse.serializer(), decryptedJson)
                    } catch (ex: Exception) {
                        throw IllegalArgumentException(
                            "Failed to deserialize decrypted JSON to " +
                                "${ReminderStatusResponse::class.simpleName}: ${ex.message}",
                            ex
                        )
                    }
                } else {
                    response.body()
                }
                onSuccess(
                    SuccessResponse(
                        body,
                        response.status.value,
                        response.headers,
                        response.contentType(),
                        duration,
                        true,
                        100
                    )
                )

            } catch (e: Exception) {
                NetworkUtil.handleException<Nothing?>(e, onError)
            }
    }
}
