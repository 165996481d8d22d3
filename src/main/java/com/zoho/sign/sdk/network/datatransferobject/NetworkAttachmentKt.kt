/*
 * Converts attachment responses into domain models, copying each field and page across; JvmName
 * fixes the Java class name for these top-level functions.
 */
@file:JvmName("NetworkAttachmentKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage

/**
 * Throws NullPointerException when the response carries no attachment; after the !! the compiler
 * treats attachment as non-null for the remaining reads.
 */
fun NetworkAttachmentResponse.asDomainModel(): DomainAttachment {
    // Fields are copied one-to-one.
    return DomainAttachment(
        attachmentId = attachment!!.attachmentId,
        attachmentName = attachment.attachmentName,
        fieldId = attachment.fieldId,
        createdTime = attachment.createdTime,
        modifiedTime = attachment.modifiedTime,
        totalPages = attachment.totalPages,
        attachmentSize = attachment.attachmentSize,
        pages = attachment.pages.map { page -> DomainAttachmentPage(page.imageString, page.page, page.isThumbnail) }
    )
}

/**
 * The attachmentId also serves as the localId.
 */
fun NetworkAttachmentListResponse.convertToDomainAttachmentModel(): List<DomainAttachmentModel> {

    // Maps in list order, one model per attachment, so an empty attachments list gives an empty
    // result; each page becomes a page model with the same image string, number and thumbnail
    // flag.
    return attachmentList.map { attachment ->
        DomainAttachmentModel(
            attachmentId = attachment.attachmentId,
            localId = attachment.attachmentId,
            attachmentName = attachment.attachmentName,
            fieldId = attachment.fieldId,
            createdTime = attachment.createdTime,
            modifiedTime = attachment.modifiedTime,
            totalPages = attachment.totalPages,
            attachmentSize = attachment.attachmentSize,
            pages = attachment.pages.map { page -> DomainAttachmentPageModel(page.imageString, page.page, page.isThumbnail) }
        )


    }
}
