/*
 * Copies an uploaded attachment's domain model into a database model and stores it through the
 * repository.
 */
package com.zoho.sign.sdk.attachment.viewmodel

import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel

internal suspend fun ZSSDKAttachmentViewModel.insertDocument(uploadDocument: DomainAttachmentModel) {
    // The arguments are positional, so their order must match the DatabaseAttachmentModel
    // constructor. Each page keeps only its image string, its page value and its thumbnail flag,
    // and the password is stored along with the rest.
    zssdkRepository.insertAttachmentData(
            DatabaseAttachmentModel(
                uploadDocument.localId,
                uploadDocument.attachmentId,
                uploadDocument.attachmentName,
                uploadDocument.fieldId,
                uploadDocument.createdTime,
                uploadDocument.modifiedTime,
                uploadDocument.progress,
                uploadDocument.status,
                uploadDocument.totalPages,
                uploadDocument.attachmentSize,
                uploadDocument.uriString,
                uploadDocument.pages.map { page -> DatabaseAttachmentPageModel(page.imageString, page.page, page.isThumbnail) },
                uploadDocument.password
            )
        )
}
