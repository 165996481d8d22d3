package com.zoho.sign.sdk.editor.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.pagePointSizeMapToJson
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse

/**
 * Backing logic for
 * [ZSSDKEditorDownloadViewModel.initiateReviewAndAcceptDocumentDownload].
 *
 * Downloads every document belonging to a request version and caches the
 * resulting page-position models.
 */
internal class ReviewAndAcceptDocumentDownload(
    private val documentsSnapshot: MutableList<DocumentPageModel>,
    private val viewModel: ZSSDKEditorDownloadViewModel,
    private val requestId: String,
    private val pagePositionModel: HashMap<String, ArrayList<PagePositionModel>>,
    private val versionId: String,
    private val documentIndexMap: Map<String, Int>
) {

    /**
     * Runs the Review & Accept document download flow.
     *
     * Starts an `async` download per document and awaits it before starting
     * the next one. Each successful response carries a [Pair] whose first
     * value is used as the key for its page positions in [pagePositionModel].
     * A [ZSSDKFailureException] is posted to the view model's network state
     * as a `"version_attachment_download"` error. The download network is
     * always cleared and the view model's download state reset in a
     * `finally` block.
     */
    suspend fun execute(scope: CoroutineScope) {
        // The outer try/finally makes the cleanup below run even when an exception other than
        // ZSSDKFailureException escapes, or when the coroutine is cancelled.
        try {
            try {
                val deffered = ArrayList<ZSSDKNetworkResponse<*>>()

                var index = 0
                while (index < documentsSnapshot.size) {
                    val documentId = documentsSnapshot[index].documentId
                    val deferredResult =
                        scope.async<ZSSDKNetworkResponse<*>> {
                            viewModel.downloadVersionDocument(
                                requestId, versionId, documentId,
                                documentIndexMap, documentsSnapshot
                            )
                        }
                    // Awaiting each download before starting the next means they run one at a
                    // time, in snapshot order. A ZSSDKFailureException thrown here ends the loop
                    // early.
                    deffered.add(deferredResult.await())
                    index++
                }

                // Responses are checked only after every download has finished, so a Failure
                // response does not stop the later downloads. The first Failure in list order is
                // thrown, and entries stored before it stay in the map.
                for (res in deffered) {
                    when (res) {
                        is Success<*> -> {
                            val successData =
                                res.data as Pair<String, ArrayList<PagePositionModel>>
                            // A repeated key overwrites the earlier entry. With an empty snapshot
                            // nothing is added, and the existing map is saved and reported as
                            // success.
                            pagePositionModel[successData.first] = successData.second
                        }
                        is Failure<*> -> throw res.e
                    }
                }
                // Reached only when no Failure was thrown. The positions are saved before success
                // is posted.
                viewModel.zssdkUtil.saveDocumentPageSize(requestId.orEmpty(), pagePositionModel.pagePointSizeMapToJson())
                viewModel.getDownloaderNetworkState().postValue(
                    NetworkState.success(
                        viewModel.zssdkUtil.getStringResource(R.string.zsign_sdk_download_document_success_message),
                        "version_attachment_download", pagePositionModel
                    )
                )
            } catch (e: ZSSDKFailureException) {
                viewModel.getDownloaderNetworkState().postValue(
                    NetworkState.error(e, "version_attachment_download"))
            }
        } finally {
            // This runs after success, after a reported error and after an escaping exception
            // alike.
            NetworkProvider.clearDownloadNetwork()
            viewModel.markDownloadFinished()
            viewModel.resetDownloadPercentage()
        }
    }
}
