package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.NetworkState

/**
 * Function to load document details.
 */
suspend fun ZSSDKCreatorViewModel.loadRequestDetails() {

    // Both outcomes report under the same tag; on failure requestDetails keeps its previous value.
    when (val response = signSDKRepository.getRequestDetails(requestId, true)) {
        is com.zoho.sign.sdk.network.Success -> {
            requestDetails.postValue(response.data)
            networkState.postValue(NetworkState.success(response.message, "send_document_details"))
        }
        is com.zoho.sign.sdk.network.Failure -> {
            networkState.postValue(NetworkState.error(response.e, "send_document_details"))
        }
    }
}
