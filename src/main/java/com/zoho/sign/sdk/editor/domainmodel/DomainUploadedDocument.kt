/*
 * Describes one uploaded document, with the id and name defaulting to empty strings and the size
 * to zero.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainUploadedDocument(
    val documentId: String = "",
    val documentName: String = "",
    val thumbnail: String? = null,
    val documentSize: Long = 0,
    val isNewlyAdded: Boolean = false
)
