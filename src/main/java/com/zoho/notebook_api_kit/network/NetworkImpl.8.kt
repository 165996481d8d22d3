package com.zoho.notebook_api_kit.network

import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.MigrationStatusResponse
import com.zoho.notebook_api_kit.response.PhoneNumberResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.http.HttpMethod

/**
 * Each call sends one GET request and returns nothing; results arrive only through the success
 * callback, failures only through NetworkUtil.handleException.
 */
internal class NetworkImpl {

    suspend fun getOnenoteMigrationStatus(
        onApiException: (suspend (ApiException) -> Unit)? = null,
        success: suspend (SuccessResponse<MigrationStatusResponse>) -> Unit
    ) {
        try {
            val response = BaseApiHelper.sendRequestWithBody(
                this,
                "migrate/onenote/status",
                requestMethodConfigurer = {
                    method = HttpMethod.Get
                }
            )
            val downloadTime = (response.e().i - response.d().i)
            // Decrypted responses are decoded from their JSON text, others are read as the body type
            val responseBody: MigrationStatusResponse = response.getBodyDecrypted<MigrationStatusResponse>()
            val successResponse = SuccessResponse(
                responseBody,
                response.f().a,
                response.a(),
                ResponseMapper.mapResponseMeta(response),
                downloadTime,
                true,
                100
            )
            // success runs inside the try, so an exception thrown by the callback is also routed
            // to handleException and onApiException instead of propagating to the caller.
            success(successResponse)
        } catch (exception: Exception) {
            // Catches failures from sending, body decoding and the callback alike; onApiException
            // defaults to null and is passed on unchanged.
            NetworkUtil.handleException(exception, onApiException)
        }
    }

    suspend fun getPhoneNumber(
        onApiException: (suspend (ApiException) -> Unit)? = null,
        success: suspend (SuccessResponse<PhoneNumberResponse>) -> Unit
    ) {
        try {
            val response = BaseApiHelper.sendRequestWithBody(
                this,
                "common/app/support/phonenumber",
                requestMethodConfigurer = {
                    method = HttpMethod.Get
                }
            )
            val downloadTime = (response.e().i - response.d().i)
            // Decrypted responses are decoded from their JSON text, others are read as the body type
            val responseBody: PhoneNumberResponse = response.getBodyDecrypted<PhoneNumberResponse>()
            val successResponse = SuccessResponse(
                responseBody,
                response.f().a,
                response.a(),
                ResponseMapper.mapResponseMeta(response),
                downloadTime,
                true,
                100
            )
            // Same as above: callback exceptions are caught by this method's handler.
            success(successResponse)
        } catch (exception : Exception){
            NetworkUtil.handleException(exception, onApiException)
        }
    }
}
