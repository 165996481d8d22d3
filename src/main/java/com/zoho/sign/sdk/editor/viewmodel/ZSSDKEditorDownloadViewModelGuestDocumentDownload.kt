/*
 * Downloads each guest document of a request as a PDF through the repository, one document at a
 * time, and fills the caller's map with each document's page positions. Progress callbacks are
 * mapped to a document index and passed to updateDownloadProgress. When every result is in, the
 * map is turned into JSON, saved for the request and posted as success on downloaderNetworkState.
 * A ZSSDKFailureException posts an error tagged "guest_document_download" instead.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.pagePointSizeMapToJson
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun ZSSDKEditorDownloadViewModel.guestDocumentDownload(
    scope: CoroutineScope,
    documentsSnapshot: List<DocumentPageModel>,
    requestId: String,
    pagePositionModel: HashMap<String, ArrayList<PagePositionModel>>,
    actionId: String,
    documentIndexMap: MutableMap<String, Int>
) {
    try {
        // Each document is downloaded and awaited before the next one starts
        val results = documentsSnapshot.map { doc ->
            scope.async {
                zssdkRepository.downloadGuestDocumentAsPdf(
                    requestId,
                    actionId,
                    doc.documentId,
                    object : ZSSDKProgressListener {
                        override fun downloadProgress(percentage: Int, documentID: String) {
                            // Progress for an id missing from documentIndexMap is dropped. With
                            // three documents, index 1 at 50% calls updateDownloadProgress(50, 3,
                            // 1).
                            val index = documentIndexMap[documentID]
                            if (index != null) {
                                updateDownloadProgress(percentage, documentsSnapshot.size, index)
                            }
                        }
                    }
                )
            }.await()
        }

        // Every download has finished before this loop runs. The first Failure in document order
        // throws, but entries written before it stay in the caller's map and are not saved. A
        // repeated key replaces the earlier list.
        results.forEach { response ->
            when (response) {
                is Success -> pagePositionModel[response.data.first] = response.data.second
                is Failure -> throw response.e
            }
        }

        val pagePositionModelString = pagePositionModel.pagePointSizeMapToJson()
        zssdkUtil.saveDocumentPageSize(requestId.orEmpty(), pagePositionModelString)
        downloaderNetworkState.postValue(
            NetworkState.success(
                zssdkUtil.getStringResource(R.string.zsign_sdk_download_document_success_message),
                "guest_document_download",
                pagePositionModel
            )
        )
    } catch (e: ZSSDKFailureException) {
        downloaderNetworkState.postValue(NetworkState.error(e, "guest_document_download"))
    } finally {
        // Runs after success, after a posted error, and when any other exception passes through,
        // so the download state is always reset.
        NetworkProvider.clearDownloadNetwork()
        markDownloadFinished()
        resetDownloadPercentage()
    }
}
