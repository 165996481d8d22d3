package com.zoho.sign.sdk.editor.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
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

/**
 * Backing logic for [ZSSDKEditorDownloadViewModel.initiateTemplateDocumentDownload].
 *
 * Downloads every document belonging to a template and caches the resulting
 * page-position models.
 */
internal class TemplateDocumentDownload(
    private val documentsSnapshot: MutableList<DocumentPageModel>,
    private val viewModel: ZSSDKEditorDownloadViewModel,
    private val templateId: String,
    private val pagePositionModel: HashMap<String, ArrayList<PagePositionModel>>,
    private val documentIndexMap: Map<String, Int>
) {

    /**
     * Runs the template document download flow.
     *
     * Starts an `async` download per document and awaits it before starting
     * the next one, reporting progress for documents found in the index map.
     * Each successful response carries a [Pair] whose first value is used as
     * the key for its page positions in [pagePositionModel]. A
     * [ZSSDKFailureException] is posted to the view model's network state as
     * a `"template_document_download"` error. The download network is always
     * cleared and the view model's download state reset in a `finally` block.
     */
    suspend fun execute(scope: CoroutineScope) {
        // The outer try/finally makes the cleanup below run even when an exception other than
        // ZSSDKFailureException escapes, or when the coroutine is cancelled.
        try {
            try {
                val deffered = ArrayList<ZSSDKNetworkResponse<*>>()
                var index = 0

                while (index < documentsSnapshot.size) {

                    val documentIdDeffered = documentsSnapshot[index].documentId

                    // Awaiting each download before starting the next means only one runs at a
                    // time, in snapshot order. A ZSSDKFailureException thrown here ends the loop
                    // early.
                    val deferredResult =
                        scope.async<ZSSDKNetworkResponse<*>> {

                            viewModel.zssdkRepository
                                .downloadTemplateDocumentAsPdf(templateId, documentIdDeffered,
                                    object : ZSSDKProgressListener {

                                        // Progress for a key missing from documentIndexMap is
                                        // dropped. The total is always the snapshot size, so with
                                        // three documents a key mapped to 1 reports as document 1
                                        // of 3.
                                        override fun downloadProgress(percentage: Int, key: String) {
                                            documentIndexMap[key]?.let { docIndex ->
                                                viewModel.updateDownloadProgress(
                                                    percentage, documentsSnapshot.size,
                                                    docIndex
                                                )
                                            }
                                        }
                                    })

                        }
                    deffered.add(deferredResult.await())
                    index++

                }

                // Responses are checked only after all downloads have finished, so a Failure
                // response does not stop later downloads. The first Failure is thrown, and earlier
                // entries remain in the map.
                for (res in deffered) {
                    when (res) {
                        is Success<*> -> {
                            val successData =
                                res.data as Pair<String, java.util.ArrayList<PagePositionModel>>
                            // A repeated key overwrites the earlier entry. With an empty snapshot
                            // the existing map is saved and reported as success unchanged.
                            pagePositionModel[successData.first] = successData.second
                        }
                        is Failure<*> -> throw res.e
                    }
                }
                // Reached only when no Failure was thrown. The positions are saved before success
                // is posted.
                viewModel.zssdkUtil.saveDocumentPageSize(templateId.orEmpty(), pagePositionModel.pagePointSizeMapToJson())
                viewModel.getDownloaderNetworkState().postValue(
                    NetworkState.success(
                        viewModel.zssdkUtil.getStringResource(com.zoho.sign.sdk.R.string.zsign_sdk_download_document_success_message),
                        "template_document_download", pagePositionModel
                    )
                )

            } catch (e: ZSSDKFailureException) {
                viewModel.getDownloaderNetworkState().postValue(
                    NetworkState.error(e, "template_document_download"))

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
