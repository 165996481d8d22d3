/*
 * Sets the upload status of the attachment cached under localId, resets its progress to zero and
 * saves it; unknown ids are ignored.
 */
package com.zoho.sign.sdk.repository

internal suspend fun ZSSDKRepository.updateAttachmentStatus(localId: String, uploadStatus: String) {
    val dbAttachmentModel = zsSdkInMemoryDatabase.getZSSDKAttachmentDao().getAttachment(localId) ?: return
    dbAttachmentModel.status = uploadStatus
    dbAttachmentModel.progress = 0
    zsSdkInMemoryDatabase.getZSSDKAttachmentDao().insert(dbAttachmentModel)
}
