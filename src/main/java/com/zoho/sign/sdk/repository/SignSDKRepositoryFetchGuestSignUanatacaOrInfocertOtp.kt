/*
 * Requests an OTP for a guest signer from a cloud signing provider and returns the reply as a
 * response wrapper. The work runs in two phases. First the network provider is cleared, a guest
 * RestService is built and its deferred call is awaited. Then the reply is either mapped to a
 * domain model or turned into an exception. Only SignSDKException is caught in either phase, so
 * any other exception escapes without passing through jsonUtil.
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

internal suspend fun SignSDKRepository.fetchGuestSignUanatacaOrInfocertOtpData(requestId: String, actionId: String, cloudProviderId: Int): SignSDKResponseWrapper? {

    val networkCallOneDeferred: Deferred<Response<NetworkUanatacaOrInfocertOtpResponse>>
    var networkResponse: Response<NetworkUanatacaOrInfocertOtpResponse>
    // Runs before create, so the guest service below is built only after the provider's network
    // state has been cleared.
    NetworkProvider.clearNetwork()
    try {
        networkCallOneDeferred =
            NetworkProvider.create(RestService::class.java, guest = true).fetchGuestSignUanatacaOrInfocertOtp(
                requestId,
                actionId,
                cloudProviderId
            )
        networkResponse = networkCallOneDeferred.await()
    } catch (e: SignSDKException) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        // Both checks must pass: the HTTP code must be 2xx and the body's own status field must be
        // "success". A 2xx reply with any other status goes to the error branch.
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
