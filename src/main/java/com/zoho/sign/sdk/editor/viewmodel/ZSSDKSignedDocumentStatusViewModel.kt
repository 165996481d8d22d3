/*
 * Holds the state of the signed-document status screen and loads the signer's pending documents
 * through the shared repository. fetchPendingDocument publishes loading, then success or error, on
 * networkStateLiveData, each tagged "get_pending_doc". repositoryFlow exposes the stored received
 * documents as domain models, and deleteReceivedDocInDB clears them.
 */
package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.datatransferobject.asNetworkDomainModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.SortColumn
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.repository.ZSSDKRepository
import kotlinx.coroutines.launch

internal class ZSSDKSignedDocumentStatusViewModel : ViewModel() {
    var requestId: String? = null
    var actionId: String? = null
    var accessCode: String? = null
    var isGuest: Boolean = false
    var status: String = ""
    var viewType: String? = null
    var responseMessage: String = ""
    var isPhysicallySignedDocAccepted: Boolean = false
    var disableSendMail: Boolean = false
    var disableDownloadPdf: Boolean = false

    /**
     * Read when the ViewModel is constructed, so the default ZSSDK instance has to exist by then.
     */
    private val signSDKRepository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    private val _networkState = MutableLiveData<NetworkState>()
    val networkStateLiveData: LiveData<NetworkState>
        get() = _networkState

    private val _verificationType = MutableLiveData<Any>()

    var selectedDocumentDetails: DomainDocumentDetails? = null

    fun fetchPendingDocument() {
        // Set on the calling thread before the coroutine starts, so observers see loading first;
        // LiveData's value setter needs the main thread.
        _networkState.value = NetworkState.loading(apiName = "get_pending_doc")
        viewModelScope.launch {
            try {
                val jsonObject = signSDKRepository.getPendingDocuments(
                    SortColumn.REQUESTED_TIME.columnName,
                    RequestStatus.MY_PENDING.status
                )
                // The success state carries the response's message under the same api name.
                _networkState.value =
                    NetworkState.success(jsonObject!!.message, "get_pending_doc")
            } catch (e: ZSSDKFailureException) {
                // Only ZSSDKFailureException is turned into an error state here.
                _networkState.value = NetworkState.error(e, "get_pending_doc")
            }
        }
    }

    fun deleteReceivedDocInDB() {
        // Runs in viewModelScope, so the delete is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            signSDKRepository.deleteReceivedDocument()
        }
    }

    /**
     * A getter, so each access builds a new mapped LiveData over the DAO query.
     */
    val repositoryFlow get() = signSDKRepository.getObservableData()
}

/** The pending documents the repository stored from the last fetch, as the status sheet lists them. */
private fun ZSSDKRepository.getObservableData(): LiveData<List<DomainDocumentDetails>> =
    zssdkDatabase.getReceivedDocumentDao().observeDocuments().map { it.asNetworkDomainModel() }
