@file:JvmName("NetworkUploadDocumentResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

/**
 * The uploaded document is the first of the response's document ids; its server id also stands as
 * the local id until the caller stores it under its upload id.
 */
fun NetworkUploadDocumentResponse.asDomainUploadModel(): DomainUploadDocumentModel {
    val document = documents?.documentList?.firstOrNull() ?: NetworkDocument()
    val documentId = document.documentId ?: ""
    return DomainUploadDocumentModel(
        localId = documentId,
        documentId = documentId,
        documentName = document.documentName,
        thumbnail = document.imageString,
        documentSize = document.documentSize,
        progress = 100,
        documentOrder = document.documentOrder?.toIntOrNull() ?: 0,
        totalPages = document.totalPages
    )
}
