package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.NoteCardNetworkRepository
import com.zoho.notebook_api_kit.response.NoteCardRequest
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import dependencies.ApiDependencies
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/** Concrete implementation of [NoteCardNetworkRepository] that performs HTTP calls using Ktor. */
public class NoteCardNetworkImpl(config: ZNApiConfig, apiDependencies: ApiDependencies) :
    BaseApiHelper(config, apiDependencies),
    NoteCardNetworkRepository {

    override suspend fun commitNote(
        request: NoteCardRequest,
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        // Encoded before the try, so a serialization failure is thrown to the caller instead of
        // reaching onError.
        val body = Json.encodeToString(NoteCardRequest.serializer(), request)
        try {
            val res = postRequest("notecards/null/commit") {
                setBody(body)
            }
            // Round-trip time from the two timestamps, e.g. sent at 1000 and received at 1250
            // gives 250.
            val timeTaken = res.responseTime.timestamp - res.requestTime.timestamp
            // Encrypted responses are decrypted before being decoded
            val noteCard: ZNNoteCard = if (res is DecryptedHttpResponse) {
                res.getBodyDecrypted<ZNNoteCard>()
            } else {
                res.body<ZNNoteCard>()
            }
            callback(
                SuccessResponse(
                    noteCard,
                    res.status.value,
                    res.headers,
                    res.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Catches failures from the request, from decoding and from the callback itself, so a
            // callback that throws also leads to onError after a success was delivered.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Same flow as commitNote against the shared-note commit path; changes to one usually belong
     * in both.
     */
    override suspend fun commitShareNote(
        request: NoteCardRequest,
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        // As in commitNote, an encoding failure escapes to the caller rather than onError.
        val body = Json.encodeToString(NoteCardRequest.serializer(), request)
        try {
            val res = postRequest("share/notecards/null/commit") {
                setBody(body)
            }
            val timeTaken = res.responseTime.timestamp - res.requestTime.timestamp
            // Encrypted responses are decrypted before being decoded
            val noteCard: ZNNoteCard = if (res is DecryptedHttpResponse) {
                res.getBodyDecrypted<ZNNoteCard>()
            } else {
                res.body<ZNNoteCard>()
            }
            callback(
                SuccessResponse(
                    noteCard,
                    res.status.value,
                    res.headers,
                    res.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
