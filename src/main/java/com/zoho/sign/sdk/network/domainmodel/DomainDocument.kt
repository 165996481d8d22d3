package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.parseIntOrDefault

fun List<DomainDocument>?.asUploadDocumentDomainModel(): List<DomainUploadDocumentModel> {
    // Null or empty input yields an empty list.
    if (!this.isNullOrEmpty()) {
        return map {
            // documentId fills both of the first two constructor arguments.
            DomainUploadDocumentModel(
                getStringOrDefault(it.documentId , ""),
                getStringOrDefault(it.documentId , ""),
                getStringOrDefault(it.documentName,""),
                it.imageString,
                it.documentSize,
                documentOrder = it.documentOrder.parseIntOrDefault(),
                totalPages = it.totalPages)
        }
    }
    return listOf()
}
