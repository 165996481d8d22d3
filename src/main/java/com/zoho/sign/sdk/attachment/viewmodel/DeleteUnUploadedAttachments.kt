package com.zoho.sign.sdk.attachment.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes un-uploaded attachments, then invokes [finish] on the main dispatcher.
 *
 * @param finish Callback fired once cleanup is completed.
 */
internal suspend fun ZSSDKAttachmentViewModel.deleteUnUploadedAttachments(finish: () -> Unit) {
    zssdkRepository.removeUnUploadedAttachmentFromDB()
    // Removal completes before the switch, so finish never runs before cleanup ends.
    withContext(Dispatchers.Main) {
        deleteUnUploadedAttachmentsFinish(finish)
    }
}
