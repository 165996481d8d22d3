package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class CollectionNetworkImpl : CollectionNetworkInterface, BaseApiHelper {

    override suspend fun updateCollectionSharedByMe(

        request: ShareUserListRequest,

        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,

        onError: suspend (Exception?) -> Unit
    )
    {
        val notebook_id = null
        val collection_id = null
        try {
            // The body is encoded to a JSON string up front, so the content type is set by hand.
            val body = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val response = put("notebooks/${notebook_id}/collections/${collection_id}/share/private/users") {
                setBody(body)
                contentType(ContentType.Application.Json)
            }
            // Ktor timestamps are in milliseconds, so a request at 1000 and a response at 1250
            // give 250.
            val executionTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Only DecryptedHttpResponse is read through getBodyDecrypted; any other response is
            // deserialized directly.
            val responseData = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<NetworkResponse>()
            } else {
                response.body<NetworkResponse>()
            }

            // marked as encrypted with a health score of 100
            onSuccess(
                SuccessResponse(
                    responseData,
                    response.status.value, response.headers,
                    response.contentType(), executionTime, true, 100
                )
            )
        }
        catch (e:Exception){
            // onSuccess runs inside the try, so an exception thrown by the callback also lands
            // here and goes to NetworkUtil.handleException.
            NetworkUtil.handleException(e, onError)
        }


    }
}
