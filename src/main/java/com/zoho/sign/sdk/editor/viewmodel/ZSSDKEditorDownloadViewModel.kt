/*
 * Runs the editor's document downloads for the owner, guest, in-person, review-version and
 * template flows, and reports them to the UI through two LiveData streams. Each public initiate
 * method first checks connectivity and an empty list on the calling thread, then posts LOADING. It
 * then copies the list, builds an id-to-index map and launches the work on the IO dispatcher in
 * viewModelScope. Repository progress callbacks go through updateDownloadProgress, which folds
 * per-document percentages into one overall figure using the instance's running total and finished
 * flag. The owner flow ends by marking the download finished and resetting that total, so the next
 * download starts counting from zero.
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
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Progress state lives on the instance, not per call, so the finish-and-reset steps at the end of
 * a download are what prepare it for the next one.
 */
internal class ZSSDKEditorDownloadViewModel : ViewModel() {
    /**
     * Downloads all the documents as a pdf
     */
    suspend fun initiateOwnerPdfDocumentDownload(
        requestId: String?,
        documentIndexMap: Map<String, Int>,
        documentsSnapshot: List<DocumentPageModel>,
    ) {
        // Collects each successful document's page positions, keyed by the first element of its
        // response pair. It is serialized and saved only after every document has succeeded.
        val pagePositionModel: HashMap<String, ArrayList<PagePositionModel>> = HashMap()
        // coroutineScope ties the async children to this call, so the function returns only after
        // all of them have finished.
        coroutineScope {
            try {
                // Each document is awaited before the next one is started
                val results = documentsSnapshot.map {
                    // A null documentId is sent to the repository as an empty string.
                    val documentId = it.documentId.orEmpty()
                    async {
                        zssdkRepository.downloadOwnerPdfDocument(
                            requestId.orEmpty(),
                            documentId,
                            object : ZSSDKProgressListener {
                                override fun downloadProgress(
                                    percentage: Int,
                                    documentID: String,
                                ) {
                                    // Callbacks for an id missing from the index map are dropped.
                                    // If two documents share an id, the map holds the later index
                                    // because toMap keeps the last pair.
                                    val currentIndex = documentIndexMap[documentID]
                                    if (currentIndex != null) {
                                        // Inside the anonymous listener, plain this is the
                                        // listener object, so the qualified this is needed to
                                        // reach the view model.
                                        val zsdkEditorViewModel = this@ZSSDKEditorDownloadViewModel
                                        // The full snapshot size is passed, so each document
                                        // contributes its share of 100 and its index picks the
                                        // document number shown.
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

                // Responses are checked in snapshot order. The first Failure stops the loop, so
                // nothing is saved and no success state is posted.
                for (downloadResponse in results) {
                    when (downloadResponse) {
                        is Success -> {
                            // If a key repeats, the later document's positions replace the earlier
                            // ones.
                            pagePositionModel[downloadResponse.data.first] = downloadResponse.data.second
                        }

                        is Failure -> {
                            // Only a ZSSDKFailureException is caught below. Any other exception
                            // type leaves the function after the finally block runs.
                            throw downloadResponse.e
                        }
                    }
                }

                // Page sizes are stored under the request id, or an empty string when it is null.
                zssdkUtil.saveDocumentPageSize(
                    requestId.orEmpty(),
                    pagePositionModel.pagePointSizeMapToJson(),
                )

                // postValue is used because this runs on the IO dispatcher when started from the
                // public overload, and setting value directly is only allowed on the main thread.
                getDownloaderNetworkState().postValue(
                    NetworkState.success(
                        zssdkUtil.getStringResource(R.string.zsign_sdk_download_document_success_message),
                        "owner_document_download",
                        pagePositionModel,
                    ),
                )
            } catch (ex: ZSSDKFailureException) {
                getDownloaderNetworkState().postValue(
                    NetworkState.error(ex, "owner_document_download"),
                )
            } finally {
                // The finally block runs on success, on a caught failure and on cancellation
                // alike, so the shared progress state is always left finished and zeroed.
                NetworkProvider.clearDownloadNetwork()
                // Marking finished before the reset matters: a late callback arriving in between
                // sees the flag set and a nonzero total, and is ignored instead of adding to a
                // finished count.
                markDownloadFinished()
                resetDownloadPercentage()
            }
        }
    }

    /**
     * Downloads the review version of all the documents
     */
    suspend fun initiateReviewAndAcceptDocumentDownload(
        requestId: String?,
        versionId: String,
        documentIndexMap: Map<String, Int>,
        documentsSnapshot: List<DocumentPageModel>,
    ): List<ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>>> {
        return coroutineScope {
            // Each await sits inside map, so documents download one after another and results keep
            // snapshot order. Unlike the owner flow, nothing is posted, the download is not marked
            // finished and the total is not reset. Failures are returned to the caller as they
            // are.
            val results = documentsSnapshot.map {
                async {
                    downloadVersionDocument(requestId.orEmpty(), versionId, it.documentId, documentIndexMap, documentsSnapshot)
                }.await()
            }
            results
        }
    }

    /**
     * Downloads the review version of one document, reporting its progress at its place in the snapshot.
     */
    suspend fun downloadVersionDocument(
        requestId: String,
        versionId: String,
        documentId: String,
        documentIndexMap: Map<String, Int>,
        documentsSnapshot: List<DocumentPageModel>,
    ) = zssdkRepository.downloadVersionDocumentAsPdf(
        requestId,
        versionId,
        documentId,
        object : ZSSDKProgressListener {
            override fun downloadProgress(
                percentage: Int,
                documentID: String,
            ) {
                // Same lookup as the owner flow: unknown ids are ignored and the snapshot size
                // sets each document's share.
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

    /**
     * Reference to zs sdk repository instance.
     */
    internal val zssdkRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    /**
     * Reference to zs sdk util.
     */

    internal val zssdkUtil = ZSSDKUtil.getInstance()

    /**
     * Downloader network state mutable live data.
     */

    @get:JvmName("downloaderNetworkStateValue")
    val downloaderNetworkState = MutableLiveData<NetworkState>()

    /**
     * Download progress percentage live data.
     */

    @get:JvmName("downloadProgressPercentageValue")
    val downloadProgressPercentage =
        SingleLiveEvent<Triple<Int, Int, Int>>()

    /**
     * Variable to keep track of total download percentage.
     */

    private var totalDownloadPercentage = 0

    /**
     * Variable to keep track download status.
     */

    private var isDownloadFinished = false

    /**
     * Returns download progress percentage
     *
     * @return SingleLiveEvent<Triple<Int, Int, Int>>.
     */

    fun getDownloadProgressPercentage(): SingleLiveEvent<Triple<Int, Int, Int>> {
        return this.downloadProgressPercentage
    }

    /**
     * Returns downloader network state.
     *
     * @return MutableLiveData<NetworkState>.
     */

    fun getDownloaderNetworkState(): MutableLiveData<NetworkState> {
        return this.downloaderNetworkState
    }

    /**
     * Zssdk util of ZSSDK.
     *
     * @return zssdkUtil - returns the zssdk util of the SDK.
     */

    fun getZssdkUtil(): ZSSDKUtil {
        return zssdkUtil
    }

    /**
     * Update the actual percentage check and post the document downloaded percentage.
     *
     * @param progress represents the downloaded percentage out of 100.
     * @param totalDocuments represents the document count present in the request actions.
     * @param currentIndex represents the index of the document being downloaded.
     */

    internal fun updateDownloadProgress(progress: Int, totalDocuments: Int, currentIndex: Int) {
        try {
            // This guard prevents the division by totalDocuments below from dividing by zero.
            if (totalDocuments == 0) return

            // A finished flag means the previous download has ended. Callbacks are still ignored
            // while its total is nonzero, and always when they report 100.
            if (isDownloadFinished) {
                if (totalDownloadPercentage != 0 || progress == 100) {
                    return
                }
                // A first callback below 100 after the reset is taken as the start of a new
                // download and reopens counting.
                isDownloadFinished = false
            }
            /*No need to calculate if the total progress is complete.*/
            if (totalDownloadPercentage > 100) return

            // Integer division gives each document an equal share. For example, with 3 documents,
            // 50 percent gives 16 and 100 percent gives 33.
            val percentageFromAction = (progress / totalDocuments)

            // A completed document's share is added to the running total for good. With 3
            // documents, the posted totals after each completion are 33, 66 and 99.
            if (progress == 100) {
                totalDownloadPercentage += percentageFromAction
                val total = totalDownloadPercentage
                // The Triple carries the overall percentage, the document count, and the 1-based
                // number of the current document.
                downloadProgressPercentage.postValue(
                    Triple(
                        total,
                        totalDocuments,
                        currentIndex + 1
                    )
                )
                return
            }

            // In-progress shares are shown but not stored. With 3 documents, one completed and the
            // second at 50, this posts 33 + 16 = 49, then later callbacks replace it.
            val totalDownloadProgressPercentage = totalDownloadPercentage + percentageFromAction
            downloadProgressPercentage.postValue(
                Triple(
                    totalDownloadProgressPercentage,
                    totalDocuments,
                    currentIndex + 1
                )
            )
        } catch (e: Exception) {
            // Any exception here is printed and swallowed, so a progress error never interrupts
            // the download itself.
            e.printStackTrace()
        }
    }

    /**
     * Reset function to reset the download percentage to the default value 0.
     */

    internal fun resetDownloadPercentage() {
        this.totalDownloadPercentage = 0
    }

    /**
     * Initiate document download API service for its assigned request actions and documents.
     */

    fun initiateGuestDocumentDownload(
        requestId: String,
        actionId: String,
        documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        if (!isNetworkAvailable()) {
            // State is set directly, not posted, so these initiate methods must be called on the
            // main thread.
            downloaderNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        // An empty list posts an error with code 17 and a tag naming this flow, without starting
        // any work.
        if (documentsPageModel.isEmpty()) {
            val exception = ZSSDKFailureException(
                17,
                zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
            )
            downloaderNetworkState.value =
                NetworkState.error(exception, "guest_document_download")
            return
        }
        // LOADING is set before the launch so observers see it before any progress or result.
        downloaderNetworkState.value = NetworkState.LOADING

        // The list is copied so that changes to the caller's ArrayList during the download do not
        // affect the count or indexes used for progress.
        val documentsSnapshot = documentsPageModel.toList()
        // Maps each document id to its position. If ids repeat, the later position wins.
        val documentIndexMap = documentsSnapshot.mapIndexed { index: Int, document ->
            document.documentId to index
        }.toMap()

        val documentIds = HashMap<String, Any>()

        // The work runs on the IO dispatcher and is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The launch block's own scope is passed along with a fresh HashMap and a mutable copy
            // of the index map.
            guestDocumentDownload(this, documentsSnapshot, requestId, HashMap(), actionId, documentIndexMap.toMutableMap())
        }
    }

    /**
     * Initiate document download API service for its assigned request actions and documents.
     */

    fun initiateInPersonDocumentDownload(
        requestId: String,
        actionId: String,
        documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        if (!isNetworkAvailable()) {
            downloaderNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        if (documentsPageModel.isEmpty()) {
            val exception = ZSSDKFailureException(
                17,
                zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
            )
            downloaderNetworkState.value =
                NetworkState.error(exception, "inperson_document_download")
            return
        }
        downloaderNetworkState.value = NetworkState.LOADING

        val documentsSnapshot = documentsPageModel.toList()
        val documentIndexMap = documentsSnapshot.mapIndexed { index: Int, document ->
            document.documentId to index
        }.toMap()

        val documentIds = HashMap<String, Any>()

        viewModelScope.launch(Dispatchers.IO) {
            // The view model is passed explicitly because the block is a top-level function.
            inPersonDocumentDownloadBlock(
                this@ZSSDKEditorDownloadViewModel,
                requestId,
                actionId,
                documentIds,
                documentIndexMap,
                documentsSnapshot
            )
        }
    }

    /**
     * Initiate document download API service for its assigned request actions and documents.
     */

    fun initiateOwnerPdfDocumentDownload(
        requestId: String,
        documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        if (!isNetworkAvailable()) {
            downloaderNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        if (documentsPageModel.isEmpty()) {
            val exception = ZSSDKFailureException(
                17,
                zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
            )
            downloaderNetworkState.value =
                NetworkState.error(exception, "owner_document_download")
            return
        }
        downloaderNetworkState.value = NetworkState.LOADING

        val documentsSnapshot = documentsPageModel.toList()
        val documentIndexMap = documentsSnapshot.mapIndexed { index: Int, document ->
            document.documentId to index
        }.toMap()

        val documentIds = HashMap<String, Any>()

        viewModelScope.launch(Dispatchers.IO) {
            // This block calls the suspend overload above, which posts the final state and resets
            // progress.
            ownerPdfDocumentDownloadBlock(
                this@ZSSDKEditorDownloadViewModel,
                requestId,
                documentIds,
                documentIndexMap,
                documentsSnapshot
            )
        }
    }

    /**
     * Initiate document download API service for its assigned request actions and documents.
     */

    fun initiateReviewAndAcceptDocumentDownload(
        requestId: String,
        versionId: String,
        documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        if (!isNetworkAvailable()) {
            downloaderNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        if (documentsPageModel.isEmpty()) {
            val exception = ZSSDKFailureException(
                17,
                zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
            )
            downloaderNetworkState.value =
                NetworkState.error(exception, "version_attachment_download")
            return
        }
        downloaderNetworkState.value = NetworkState.LOADING

        val documentsSnapshot = documentsPageModel.toList()
        val documentIndexMap = documentsSnapshot.mapIndexed { index: Int, document ->
            document.documentId to index
        }.toMap()

        val documentIds = HashMap<String, Any>()

        viewModelScope.launch(Dispatchers.IO) {
            // Hands off to the review-version block, which runs a ReviewAndAcceptDocumentDownload
            // rather than the suspend overload above.
            reviewAndAcceptDocumentDownloadBlock(
                this@ZSSDKEditorDownloadViewModel,
                requestId,
                versionId,
                documentIds,
                documentIndexMap,
                documentsSnapshot
            )
        }
    }

    /**
     * Initiate document download API service for its assigned request actions and documents.
     */

    fun initiateTemplateDocumentDownload(
        templateId: String, documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        if (!isNetworkAvailable()) {
            downloaderNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        if (documentsPageModel.isEmpty()) {
            val exception = ZSSDKFailureException(
                17,
                zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
            )
            downloaderNetworkState.value =
                NetworkState.error(exception, "template_document_download")
            return
        }
        downloaderNetworkState.value = NetworkState.LOADING

        val documentsSnapshot = documentsPageModel.toList()
        val documentIndexMap = documentsSnapshot.mapIndexed { index: Int, document ->
            document.documentId to index
        }.toMap()

        val documentIds = HashMap<String, Any>()

        viewModelScope.launch(Dispatchers.IO) {
            // Hands off to the template block with the template id in place of a request id.
            templateDocumentDownloadBlock(
                this@ZSSDKEditorDownloadViewModel,
                templateId,
                documentIds,
                documentIndexMap,
                documentsSnapshot
            )
        }
    }

    fun isDownloadFinished(): Boolean {
        return isDownloadFinished
    }


    /**
     * Set at the end of the owner flow. updateDownloadProgress clears it when a new download
     * reports progress below 100 while the total is zero.
     */
    fun markDownloadFinished() {
        isDownloadFinished = true
    }
}

/** The owner download [ZSSDKEditorDownloadViewModel.initiateOwnerPdfDocumentDownload] starts, on its view model's scope. */
@Suppress("UNUSED_PARAMETER")
private suspend fun ownerPdfDocumentDownloadBlock(
    viewModel: ZSSDKEditorDownloadViewModel, requestId: String, documentIds: HashMap<String, Any>,
    documentIndexMap: Map<String, Int>, documentsSnapshot: List<DocumentPageModel>,
) = viewModel.initiateOwnerPdfDocumentDownload(
    requestId, documentIndexMap, documentsSnapshot
)

/** The review-version download [ZSSDKEditorDownloadViewModel.initiateReviewAndAcceptDocumentDownload] starts. */
@Suppress("UNUSED_PARAMETER")
private suspend fun reviewAndAcceptDocumentDownloadBlock(
    viewModel: ZSSDKEditorDownloadViewModel, requestId: String, versionId: String, documentIds: HashMap<String, Any>,
    documentIndexMap: Map<String, Int>, documentsSnapshot: List<DocumentPageModel>,
) = coroutineScope {
    // The runner gets a mutable copy of the snapshot and this scope. Any coroutines it starts in
    // the scope are waited for before the block returns.
    ReviewAndAcceptDocumentDownload(
        documentsSnapshot.toMutableList(), viewModel, requestId, HashMap(), versionId, documentIndexMap
    ).execute(this)
}

/** The in-person download [ZSSDKEditorDownloadViewModel.initiateInPersonDocumentDownload] starts. */
@Suppress("UNUSED_PARAMETER")
private suspend fun inPersonDocumentDownloadBlock(
    viewModel: ZSSDKEditorDownloadViewModel, requestId: String, actionId: String, documentIds: HashMap<String, Any>,
    documentIndexMap: Map<String, Int>, documentsSnapshot: List<DocumentPageModel>,
) = coroutineScope {
    // The in-person routine receives this scope and a mutable copy of the index map, and
    // coroutineScope waits for whatever it starts there.
    viewModel.inPersonDocumentDownload(
        this, documentsSnapshot, requestId, HashMap(), actionId, documentIndexMap.toMutableMap()
    )
}

/** The template download [ZSSDKEditorDownloadViewModel.initiateTemplateDocumentDownload] starts. */
@Suppress("UNUSED_PARAMETER")
private suspend fun templateDocumentDownloadBlock(
    viewModel: ZSSDKEditorDownloadViewModel, templateId: String, documentIds: HashMap<String, Any>,
    documentIndexMap: Map<String, Int>, documentsSnapshot: List<DocumentPageModel>,
) = coroutineScope {
    // Runs like the review-version block but without a version id, using the template id as its
    // identifier.
    TemplateDocumentDownload(
        documentsSnapshot.toMutableList(), viewModel, templateId, HashMap(), documentIndexMap
    ).execute(this)
}
