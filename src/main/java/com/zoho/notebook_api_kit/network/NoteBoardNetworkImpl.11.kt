package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.SharedNoteBoardUpdateResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class NoteBoardNetworkImpl : BaseApiHelper {
    /**
     * Updates the list of users with whom a note board is privately shared.
     *
     * This function sends a request to the server to synchronize or update the list of users
     * with whom the note board is shared privately.
     *
     */
    suspend fun updateUsersFromNoteBoardSharedByMe(
        noteBoardId: String,
        request: ShareUserListRequest,
        onSuccess: suspend (res: SuccessResponse<SharedNoteBoardUpdateResponse>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        try {
            // Encoding sits inside the try, so a serialization failure reaches onError instead of
            // the caller.
            val requestJson = Json.encodeToString(ShareUserListRequest.serializer(), request)

            val response = sendRequest("noteboards/$noteBoardId/share/private/users") {
                setBody(requestJson)
            }
            // Ktor timestamps are in milliseconds, so a request sent at 1000 and answered at 1250
            // reports 250.
            val timeTakenInMillis = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypts the body when the response is encrypted, otherwise reads it as is
            val typedResponse = response.getBodyDecrypted<SharedNoteBoardUpdateResponse>()

            // onSuccess runs inside the try, so an exception thrown by the callback is also routed
            // to onError.
            onSuccess.invoke(
                SuccessResponse(
                    typedResponse,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    timeTakenInMillis,
                    true,
                    100
                )
            )
        }catch (e :Exception){
            // Failures from encoding, sending or decrypting all end up here.
            NetworkUtil.handleException(e,onError)
        }
    }

}
