package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel

/**
 * Deletes one uploaded document from the server and returns the response.
 */
suspend fun ZSSDKCreatorViewModel.removeAllUploadedDocumentResult(model: DatabaseUploadDocumentModel) =
    signSDKRepository.deleteDocument(model.documentId)
