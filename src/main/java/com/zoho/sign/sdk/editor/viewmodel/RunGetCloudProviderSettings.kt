/*
 * Fetches settings for one cloud provider by ID and posts them on signingNetworkState under
 * apiName, with a missing message turned into an empty one.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorSigningViewModel.runGetCloudProviderSettings(cloudProviderId: Int, apiName: String) {
    // Reads nothing from dataHolder, so the provider ID alone decides the request.
    when (val response = repository.getCloudProviderSettings(cloudProviderId)) {
        is Success -> signingNetworkState.postValue(NetworkState.success(response.message.getStringOrDefault(""), apiName, response.data))
        is Failure -> signingNetworkState.postValue(NetworkState.error(response.e, apiName))
    }
}
