package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.data_classes.APISubscription
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.repo.PaymentsNetworkRepository
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import dependencies.ApiDependencies
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class PaymentsNetworkImpl(
    config: ZNApiConfig,
    apiDependencies: ApiDependencies
) : BaseApiHelper(config, apiDependencies), PaymentsNetworkRepository {

    override suspend fun IAPPlans(
        apiSubscription: APISubscription,
        callback: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The body is serialized to a string first, so setBody sends the JSON text unchanged
            // and an encoding error is caught below.
            val requestBody = Json.encodeToString(APISubscription.serializer(), apiSubscription)
            val response = postRequest("payments/iap") {
                setBody(requestBody)
            }
            val startTime = response.requestTime.timestamp
            val endTime = response.responseTime.timestamp
            // Both timestamps are Ktor GMTDate milliseconds, so the duration is in ms: sent at
            // 1000 and answered at 1250 gives 250.
            val totalTime = endTime - startTime

            // Encrypted responses are parsed from their decrypted body, others from the raw body
            val networkResponse = response.getBodyDecrypted<NetworkResponse>()
            callback(
                SuccessResponse(
                    response = networkResponse,
                    statusCode = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = response.contentType(),
                    duration = totalTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Any exception in the try goes to onFailure, including a body decoding error or one
            // thrown by the callback, so a failing success handler also triggers the failure path.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun cancelTrial(
        callback: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onFailure: suspend (ErrorResponse) -> Unit
    ) {
        try {
            // The empty block adds nothing beyond deleteRequest's own setup, so no body is sent.
            val response = deleteRequest("payments/trial") {}
            val startTime = response.requestTime.timestamp
            val endTime = response.responseTime.timestamp
            // Same millisecond duration as in IAPPlans.
            val totalTime = endTime - startTime

            // Encrypted responses are parsed from their decrypted body, others from the raw body
            val networkResponse = response.getBodyDecrypted<NetworkResponse>()
            callback(
                SuccessResponse(
                    response = networkResponse,
                    statusCode = response.status.value,
                    responseHeaders = response.headers,
                    responseMeta = response.contentType(),
                    duration = totalTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // As above, a throwing callback also reaches onFailure.
            NetworkUtil.handleException(e, onFailure)
        }
    }

}
