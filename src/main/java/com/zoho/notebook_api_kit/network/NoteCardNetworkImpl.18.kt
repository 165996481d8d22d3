package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessTextResponse
import com.zoho.notebook_api_kit.response.WriteLockClientDetails
import com.zoho.notebook_api_kit.response.WriteLockResponse
import com.zoho.notebook_api_kit.util.NetworkUtil.handleException
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Note-card write-lock calls. Results go to the callbacks, and no call returns a value.
 */
internal class NoteCardNetworkImpl : BaseApiHelper() {

    suspend fun getWriteLock(
        onSuccess: suspend (SuccessResponse<WriteLockResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null,
    ) {
        try {
            val requestBody = Json.encodeToString(
                WriteLockClientDetails.serializer(),
                null as WriteLockClientDetails
            )
            val response = sendRequestWithPayload("share/notecards/null/writelock") {
                contentType(ContentType.Application.Json)
                setBody(requestBody)
            }

            // Responses without a content type are ignored; non-JSON ones are delivered as text
            response.contentType()?.let {
                if (it.match("application/json")) {
                    // Round-trip time in milliseconds from the client's request and response
                    // timestamps, e.g. 1250 - 1000 = 250.
                    val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
                    // Decrypted responses must be read through getBodyDecrypted so the body is
                    // decrypted before it is deserialized.
                    val body = if (response is DecryptedHttpResponse) {
                        response.getBodyDecrypted<WriteLockResponse>()
                    } else {
                        response.body<WriteLockResponse>()
                    }
                    // onSuccess runs inside the try, so an exception it throws also ends up in
                    // handleException.
                    onSuccess(
                        SuccessResponse(
                            body,
                            response.status.value,
                            response.headers,
                            response.contentType(),
                            responseTime,
                            true,
                            100
                        )
                    )
                } else {
                    response.toSuccessTextResponse(onSuccess)
                }
            }
        } catch (e: Exception) {
            // onError may be null, so handleException decides what happens when no handler was
            // given.
            e.handleException(onError)
        }
    }


    suspend fun getWriteLockDetails(
        onSuccess: suspend (SuccessResponse<WriteLockResponse>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null,
    ) {
        try {
            val response = sendRequestWithBody("share/notecards/null/writelock") {
                accept(ContentType.Application.Json)
            }

            // Unlike getWriteLock, this does not check the content type, so a body that cannot be
            // parsed as WriteLockResponse throws and is routed to onError.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<WriteLockResponse>()
            } else {
                response.body<WriteLockResponse>()
            }
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            e.handleException(onError)
        }
    }
}
