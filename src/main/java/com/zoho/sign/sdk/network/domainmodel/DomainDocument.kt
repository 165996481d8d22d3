/*
 * Maps a possibly null list of request documents to upload models, one per document in the same
 * order; DomainDocument carries each document's name, size, order, page count, image and pages.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.parseIntOrDefault

fun List<DomainDocument>?.asUploadDocumentDomainModel(): List<DomainUploadDocumentModel> {
    // Null and empty input both reach the empty list below, so callers never get null back.
    if (!this.isNullOrEmpty()) {
        return map {
            // The document id fills both leading arguments, and pages are not carried into the
            // upload model.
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

/** A document of a request, with its pages. */
@Keep
data class DomainDocument(
    val imageString: String? = null,
    val documentName: String? = null,
    val documentSize: Long = 0,
    val documentOrder: String? = null,
    val totalPages: Int = 1,
    val documentId: String? = null,
    val pages: List<DomainDocumentPage>? = emptyList()
)
