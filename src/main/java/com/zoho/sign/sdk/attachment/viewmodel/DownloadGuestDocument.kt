package com.zoho.sign.sdk.attachment.viewmodel

import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener

/**
 * Downloads one guest accessible document.
 *
 * @param documentId Document identifier expected as a `String`.
 * @param documentsPageModel Document pages used for progress summation.
 * @return Networking response returned by [com.zoho.sign.sdk.repository.ZSSDKRepository.downloadGuestAttachment].
 */
internal suspend fun ZSSDKAttachmentViewModel.downloadGuestDocument(
    documentId: String,
    documentsPageModel: ArrayList<DocumentPageModel>
) = zssdkRepository.downloadGuestAttachment(
    requestId.getStringOrDefault(""),
    actionId.getStringOrDefault(""),
    documentId,
    object : ZSSDKProgressListener {
        override fun downloadProgress(progress: Int, docId: String) {
            // docId is ignored. Only the progress value and the total document count are passed
            // on, so every document is reported against the same total.
            updateDownloadProgress(progress, documentsPageModel.size)
        }
    }
)
