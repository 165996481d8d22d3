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
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Downloads all guest accessible attachments for the current action.
 *
 * @param documentsPageModel Page models describing every document in the attachment set.
 * @param pagePositionModel Map populated with page positions keyed by document id.
 * @param apiName API name reported with the resulting network state.
 */
internal suspend fun ZSSDKAttachmentViewModel.downloadGuestAttachment(
    documentsPageModel: ArrayList<DocumentPageModel>,
    pagePositionModel: HashMap<String, ArrayList<PagePositionModel>>,
    apiName: String
) {
    try {
        try {
            // Each document is awaited before the next download starts.
            val zssdkNetworkReponseList = coroutineScope {
                documentsPageModel.map { pageModel ->
                    async { downloadGuestDocument(pageModel.documentId, documentsPageModel) }.await()
                }
            }
            // With no documents, the loop is skipped and an empty map is still saved and reported
            // as success.
            for (zssdkNetworkReponse in zssdkNetworkReponseList) {
                when (zssdkNetworkReponse) {
                    is Success<*> -> {
                        // A successful response is expected to carry a document id and its page
                        // positions. A repeated id overwrites the earlier entry.
                        val success = zssdkNetworkReponse.data as Pair<String, ArrayList<PagePositionModel>>
                        pagePositionModel[success.first] = success.second
                    }

                    is Failure -> {
                        // The first failure stops processing. Entries already stored stay in the
                        // map, but page sizes are not saved and no success state is posted.
                        throw zssdkNetworkReponse.e
                    }
                }
            }
            // Runs only after every response has succeeded.
            zssdkUtil.saveDocumentPageSize(
                requestId.getStringOrDefault(""),
                pagePositionModel.pagePointSizeMapToJson()
            )
            downloaderNetworkState.postValue(
                NetworkState.success(
                    zssdkUtil.getStringResource(R.string.zsign_sdk_download_document_success_message),
                    apiName,
                    pagePositionModel
                )
            )
        } catch (zSSDKFailureException: ZSSDKFailureException) {
            downloaderNetworkState.postValue(NetworkState.error(zSSDKFailureException, apiName))
        }
    } finally {
        // Runs on success, error or cancellation, so download state is always cleared and progress
        // reset.
        NetworkProvider.clearDownloadNetwork()
        markDownloadFinished()
        resetTotalDownloadPercentage()
    }
}
