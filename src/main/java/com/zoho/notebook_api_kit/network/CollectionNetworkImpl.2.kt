package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.di.NetworkRequestConfigurator
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardListResponse
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import api.responsemeta.ResponseMapper

internal class CollectionNetworkImpl : BaseApiHelper {
    suspend fun getCollectionDetail(
        onSuccess: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                apiPath = "notecards/null/details",
                configurator = NetworkRequestConfigurator (networkTag = 14)
            )

            // Round-trip time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses must be read through getBodyDecrypted, while any other response
            // is deserialized directly by Ktor's body.
            val data = when (response) {
                is DecryptedHttpResponse -> {
                    response.getBodyDecrypted<ZNNoteCard>()
                }
                else -> {
                    response.body<ZNNoteCard>()
                }
            }
            val statusCode = response.status.value
            val headers = response.headers
            // The response metadata is mapped only after the body has been read, so a body that
            // fails to parse never reaches this step.
            val responseMeta = ResponseMapper.mapResponseMeta(response)

            val successResponse = SuccessResponse(data, statusCode, headers, responseMeta, responseTime, true, 100)

            // The callback runs inside the try block, so an exception thrown by onSuccess is also
            // routed to onError.
            onSuccess(successResponse)
        } catch (e: Exception) {
            // Failures from the request, the decryption, the deserialization and the callback all
            // end up here.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun getNotesInsideCollectionSharedToMe(
        onSuccess: suspend (SuccessResponse<NoteCardListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = sendRequestWithBody(
                apiPath = "share/collections/null",
                configurator = NetworkRequestConfigurator (networkTag = 12)
            )


            // Round-trip time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp

            // The body is decoded the same way as the note card detail, with the list response
            // type.
            val data = when (response) {
                is DecryptedHttpResponse -> {
                    response.getBodyDecrypted<NoteCardListResponse>()
                }
                else -> {
                    response.body<NoteCardListResponse>()
                }
            }
            val statusCode = response.status.value
            val headers = response.headers
            val responseMeta = ResponseMapper.mapResponseMeta(response)

            val successResponse = SuccessResponse(data, statusCode, headers, responseMeta, responseTime, true, 100)

            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
