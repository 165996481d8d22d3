package com.zoho.sign.sdk.attachment.viewmodel

import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener

/**
 * Downloads one host attachment.
 *
 * @param attachmentId Attachment identifier expected as a `String`.
 * @param documentsPageModel Document pages used for progress summation.
 * @return Networking response returned by [com.zoho.sign.sdk.repository.ZSSDKRepository.downloadHostAttachmentAsPdfFromServer].
 */
internal suspend fun ZSSDKAttachmentViewModel.downloadHostDocument(
    attachmentId: String,
    documentsPageModel: ArrayList<DocumentPageModel>
) = zssdkRepository.downloadHostAttachmentAsPdfFromServer(
    requestId.getStringOrDefault(""),
    actionId.getStringOrDefault(""),
    attachmentId,
    object : ZSSDKProgressListener {
        override fun downloadProgress(progress: Int, docId: String) {
            // attachmentId-level docId is ignored. Progress is reported against the total document
            // count only.
            updateDownloadProgress(progress, documentsPageModel.size)
        }
    }
)
