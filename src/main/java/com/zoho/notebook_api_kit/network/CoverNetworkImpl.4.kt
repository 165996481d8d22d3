package com.zoho.notebook_api_kit.network

import app.notebook.ui.CoverFetchLambda
import com.zoho.android.documentscanner.services.zworkdrive.fragments.CallbackRouter
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.di.NetworkRequestConfigurator
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.repo.CoverNetworkRepository
import com.zoho.notebook_api_kit.response.CoverResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import io.ktor.client.call.body
import mc.c_2

internal class CoverNetworkImpl(
    config: ZNApiConfig,
    c: c_2
) : BaseApiHelper(config,c), CoverNetworkRepository {

    override suspend fun createCover(
        success: suspend (SuccessResponse<CoverResponse>) -> Unit,
        failure: suspend (CancellationRequest) -> Unit,
    ) {
        try {
            val response = sendUploadRequest(
                endPoint = "covers",
                callback = NetworkRequestConfigurator(20)
            )
            // Time taken between sending the request and receiving the response
            val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
            // An encrypted response has to be read through getBodyDecrypted. The else branch
            // deserializes the body as it arrives.
            val data = if (response is DecryptedHttpResponse) {
                response.getBodyDecrypted<CoverResponse>()
            } else {
                response.body<CoverResponse>()
            }
            success(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    E2_2.c(response),
                    responseTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Errors from sending, from decoding or from success itself go to failure. They are
            // not thrown to the caller.
            NetworkUtil.handleException(e, failure)
        }
    }

    override suspend fun downloadCover(
        id: String,
        request: CoverFetchLambda,
        failure: suspend (CancellationRequest) -> Unit,
    ){
        // The id is appended as-is, so id "abc" requests "covers/abc".
        val endPoint = "covers/"+id
        try {
            val response = sendRequestWithBody(
                endPoint = endPoint,
                callback = CallbackRouter(request, 4)
            )
            // The downloaded bytes reach the caller only through request, because this function
            // returns nothing.
            response.toSuccessBytesResponse(request)
        } catch (e: Exception) {
            NetworkUtil.handleException(e, failure)
        }
    }
}
