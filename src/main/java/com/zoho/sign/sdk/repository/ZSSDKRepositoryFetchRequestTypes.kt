/*
 * Loads the request types from the Sign API after fetching an auth token, caches them through the
 * request type DAO and returns the body message with the domain types. Unlike the folder fetch, it
 * sends no paging or search params and clears no cached rows first. Every failure path ends in an
 * exception built by jsonUtil.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.NetworkRequestTypesResponse
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel

internal suspend fun ZSSDKRepository.fetchRequestTypesBody(): ZSSDKResponseWrapper? {
    try {

        // Any status other than "success" is used as the error message of the failure thrown
        // below.
        val loadAuthStatus = zssdkUtil.fetchAuthToken()
        when(loadAuthStatus){
            "success" -> {
                val network = NetworkProvider.getSignApiService().getRequestTypes(zssdkUtil.clientCallback.getRedirectUri()).await()
                when{
                    // Success needs an HTTP success code and a body whose status is exactly
                    // "success"; a missing or mistyped body gives an empty status.
                    network.response.isSuccessful && (network.data as? NetworkRequestTypesResponse)?.status.getStringOrDefault("") == "success" -> {
                        return (network.data as? NetworkRequestTypesResponse)?.let { data ->
                            zssdkDatabase.getRequestTypeDao().insertTypes(data.asDatabaseModel())
                            return@let ZSSDKResponseWrapper(data.message.getStringOrDefault(""), data.asDomainModel())
                        }
                    }
                    else -> {
                        // The body's non-blank message is preferred over the HTTP reason phrase.
                        throw jsonUtil.constructSignSDKException(network.errorBody, (network.data as? NetworkRequestTypesResponse)?.message.nonBlankOrDefault(network.response.message),network.response.code.getIntOrDefault((network.data as? NetworkRequestTypesResponse)?.errorCode))
                    }
                }
            }else -> throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = loadAuthStatus))
        }
    }
    catch (ex:Exception) {
        // Exceptions thrown above are caught here too and passed through the same builder again.
        throw jsonUtil.constructSignSDKException(ex)
    }
}
