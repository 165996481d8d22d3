/*
 * Fetches the cloud providers available for a guest request and action on the IO dispatcher. It
 * returns the server message and the body converted by asDomainModel inside a response wrapper.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("SpellCheckingInspection", "UnnecessaryVariable", "NestedLambdaShadowedImplicitParameter", "LocalVariableName")
internal suspend fun SignSDKRepository.fetchCloudProvidersData(requestId: String, actionId: String) = withContext(Dispatchers.IO) {
    NetworkProvider.clearNetwork() //To clear existing network objects
    val responseDeferred = try {
        NetworkProvider.create(RestService::class.java, guest = true).getCloudProviders(requestId, actionId)
    } catch (e: SignSDKException) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        val response = responseDeferred.await()

        // Success needs both a successful HTTP response and a body status of success. A null body
        // after that check returns null instead of throwing.
        if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
            val responseData = response.body() ?: return@withContext null
            return@withContext constructResponseWrapper(responseData.message, responseData.asDomainModel())
        } else {
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
        }
    } catch (e: SignSDKException) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
