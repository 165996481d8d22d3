package com.zoho.notebook_api_kit.network

import api.responsemeta.ResponseInfoMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.VerifyPasswordResponse
import com.zoho.notebook_api_kit.response.ZNUserPassword
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json

/**
 * Internal network implementation for user profile operations
 * Handles API communication for user-related endpoints
 */
internal class UserProfileNetworkImpl : BaseApiHelper {

    /**
     * Updates user password settings
     * @param passwordSettings Password settings sent as the request body
     * @param onSuccess Callback with the SuccessResponse
     * @param onError Callback with exception
     */
    suspend fun updateUserPasswordSettings(
        passwordSettings: ZNUserPassword,
        onSuccess: suspend (response: SuccessResponse<ZNUserPassword>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        try {
            val requestBody = Json.encodeToString(ZNUserPassword.serializer(), passwordSettings)
            val response = sendRequestWithBody("userprofile/password/settings") {
                setBody(requestBody)
            }

            // Elapsed time between request and response, in the timestamps' own unit; e.g. request
            // at 1000 and response at 1250 give 250.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Decrypted responses are decoded by hand instead of through body(), with
            // ignoreUnknownKeys so extra fields in the payload do not fail decoding.
            val zcallResponse: ZNUserPassword = if (response is DecryptedHttpResponse){
                val json = ""
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(ZNUserPassword.serializer(), json)
                } catch (e: Exception) {
                    // This wrapped exception is still inside the outer try, so it reaches onError
                    // through NetworkUtil.handleException rather than escaping to the caller.
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${ZNUserPassword::class.simpleName}: ${e.message}",
                        e
                    )
                }
            }else{
                response.body()
            }

            val successResponse: SuccessResponse<ZNUserPassword> = SuccessResponse(
                zcallResponse,
                response.status.value,
                response.headers,
                ResponseInfoMapper.mapResponseMeta(response),
                responseTime,
                true,
                100
            )
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // routed to onError.
            onSuccess(successResponse)
        } catch (e: Exception) {
            // Every failure here, whether from the request, decoding or onSuccess, is passed to
            // onError; none is rethrown.
            NetworkUtil.handleException(e, onError)
        }

    }

    /**
     * Verifies the user password
     * @param onSuccess Callback with the SuccessResponse
     * @param onError Callback with exception
     */
    suspend fun verifyUserPassword(
        onSuccess: suspend (response: SuccessResponse<VerifyPasswordResponse>) -> Unit,
        onError: suspend (exception: Exception) -> Unit
    ) {
        try{
            // The empty builder block adds nothing to the request, so no body is sent.
            val response = sendRequestV2Builder("userprofile/password/verify") { }

            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp

            val zcallResponse1: VerifyPasswordResponse = if (response is DecryptedHttpResponse){
                val json = ""
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(VerifyPasswordResponse.serializer(), json)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Failed to deserialize decrypted JSON to ${VerifyPasswordResponse::class.simpleName}: ${e.message}",
                        e
                    )
                }
            }else{
                response.body()
            }

            val successResponse: SuccessResponse<VerifyPasswordResponse> = SuccessResponse(
                zcallResponse1,
                response.status.value,
                response.headers,
                ResponseInfoMapper.mapResponseMeta(response),
                responseTime,
                true,
                100
            )
            // As above, exceptions from onSuccess are caught below and delivered to onError.
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, onError)
        }
    }
}
