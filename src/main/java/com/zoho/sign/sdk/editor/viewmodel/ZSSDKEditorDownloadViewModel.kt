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
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class ZSSDKEditorDownloadViewModel {
    /**
     * Downloads all the documents as a pdf
     */
    private suspend fun initiateOwnerPdfDocumentDownload(
        requestId: String?,
        documentIndexMap: Map<String, Int>,
        documentsSnapshot: List<DocumentPageModel>,
    ) {
        val pagePositionModel: HashMap<String, ArrayList<PagePositionModel>> = HashMap()
        coroutineScope {
            try {
                // Each document is awaited before the next one is started
                val results = documentsSnapshot.map {
                    val documentId = it.documentId
                    async {
                        zssdkRepository.downloadOwnerPdfDocument(
                            requestId,
                            documentId,
                            object : ZSSDKProgressListener {
                                override fun downloadProgress(
                                    percentage: Int,
                                    documentID: String,
                                ) {
                                    // Progress for a document id not in the index map is dropped
                                    // rather than reported at a guessed position.
                                    val currentIndex = documentIndexMap[documentID]
                                    if (currentIndex != null) {
                                        // Inside the anonymous listener, a bare this is the
                                        // listener, so the label selects the enclosing view model.
                                        val zsdkEditorViewModel = this@ZSSDKEditorDownloadViewModel
                                        // With three documents, the second one reports index 1 of
                                        // a total of 3.
                                        zsdkEditorViewModel.updateDownloadProgress(
                                            percentage,
                                            documentsSnapshot.size,
                                            currentIndex,
                                        )
                                    }
                                }
                            },
                        )
                    }.await()
                }

                for (downloadResponse in results) {
                    when (downloadResponse) {
                        is Success -> {
                            // Keyed by the pair's first value, so a repeated key keeps only the
                            // last document's positions.
                            pagePositionModel[downloadResponse.data.first] = downloadResponse.data.second
                        }

                        is Failure -> {
                            // The first Failure ends the loop, so page positions are saved only
                            // when every document succeeded. Only a ZSSDKFailureException is
                            // turned into an error state; any other throwable propagates, though
                            // the finally block still runs.
                            throw downloadResponse.e
                        }
                    }
                }

                zssdkUtil.savePagePositions(
                    requestId,
                    pagePointSizeMapToJson(pagePositionModel),
                )

                getDownloaderNetworkState().postState(
                    NetworkState.success(
                        zssdkUtil.getString(R.string.zsign_sdk_download_document_success_message),
                        "owner_document_download",
                        pagePositionModel,
                    ),
                )
            } catch (ex: ZSSDKFailureException) {
                getDownloaderNetworkState().postState(
                    NetworkState.error(ex, "owner_document_download"),
                )
            } finally {
                // Runs on success, on failure and on cancellation, so the download network, the
                // finished flag and the percentage are always reset.
                NetworkProvider.clearDownloadNetwork()
                markDownloadFinished()
                resetDownloadPercentage()
            }
        }
    }

    /**
     * Downloads the review version of all the documents
     */
    private suspend fun initiateReviewAndAcceptDocumentDownload(
        requestId: String?,
        versionId: String,
        documentIndexMap: Map<String, Int>,
        documentsSnapshot: List<DocumentPageModel>,
    ): List<ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>>> {
        return coroutineScope {
            // As above, each async is awaited inside map, so documents download one after another,
            // in snapshot order.
            val results = documentsSnapshot.map {
                val documentId = it.documentId
                async {
                    zssdkRepository.downloadVersionDocumentAsPdf(
                        requestId,
                        versionId,
                        documentId,
                        object : ZSSDKProgressListener {
                            override fun downloadProgress(
                                percentage: Int,
                                documentID: String,
                            ) {
                                val currentIndex = documentIndexMap[documentID]
                                if (currentIndex != null) {
                                    updateDownloadProgress(
                                        percentage,
                                        documentsSnapshot.size,
                                        currentIndex,
                                    )
                                }
                            }
                        },
                    )
                }.await()
            }
            // Failures are returned rather than thrown; the caller must check each response.
            results
        }
    }
}
