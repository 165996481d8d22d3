package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.MoveCopyRequest
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Both calls report results only through the supplied callbacks. Failures are handed to
 * NetworkUtil.handleException instead of being thrown to the caller.
 */
class NoteCardNetworkImpl(private val client: HttpClient) {

    suspend fun copyNote(
            notorId:String,
            notebookId:String,
            cardId:String,
            originId:String,
            destinationId:String,
            callback: suspend (SuccessResponse<ZNNoteCard?>) -> Unit,
            errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The body is encoded before the request is built, so a serialization failure reaches
            // errorCallback without anything being sent.
            val requestBody = Json.encodeToString(MoveCopyRequest())
            val response: HttpResponse = client.post {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Responses wrapped as DecryptedHttpResponse are read through getBodyDecrypted; any
            // other response is deserialized directly.
            val body: ZNNoteCard = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ZNNoteCard>()
            } else {
                response.body<ZNNoteCard>()
            }
            // The callback runs inside the try, so an exception it throws is also routed to
            // errorCallback.
            callback(
                    SuccessResponse(
                            body,
                            response.status.value,
                            response.headers,
                            response.contentType(),
                            responseTime,
                            true
                    )
            )
        } catch (e: Exception) {
            // Catching Exception also catches coroutine CancellationException, so cancellation
            // goes to errorCallback too.
            NetworkUtil.handleException(e, errorCallback)
        }
    }

    /**
     * Same request and response flow as copyNote.
     */
    suspend fun copyNoteSharedToMe(
            notorId:String,
            notebookId:String,
            cardId:String,
            originId:String,
            destinationId:String,
            sharedId:String,callback: suspend (SuccessResponse<ZNNoteCard?>) -> Unit,
            errorCallback: suspend (ErrorResponse) -> Unit) {
        try {
            val requestBody = Json.encodeToString(MoveCopyRequest())
            val response: HttpResponse = client.post {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body: ZNNoteCard = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<ZNNoteCard>()
            } else {
                response.body<ZNNoteCard>()
            }
            callback(
                    SuccessResponse(
                            body,
                            response.status.value,
                            response.headers,
                            response.contentType(),
                            responseTime,
                            true
                    )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, errorCallback)
        }
    }
}
