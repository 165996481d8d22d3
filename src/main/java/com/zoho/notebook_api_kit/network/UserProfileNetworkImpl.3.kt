package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ContactListResponse
import com.zoho.notebook_api_kit.response.ZUIDForFeatureResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import api.responsemeta.ResponseMapper

/**
 * ## Services Included:
 * - UserProfile
 *
 */
class UserProfileNetworkImpl : BaseApiHelper() {

    /**
     * Retrieves the client's user ID for a specific feature access.
     *
     * This API fetches the user ID of the person accessing the client's feature.
     *
     *Example:
     *
     *     UserProfileNetworkImpl().getClientZID(
     *      onSuccess = { response -> ... }
     *      onError = { error -> ... }
     *     )
     *
     *
     * @param onError Callback invoked with [Exception] if the request fails
     * @param onSuccess Callback invoked with [ZUIDForFeatureResponse] containing the client's user ID
     *
     *
     * @return Unit
     *
     * @see ZUIDForFeatureResponse
     */
    suspend inline fun getClientZID(
        noinline onError: (suspend (ex: Exception) -> Unit)? = null,
        noinline onSuccess: (suspend (response: SuccessResponse<ZUIDForFeatureResponse>) -> Unit)? = null
    ) {

        // Decoding and the onSuccess callback both run inside this try, so any Exception from
        // either, including one thrown by the callback itself, reaches onError and not the caller.
        try {
            // This endpoint is sent with NO_DETECTED_KEY_THEN_EHK, whereas getContacts uses
            // ACCESS_TOKEN.
            val httpResponse = sendRequestWithBody("userprofile/oauth/inactivetokenclientzid") {
                RequestConfigurer(
                    criteria = RequestCategory.NO_DETECTED_KEY_THEN_EHK
                )
            }
            // Ktor timestamps are epoch milliseconds, so a request at 1000 answered at 1250 gives
            // a responseTime of 250.
            val timeTaken = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // A DecryptedHttpResponse is read through getBodyDecrypted, and any other response
            // goes through Ktor's body() directly.
            val successResponse = SuccessResponse(
                data = if(httpResponse is DecryptedHttpResponse)  (httpResponse as DecryptedHttpResponse).getBodyDecrypted<ZUIDForFeatureResponse>() else httpResponse.body<ZUIDForFeatureResponse>(),
                statusCode = httpResponse.status.value,
                headers = httpResponse.headers,
                meta = ResponseMapper.mapResponseMeta(httpResponse),
                responseTime = timeTaken,
                isCached = true,
                100
            )
            // With no onSuccess given, the request still runs and its result is discarded.
            onSuccess?.invoke(successResponse)

        } catch (ex: Exception) {
            // onError may be null and is passed on as is.
            NetworkUtil.handleException(ex, onError)
        }
    }

        /**
         * Searches the user's contacts.
         *
         *Example:
         *
         *     UserProfileNetworkImpl().getContacts(
         *      onSuccess = { response -> ... }
         *      onError = { error -> ... }
         *     )
         *
         *
         * @param onError Callback invoked with [Exception] if the request fails
         * @param onSuccess Callback invoked with [ContactListResponse] containing user contacts
         *
         *
         * @return Unit
         *
         * @see ContactListResponse
         */
    suspend inline fun getContacts(
        noinline onError: (suspend (ex: Exception) -> Unit)? = null,
        noinline onSuccess: (suspend (response: SuccessResponse<ContactListResponse>) -> Unit)? = null
    ) {

        try {
            // Sent with ACCESS_TOKEN, unlike getClientZID.
            val httpResponse = sendRequestWithBody("userprofile/searchcontacts") {
                RequestConfigurer(
                    criteria = RequestCategory.ACCESS_TOKEN
                )
            }
            val timeTaken = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

            // Built the same way as in getClientZID, so a decode failure here also goes to
            // onError.
            val successResponse = SuccessResponse(
                data = if(httpResponse is DecryptedHttpResponse)  (httpResponse as DecryptedHttpResponse).getBodyDecrypted<ContactListResponse>() else httpResponse.body<ContactListResponse>(),
                statusCode = httpResponse.status.value,
                headers = httpResponse.headers,
                meta = ResponseMapper.mapResponseMeta(httpResponse),
                responseTime = timeTaken,
                isCached = true,
                100
            )
            onSuccess?.invoke(successResponse)

        } catch (ex: Exception) {
            NetworkUtil.handleException(ex, onError)
        }
    }
}
