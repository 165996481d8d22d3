package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.Feature
import com.zoho.notebook_api_kit.response.OfferResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.contentType

/**
 * Each request reports its outcome through onSuccess or the exception handler rather than by a
 * return value or a thrown Exception.
 */
class PaymentsNetworkImpl : BaseApiHelper() {
    suspend fun getPlanDetailForFeatureId(
        onSuccess: suspend (SuccessResponse<Feature>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = get("payments/plan/details")
            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // The duration is taken before decoding, so decode time is excluded. If decoding
            // throws, onSuccess is never called.
            val body = response.getBodyDecrypted<Feature>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )
        } catch (error: Exception) {
            // Exceptions from the request, from body decryption, or from onSuccess itself all land
            // here, because onSuccess runs inside the try.
            NetworkUtil.handleException(error, onError)
        }
    }

    suspend fun getPromoOffers(
        onSuccess: suspend (SuccessResponse<OfferResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = get("payments/offer")
            // Time between sending the request and receiving the response
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            val body = response.getBodyDecrypted<OfferResponse>()
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )
        } catch (error: Exception) {
            // Same routing as the plan-details call: any Exception, including one from onSuccess,
            // goes here.
            NetworkUtil.handleException(error, onError)
        }
    }
}
