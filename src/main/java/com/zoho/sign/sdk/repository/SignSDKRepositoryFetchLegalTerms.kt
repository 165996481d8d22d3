/*
 * Fetches legal terms for a signature id as a guest, passing isFromSMS through to the request, and
 * wraps the reply's message together with its domain model. Unlike the OTP fetches, it does not
 * clear the network provider first. It also catches every Exception, so any failure in the request
 * or in the reply check is rethrown through jsonUtil.constructSignSDKException.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.NetworkAccountDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun SignSDKRepository.fetchLegalTermsResponse(
    sigId: String,
    isFromSMS: Boolean,
): SignSDKResponseWrapper? {

    val networkCallOneDeferred: Deferred<Response<NetworkAccountDetailsResponse>>
    var networkResponse: Response<NetworkAccountDetailsResponse>
    try {
        networkCallOneDeferred =
            NetworkProvider.create(RestService::class.java, guest = true).fetchLegalTerms(sigId, isFromSMS)
        networkResponse = networkCallOneDeferred.await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        if (networkResponse.isSuccessful && networkResponse.body()?.status.getStringValue() == "success") {
            val accountDetailsResponse = networkResponse.body() ?: return null
            return constructResponseWrapper(accountDetailsResponse.message, accountDetailsResponse.asDomainModel())
        } else {
            // The exception is built from the raw errorBody plus the message and error code read
            // from the body, when a body was parsed.
            throw jsonUtil.constructSignSDKException(networkResponse.errorBody(), networkResponse.body()?.message.getStringValue(), networkResponse.body()?.errorCode.getIntValue())
        }
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
