package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.OrgPreferenceResponse
import com.zoho.notebook_api_kit.response.ZNUserPassword
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class UserProfileNetworkImpl : BaseNetworkImpl() {

    suspend fun getUserOrgPreference(
        onSuccess: suspend (SuccessResponse<OrgPreferenceResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response: HttpResponse = sendRequestWithBody("userprofile/orgpreference") {
                method = HttpMethod.Get
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // A decryption or parsing failure skips onSuccess and goes to handleException.
            val data = response.getBodyDecrypted<OrgPreferenceResponse>()
            // onSuccess runs inside the try, so an exception thrown by the callback is also passed
            // to onError.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // CancellationException is an Exception, so coroutine cancellation is routed here as
            // well.
            NetworkUtil.handleException(
                exception = e,
                onError = onError
            )
        }
    }
    /**
     * Same flow as getUserOrgPreference, decoding the decrypted body as ZNUserPassword.
     */
    suspend fun getUserPassword(
        onSuccess: suspend (SuccessResponse<ZNUserPassword>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response: HttpResponse = sendRequestWithBody("userprofile/password") {
                method = HttpMethod.Get
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            val data = response.getBodyDecrypted<ZNUserPassword>()
            // This call is inside the try, so a throwing onSuccess also ends in onError.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(
                exception = e,
                onError = onError
            )
        }
    }
}
