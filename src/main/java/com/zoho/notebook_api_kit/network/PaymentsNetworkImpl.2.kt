package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.CurrentPlanListResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

/**
 * Wraps the payment endpoints, reporting each result through callbacks instead of return values.
 */
internal class PaymentsNetworkImpl : BaseApiHelper() {
    /**
     * Posts to "payments/trial" with no request body.
     */
    suspend fun enableTrial(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val healthResponse = sendPostRequest(
                "payments/trial",
                httpTypeNothingBuilder = { }
            )
            // Elapsed time in milliseconds between the request and the response timestamps, e.g.
            // 1_000 and 1_250 give 250.
            val responseTime = healthResponse.responseTime.timestamp - healthResponse.requestTime.timestamp
            // onSuccess runs inside the try, so an exception it throws is also handed to onError.
            onSuccess(
                SuccessResponse(
                    healthResponse.getBodyDecrypted<NetworkResponse>(),
                    healthResponse.status.value,
                    healthResponse.headers,
                    healthResponse.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }

    /**
     * Requests "userprofile/accounts/payment" with no request body.
     */
    suspend fun getCurrentPlan(
        onSuccess: suspend (SuccessResponse<CurrentPlanListResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val currentPlanResponse = sendRequest<Nothing, Nothing, CurrentPlanListResponse>(
                "userprofile/accounts/payment",
                httpTypeNothingBuilder = { }
            )
            val responseTime = currentPlanResponse.responseTime.timestamp - currentPlanResponse.requestTime.timestamp
            onSuccess(
                SuccessResponse(
                    currentPlanResponse.getBodyDecrypted<CurrentPlanListResponse>(),
                    currentPlanResponse.status.value,
                    currentPlanResponse.headers,
                    currentPlanResponse.contentType(),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (exception: Exception) {
            NetworkUtil.handleException(exception, onError)
        }
    }
}
