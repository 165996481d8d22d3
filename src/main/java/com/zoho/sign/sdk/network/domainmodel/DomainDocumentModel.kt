package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * One document of a request. totalPages defaults to 1 while pages defaults to empty, so the two can
 * disagree until the pages are loaded.
 */
@Keep
data class DomainDocument(
    var imageString: String? = null,
    var documentName: String? = null,
    var documentSize: Long = 0,
    var documentOrder: String? = null,
    var totalPages: Int = 1,
    var documentId: String? = null,
    var pages: List<DomainDocumentPage> = emptyList()
)
