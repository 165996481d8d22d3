package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.ErrorResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.StorageResponse
import com.zoho.notebook_api_kit.response.ZNUserProfile
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2

/**
 * Wraps the user-profile endpoints. Results are delivered through the callbacks rather than
 * returned, and exceptions never escape to the caller.
 */
class UserProfileNetworkImpl() : BaseApiHelper() {

    suspend fun getUserProfile(
        callback: suspend (SuccessResponse<ZNUserProfile>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = sendResponse(
                "userprofile",
                requestConfigure = RequestConfigurer.fromRequestType(RequestType.USER_PROFILE)
            )
            val time = response.e().i - response.d().i
            // If decoding throws, control jumps to onError and callback is never invoked.
            val res = response.getBodyDecrypted<ZNUserProfile>()
            val code: Int = response.f().a
            val headers = response.a()
            val mapResponseMeta = E2_2.c(response)
            // callback runs inside the try, so an exception thrown by callback is also passed to
            // onError, after callback has already started.
            callback(
                SuccessResponse(
                    data = res,
                    status = code,
                    headers = headers,
                    responseTime = time,
                    responseMeta = mapResponseMeta
                )
            )
        } catch (ex: Exception) {
            // Every Exception, whichever step raised it, ends here and is not rethrown.
            NetworkUtil.handleException(ex, onError)
        }

    }

    /**
     * Same flow as getUserProfile, for "userprofile/storage" decoded as StorageResponse.
     */
    suspend fun getUserStorageDetails(
        callback: suspend (SuccessResponse<StorageResponse>) -> Unit,
        onError: suspend (ErrorResponse) -> Unit
    ) {
        try {
            val response = sendResponse(
                "userprofile/storage",
                requestConfigure = RequestConfigurer.fromRequestType(RequestType.USER_PROFILE_STORAGE)
            )
            val time = response.e().i - response.d().i
            val res = response.getBodyDecrypted<StorageResponse>()
            val code: Int = response.f().a
            val headers = response.a()
            val mapResponseMeta = E2_2.c(response)
            callback(
                SuccessResponse(
                    data = res,
                    status = code,
                    headers = headers,
                    responseTime = time,
                    responseMeta = mapResponseMeta
                )
            )
        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }
}
