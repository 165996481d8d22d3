package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.AppVersionListResponse
import com.zoho.notebook_api_kit.response.AppVersionResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import api.responsemeta.ResponseMapper

internal class NetworkImpl : BaseApiHelper() {

    /**
     * Gets application version data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAppVersion(
        onSuccess: suspend (SuccessResponse<AppVersionResponse>) -> Unit,
        onError: (suspend ((Exception) -> Unit))? = null
    ) {
        try {
            val `_endpoint` = "common/app/version"
            val httpResponse = sendRequestWithBody(_endpoint) { }
            // Both are Ktor GMTDate millisecond timestamps, so a request at 1000 and a response at
            // 1250 give 250.
            val timeTaken = (httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp)
            val deserializedData: AppVersionResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    // Encrypted responses must be decrypted before deserializing, so they skip
                    // Ktor's body conversion.
                    httpResponse.getBodyDecrypted<AppVersionResponse>()
                }
                else -> {
                    // The Kotlin type is optional; fall back to the class alone if it can't be resolved
                    val type: KType? = try {
                        typeOf<AppVersionResponse>()
                    } catch (e: Throwable) {
                        null
                    }
                    val typeInfo = TypeInfo(AppVersionResponse::class, type)
                    // A null body fails this non-null cast with a NullPointerException, which the
                    // catch below routes as an error.
                    httpResponse.call.bodyNullable(typeInfo) as AppVersionResponse
                }
            }

            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val meta = ResponseMapper.mapResponseMeta(httpResponse)

            onSuccess(SuccessResponse(deserializedData, statusCode, headers, meta = meta, timeTaken = timeTaken,
                retryAttempted = true, retryPercentage = 100))
        } catch (e: Exception) {
            // Any Exception here, including one thrown inside onSuccess itself, goes to
            // NetworkUtil.handleException along with onError, which may be null.
            NetworkUtil.handleException(e, onError)
        }
    }

    /**
     * Gets metadata of the app's releases.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAppVersionChanges(
        onSuccess: suspend (SuccessResponse<AppVersionListResponse>) -> Unit,
        onError: (suspend ((Exception) -> Unit))? = null
    ) {
        try {
            val `_endpoint` = "common/app/versions"
            val httpResponse = sendRequestWithBody(_endpoint) { }
            val timeTaken = (httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp)
            val deserializedData: AppVersionListResponse = when (httpResponse) {
                is DecryptedHttpResponse -> {
                    httpResponse.getBodyDecrypted<AppVersionListResponse>()
                }
                else -> {
                    // The Kotlin type is optional; fall back to the class alone if it can't be resolved
                    val type: KType? = try {
                        typeOf<AppVersionListResponse>()
                    } catch (e: Throwable) {
                        null
                    }
                    val typeInfo = TypeInfo(AppVersionListResponse::class, type)
                    // A null body fails this cast and is reported through the catch below.
                    httpResponse.call.bodyNullable(typeInfo) as AppVersionListResponse
                }
            }

            val statusCode = httpResponse.status.value
            val headers = httpResponse.headers
            val meta = ResponseMapper.mapResponseMeta(httpResponse)

            onSuccess(SuccessResponse(deserializedData, statusCode, headers, meta = meta, timeTaken = timeTaken,
                retryAttempted = true, retryPercentage = 100))
        } catch (e: Exception) {
            // Exceptions from onSuccess also end up here, the same as in getAppVersion.
            NetworkUtil.handleException(e, onError)
        }
    }
}
