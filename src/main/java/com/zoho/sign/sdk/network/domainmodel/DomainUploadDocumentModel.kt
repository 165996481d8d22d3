/*
 * Holds one picked document's upload state, which the screens change in place through its var
 * properties, and asDatabaseModel turns it into the stored row. A new instance starts at progress
 * 0, with status UPLOADED and file type pdf.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus

/** A document picked for a request and its upload state, as the screens see it. */
@Keep
data class DomainUploadDocumentModel(
    var localId: String,
    var documentId: String,
    var documentName: String,
    var thumbnail: String? = null,
    var documentSize: Long = 0L,
    var progress: Int = 0,
    var status: String = DocumentUploadStatus.UPLOADED.status,
    var fileType: String = "pdf",
    var uriString: String? = null,
    var documentOrder: Int = 0,
    var password: String? = null,
    var totalPages: Int = 0,
    var replacingDocumentId: String = "",
    var isReplacingDocument: Boolean = false,
    var deleteAndReplace: Boolean = false,
    var errorMessage: String = ""
) {
    /**
     * The arguments are positional, so they must follow the stored row's constructor order;
     * localId, documentId and documentName are all Strings, so a swap there would still compile.
     */
    fun asDatabaseModel() = DatabaseUploadDocumentModel(
        localId, documentId, documentName, thumbnail, documentSize, progress, status, fileType,
        uriString, documentOrder, password, totalPages, replacingDocumentId, isReplacingDocument,
        deleteAndReplace, errorMessage
    )
}
