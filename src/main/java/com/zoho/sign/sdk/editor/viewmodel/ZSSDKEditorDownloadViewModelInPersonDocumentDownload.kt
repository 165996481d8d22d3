/*
 * Downloads each host document of an in-person request as a PDF, one after another, and records
 * each document's page positions in the caller's map. Progress callbacks are matched to a document
 * index through documentIndexMap and reported with the snapshot size. When all results are
 * collected, the map is saved as JSON for the request and posted as success. A
 * ZSSDKFailureException posts an error tagged "inperson_document_download", and the download state
 * is cleared in every case.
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

internal suspend fun ZSSDKEditorDownloadViewModel.inPersonDocumentDownload(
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
                zssdkRepository.downloadHostDocumentAsPdf(
                    requestId,
                    actionId,
                    doc.documentId,
                    object : ZSSDKProgressListener {
                        override fun downloadProgress(percentage: Int, documentID: String) {
                            // Ids not in documentIndexMap produce no update. For four documents,
                            // id at index 2 reporting 80% gives updateDownloadProgress(80, 4, 2).
                            val index = documentIndexMap[documentID]
                            if (index != null) {
                                updateDownloadProgress(percentage, documentsSnapshot.size, index)
                            }
                        }
                    }
                )
            }.await()
        }

        // Downloads that follow a failed one still run before this loop. The loop then throws at
        // the first Failure, leaving earlier entries in pagePositionModel. With an empty snapshot,
        // nothing is added and an unchanged map is saved and posted.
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
                "inperson_document_download",
                pagePositionModel
            )
        )
    } catch (e: ZSSDKFailureException) {
        downloaderNetworkState.postValue(NetworkState.error(e, "inperson_document_download"))
    } finally {
        // Cleanup runs whether the downloads succeeded, failed with a posted error, or threw
        // another exception.
        NetworkProvider.clearDownloadNetwork()
        markDownloadFinished()
        resetDownloadPercentage()
    }
}
