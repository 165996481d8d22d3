package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Reports each uploaded document's removal as its own event on networkState, all under
 * "api_delete_all_document". If there are no uploaded documents, nothing is posted.
 */
internal suspend fun CoroutineScope.removeAllUploadedDocument(model: ZSSDKCreatorViewModel) {
    try {
        val results = model.signSDKRepository.getUploadedDocuments().map { domainUploadDocumentModel ->
            // A document whose id equals its local id is removed from the local database first
            if (domainUploadDocumentModel.documentId == domainUploadDocumentModel.localId)
                model.signSDKRepository.deleteFromInMemoryDatabase(domainUploadDocumentModel.localId)
            // Awaiting right away runs the removals one at a time, so results keep the
            // repository's order.
            async {
                model.removeAllUploadedDocumentResult(domainUploadDocumentModel)
            }.await()
        }
        results.forEach { zssdkNetworkResponse ->
            when (zssdkNetworkResponse) {
                is Success -> {
                    model.networkState.postValue(
                        NetworkState.success(
                            zssdkNetworkResponse.message,
                            "api_delete_all_document"
                        )
                    )
                }
                is Failure -> {
                    model.networkState.postValue(
                        NetworkState.error(
                            zssdkNetworkResponse.e,
                            "api_delete_all_document"
                        )
                    )
                }
            }
        }
    } catch (e: ZSSDKFailureException) {
        // A thrown failure ends the loop early and posts one error. Results already collected are
        // never posted.
        model.networkState.postValue(NetworkState.error(e, "api_delete_all_document"))
    }
}
