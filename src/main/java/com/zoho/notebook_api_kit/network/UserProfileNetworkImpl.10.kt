package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.ZNUserPassword
import com.zoho.notebook_api_kit.util.NetworkUtil

import io.ktor.client.request.setBody
import io.ktor.http.contentType

import kotlinx.serialization.json.Json

class UserProfileNetworkImpl: BaseApiHelper(){

    suspend fun unblockUser(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // onSuccess runs inside the try, so an exception it throws is also passed to
        // handleException and onError.
        try {
            // The empty builder sends the DELETE with no body.
            val temp = performDelete(
                endPoint = "userprofile/share/user/block"
            ) {}
            // Round-trip time in milliseconds from the request and response timestamps, e.g. sent
            // at 1000 and answered at 1250 gives 250.
            val completeTimeStamp = temp.responseTime.timestamp - temp.requestTime.timestamp
            val body = temp.getBodyDecrypted<NetworkResponse>()
            onSuccess(
                SuccessResponse(body, temp.status.value, temp.headers, temp.contentType(), completeTimeStamp, true, 100)
            )
        }catch (e: Exception) {
            NetworkUtil.handleException<NetworkResponse>(e, onError)
        }
    }

    suspend fun updateUserPassword(
        password: ZNUserPassword,
        onSuccess: suspend (SuccessResponse<ZNUserPassword>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Encoded inside the try, so a serialization failure reaches onError instead of
            // propagating.
            val requestBody = Json.encodeToString(ZNUserPassword.serializer(), password)
            val temp = performPut(
                endPoint = "userprofile/password"
            ) {
                setBody(requestBody)
            }
            val completeTimeStamp = temp.responseTime.timestamp - temp.requestTime.timestamp
            val body = temp.getBodyDecrypted<ZNUserPassword>()
            onSuccess(
                SuccessResponse(body, temp.status.value, temp.headers, temp.contentType(), completeTimeStamp, true, 100)
            )
        }catch (e: Exception) {
            NetworkUtil.handleException<ZNUserPassword>(e, onError)
        }
    }
}
