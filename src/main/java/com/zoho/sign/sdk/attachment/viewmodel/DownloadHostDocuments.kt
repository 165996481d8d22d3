/*
 * Downloads each host document of a request in turn and stores each document's page positions in
 * the caller's map, keyed by the id that comes back with the response. It then saves the page
 * sizes and publishes the outcome on downloaderNetworkState. All responses are gathered first and
 * then applied in list order. The first Failure stops the run before anything is saved, but
 * entries from earlier successes stay in the map.
 */
package com.zoho.sign.sdk.attachment.viewmodel

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.pagePointSizeMapToJson
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun ZSSDKAttachmentViewModel.downloadHostAttachment(
    scope: CoroutineScope,
    documentsPageModel: ArrayList<DocumentPageModel>,
    pagePositionModel: HashMap<String, ArrayList<PagePositionModel>>,
    apiName: String
) {
    try {
        val responses = ArrayList<ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>>>(documentsPageModel.size)
        for (model in documentsPageModel) {
            // Calling await right after async means each download finishes before the next one
            // starts.
            val deferred = scope.async { downloadHostDocument(model.documentId, documentsPageModel) }
            responses.add(deferred.await())
        }
        for (response in responses) {
            when (response) {
                is Success -> pagePositionModel[response.data.first] = response.data.second
                is Failure -> throw response.e
            }
        }
        // This line is reached only when every response succeeded. An empty document list skips
        // both loops and saves the map unchanged.
        zssdkUtil.saveDocumentPageSize(requestId.getStringOrDefault(""), pagePositionModel.pagePointSizeMapToJson())
        downloaderNetworkState.value = NetworkState.success(
            zssdkUtil.getStringResource(R.string.zsign_sdk_download_document_success_message),
            apiName,
            pagePositionModel
        )
    } catch (e: ZSSDKFailureException) {
        downloaderNetworkState.value = NetworkState.error(e, apiName)
    } finally {
        // The finally block runs after success, error or any other exception, so the download
        // network is cleared and progress tracking is reset every time.
        NetworkProvider.clearDownloadNetwork()
        markDownloadFinished()
        resetTotalDownloadPercentage()
    }
}
