/*
 * Requests an OTP from a cloud signing provider for a self-sign request, keyed only by request id
 * and provider id, with no action id. The flow matches the guest OTP fetch: it clears the network
 * provider, builds the guest RestService and awaits the call. It then either maps a successful
 * reply to a domain model or builds an exception from the error body. Only SignSDKException is
 * caught and rewrapped in both phases.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.NetworkUanatacaOrInfocertOtpResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun SignSDKRepository.fetchSelfSignUanatacaOrInfocertOtpData(requestId: String, cloudProviderId: Int): SignSDKResponseWrapper? {

    val networkCallOneDeferred: Deferred<Response<NetworkUanatacaOrInfocertOtpResponse>>
    var networkResponse: Response<NetworkUanatacaOrInfocertOtpResponse>
    NetworkProvider.clearNetwork()
    try {
        networkCallOneDeferred =
            NetworkProvider.create(RestService::class.java, guest = true).fetchSelfSignUanatacaOrInfocertOtp(
                requestId,
                cloudProviderId
            )
        networkResponse = networkCallOneDeferred.await()
    } catch (e: SignSDKException) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        // A reply counts as successful only with a 2xx HTTP code and a body status of "success".
        // The wrapper then carries the body's message and its domain model.
        if (networkResponse.isSuccessful && networkResponse.body()?.status.getStringValue() == "success") {
            val networkUanatacaOrInfocertOtpResponse = networkResponse.body() ?: return null
            return constructResponseWrapper(networkUanatacaOrInfocertOtpResponse.message, networkUanatacaOrInfocertOtpResponse.asDomainModel())
        } else {
            throw jsonUtil.constructSignSDKException(networkResponse.errorBody(), networkResponse.body()?.message.getStringValue(), networkResponse.body()?.errorCode.getIntValue())
        }
    } catch (e: SignSDKException) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
