package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.response.DeleteCoverResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.json.Json

class CoverNetworkImpl : BaseApiHelper {

    suspend fun downloadCover(
        id: String,
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Any) -> Unit
    ) {
        try {
            val call = sendRequestWithBody(
                url = "covers/$id",
                requestBodyConfig = {
                    val channel = ByteReadChannel.Empty
                    var previousProgressValue = 0L
                    // Report download progress through the success callback
                    onDownload { bytesSentTotal, contentLength ->
                        val percent = calculateProgress(
                            previousProgressValue,
                            bytesSentTotal,
                            contentLength ?: 0L
                        )
                        // calculateProgress returns -1 when no progress should be reported.
                        // Interim reports reuse the success callback with isSuccess = false and an
                        // empty channel, so callers must wait for the final response before
                        // reading data.
                        if (percent != -1) {
                            success(SuccessResponse(data = channel, isSuccess = false, progress = percent))
                        }
                        // Updated after every chunk, even unreported ones, so the next calculation
                        // compares against the latest byte count. An unknown content length is
                        // passed as 0.
                        previousProgressValue = bytesSentTotal
                    }
                }
            )

            // Delivers the final byte response after all progress reports have been sent.
            call.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(
                exceptionObj = e,
                onError = error
            )
        }
    }

    suspend fun downloadPublicCover(
        success: suspend (SuccessResponse<ByteReadChannel>) -> Unit,
        error: suspend (Any) -> Unit
    ) {
        try {
            val call = sendRequestWithBody(
                url = "covers/public/null",
                requestBodyConfig = {
                    val channel = ByteReadChannel.Empty
                    var previousProgressValue = 0L
                    // Report download progress through the success callback
                    onDownload { bytesSentTotal, contentLength ->
                        val percent = calculateProgress(
                            previousProgressValue,
                            bytesSentTotal,
                            contentLength ?: 0L
                        )
                        if (percent != -1) {
                            success(SuccessResponse(data = channel, isSuccess = false, progress = percent))
                        }
                        previousProgressValue = bytesSentTotal
                    }
                }
            )

            call.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(
                exceptionObj = e,
                onError = error
            )
        }
    }

    suspend fun deleteCover(
        success: suspend (SuccessResponse<DeleteCoverResponse>) -> Unit,
        error: suspend (Any) -> Unit
    ) {
        try {
            val call = sendDeleteRequest(
                url = "covers/null",
                requestBodyConfig = {}
            )
            // Both timestamps are in milliseconds. For example, a request at 1000 and a response
            // at 1250 give 250.
            val responseTime = call.responseTime.timestamp - call.requestTime.timestamp
            // Decrypted responses are decoded from their text with a Json that ignores unknown
            // keys. Other responses use the client's own body conversion.
            val body: DeleteCoverResponse = if (call is DecryptedHttpResponse) {
                val text = call.bodyAsText()
                try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString(DeleteCoverResponse.serializer(), text)
                } catch (e: Exception) {
                    // Wraps the decode failure with the target type name and keeps the cause. The
                    // outer catch then routes it to the error callback.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to " +
                            DeleteCoverResponse::class.simpleName + ": " + e.message,
                        e
                    )
                }
            } else {
                call.body<DeleteCoverResponse>()
            }
            // The final callback is the only one marked successful, and it reports progress 100.
            success(
                SuccessResponse(
                    body,
                    call.status.value,
                    call.headers,
                    call.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(
                exceptionObj = e,
                onError = error
            )
        }
    }

}
