/*
 * Carries one document's id, name, size, order, page count and an image string, all as nullable
 * strings.
 */
package com.zoho.sign.sdk.network.domainmodel

data class DomainActionVerificationTypeDocumentId constructor(
    var imageString: String? = null,
    var documentName: String? = null,
    var documentSize: String? = null,
    var documentOrder: String? = null,
    var totalPages: String? = null,
    var documentId: String? = null
)
