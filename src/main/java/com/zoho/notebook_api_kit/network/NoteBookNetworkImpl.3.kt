package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.EventRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteBookListResponse
import com.zoho.notebook_api_kit.response.SyncEventResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Implementation class for NotebookService.
 */
internal class NoteBookNetworkImpl : NotebookService, BaseApiHelper {

    override suspend fun getNotebooks(
        onSuccess: suspend (SuccessResponse<NoteBookListResponse>) -> Unit,
        onFailure: suspend (Throwable) -> Unit
    ) {
        try {
            val response = sendRequestWithBody("notebooks") { }
            // Elapsed time is the response timestamp minus the request timestamp, both in
            // milliseconds: a request at 1000 and a response at 1250 give 250.
            val elapsed = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are parsed from their decrypted JSON, others through the client's converter
            val data = response.getBodyDecrypted<NoteBookListResponse>()

            // onSuccess runs inside the try, so an exception it throws is also handed to
            // onFailure.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    elapsed,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Every Exception, whether from the request, decoding or onSuccess, is routed through
            // NetworkUtil to onFailure instead of propagating.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun getPrivateSharedNotebookSyncEvents(eventRequest: EventRequest,
                                                            onSuccess: suspend (SuccessResponse<SyncEventResponse>) -> Unit,
                                                            onFailure: suspend (Throwable) -> Unit
    ) {
        try {
            // The request is encoded to a JSON string before sending, so a serialization failure
            // is reported through onFailure and no request goes out.
            val jsonBody = Json.encodeToString(EventRequest.serializer(), eventRequest)
            val response = sendRequest("share/notebooks/null/syncevents") {
                setBody(jsonBody)
            }
            val elapsed = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<SyncEventResponse>()
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    elapsed,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
