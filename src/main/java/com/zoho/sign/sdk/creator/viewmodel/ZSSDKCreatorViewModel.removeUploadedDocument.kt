package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKCreatorViewModel.removeUploadedDocument(documentId: String, apiName: String) {
    // Both outcomes go to networkState under the caller's apiName. Only success carries the
    // response data.
    when (val zssdkNetworkResponse = signSDKRepository.deleteDocument(documentId)) {
        is Success -> {
            networkState.postValue(
                NetworkState.success(
                    zssdkNetworkResponse.message,
                    apiName,
                    zssdkNetworkResponse.data
                )
            )
        }
        is Failure -> {
            networkState.postValue(
                NetworkState.error(
                    zssdkNetworkResponse.e,
                    apiName
                )
            )
        }
    }
}
