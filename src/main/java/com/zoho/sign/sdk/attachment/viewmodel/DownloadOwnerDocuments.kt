/*
 * Follows the same flow as the host download but fetches owner documents. Each document is
 * downloaded in turn, and each successful response puts its page positions into the caller's map
 * under the returned id. The sizes are then saved before a success state is published. A Failure
 * rethrows its exception, and only a ZSSDKFailureException is turned into an error state here.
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

internal suspend fun ZSSDKAttachmentViewModel.downloadOwnerAttachment(
    scope: CoroutineScope,
    documentsPageModel: ArrayList<DocumentPageModel>,
    pagePositionModel: HashMap<String, ArrayList<PagePositionModel>>,
    apiName: String
) {
    try {
        val responses = ArrayList<ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>>>(documentsPageModel.size)
        for (model in documentsPageModel) {
            // The await on the next line makes these downloads sequential, so progress reports
            // come from one document at a time.
            val deferred = scope.async { fetchOwnerDocumentResponse(model.documentId, documentsPageModel) }
            responses.add(deferred.await())
        }
        for (response in responses) {
            when (response) {
                is Success -> pagePositionModel[response.data.first] = response.data.second
                is Failure -> throw response.e
            }
        }
        // The request id falls back to an empty string through getStringOrDefault when saving the
        // sizes.
        zssdkUtil.saveDocumentPageSize(requestId.getStringOrDefault(""), pagePositionModel.pagePointSizeMapToJson())
        downloaderNetworkState.value = NetworkState.success(
            zssdkUtil.getStringResource(R.string.zsign_sdk_download_document_success_message),
            apiName,
            pagePositionModel
        )
    } catch (e: ZSSDKFailureException) {
        downloaderNetworkState.value = NetworkState.error(e, apiName)
    } finally {
        // The finally block resets the download network and the progress counters whether the run
        // succeeded or failed.
        NetworkProvider.clearDownloadNetwork()
        markDownloadFinished()
        resetTotalDownloadPercentage()
    }
}
