/*
 * Copies upload results onto the attachment cached in memory under localId and stores it again; if
 * no attachment has that localId, nothing happens.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel

internal suspend fun ZSSDKRepository.updateUploadedAttachment(localId: String, uploadedAttachment: List<DomainAttachmentModel>){
    val dbAttachmentModel = zsSdkInMemoryDatabase.getZSSDKAttachmentDao().getAttachment(localId) ?: return
    val dbAttachments = ArrayList<DatabaseAttachmentModel>()
    // Every entry overwrites the same model, so with several entries the last entry's values and
    // pages are the ones saved.
    uploadedAttachment.forEach {
        dbAttachmentModel.modifiedTime = it.modifiedTime
        dbAttachmentModel.createdTime = it.createdTime
        dbAttachmentModel.totalPages = it.totalPages
        dbAttachmentModel.attachmentId = it.attachmentId
        dbAttachmentModel.attachmentSize = it.attachmentSize
        dbAttachmentModel.status = it.status
        dbAttachmentModel.progress = it.progress
        val pages = ArrayList<DatabaseAttachmentPageModel>()
        // Pages are rebuilt from scratch, replacing any pages the model already held.
        it.pages.forEach { pageModel ->
            pages.add(DatabaseAttachmentPageModel(pageModel.imageString, pageModel.page, pageModel.isThumbnail))
        }
        dbAttachmentModel.pages = pages
        dbAttachments.add(dbAttachmentModel)
    }
    // With an empty list the model is written back unchanged.
    zsSdkInMemoryDatabase.getZSSDKAttachmentDao().insert(dbAttachmentModel)
}
