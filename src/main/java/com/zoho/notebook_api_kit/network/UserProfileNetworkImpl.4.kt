package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.EmailInStatusResponse
import com.zoho.notebook_api_kit.response.EmailListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType

/**
 * Wraps the user profile email endpoints. Each method returns nothing and reports its result only
 * through the supplied callbacks.
 */
internal class UserProfileNetworkImpl : BaseApiHelper() {

    /**
     * Reads the email-in status from the "userprofile/refreshtoken" path and passes it on wrapped
     * in a SuccessResponse.
     */
    suspend fun getEmailInStatus(
        onSuccess: suspend (SuccessResponse<EmailInStatusResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = executeRequest("userprofile/refreshtoken") { RequestId.USER_EMAILINSTATUS }
            // Round-trip time in milliseconds from the Ktor timestamps. For example, sent at 1000
            // and received at 1250 gives 250.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses are decrypted and decoded; plain ones use the regular body conversion
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<EmailInStatusResponse>()
            } else {
                response.body<EmailInStatusResponse>()
            }

            // onSuccess runs inside the try, so an exception it throws also goes to
            // handleException and may reach onError.
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Fetches the entire email list for the authenticated user.
     *
     * @param onSuccess Success callback containing the full [SuccessResponse] wrapper.
     * @param onError Error callback containing the exception.
     */
    suspend fun getEmailList(
        onSuccess: suspend (SuccessResponse<EmailListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = executeRequest("userprofile/accounts/email") { RequestId.USER_EMAIL_LIST }
            // Same round-trip calculation as in getEmailInStatus.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses are decrypted and decoded; plain ones use the regular body conversion
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<EmailListResponse>()
            } else {
                response.body<EmailListResponse>()
            }

            // An exception thrown by onSuccess here is likewise routed to handleException.
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
