package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.asDatabaseModel

/**
 * Function to insert upload document to database.
 */
suspend fun ZSSDKCreatorViewModel.insertDocument(uploadDocument: DomainUploadDocumentModel) {
    // The domain model is converted to its database form before the repository stores it.
    signSDKRepository.insertUploadDocument(
        uploadDocument.asDatabaseModel()
    )
}
