package com.zoho.sign.sdk.editor.datatransferobject

import com.zoho.sign.sdk.database.entity.DatabaseAttachment
import com.zoho.sign.sdk.database.entity.DatabaseAttachmentPage
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachmentPage

/**
 * Keeps the order of attachments and of each attachment's pages; an empty attachment list gives an
 * empty list.
 */
fun NetworkAttachmentListResponse.asDatabaseModel(): List<DatabaseAttachment>  =
    attachmentList.map {
        DatabaseAttachment(
            it.attachmentId,
            it.attachmentName,
            it.fieldId,
            it.createdTime,
            it.modifiedTime,
            it.totalPages,
            it.attachmentSize,
            it.pages.map { networkAttachmentPageitem ->
                DatabaseAttachmentPage(
                    networkAttachmentPageitem.imageString,
                    networkAttachmentPageitem.page,
                    networkAttachmentPageitem.isThumbnail
                )
            }
        )
    }

/**
 * Throws NullPointerException when the response had no "attachments" object, so callers must check
 * attachment before mapping.
 */
fun NetworkAttachmentResponse.asDomainModel(): DomainAttachment =
    attachment!!.let {
        DomainAttachment(
            it.attachmentId,
            it.attachmentName,
            it.fieldId,
            it.createdTime,
            it.modifiedTime,
            it.totalPages,
            it.attachmentSize,
            it.pages.map { networkAttachmentPageitem ->
                DomainAttachmentPage(
                    networkAttachmentPageitem.imageString,
                    networkAttachmentPageitem.page,
                    networkAttachmentPageitem.isThumbnail
                )
            }
        )
    }
