/*
 * Turns a stored upload document that may be null into a domain model by passing all sixteen
 * fields in declaration order.
 */
@file:JvmName("DatabaseUploadDocumentModelKt")

package com.zoho.sign.sdk.database

import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

fun DatabaseUploadDocumentModel?.toDomainUploadDocumentModel(): DomainUploadDocumentModel? {
    // A null receiver gives null rather than a model.
    if (this == null) return null
    // Arguments go by position, so both classes must keep the same field order, since swapped
    // String fields would still compile.
    return DomainUploadDocumentModel(
        this.localId,
        this.documentId,
        this.documentName,
        this.thumbnail,
        this.documentSize,
        this.progress,
        this.status,
        this.fileType,
        this.uriString,
        this.documentOrder,
        this.password,
        this.totalPages,
        this.replacingDocumentId,
        this.isReplacingDocument,
        this.deleteAndReplace,
        this.errorMessage
    )
}
