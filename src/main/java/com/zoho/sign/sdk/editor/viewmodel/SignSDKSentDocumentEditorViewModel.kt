package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainVersion
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getDefaultErrorMessage
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the sent-document details and one signer version for the request held in dataHolder.
 * Results are published through LiveData, and progress is reported through a single-shot network
 * state.
 */
class SignSDKSentDocumentEditorViewModel(private val dataHolder: SignSDKDocumentEditorViewModel) : ViewModel() {

    /**
     * This has been used to show the progressbar in the activity
     */
    private val _networkState = SingleLiveEvent<NetworkState>()

    /**
     * This has been used to listen the completion of API call
     */
    val networkState: SingleLiveEvent<NetworkState>
        get() = _networkState

    /**
     * This model holds the complete detail of a specific document/request
     */
    private val _sentDocumentDetails = MutableLiveData<DomainDocumentDetails?>()
    val sentDocumentDetails: LiveData<DomainDocumentDetails?>
        get() = _sentDocumentDetails

    /**
     * This model holds the detail of a specific version of the document/request
     */
    private val _docVersionDetails = MutableLiveData<DomainVersion?>()
    val docVersionDetails: LiveData<DomainVersion?>
        get() = _docVersionDetails
    /**
     * This is the job for all coroutines started by this ViewModel.
     * Cancelling this job will cancel all coroutines started by this ViewModel.
     **/
    private val viewModelJob= Job()

    /**
     * This is the main scope for all coroutines launched by this ViewModel.
     * Since we pass viewModelJob, you can cancel all coroutines
     * launched by viewModelScope by calling viewModelJob.cancel()
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /** Access the singleton instance of SignSDKRepository to access the methods of the class. */
    private val signSDKRepository = SignSDK.getInstance().signSdkRepository

    /** Access the singleton instance of SignSDKUtil to access the methods of the class. */
    private val signSDKUtil = SignSDKUtil.getInstance()

    /**
     * This method is used to fetch the complete detail of a particular document.
     * it will set the value of _sentDocumentDetails if the api call is successful.
     * it will update the _networkState with different state based on the execution state of API.
     * Based on the _networkState the calling activity will show the progressBar or show the error message or go next step.
     *
     *
     * @see NetworkState
     * @see SingleLiveEvent
     */

    fun fetchSentDocumentDetails() {
        // An empty requestId fails at once with no loading state and no coroutine. The error has
        // no entity name, unlike the other states.
        if (dataHolder.requestId.isNotEmpty()) {
            // The id is captured before launch, so the request uses the value that passed the
            // check.
            val requestId = dataHolder.requestId
            _networkState.value = NetworkState.loading("", "send_document_details")
            viewModelScope.launch {
                try {
                    val sdkWrapper = signSDKRepository.getSentDocumentDetails(requestId)
                    // The owner flag is set once the repository returns without throwing, before
                    // the details are published. Observers of sentDocumentDetails therefore
                    // already see it set.
                    dataHolder.isOwner = true
                    _sentDocumentDetails.value = sdkWrapper!!.data as DomainDocumentDetails
                    _networkState.value = NetworkState.success(sdkWrapper.message, "send_document_details")
                } catch (e: SignSDKException) {
                    // Only SignSDKException is caught. Loading, success and error share the entity
                    // name "send_document_details" so the activity can match them.
                    _networkState.value = NetworkState.error(e, "send_document_details")
                }
            }
        } else {
            // The code -1 and the default message mark a missing request id.
            val exception = SignSDKException(-1, getDefaultErrorMessage())
            _networkState.value = NetworkState.error(exception)
        }
    }



    /**
     * Fetches the detail of the signer version of the current request and updates _docVersionDetails.
     */
    fun getSpecificVersionDocumentDetail() {
        _networkState.value = NetworkState.loading(entityName = "api_specific_doc_version_detail")
        viewModelScope.launch {
            try {
                // Both ids are read when the coroutine runs, not when this method is called.
                val requestId = dataHolder.requestId
                val signerVersionId = dataHolder.signerVersionId
                val sdkWrapper = signSDKRepository.getSpecificVersion(requestId, signerVersionId)
                // A null wrapper clears the version details to null. Success is still posted, with
                // the message taken from getStringValue on null.
                _docVersionDetails.value = sdkWrapper?.data
                _networkState.value = NetworkState.success(message = sdkWrapper?.message.getStringValue(), entityName = "api_specific_doc_version_detail")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "api_specific_doc_version_detail")
            }
        }
    }



    /**
     * onCleared() is called when the ViewModel is no longer used, and will be destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancels every pending fetch, so no LiveData update arrives after the ViewModel is
        // cleared.
        viewModelJob.cancel()
    }

    /**
     * Required for SignSDKSentDocumentEditorViewModel construction while passing parameters to its constructor.
     *
     * @property dataHolder The [SignSDKDocumentEditorViewModel] object that holds different required
     *                      data related to document details, document owner details and document
     *                      components (Recipient, Components etc.)
     */

    class Factory(private val dataHolder: SignSDKDocumentEditorViewModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of this ViewModel.
            if (modelClass.isAssignableFrom(SignSDKSentDocumentEditorViewModel::class.java))
                return SignSDKSentDocumentEditorViewModel(dataHolder) as T
            else {
                // Any other class fails with code 11 and the unknown-viewmodel message.
                val exception = SignSDKException(11, SignSDKUtil.getInstance().getString(R.string.zsign_sdk_error_msg_unknown_viewmodel))
                throw exception
            }
        }
    }
}
