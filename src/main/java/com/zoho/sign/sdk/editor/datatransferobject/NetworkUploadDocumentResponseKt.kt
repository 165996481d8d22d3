/*
 * Turns an upload response into a database or domain record of its first document, using the image
 * string of that document's first page.
 */
@file:JvmName("NetworkUploadDocumentResponseKt")

package com.zoho.sign.sdk.editor.datatransferobject

import com.zoho.sign.sdk.database.entity.DatabaseUploadedDocument
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument

/**
 * Throws if documents, the id, the name or the first page's image is null, or if either list is
 * empty; further documents are ignored.
 */
internal fun NetworkUploadDocumentResponse.asDatabaseModel(isNewlyAdded: Boolean = false):
        DatabaseUploadedDocument {
    return DatabaseUploadedDocument(
        documents!!.documentList[0].documentId!!,
        documents.documentList[0].documentName!!,
        documents.documentList[0].pages[0].imageString!!,
        documents.documentList[0].documentSize,
        isNewlyAdded
    )
}

/**
 * Builds the same fields as asDatabaseModel, without the isNewlyAdded flag, and fails on the same
 * inputs.
 */
internal fun NetworkUploadDocumentResponse.asDomainModel(): DomainUploadedDocument {
    return DomainUploadedDocument(
        documents!!.documentList[0].documentId!!,
        documents.documentList[0].documentName!!,
        documents.documentList[0].pages[0].imageString!!,
        documents.documentList[0].documentSize
    )
}
