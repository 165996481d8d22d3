package com.zoho.notebook_api_kit.network

import api.responsemeta.ResponseMapper
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.AppVersionDetailResponse
import com.zoho.notebook_api_kit.response.CollaboratorsResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import kotlinx.serialization.ExperimentalSerializationApi

/**
 * Implementation class for all api requests creation
 */
 class NetworkImpl  {



        /**
         * This sends a GET to common/app/version/details and reports the result through callbacks
         * instead of returning it. onError may be null.
         */
        suspend fun getAppVersionDetail(
            onError: (suspend (Exception) -> Unit)? = null,
            onSuccess: suspend (SuccessResponse<AppVersionDetailResponse>) -> Unit
        ) {
            try {
                val result = BaseApiHelper.sendRequestWithBody(
                    baseApiCall = this,
                    subUrl = "common/app/version/details",
                    requestMethodConfigurer = RequestMethodConfigurer(
                        edgeMethod = NetworkRequestBuilder.EdgeMethod.GET
                    )
                )

                val endTime = result.getEndTime().time
                val startTime = result.getStartTime().time
                // The elapsed time is end minus start in the units of .time, for example 1250 -
                // 1000 = 250.
                val duration = endTime - startTime

                // A response that is already a DecryptedHttpResponse is parsed from its decrypted
                // body. Any other response goes through the body converter, and its result is
                // cast, so a type mismatch throws here and is handled by the catch below.
                val data = if (result is DecryptedHttpResponse) {
                    // Body is already decrypted JSON, use extension method to deserialize
                    @OptIn(ExperimentalSerializationApi::class)
                    result.getBodyDecrypted<AppVersionDetailResponse>()
                } else {
                    // Normal path: use body converter
                    result.getBodyConverter().convert(
                        typeInfo<AppVersionDetailResponse>()
                    )  as AppVersionDetailResponse
                }
                onSuccess.invoke(
                    SuccessResponse(
                        data = data,
                        statusCode = result.getStatus().code,
                        headers = result.getHeaders(),
                        meta = ResponseMapper.mapResponseMeta(result),
                        duration = duration,
                        enableLog = true,
                        100
                    )
                )
            } catch (e: Exception) {
                // onSuccess runs inside this try, so an exception thrown by the caller's own
                // callback is also sent to onError, not only request or parsing failures.
                NetworkUtil.handleException(e, onError)
            }
        }

        suspend fun getCollaborators(
            onError: (suspend (Exception) -> Unit)? = null,
            onSuccess: suspend (SuccessResponse<CollaboratorsResponse>) -> Unit
        ) {
            try {
                // No edge method is set here, so this request uses whatever ParameterConfigurer
                // provides by default.
                val result = BaseApiHelper.sendRequestWithBody(
                    baseApiCall = this,
                    subUrl = "share/collaborators",
                    requestMethodConfigurer = ParameterConfigurer()
                )

                val endTime = result.getEndTime().time
                val startTime = result.getStartTime().time
                val duration = endTime - startTime

                val data = if (result is DecryptedHttpResponse) {
                    // Body is already decrypted JSON, use extension method to deserialize
                    @OptIn(ExperimentalSerializationApi::class)
                    result.getBodyDecrypted<CollaboratorsResponse>()
                } else {
                    // Normal path: use body converter
                    result.getBodyConverter().convert(
                        typeInfo<CollaboratorsResponse>()
                    ) as CollaboratorsResponse
                }
                onSuccess.invoke(
                    SuccessResponse(
                        data = data,
                        statusCode = result.getStatus().code,
                        headers = result.getHeaders(),
                        meta = ResponseMapper.mapResponseMeta(result),
                        duration = duration,
                        enableLog = true,
                        100
                    )
                )
            } catch (e: Exception) {
                NetworkUtil.handleException(e, onError)
            }
        }


}
