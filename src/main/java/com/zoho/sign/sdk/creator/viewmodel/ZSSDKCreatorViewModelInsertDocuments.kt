package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel

/**
 * Function to insert upload documents to database.
 */
suspend fun ZSSDKCreatorViewModel.insertDocuments(uploadDocuments: List<DatabaseUploadDocumentModel>) {
    // Callers pass database models already, so nothing is converted here.
    signSDKRepository.insertUploadDocuments(
        uploadDocuments
    )
}
