/*
 * Loads a request into the shared editor data holder and asks the server to build signature
 * images, all through the holder's repository. Each of the three calls follows the same order:
 * check the network, set a loading state synchronously, then run the repository call on the IO
 * dispatcher and post the outcome. On a successful request fetch, the holder is updated before the
 * details LiveData is posted. Every outcome goes to sentDocNetworkState, tagged by an API name.
 * The Factory injects the holder, so this view model and the holder share one editor state.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainVersion
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads a request the user sent (or is reviewing) into the editor's data holder, and builds the
 * signature and initial images for a self-signer or an owner who signs first.
 */
class ZSSDKEditorSentDocViewModel(private val dataHolder: ZSSDKEditorViewModel) : ViewModel() {

    /**
     * A getter, so the repository is looked up from the default SDK instance on every access.
     */
    private val repository get() = dataHolder.getZssdkRepository()

    /**
     * Both detail fetches report under "send_document_details" and the signature build under
     * "api_construct_field". An observer cannot tell the two fetches apart by name alone.
     */
    val sentDocNetworkState = SingleLiveEvent<NetworkState>()
    val sentDocumentDetail = MutableLiveData<DomainDocumentDetails?>()
    /**
     * Both aliases return the same LiveData object as sentDocumentDetail.
     */
    val sentDocumentDetails: MutableLiveData<DomainDocumentDetails?>
        get() = sentDocumentDetail
    val documentDetails: MutableLiveData<DomainDocumentDetails?>
        get() = sentDocumentDetail
    /**
     * Filled only by fetchReviewAndAcceptDetails; it can be posted null.
     */
    val docVersionDetail = MutableLiveData<DomainVersion?>()

    fun fetchRequestDetails() {
        // Without a network, NO_INTERNET is set and no loading state is shown. Setting value
        // directly requires the main thread, so this must be called from it.
        if (!isNetworkAvailable()) {
            sentDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        sentDocNetworkState.value = NetworkState.loading(apiName = "send_document_details")
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.fetchSentDocumentDetail(dataHolder.getRequestId())) {
                is Success -> {
                    val details = result.data as DomainDocumentDetails
                    // The holder is filled before the details are posted, so observers read a
                    // complete editor state.
                    dataHolder.setRequestAndActionIds(details)
                    dataHolder.loadDocuments(details.documentList)
                    dataHolder.setAttachmentsAndRecipients(
                        details.attachments, details.actions, dataHolder.userDetail?.userEmail.getStringOrDefault(""), arrayListOf()
                    )
                    dataHolder.setDocumentDetails(details)
                    // postValue is needed because this runs on the IO dispatcher.
                    sentDocumentDetail.postValue(details)
                    sentDocNetworkState.postValue(NetworkState.success(result.message, "send_document_details"))
                }
                is Failure -> sentDocNetworkState.postValue(NetworkState.error(result.e, "send_document_details"))
            }
        }
    }

    /**
     * A refresh reruns the whole fetch, so the holder's documents, pages and recipients are
     * rebuilt.
     */
    fun refresh() = fetchRequestDetails()

    /** Loads the version of the request the reviewer is asked to accept. */
    fun fetchReviewAndAcceptDetails() {
        if (!isNetworkAvailable()) {
            sentDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        sentDocNetworkState.value = NetworkState.loading(apiName = "send_document_details")
        viewModelScope.launch(Dispatchers.IO) {
            // Missing request or action ids are sent as "".
            when (val result = repository.fetchSpecificVersionDetail(
                dataHolder.getRequestId().getStringOrDefault(""), dataHolder.getActionId2().getStringOrDefault("")
            )) {
                is Success -> {
                    docVersionDetail.postValue(result.data as DomainVersion?)
                    sentDocNetworkState.postValue(NetworkState.success(result.message, "send_document_details"))
                }
                is Failure -> sentDocNetworkState.postValue(NetworkState.error(result.e, "send_document_details"))
            }
        }
    }

    /** Has the server build the signature and initial images, with the reason when one is given. */
    fun saveSignature(signBitmap: Bitmap?, initialBitmap: Bitmap?, reason: String?) {
        if (!isNetworkAvailable()) {
            sentDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        // On success, the state carries result.data as its payload, so observers get the built
        // images through the network state.
        sentDocNetworkState.value = NetworkState.loading(apiName = "api_construct_field")
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.constructField(
                dataHolder.getRequestId().getStringOrDefault(""), dataHolder.getActionId2().getStringOrDefault(""),
                signBitmap, initialBitmap, reason.getStringOrDefault("")
            )) {
                is Success -> sentDocNetworkState.postValue(NetworkState.success(result.message, "api_construct_field", result.data))
                is Failure -> sentDocNetworkState.postValue(NetworkState.error(result.e, "api_construct_field"))
            }
        }
    }

    class Factory(private val dataHolder: ZSSDKEditorViewModel) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts superclasses, so asking for ViewModel itself returns
            // this class.
            if (modelClass.isAssignableFrom(ZSSDKEditorSentDocViewModel::class.java)) {
                return ZSSDKEditorSentDocViewModel(dataHolder) as T
            } else {
                // Any other class fails with code 11 and a localized message.
                throw ZSSDKFailureException(11,
                    ZSSDKUtil.getInstance().getStringResource(AppResources.string.zsign_sdk_error_msg_unknown_viewmodel))
            }
        }
    }
}
