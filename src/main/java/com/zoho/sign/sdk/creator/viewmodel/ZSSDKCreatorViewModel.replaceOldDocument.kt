package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

internal suspend fun ZSSDKCreatorViewModel.replaceOldDocument(uploadDocumentModel: DomainUploadDocumentModel) {
    // The old document's id comes first, then the new upload's local id.
    signSDKRepository.replaceOldDocument(
        uploadDocumentModel.replacingDocumentId,
        uploadDocumentModel.localId
    )
}
