/*
 * Maps stored uploaded documents to domain ones, keeping their order.
 */
package com.zoho.sign.sdk.database.entity

import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument

fun List<DatabaseUploadedDocument>.asDomainModel(): List<DomainUploadedDocument> {
    return map {
        // A null thumbnail passes through as null.
        DomainUploadedDocument(it.documentId,it.documentName,it.thumbnail, it.documentSize, it.isNewlyAdded)
    }
}
