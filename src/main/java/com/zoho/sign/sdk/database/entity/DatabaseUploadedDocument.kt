/*
 * Stores an uploaded document's metadata; thumbnail is the only nullable field.
 */
package com.zoho.sign.sdk.database.entity

data class DatabaseUploadedDocument(
    var documentId: String = "",
    var documentName: String = "",
    var thumbnail: String? = null,
    var documentSize: Long = 0,
    var isNewlyAdded: Boolean = false
)
