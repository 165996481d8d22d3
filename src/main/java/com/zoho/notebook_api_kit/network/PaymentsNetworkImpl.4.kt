package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.FeatureTemplateListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType

internal class PaymentsNetworkImpl : BaseApiHelper() {

    suspend fun getFeatureTemplateForUser(
        onSuccess: suspend (SuccessResponse<FeatureTemplateListResponse>) -> Unit,
        onError: (suspend (java.lang.Exception) -> Unit)?
    ) {
        try {
            val response = sendRequest("share/null/featuretemplate") {}
            // Elapsed time in milliseconds between sending and receiving. For example, a request
            // at 1000 and a response at 1250 give 250.
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their JSON in the decrypted body
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<FeatureTemplateListResponse>()
            } else {
                response.body<FeatureTemplateListResponse>()
            }
            val successResponse = SuccessResponse(data,
                response.status.value,
                response.headers,
                response.contentType(), responseTime, true, 100)
            // The callback runs inside the try, so anything it throws is handled like a failed
            // request.
            onSuccess(successResponse)
        } catch (e: Exception) {
            // Network, decoding and callback failures all end here, and onError may be null.
            NetworkUtil.handleException(e,onError)
        }
    }

    /**
     * Same flow as getFeatureTemplateForUser against the guest path, with the same error routing.
     */
    suspend fun getGuestFeatureTemplate(
        onSuccess: suspend (SuccessResponse<FeatureTemplateListResponse>) -> Unit,
        onError: (suspend (java.lang.Exception) -> Unit)?
    ) {
        try {
            val response = sendRequest("payments/guest/feature/template") {}
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // Encrypted responses carry their JSON in the decrypted body
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<FeatureTemplateListResponse>()
            } else {
                response.body<FeatureTemplateListResponse>()
            }
            val successResponse = SuccessResponse(data,
                response.status.value,
                response.headers,
                response.contentType(), responseTime, true, 100)
            onSuccess(successResponse)
        } catch (e: Exception) {
            NetworkUtil.handleException(e,onError)
        }
    }

}
