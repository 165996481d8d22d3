package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.response.EventStateResponse
import com.zoho.notebook_api_kit.response.TrashResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import responsemeta.ResponseInfoMapper

/**
 * GET request to fetch the current event stream state.
 *
 * ---
 * ### HTTP Method
 * GET
 *
 * ### End Point
 * ```
 * sync/event_state
 * ```
 *
 * @param onSuccess Callback invoked with the [SuccessResponse] containing [EventStateResponse] on successful execution.
 * @param onError Callback handed to the error handler when the request, the deserialization
 * or [onSuccess] fails.
 */
public suspend fun NetworkImpl.getSyncState(
    onSuccess: suspend (SuccessResponse<EventStateResponse>) -> Unit,
    onError: suspend (Exception) -> Unit
) {

    try {

        val data = sendRequestWithBody(
            callPath = "sync/event_state",
            requestMethodConfigurer = { method = HttpMethod.Get }
        )
        // Elapsed time between request and response timestamps, in milliseconds. For example, a
        // request at 1000 answered at 1250 gives 250.
        val processingTime = data.responseTime.timestamp - data.requestTime.timestamp

        // A DecryptedHttpResponse has its body read through getBodyDecrypted, and any other
        // response through Ktor's body(). Both branches must target the same type.
        val deserializedBody: EventStateResponse = when (data) {
            is DecryptedHttpResponse -> data.getBodyDecrypted<EventStateResponse>()
            else -> data.body<EventStateResponse>()
        }

        // Because this call sits inside the try, an exception thrown by onSuccess also reaches
        // onError. So onError may run after onSuccess has partly run.
        onSuccess.invoke(
            SuccessResponse(
                deserializedBody,
                data.status.value,
                data.headers,
                ResponseInfoMapper.mapResponseMeta(data),
                processingTime,
                true,
                100
            )
        )

    } catch (exception: Exception) {

        // Every failure, from the request, the deserialization or the callback, is routed here. It
        // is never rethrown to the caller.
        NetworkUtil.handleException(exception = exception, onError = onError)
    }
}
/**
 * GET request to retrieve the transcript of a recording within a note.
 *
 *
 * ---
 * ### HTTP Method
 * GET
 *
 * ### End Point
 * ```
 * notecards/null/resources/null/transcript
 * ```
 *
 * @param onSuccess Callback invoked with the [SuccessResponse] containing the transcript text on successful execution.
 * @param onError Callback handed to the error handler when the request or [onSuccess] fails.
 */
public suspend fun NetworkImpl.getTranscript(
    onSuccess: suspend (SuccessResponse<String>) -> Unit,
    onError: suspend (Exception) -> Unit
) {

    try {

        // STRING makes the body be read as text, so no typed deserialization happens here.
        val data = sendRequestWithBody(
            callPath = "notecards/null/resources/null/transcript",
            requestMethodConfigurer = { method = HttpMethod.Get },
            responseType = ResponseType.STRING
        )
        // Builds the SuccessResponse from the text body and invokes onSuccess. Its failures are
        // caught below like the request's.
        data.toSuccessTextResponse(onSuccess = onSuccess)

    } catch (exception: Exception) {

        NetworkUtil.handleException(exception = exception, onError = onError)
    }
}
/**
 * Get the Notebooks and Notecards list that are in the trash for the user.
 *
 * ---
 * ### HTTP Method
 * GET
 *
 * ### End Point
 * ```
 * trash
 * ```
 *
 * @param onSuccess Callback invoked with the [SuccessResponse] containing [TrashResponse] on successful execution.
 * @param onError Callback handed to the error handler when the request, the deserialization
 * or [onSuccess] fails.
 */
public suspend fun NetworkImpl.getTrash(
    onSuccess: suspend (SuccessResponse<TrashResponse>) -> Unit,
    onError: suspend (Exception) -> Unit
) {

    try {

        val data = sendRequestWithBody(
            callPath = "trash",
            requestMethodConfigurer = { method = HttpMethod.Get }
        )
        val processingTime = data.responseTime.timestamp - data.requestTime.timestamp

        // Same decrypted-or-plain split as the sync state request, here typed as TrashResponse.
        val deserializedBody: TrashResponse = when (data) {
            is DecryptedHttpResponse -> data.getBodyDecrypted<TrashResponse>()
            else -> data.body<TrashResponse>()
        }

        onSuccess.invoke(
            SuccessResponse(
                deserializedBody,
                data.status.value,
                data.headers,
                ResponseInfoMapper.mapResponseMeta(data),
                processingTime,
                true,
                100
            )
        )

    } catch (exception: Exception) {

        NetworkUtil.handleException(exception = exception, onError = onError)
    }
}
