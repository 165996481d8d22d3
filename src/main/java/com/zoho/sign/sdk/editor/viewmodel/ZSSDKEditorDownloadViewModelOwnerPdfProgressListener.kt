/*
 * Progress listener that turns a document id into its index and reports the percentage to the view
 * model, using the snapshot's document count as the total.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener

internal class ZSSDKEditorDownloadViewModelOwnerPdfProgressListener(
    private val documentIndexMap: MutableMap<String, Int>,
    private val viewModel: ZSSDKEditorDownloadViewModel,
    private val documentsSnapshot: List<DocumentPageModel>
) : ZSSDKProgressListener {

    /**
     * Callbacks for ids missing from documentIndexMap are ignored.
     */
    override fun downloadProgress(percentage: Int, documentID: String) {
        val index = documentIndexMap[documentID]
        if (index != null) {
            viewModel.updateDownloadProgress(percentage, documentsSnapshot.size, index)
        }
    }
}
