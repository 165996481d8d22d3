package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.UpdateOrPushNoteRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.APICustomSortResponse
import com.zoho.notebook_api_kit.response.APIMoveNoteInGroupRequest
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Each call reports its outcome only through the callbacks; exceptions are not rethrown to the
 * caller.
 */
class NoteCardNetworkImpl {

    /**
     * Sends the move request under the "api/v2/" base component and hands the decrypted body to
     * onSuccess. An exception thrown by onSuccess itself also lands in the catch block.
     */
    suspend fun moveNoteInGroup(
        onSuccess: suspend (success: SuccessResponse<APICustomSortResponse?>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val endpoint = "notebooks/null/notecards/collections/null/opts/move"
            val jsonBodyString = getAPIMoveNoteInGroupRequest()

            val response = BaseApiHelper.sendRequest(
                httpClient = this,
                endPoint = endpoint,
                requestBody = { setBody(jsonBodyString) },
                baseUrlComponent = "api/v2/",
            )

            // Round trip time as recorded by the HTTP client
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // Decoding runs inside the try, so a body that cannot be decrypted or parsed goes to
            // the error path instead of onSuccess.
            val responseBody = response.getBodyDecrypted<APICustomSortResponse>()

            onSuccess.invoke(
                SuccessResponse(
                    data = responseBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.contentType(),
                    timeTaken = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // onError may be null; the exception is still passed on to NetworkUtil.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * The nullable serializer lets a null value encode without throwing.
     */
    private fun getAPIMoveNoteInGroupRequest(): String =
        Json.encodeToString(APIMoveNoteInGroupRequest.serializer().nullable, null)

    /**
     * Same flow as moveNoteInGroup, but sent as PATCH with no base URL component given.
     */
    suspend fun patchUpdateNoteSharedToMe(
        onSuccess: suspend (success: SuccessResponse<NoteCardStatusResponse?>) -> Unit,
        onError: (suspend (Exception) -> Unit)? = null
    ) {
        try {
            val endpoint = "share/notecards/null"
            val jsonBodyString = getUpdateOrPushNoteRequest()

            val response = BaseApiHelper.sendPatchRequest(
                httpClient = this,
                endPoint = endpoint,
                requestBody = { setBody(jsonBodyString) },
            )

            // Round trip time as recorded by the HTTP client
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            val responseBody = response.getBodyDecrypted<NoteCardStatusResponse>()

            onSuccess.invoke(
                SuccessResponse(
                    data = responseBody,
                    statusCode = response.status.value,
                    headers = response.headers,
                    meta = response.contentType(),
                    timeTaken = timeTaken,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    private fun getUpdateOrPushNoteRequest(): String =
        Json.encodeToString(UpdateOrPushNoteRequest.serializer().nullable, null)
}
