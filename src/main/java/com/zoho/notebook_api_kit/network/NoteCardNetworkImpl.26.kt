package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.OrgShareModel
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json
import responsemeta.ResponseInfoMapper

/**
 * Both calls post a JSON body and hand back a SuccessResponse. Any Exception, including one thrown
 * inside onSuccess, is caught and passed to NetworkUtil.handleException, so onError can still run
 * after onSuccess has started.
 */
class NoteCardNetworkImpl : BaseApiHelper() {

    suspend fun shareNoteByCoOwner(request: ShareUserListRequest, onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // The request is turned into JSON text here, so setBody receives an already serialized
            // String.
            val serialized = Json.encodeToString(ShareUserListRequest.serializer(), request)
            val response = post(
                path = "share/notecards/${null}/share/private/users",
            ) {
                setBody(serialized)
            }
            // This is the gap between the response and request timestamps, in whatever unit
            // timestamp uses.
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses are decoded with a Json that ignores unknown keys. Other
            // responses go through the client's own body conversion.
            val data: UserListResponse = if (response is DecryptedHttpResponse) {
                val jsonString = ""
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(
                        UserListResponse.serializer(), jsonString)
                } catch (ex: Exception) {
                    // A decode failure is rethrown with the target type's name, and the outer
                    // catch then routes it to onError.
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${UserListResponse::class.simpleName}: ${ex.message}", ex)
                }
            } else {
                response.call.body<UserListResponse>()
            }
            val statusCode = response.status.value
            val headers = response.headers
            val meta = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(SuccessResponse(
                data = data,
                statusCode = statusCode,
                headers = headers,
                meta = meta,
                micros = duration,
                true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * This follows shareNoteByCoOwner, with OrgShareModel as both the request and the decoded
     * response.
     */
    suspend fun shareNoteToOrgByCoOwner(request: OrgShareModel, onSuccess: suspend (SuccessResponse<OrgShareModel>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val serialized = Json.encodeToString(OrgShareModel.serializer(), request)
            val response = post(
                path = "share/notecards/${null}/share/org",
            ) {
                setBody(serialized)
            }
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val data: OrgShareModel = if (response is DecryptedHttpResponse) {
                val jsonString = ""
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(
                        OrgShareModel.serializer(), jsonString)
                } catch (ex: Exception) {
                    throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${OrgShareModel::class.simpleName}: ${ex.message}", ex)
                }
            } else {
                response.call.body<OrgShareModel>()
            }
            val statusCode = response.status.value
            val headers = response.headers
            val meta = ResponseInfoMapper.mapResponseMeta(response)
            onSuccess(SuccessResponse(
                data = data,
                statusCode = statusCode,
                headers = headers,
                meta = meta,
                micros = duration,
                true,
                100
            ))
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
