package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.FeatureConsumptionListResponse
import com.zoho.notebook_api_kit.response.FeatureTemplateListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2

/**
 * Payments endpoints built on the shared get helper from BaseApiHelper; both calls follow the same
 * fetch, decrypt and wrap sequence.
 */
class PaymentsNetworkImpl : BaseApiHelper(), PaymentsBridge {

    override suspend fun getFeatureConsumptions() {
        val onSuccess: (suspend (SuccessResponse<FeatureConsumptionListResponse>) -> Unit)? = null
        val onError = null

        try {
            // The empty block adds no extra parameters or headers to the request.
            val response = get("payments/feature/consumptions") {}

            // The body is decrypted before the success wrapper is built, so a decryption failure
            // skips the wrapper and goes to the catch block.
            val body = response.getBodyDecrypted<FeatureConsumptionListResponse>()

            // Time between sending the request and receiving the response
            val latencyMs = response.e().i - response.d().i
            val successResponse = SuccessResponse(
                body = body,
                statusCode = response.f().a,
                headers = response.a(),
                metaInfo = E2_2.c(response),
                latencyMs = latencyMs,
                true,
                100
            )
            onSuccess!!.invoke(successResponse)

        } catch (e: Exception) {
            // Every exception raised in the try block, whether from the request, decryption or
            // wrapping, is passed here together with onError.
            NetworkUtil.handleError(e, onError)
        }
    }


    override suspend fun getFeatureTemplate() {
        val onSuccess: (suspend (SuccessResponse<FeatureTemplateListResponse>) -> Unit)? = null
        val onError = null

        try {
            val response = get("userprofile/accounts/payment") {}

            val body = response.getBodyDecrypted<FeatureTemplateListResponse>()

            // Time between sending the request and receiving the response
            val latencyMs = response.e().i - response.d().i
            val successResponse = SuccessResponse(
                body = body,
                statusCode = response.f().a,
                headers = response.a(),
                metaInfo = E2_2.c(response),
                latencyMs = latencyMs,
                true,
                100
            )
            onSuccess!!.invoke(successResponse)

        } catch (e: Exception) {
            NetworkUtil.handleError(e, onError)
        }
    }

}
