package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.APISubscription
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.response.NetworkResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class PaymentsNetworkImpl : BaseApiHelper(), PaymentsNetwork {
    override suspend fun createSubscriptionForGuest(
        apiSubscription: APISubscription,
        success: suspend (SuccessResponse<NetworkResponse>) -> Unit,
        error: suspend (Exception) -> Unit,
    ) {
        try {
            // The request body is the subscription encoded as JSON text with its generated
            // serializer.
            val body = Json.encodeToString(APISubscription.serializer(), apiSubscription)
            val response = postRequest("guest/payments/iap") {
                setBody(body)
            }
            // Time between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // The body is decrypted before it is read as a NetworkResponse, so a body that fails
            // to decrypt ends in the catch.
            val data: NetworkResponse = response.getBodyDecrypted()
            // The whole answer arrives in one response, so it is reported as completed with
            // progress 100.
            success(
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
            // Failures from encoding, the request or decryption are passed with the error callback
            // to NetworkUtil.handleException instead of being thrown to the caller.
            NetworkUtil.handleException(e, error)
        }
    }

    /**
     * This method will be used to  get the data as bytearray
     */
    override suspend fun downloadPremiumMov(
        fileName: String,
        success: suspend (SuccessResponse<ByteArray>) -> Unit,
        error: suspend (Exception) -> Unit,
    ) {
        try {
            val response = getRequest("assets/images/premium_banner/$fileName") {}
            response.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, error)
        }
    }
}
