@file:JvmName("NetworkAttachmentKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage

/**
 * Throws NullPointerException when the response has no attachment. After the !!, later reads of
 * attachment are smart-cast to non-null.
 */
fun NetworkAttachmentResponse.asDomainModel(): DomainAttachment {
    // Fields are copied one-to-one, with modifiedTime going into modiFiedTime.
    return DomainAttachment(
        attachmentId = attachment!!.attachmentId,
        attachmentName = attachment.attachmentName,
        fieldId = attachment.fieldId,
        createdTime = attachment.createdTime,
        modiFiedTime = attachment.modifiedTime,
        totalPages = attachment.totalPages,
        attachmentSize = attachment.attachmentSize,
        pages = attachment.pages.map { page -> DomainAttachmentPage(page.imageString, page.page, page.isThumbnail) }
    )
}

/**
 * The same attachmentId fills both attachmentId and attachmentId1.
 */
fun NetworkAttachmentListResponse.convertToDomainAttachmentModel(): List<DomainAttachmentModel> {

    // An empty attachmentList gives an empty list, and list order is kept.
    return attachmentList.map { attachment ->
        DomainAttachmentModel(
            attachmentId = attachment.attachmentId,
            attachmentId1 = attachment.attachmentId,
            attachmentName = attachment.attachmentName,
            fieldId = attachment.fieldId,
            createdTime = attachment.createdTime,
            modiFiedTime = attachment.modifiedTime,
            totalPages = attachment.totalPages,
            attachmentSize = attachment.attachmentSize,
            pages = attachment.pages.map { page -> DomainAttachmentPageModel(page.imageString, page.page, page.isThumbnail) }
        )


    }
}
