package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.NoteCardSharingRequest
import com.zoho.notebook_api_kit.data_classes.UpdateOrPushNoteRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NoteCardSharingResponse
import com.zoho.notebook_api_kit.response.ZNNoteCard
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

/**
 * Calls the note card endpoints and reports each outcome through callbacks instead of return
 * values.
 */
class NoteCardNetworkImpl : BaseApiHelper {

    internal suspend fun pushNote(
        noteCardId: String,
        request: UpdateOrPushNoteRequest,
        callback: suspend (SuccessResponse<ZNNoteCard>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The request is encoded to a JSON string up front, so an encoding error is caught
            // below like a network error.
            val requestBody = Json.encodeToString(UpdateOrPushNoteRequest.serializer(), request)

            val response: HttpResponse = put("notecards/$noteCardId/push") {
                setBody(requestBody)
            }

            // Ktor timestamps are epoch milliseconds: a request sent at 1000 and answered at 1250
            // gives 250 ms.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            // Encrypted responses are decrypted before the JSON is read
            val responseModel: ZNNoteCard = response.getBodyDecrypted<ZNNoteCard>()

            val successResponse = SuccessResponse(
                data = responseModel,
                statusCode = response.status.value,
                headers = response.headers,
                responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                timeTakenInMS = duration,
                true,
                100)

            // This call is inside the try, so an exception thrown by the success callback also
            // reaches errorCallback.
            callback(successResponse)

        } catch (e: Exception) {
            // Encoding, request, decryption and parsing failures all end here, and the success
            // callback is then skipped.
            NetworkUtil.handleException(e = e, callback = errorCallback)
        }
    }

    internal suspend fun publicShareNote(
        notebookId: String,
        noteCardId: String,
        request: NoteCardSharingRequest,
        callback: suspend (SuccessResponse<NoteCardSharingResponse>) -> Unit,
        errorCallback: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val requestBody = Json.encodeToString(NoteCardSharingRequest.serializer(), request)

            val response: HttpResponse = post("notebooks/$notebookId/notecards/$noteCardId/share") {
                setBody(requestBody)
            }

            val duration = response.responseTime.timestamp - response.requestTime.timestamp

            val responseModel = response.getBodyDecrypted<NoteCardSharingResponse>()

            val successResponse = SuccessResponse(
                data = responseModel,
                statusCode = response.status.value,
                headers = response.headers,
                responseMeta = ResponseInfoMapper.mapResponseMeta(response),
                timeTakenInMS = duration,
                true,
                100)

            // As in pushNote, a throwing callback is routed to errorCallback.
            callback(successResponse)

        } catch (e: Exception) {
            NetworkUtil.handleException(e = e, callback = errorCallback)
        }
    }
}
