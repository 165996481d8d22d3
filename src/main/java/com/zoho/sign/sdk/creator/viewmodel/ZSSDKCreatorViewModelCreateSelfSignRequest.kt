package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

internal suspend fun ZSSDKCreatorViewModel.createSelfSignRequest(
    uploadDocuments: List<DomainUploadDocumentModel>,
    requestName: String
) {
    // Failures come back as a Failure value, not an exception. Both outcomes go to networkState
    // under the fixed apiName "createSelfSignRequest".
    when(val response = signSDKRepository.createSelfSignRequest(uploadDocuments,requestName)){
        is Success -> networkState.value = NetworkState.success(response.message, "createSelfSignRequest",response.data)
        is Failure -> networkState.value = NetworkState.error(response.e, "createSelfSignRequest")
    }
}
