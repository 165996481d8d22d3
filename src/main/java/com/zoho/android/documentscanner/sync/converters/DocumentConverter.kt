/*
 * Maps between the local Document model and the sync API's document shapes. The companion
 * functions build an outgoing APIDocument from a Document, optionally with a parent id, and
 * translate paper size and orientation into the API's spellings. updateFromResponse goes the other
 * way: it copies each non-null field of a DocumentResponse onto an existing Document and resolves
 * the parent remote id to a local folder through FolderHelper. The two paper-size functions are
 * inverses for the five named sizes, and every other value collapses to the auto-fit value on both
 * sides.
 */
package com.zoho.android.documentscanner.sync.converters

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.sync.models.APIDocument
import com.zoho.android.documentscanner.sync.models.EditToolsMetaDocument
import com.zoho.android.documentscanner.sync.models.ResizeDocument
import com.zoho.android.documentscanner.sync.models.SignDetails
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import java.util.Date

class DocumentConverter {

    /**
     * Resolved only on first use, by the parent lookup in updateFromResponse.
     */
    val folderHelper: FolderHelper by lazy { FolderHelper }

    companion object {
        /**
         * Example: "US Letter" becomes "US_Letter"; "Autofit" or any unknown label becomes
         * "auto_fit".
         */
        fun toApiPaperSize(docSize: String): String = when (docSize) {
            "US Letter" -> "US_Letter"
            "US Legal" -> "US_Legal"
            "A3" -> "A3"
            "A4" -> "A4"
            "A5" -> "A5"
            else -> "auto_fit"
        }

        /**
         * Example: "US_Legal" becomes "US Legal"; "auto_fit" or any unknown value becomes
         * "Autofit", which toApiPaperSize maps back to "auto_fit".
         */
        fun toDisplayPaperSize(docSize: String): String = when (docSize) {
            "US_Letter" -> "US Letter"
            "US_Legal" -> "US Legal"
            "A3" -> "A3"
            "A4" -> "A4"
            "A5" -> "A5"
            else -> "Autofit"
        }

        fun toApiDocument(document: Document, isFetch: Boolean): APIDocument {
            val apiDocument = APIDocument().apply {
                name = document.documentName
                documentType = document.documentType
                locked = document.locked
                // Created time is left out of fetch requests, so createdDate may be null then;
                // otherwise a null createdDate throws here.
                if (!isFetch) {
                    createdTime = document.createdDate!!.time
                }
                document.apply {
                    if (isSigned) {
                        // The request and document ids take precedence over a local signed PDF
                        // path; a signed document with neither leaves signDetails unset.
                        if (signedDocumentId != null && signedRequestId != null) {
                            signDetails = SignDetails(signRequestId = signedRequestId, signDocumentId = signedDocumentId)
                        } else if (signedDocPdfPath != null) {
                            signDetails = SignDetails(signedDocPdf = signedDocPdfPath)
                        }
                    }
                }
                // Unlike createdTime, modifiedTime is sent on every call, so a null modifiedDate
                // throws even when fetching.
                modifiedTime = document.modifiedDate!!.time
                editToolsMeta = EditToolsMetaDocument().apply {
                    resize = ResizeDocument().apply {
                        docSize = toApiPaperSize(document.documentResizePaperSize)
                        // Any orientation other than "Landscape", including unknown text, is sent
                        // as "portrait".
                        orientation = when (document.documentResizeOrientation) {
                            "Portrait" -> "portrait"
                            "Landscape" -> "landscape"
                            else -> "portrait"
                        }
                    }
                }
            }
            return apiDocument
        }

        fun toApiDocumentWithParent(
            document: Document,
            parentSyncHash: String,
            isFetch: Boolean
        ): APIDocument {
            // Same mapping as toApiDocument plus parentId, except that missing created and
            // modified dates fall back to the current time instead of throwing.
            val apiDocument = APIDocument().apply {
                name = document.documentName
                documentType = document.documentType
                locked = document.locked
                if (!isFetch) {
                    createdTime = (document.createdDate ?: Date()).time
                }
                document.apply {
                    if (isSigned) {
                        if (signedDocumentId != null && signedRequestId != null) {
                            signDetails = SignDetails(signRequestId = signedRequestId, signDocumentId = signedDocumentId)
                        } else if (signedDocPdfPath != null) {
                            signDetails = SignDetails(signedDocPdf = signedDocPdfPath)
                        }
                    }
                }
                parentId = parentSyncHash
                modifiedTime = (document.modifiedDate ?: Date()).time
                editToolsMeta = EditToolsMetaDocument().apply {
                    resize = ResizeDocument().apply {
                        docSize = toApiPaperSize(document.documentResizePaperSize)
                        orientation = when (document.documentResizeOrientation) {
                            "Portrait" -> "portrait"
                            "Landscape" -> "landscape"
                            else -> "portrait"
                        }
                    }
                }
            }
            return apiDocument
        }
    }

    /**
     * Fields that are null in the response leave the document's current value untouched, except
     * locked, which is always overwritten. Changes are made in place on the passed object; nothing
     * is saved here.
     */
    fun updateFromResponse(document: Document, documentResponse: DocumentResponse) {
        documentResponse.apply {
            documentId?.let { document.remoteDocFileId = it }
            name?.let { document.documentName = it }
            createdTime?.let { document.createdDate = Date(it) }
            modifiedTime?.let { document.modifiedDate = Date(it) }
            document.locked = isLocked
            parentId?.let { parentRemoteId ->
                // "-1" marks a document at the root level
                if (parentRemoteId == "-1") {
                    document.folderId = null
                } else {
                    // If no local folder has this remote id, folderId keeps its previous value.
                    val folder = folderHelper.getFolderByRemoteId(parentRemoteId)
                    if (folder != null) {
                        document.folderId = folder._id
                    }
                }
            }
            signDetails?.let {
                // Both ids must be non-blank for isSigned to be true, yet both ids are copied as
                // received, even when null or blank.
                val isSign = !it.getSignDocumentId().isNullOrBlank() && !it.getSignRequestId().isNullOrBlank()
                document.isSigned = isSign
                document.signedDocumentId = it.getSignDocumentId()
                document.signedRequestId = it.getSignRequestId()
            }
            // Lowercased using the device's current locale.
            documentType?.let { document.documentType = it.toLowerCase(Locale.current) }
            resourceStatus?.let { resourceStatusCode ->
                when (resourceStatusCode) {
                    // Status 1 clears trashed but leaves removed; codes not listed change
                    // neither flag.
                    1 -> document.trashed = false
                    51, 52 -> document.trashed = true
                    61, 62 -> {
                        document.trashed = true
                        document.removed = true
                    }
                }
            }
            editToolsMetaDocResponse?.let { editToolsMetaDocument ->
                editToolsMetaDocument.resize?.let { resizeDocument ->
                    resizeDocument.docSize?.let {
                        document.documentResizePaperSize = toDisplayPaperSize(it)
                    }
                    resizeDocument.orientation?.let {
                        // Reverse of the outgoing mapping: "landscape" becomes "Landscape", and
                        // any other value becomes "Portrait".
                        document.documentResizeOrientation = when (it) {
                            "portrait" -> "Portrait"
                            "landscape" -> "Landscape"
                            else -> "Portrait"
                        }
                    }
                }
            }
        }
    }
}
