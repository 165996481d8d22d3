/*
 * Downloads the PDFs for a signing request, template, version or in-person session one document at
 * a time on a main-dispatcher coroutine scope, reporting lifecycle through a network-state event
 * and overall progress through a separate percentage event. Each initiate method posts a loading
 * state and clears the download networking. It then calls the matching repository download for
 * every document with a listener that feeds publishProgress, and collects the returned page
 * position lists by document id. It writes them as JSON to documentPagePointSize.txt in the cache
 * directory and posts success carrying the map. The counters shared with publishProgress describe
 * only one download at a time, and each finally block resets them.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainDocument
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.pagePointSizeMapToJson
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SignSDKDocumentDownloaderViewModel : ViewModel() {

    /**
     * Observers receive loading, error and success states here, each tagged with the api name of
     * the download that produced it.
     */
    internal val _networkState: SingleLiveEvent<NetworkState> = SingleLiveEvent()
    private val _downloadProgressPercentage: SingleLiveEvent<Int> = SingleLiveEvent()
    internal val signSDKUtil = SignSDKUtil.getInstance()
    /**
     * Starts false and is set true by every finally block. publishProgress clears it again when
     * the first partial report of a new download arrives.
     */
    internal var isDownloadFinished = false
    /**
     * Holds the number of documents in the current download, not pages. It is the divisor for
     * every progress report, and zero means no download is running, so reports are ignored.
     */
    internal var totalPageCount = 0
    /**
     * Sum of the shares of documents that have reported 100; partial progress of the current
     * document is added on top only when posting.
     */
    internal var totalDownloadPercentage = 0
    internal val signSDKRepository = SignSDK.getInstance().signSdkRepository

    private val viewModelJob = Job()
    /**
     * The scope is bound to viewModelJob, so onCleared stops every download launched here. Because
     * it runs on Main, the setValue calls inside launched blocks happen on the main thread.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    val networkState: SingleLiveEvent<NetworkState>
        get() = _networkState

    val downloadProgressPercentage: SingleLiveEvent<Int>
        get() = _downloadProgressPercentage

    /**
     * Uses postValue rather than setValue, unlike the download methods, which set state directly.
     */
    fun setDownloadStatus(networkState: NetworkState) {
        _networkState.postValue(networkState)
    }

    fun initiateOwnerDocumentDownload(
        activityContext: Context,
        requestId: String,
        documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        // Loading is set before launching, so observers see it before any document request starts.
        _networkState.setValue(NetworkState.loading(apiName = "owner_document_download"))
        viewModelScope.launch {
            try {
                // An empty list yields error code 17 without any repository call. The finally
                // block still runs and marks the download finished.
                if (documentsPageModel.isEmpty()) {
                    _networkState.setValue(
                        NetworkState.error(
                            SignSDKException(
                                17,
                                signSDKUtil.getString(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
                            ), "owner_document_download"
                        )
                    )
                } else {
                    val downloadMap = HashMap<String, ArrayList<PagePositionModel>>()
                    // Set before the loop so the first progress callback already has a non-zero
                    // divisor.
                    totalPageCount = documentsPageModel.size
                    // Cleared again in finally, so each download starts and ends with fresh
                    // download networking.
                    NetworkProvider.clearDownloadNetwork()
                    for (model in documentsPageModel) {
                        val documentId = model.documentId
                        val documentMetaData =
                            signSDKRepository.downloadOwnerDocumentAsPdf(activityContext, requestId, documentId.getStringValue(), object :
                                SignSDKProgressListener {
                                override fun downloadProgress(percentage: Int) {
                                    publishProgress(percentage)
                                }
                            })
                        // A document whose download returns null is left out of the map. Success
                        // is still posted afterwards, even if every document returned null.
                        if (documentMetaData != null)
                            downloadMap[documentId] = documentMetaData
                    }
                    // The JSON is written before success is posted, so a consumer reacting to
                    // success can read the file from the request's cache directory.
                    signSDKUtil.writeJsonToFile(signSDKUtil.getCacheDirectory(requestId), downloadMap.pagePointSizeMapToJson(), "documentPagePointSize.txt")
                    _networkState.setValue(
                        NetworkState.success(
                            signSDKUtil.getString(R.string.zsign_sdk_download_document_success_message),
                            "owner_document_download", downloadMap
                        )
                    )
                }
            } catch (exception: SignSDKException) {
                // Only SignSDKException becomes an error state; other exceptions are not handled
                // here, though finally still resets the counters.
                _networkState.setValue(NetworkState.error(exception, "owner_document_download"))
            } finally {
                NetworkProvider.clearDownloadNetwork()
                isDownloadFinished = true
                totalPageCount = 0
                totalDownloadPercentage = 0
            }
        }
    }

    // Spreads each document's progress evenly over the overall download percentage.
    private fun publishProgress(percentage: Int) {
        try {
            // Reports that arrive after the counters were reset in finally, or before a download
            // set them, are dropped here.
            if (totalPageCount == 0) {
                return
            }

            var currentTotalPercentage = totalDownloadPercentage
            // After a finished download, only a partial report (below 100) with a zero total
            // reopens tracking. For example, a new download's first report of 40 clears the flag,
            // but a first report of exactly 100 is dropped and its share never added.
            if (isDownloadFinished) {
                if (currentTotalPercentage == 0 && percentage != 100) {
                    isDownloadFinished = false
                } else {
                    return
                }
            } else if (currentTotalPercentage > 100) {
                return
            }
            // Integer division, so shares round down. With 3 documents a report of 50 gives 16,
            // and a report of 100 gives 33.
            val percentagePerPage = percentage / totalPageCount

            // Only a completed document's share is stored. With 3 documents, the totals after each
            // completion are 33, 66 and 99, so the bar never reaches exactly 100.
            if (percentage == 100) {
                currentTotalPercentage += percentagePerPage
                totalDownloadPercentage = currentTotalPercentage
                _downloadProgressPercentage.postValue(currentTotalPercentage)
            } else {
                // Partial progress is shown on top of the completed total without being stored.
                // For example, 33 done plus 60/3 = 20 posts 53, and the next report replaces it.
                _downloadProgressPercentage.postValue(currentTotalPercentage + percentagePerPage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same flow as the owner download, but also passes actionId to the repository. It
     * converts the id with getStringValue before using it both for the call and as the map key.
     */
    fun initiateGuestDocumentDownload(
        activityContext: Context,
        requestId: String,
        actionId: String,
        documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        _networkState.setValue(NetworkState.loading(apiName = "guest_document_download"))
        viewModelScope.launch {
            try {
                // Guest downloads reject an empty document list with the same code 17 error as
                // owner downloads.
                if (documentsPageModel.isEmpty()) {
                    _networkState.setValue(
                        NetworkState.error(
                            SignSDKException(
                                17,
                                signSDKUtil.getString(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
                            ), "guest_document_download"
                        )
                    )
                } else {
                    val downloadMap = HashMap<String, ArrayList<PagePositionModel>>()
                    totalPageCount = documentsPageModel.size
                    NetworkProvider.clearDownloadNetwork()
                    for (it in documentsPageModel) {
                        val documentId = it.documentId.getStringValue()
                        val documentMetaData =
                            signSDKRepository.downloadGuestDocumentAsPdf(activityContext, requestId, actionId, documentId, object :
                                SignSDKProgressListener {
                                override fun downloadProgress(percentage: Int) {
                                    publishProgress(percentage)
                                }
                            })
                        if (documentMetaData != null)
                            downloadMap[documentId] = documentMetaData
                    }
                    // The JSON file is stored under the requestId cache directory, shared with the
                    // other request-based downloads.
                    signSDKUtil.writeJsonToFile(signSDKUtil.getCacheDirectory(requestId), downloadMap.pagePointSizeMapToJson(), "documentPagePointSize.txt")
                    _networkState.setValue(
                        NetworkState.success(
                            signSDKUtil.getString(R.string.zsign_sdk_download_document_success_message),
                            "guest_document_download", downloadMap
                        )
                    )
                }
            } catch (exception: SignSDKException) {
                _networkState.setValue(NetworkState.error(exception, "guest_document_download"))
            } finally {
                NetworkProvider.clearDownloadNetwork()
                isDownloadFinished = true
                totalPageCount = 0
                totalDownloadPercentage = 0
            }
        }
    }

    /**
     * Has no empty-list check. An empty list writes an empty JSON map and posts success, and with
     * a zero total, publishProgress ignores every report.
     */
    fun initiateTemplateDocumentDownload(
        activityContext: Context,
        templateId: String,
        documentList: List<DomainDocument>
    ) {
        _networkState.setValue(NetworkState.loading(apiName = "template_document_download"))
        viewModelScope.launch {
            try {
                val downloadMap = HashMap<String, ArrayList<PagePositionModel>>()
                totalPageCount = documentList.size
                // Cleared before the loop, like the other downloads, so a template download also
                // starts with fresh download networking.
                NetworkProvider.clearDownloadNetwork()
                for (documentItem in documentList) {
                    val documentId = documentItem.documentId
                    val documentMetaData =
                        signSDKRepository.downloadTemplateDocumentAsPdf(templateId, documentId.getStringValue(), activityContext, object :
                            SignSDKProgressListener {
                            override fun downloadProgress(percentage: Int) {
                                publishProgress(percentage)
                            }
                        })
                    if (documentMetaData != null)
                        downloadMap[documentId.getStringValue()] = documentMetaData
                }
                // Template page positions are cached under the templateId directory rather than a
                // request id.
                signSDKUtil.writeJsonToFile(signSDKUtil.getCacheDirectory(templateId), downloadMap.pagePointSizeMapToJson(), "documentPagePointSize.txt")
                _networkState.setValue(
                    NetworkState.success(
                        signSDKUtil.getString(R.string.zsign_sdk_download_document_success_message),
                        "template_document_download", downloadMap
                    )
                )
            } catch (exception: SignSDKException) {
                _networkState.setValue(NetworkState.error(exception, "template_document_download"))
            } finally {
                NetworkProvider.clearDownloadNetwork()
                isDownloadFinished = true
                totalPageCount = 0
                totalDownloadPercentage = 0
            }
        }
    }

    /**
     * Downloads the documents of one version of a request. Like the template download, it has no
     * empty-list check and tags its states as version_attachment_download.
     */
    fun initiateReviewAndAcceptDocumentDownload(
        activityContext: Context,
        requestId: String,
        versionId: String,
        documentsPageModel: List<DocumentPageModel>
    ) {
        _networkState.setValue(NetworkState.loading(apiName = "version_attachment_download"))
        viewModelScope.launch {
            try {
                val downloadMap = HashMap<String, ArrayList<PagePositionModel>>()
                totalPageCount = documentsPageModel.size
                NetworkProvider.clearDownloadNetwork()
                for (model in documentsPageModel) {
                    val documentId = model.documentId
                    val documentMetaData = signSDKRepository.downloadVersionDocumentAsPdf(requestId, versionId, documentId.getStringValue(), activityContext, object :
                        SignSDKProgressListener {
                        override fun downloadProgress(percentage: Int) {
                            publishProgress(percentage)
                        }
                    })
                    if (documentMetaData != null)
                        downloadMap[documentId.getStringValue()] = documentMetaData
                }
                // The file name matches the other downloads, so a version download overwrites any
                // page position JSON already in that request's cache directory.
                signSDKUtil.writeJsonToFile(signSDKUtil.getCacheDirectory(requestId), downloadMap.pagePointSizeMapToJson(), "documentPagePointSize.txt")
                _networkState.setValue(
                    NetworkState.success(
                        "",
                        "version_attachment_download", downloadMap
                    )
                )
            } catch (exception: SignSDKException) {
                _networkState.setValue(NetworkState.error(exception, "version_attachment_download"))
            } finally {
                NetworkProvider.clearDownloadNetwork()
                isDownloadFinished = true
                totalPageCount = 0
                totalDownloadPercentage = 0
            }
        }
    }

    /**
     * Same flow as the guest download with an in-person repository call. The repository takes
     * requestId and actionId first and the context last.
     */
    fun initiateInPersonDocumentDownload(
        activityContext: Context,
        requestId: String,
        actionId: String,
        documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        _networkState.setValue(NetworkState.loading(apiName = "inperson_document_download"))
        viewModelScope.launch {
            try {
                // An empty list gets the code 17 error, as in the owner and guest downloads.
                if (documentsPageModel.isEmpty()) {
                    _networkState.setValue(
                        NetworkState.error(
                            SignSDKException(
                                17,
                                signSDKUtil.getString(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
                            ), "inperson_document_download"
                        )
                    )
                } else {
                    val downloadMap = HashMap<String, ArrayList<PagePositionModel>>()
                    totalPageCount = documentsPageModel.size
                    NetworkProvider.clearDownloadNetwork()
                    for (it in documentsPageModel) {
                        val documentId = it.documentId.getStringValue()
                        val documentMetaData = signSDKRepository.downloadInPersonDocumentAsPdf(requestId, actionId, documentId, activityContext, object :
                            SignSDKProgressListener {
                            override fun downloadProgress(percentage: Int) {
                                publishProgress(percentage)
                            }
                        })
                        if (documentMetaData != null)
                            downloadMap[documentId] = documentMetaData
                    }
                    // As in the other downloads, the JSON is written before the success state is
                    // set.
                    signSDKUtil.writeJsonToFile(signSDKUtil.getCacheDirectory(requestId), downloadMap.pagePointSizeMapToJson(), "documentPagePointSize.txt")
                    _networkState.setValue(
                        NetworkState.success(
                            signSDKUtil.getString(R.string.zsign_sdk_download_document_success_message),
                            "inperson_document_download", downloadMap
                        )
                    )
                }
            } catch (exception: SignSDKException) {
                _networkState.setValue(NetworkState.error(exception, "inperson_document_download"))
            } finally {
                NetworkProvider.clearDownloadNetwork()
                isDownloadFinished = true
                totalPageCount = 0
                totalDownloadPercentage = 0
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job cancels any running download coroutine at its next suspension point.
        // Cancellation is not a SignSDKException, so no error state is set, but finally still
        // resets the counters.
        viewModelJob.cancel()
    }
}
