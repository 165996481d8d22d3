package com.zoho.sign.sdk.creator.viewmodel

/**
 * Touches only the in-memory copy and makes no server call.
 */
internal suspend fun ZSSDKCreatorViewModel.removeUploadedDocumentFromDB(documentId: String) {
    signSDKRepository.deleteFromInMemoryDatabase(documentId)
}
