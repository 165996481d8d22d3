/*
 * Downloads one owner attachment as a PDF through the repository and returns its response
 * unchanged, forwarding progress to the view model.
 */
package com.zoho.sign.sdk.attachment.viewmodel

import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse

internal suspend fun ZSSDKAttachmentViewModel.fetchOwnerDocumentResponse(
    attachmentId: String,
    documentsPageModel: ArrayList<DocumentPageModel>
): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
    return zssdkRepository.downloadOwnerAttachmentAsPdfFromServer(
        requestId.getStringOrDefault(""),
        attachmentId,
        object : ZSSDKProgressListener {
            // The callback's own attachmentId is not used. Each report passes this download's
            // progress together with the size of the whole document list.
            override fun downloadProgress(progress: Int, attachmentId: String) {
                updateDownloadProgress(progress, documentsPageModel.size)
            }
        }
    )
}
