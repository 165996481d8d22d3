package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.NoteCardSharingRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardSharingResponse
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class NoteCardNetworkImpl : BaseApiHelper {

    suspend fun createPublicShareLinkByCoOwner(
        noteCardId: String,
        request: NoteCardSharingRequest,
        onError: suspend (Exception) -> Unit,
        onSuccess: suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit
    ) {
        try {
            // The request is encoded to a JSON string up front, so the body is sent as
            // already-serialized text.
            val requestBody = Json.encodeToString(NoteCardSharingRequest.serializer(), request)
            val response = post("share/notecards/$noteCardId/share/public") {
                setBody(requestBody)
            }
            // Time between sending the request and receiving the response
            val latency = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypts the body when the response is a DecryptedHttpResponse, else reads it as is
            val data = response.getBodyDecrypted<NoteCardSharingResponse>()
            // Reached only after the body has decoded, so a body that fails to decode goes to
            // onError instead of onSuccess.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    latency,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Any exception from encoding, the call, decoding or onSuccess itself ends up here, so
            // a failure thrown inside onSuccess is also reported through onError.
            NetworkUtil.handleException(e, onError)
        }
    }

    suspend fun deleteCommittedNote(
        noteCardId: String,
        onError: suspend (Exception) -> Unit,
        onSuccess: suspend (SuccessResponse<NoteCardStatusResponse>) -> Unit
    ) {
        try {
            // The empty block adds no request configuration; the note card id in the path is the
            // only input.
            val response = delete("notecards/$noteCardId") { }
            // Time between sending the request and receiving the response
            val latency = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypts the body when the response is a DecryptedHttpResponse, else reads it as is
            val data = response.getBodyDecrypted<NoteCardStatusResponse>()
            // Reached only after the body has decoded into NoteCardStatusResponse; otherwise
            // onError runs.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    latency,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

}
