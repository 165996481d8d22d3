package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.APIPriceDetails
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.PlanDetailResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class PaymentsNetworkImpl : BaseApiHelper() {

    suspend fun getIapPageUrl(
        priceDetails: APIPriceDetails,
        onSuccess: suspend (SuccessResponse<String>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The whole price details object travels as one JSON string in the single "planInfo"
            // form field.
            val json = Json.encodeToString(APIPriceDetails.serializer(), priceDetails)

            val response = sendFormRequest("paymentPage.do") {
                append("planInfo", json)
            }

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            // DecryptedHttpResponse bodies are read through getBodyDecrypted; any other response
            // is read as-is with Ktor's body().
            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<String>()
            } else {
                response.body<String>()
            }

            // timeTaken is in milliseconds, since Ktor GMTDate timestamps are epoch milliseconds.
            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (ex: Exception) {
            // This catches every Exception from encoding, sending and body reading, and also any
            // thrown by onSuccess itself, so a failing success handler also ends up in onError.
            NetworkUtil.handleException(ex, onError)
        }
    }


    suspend fun getPlanDetail(
        onSuccess: suspend (SuccessResponse<PlanDetailResponse>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The empty builder adds no parameters to this request.
            val response = sendRequest("payments/plan/details") { }

            // Time between sending the request and receiving the response
            val timeTaken = response.responseTime.timestamp - response.requestTime.timestamp

            val body = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<PlanDetailResponse>()
            } else {
                response.body<PlanDetailResponse>()
            }

            onSuccess(
                SuccessResponse(
                    body,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    timeTaken,
                    true,
                    100
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }
}
