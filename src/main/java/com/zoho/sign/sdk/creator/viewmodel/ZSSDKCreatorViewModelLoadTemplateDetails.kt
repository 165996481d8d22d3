package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.NetworkState

/**
 * Helper function to load Template Details
 */
suspend fun ZSSDKCreatorViewModel.loadTemplateDetails() {

    // The tag carries a trailing space, so observers must match it exactly; on failure
    // templateDetails is unchanged.
    when (val response = signSDKRepository.getTemplateDetails(templateId, true)) {
        is com.zoho.sign.sdk.network.Success -> {
            templateDetails.postValue(response.data)
            networkState.postValue(NetworkState.success(response.message, "template_document_details "))
        }
        is com.zoho.sign.sdk.network.Failure -> {
            networkState.postValue(NetworkState.error(response.e, "template_document_details "))
        }
    }

}
