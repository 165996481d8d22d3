/*
 * Fetches one cloud provider's settings as a guest and converts the reply into a response wrapper.
 * NetworkProvider.clearNetwork runs before the request is built, and a SignSDKException from the
 * request or from a rejected reply is rebuilt through jsonUtil before it leaves.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.NetworkCloudProviderSettingsResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import retrofit2.Response

/**
 * Fetches cloud provider settings.
 */
internal suspend fun SignSDKRepository.getCloudProviderSettingsData(cloudProviderId: Int): SignSDKResponseWrapper? {
    NetworkProvider.clearNetwork()
    var await: Response<NetworkCloudProviderSettingsResponse>?
    try {
        // Only SignSDKException is caught and rebuilt here; any other exception from the request
        // propagates unchanged.
        await = NetworkProvider.create(RestService::class.java, guest = true).getCloudProviderSettings(cloudProviderId).await()
    } catch (e: SignSDKException) {
        throw jsonUtil.constructSignSDKException(e)
    }

    await!!
    try {
        if (await.isSuccessful && getStringValue(await.body()?.status) == "success") {
            // If the body or its domain model is null, the elvis return ends the function with
            // null before any wrapper is built.
            return constructResponseWrapper(await.body()?.message, await.body()?.asDomainModel() ?: return null)
        } else {
            throw jsonUtil.constructSignSDKException(await.errorBody(), getStringValue(await.body()?.message), getIntValue(await.body()?.errorCode))
        }

    } catch (e: SignSDKException) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
