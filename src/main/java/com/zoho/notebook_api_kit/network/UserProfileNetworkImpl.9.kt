package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.HandShakeModel
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.ZNUserProfile
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class UserProfileNetworkImpl : BaseApiHelper() {
    /**
     * Posts the handshake model as JSON and passes the decrypted reply to onSuccess. Any exception
     * from encoding, the request, decryption or onSuccess itself goes to
     * NetworkUtil.handleException with onFailure, which may be null.
     */
    suspend fun sendHandShakeId(data: HandShakeModel, onFailure: (suspend (FailureResponse<NetworkResponse>) -> Unit)?, onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit) {
        try{
            val body = Json.encodeToString(HandShakeModel.serializer(), data)
            val response = sendPost("userprofile/oauth/inactivetoken") { setBody(body) }
            // milliseconds between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            // The body is decrypted before it is parsed, so a reply that cannot be decrypted or
            // decoded ends in onFailure, not onSuccess.
            val rspData = response.getBodyDecrypted<NetworkResponse>()
            onSuccess.invoke(SuccessResponse(rspData, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))
        }catch (e: Exception){
            NetworkUtil.handleException(e, onFailure)
        }
    }

    /**
     * Same flow as sendHandShakeId, but sends the profile with PUT to "userprofile".
     */
    suspend fun setUserProfile(data: ZNUserProfile, onFailure: (suspend (FailureResponse<NetworkResponse>) -> Unit)?, onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit) {
        try{
            val body = Json.encodeToString(ZNUserProfile.serializer(), data)
            val response = sendPut("userprofile") { setBody(body) }
            // milliseconds between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp
            val rspData = response.getBodyDecrypted<NetworkResponse>()
            onSuccess.invoke(SuccessResponse(rspData, response.status.value, response.headers, response.contentType(), timeTaken, true, 100))
        }catch (e: Exception){
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
