package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.response.SupportedPlanListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.ResponseMapper

/**
 * Each call decrypts one response into a SuccessResponse with status, headers, mapped meta and
 * latency; any exception goes to NetworkUtil.handleException.
 */
class PaymentsNetworkImpl : BaseApiHelper, PaymentsNetwork {
    override suspend fun getSupportedPlans(
        onSuccess: suspend (SuccessResponse<SupportedPlanListResponse>) -> Unit?,
        onFailure: (suspend (Exception) -> Unit)?
    ) {
        try {
            // This endpoint passes apiVersion "api/v2/"; isTrialAllowed passes none.
            val response = apiRequest("payments/plans/supported", apiVersion = "api/v2/") {}
            // Time between sending the request and receiving the response
            val elapsed = response.responseTime.timestamp - response.requestTime.timestamp
            // latencyMs is in milliseconds: sent at 1000, received at 1250 gives 250.
            onSuccess(
                SuccessResponse(
                    responseObj = response.getBodyDecrypted<SupportedPlanListResponse>(),
                    code = response.status.value,
                    header = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    latencyMs = elapsed,
                    isEncryptionUsed = true,
                    encryptionSdkVersion = 100
                )
            )
        } catch (e: Exception) {
            // onSuccess and decryption run inside the try, so exceptions they throw also land
            // here.
            NetworkUtil.handleException(e, onFailure)
        }
    }

    override suspend fun isTrialAllowed(
        onSuccess: suspend (SuccessResponse<NetworkResponse>) -> Unit?,
        onFailure: (suspend (Exception) -> Unit)?
    ) {
        try {
            val response = apiRequest("payments/trial") {}
            // Time between sending the request and receiving the response
            val elapsed = response.responseTime.timestamp - response.requestTime.timestamp
            onSuccess(
                SuccessResponse(
                    responseObj = response.getBodyDecrypted<NetworkResponse>(),
                    code = response.status.value,
                    header = response.headers,
                    responseMeta = ResponseMapper.mapResponseMeta(response),
                    latencyMs = elapsed,
                    isEncryptionUsed = true,
                    encryptionSdkVersion = 100
                )
            )
        } catch (e: Exception) {
            // Request, decryption and onSuccess failures all end here.
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
