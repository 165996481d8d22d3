package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

/**
 * Deletes the uploading document from the server and then removes its local upload entry.
 * @param uploadDocumentModel The model of the document to be deleted.
 */
suspend fun ZSSDKCreatorViewModel.deleteUploadingFilesTask(uploadDocumentModel: DomainUploadDocumentModel) {
    // The local entry is removed on both outcomes, so a failed server delete never leaves it
    // behind; it is keyed by documentOrder, not documentId.
    val response = signSDKRepository.deleteDocument(uploadDocumentModel.documentId)
    when (response) {
        is Success -> {
            signSDKRepository.deleteUploadDocumentById(uploadDocumentModel.documentOrder)
        }
        is Failure -> {
            signSDKRepository.deleteUploadDocumentById(uploadDocumentModel.documentOrder)
        }
    }
}
