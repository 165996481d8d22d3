package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import io.ktor.client.call.body

/**
 * Both methods follow the same steps: a DELETE on a fixed path with an empty request block,
 * decoding the body, then wrapping it in a SuccessResponse.
 */
internal class UserProfileNetworkImpl : UserProfileNetwork {

    override suspend fun deleteEmailIn(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val ktorResponse = BaseApiHelper.delete(
                this@UserProfileNetworkImpl,
                "userprofile/refreshtoken"
            ) { }
            // The order is e() minus d(). Swapping them flips the sign of totalLatency.
            val latency = (ktorResponse.e().i - ktorResponse.d().i)
            // Encrypted responses are decoded from their decrypted JSON, others through the client call
            val body = if(ktorResponse is DecryptedHttpResponse) {ktorResponse.getBodyDecrypted<NetworkResponse>()} else {ktorResponse.b().body<NetworkResponse>()}
            val responseData = SuccessResponse(
                data = body,
                url = ktorResponse.f().a,
                status = ktorResponse.a(),
                responseMeta = E2_2.c(ktorResponse),
                totalLatency = latency,
                true,
                100
            )
            onSuccess(responseData)
        } catch (e: Exception) {
            // onSuccess runs inside the try, so an exception thrown by that callback also goes to
            // handleException.
            NetworkUtil.handleException(e, onError)
        }
    }

    override suspend fun deleteUserPassword(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val ktorResponse = BaseApiHelper.delete(
                this@UserProfileNetworkImpl,
                "userprofile/password"
            ) { }
            val latency = (ktorResponse.e().i - ktorResponse.d().i)
            // Encrypted responses are decoded from their decrypted JSON, others through the client call
            val body = if(ktorResponse is DecryptedHttpResponse) {ktorResponse.getBodyDecrypted<NetworkResponse>()} else {ktorResponse.b().body<NetworkResponse>()}
            val responseData = SuccessResponse(
                data = body,
                url = ktorResponse.f().a,
                status = ktorResponse.a(),
                responseMeta = E2_2.c(ktorResponse),
                totalLatency = latency,
                true,
                100
            )
            onSuccess(responseData)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
