/*
 * Stored document summary whose defaults describe an empty, non-editable, one-page document; pages
 * defaults to an empty list but may also be null.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseDocument(
    val isEditable: Boolean = false,
    val imageString: String? = null,
    val documentName: String = "",
    val documentSize: Long = 0,
    val documentOrder: String? = null,
    val totalPages: Int = 1,
    val documentId: String? = null,
    val pages: List<DatabaseDocumentPage>? = emptyList()
)
