/*
 * Describes a document whose text fields may be null, and converts lists of uploaded documents
 * into database entities.
 */
package com.zoho.sign.sdk.editor.domainmodel

import com.zoho.sign.sdk.database.entity.DatabaseUploadedDocument

data class DomainDocument(
    val imageString: String? = null,
    val documentName: String? = null,
    val documentSize: Long = 0,
    val documentOrder: String? = null,
    val totalPages: Int = 1,
    val documentId: String? = null,
    val pages: List<DomainDocumentPage>? = emptyList()
)

/**
 * Takes DomainUploadedDocument items, not DomainDocument, and copies five fields into each
 * DatabaseUploadedDocument, keeping list order.
 */
fun List<DomainUploadedDocument>.asDatabaseModel() : List<DatabaseUploadedDocument> {
    return map {
        DatabaseUploadedDocument(
            documentId = it.documentId,
            documentName = it.documentName,
            thumbnail = it.thumbnail,
            documentSize = it.documentSize,
            isNewlyAdded = it.isNewlyAdded
        )
    }
}
