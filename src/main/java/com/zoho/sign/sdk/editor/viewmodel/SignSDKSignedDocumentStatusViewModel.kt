package com.zoho.sign.sdk.editor.viewmodel

import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the state of the signed-document status screen. The screen sets the public fields
 * directly, and status selects the banner color.
 */
class SignSDKSignedDocumentStatusViewModel : ViewModel() {

    var requestId: String? = null
    var actionId: String? = null
        private set
    var accessCode: String? = null
    var viewType: String? = null
    var selectedDocumentDetails: DomainDocumentDetails? = null
    /**
     * JvmName makes Java callers use setIsPhysicallySignedDocAccepted rather than
     * setPhysicallySignedDocAccepted.
     */
    @set:JvmName("setIsPhysicallySignedDocAccepted")
    var isPhysicallySignedDocAccepted = false
    var isDisableDownloadPdf = false
    var isDisableSendMail = false
    @set:JvmName("setIsGuest")
    var isGuest = false
    var status: String = ""
    var responseMessage: String = ""

    /**
     * This has been used to show the progressbar in the activity
     */
    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    /**
     * This is the job for all coroutines started by this ViewModel.
     * Cancelling this job will cancel all coroutines started by this ViewModel.
     **/
    private val viewModelJob = Job()

    /**
     * This is the main scope for all coroutines launched by this ViewModel.
     * Since we pass viewModelJob, you can cancel all coroutines
     * launched by viewModelScope by calling viewModelJob.cancel()
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /** Access the singleton instance of SignSDKRepository to access the methods of the class. */
    private val signSDKRepository = SignSDK.getInstance().signSdkRepository

    /** Access the singleton instance of SignSDKUtil to access the methods of the class. */
    private val signSDKUtil = SignSDKUtil.getInstance()

    /**
     * this var used to store new verificationType send/reject
     */
    private val _verificationType = MutableLiveData<DomainAction?>()
    val verificationType: LiveData<DomainAction?>
        get() = _verificationType

    /**
     * this function is to get the background color based on status
     * Int is the color resource
     */
    @ColorRes
    fun getBackgroundColor(): Int {
        // Status is compared against both action types and request statuses. Any value not listed,
        // including one set by neither enum, maps to the rejected color.
        return when (status) {
            ActionType.SIGN.type -> R.color.signSdkCompleted
            ActionType.INPERSONSIGN.type -> R.color.signSdkCompleted
            ActionType.APPROVER.type -> R.color.signSdkCompleted
            RequestStatus.MANUALLY_SIGNED.status -> R.color.signSdkCompleted
            RequestStatus.COMPLETED.status -> R.color.signSdkCompleted
            else -> R.color.signSdkRejected
        }
    }

    /**
     * @see fetchPendingDocument
     *
     */
    fun loadPendingDocument(): LiveData<List<DomainDocumentDetails>> {
        // Returns the repository's LiveData as is, and this ViewModel keeps no copy of the list.
        return signSDKRepository.loadPendingDocuments()
    }

    /**
     * this api call is used to get the top pending document details
     */
    fun fetchPendingDocument(){
        _networkState.value = NetworkState.loading(apiName = "get_pending_doc")
        viewModelScope.launch {
            try {
                val folderStatus = RequestStatus.MY_PENDING.status
                // The arguments are fixed: "1", descending order on expire_by, limited to the
                // MY_PENDING folder.
                val wrapper = signSDKRepository.fetchPendingDocuments("1", "DESC", "expire_by", folderStatus)
                // Only the wrapper's message is posted here, and no document data is stored by
                // this method.
                _networkState.value = NetworkState.success(message = wrapper!!.message, apiName = "get_pending_doc")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, apiName = "get_pending_doc")
            }
        }
    }

    /**
     * Delete all the old records of received document records
     */
    fun deleteReceivedDocInDB() {
        // Not in viewModelScope: the sheet calls this on dismissal, just before the ViewModel is
        // cleared, and the delete must still run. No network state is posted for it.
        CoroutineScope(Dispatchers.Main).launch {
            signSDKRepository.deleteReceivedDocument()
        }
    }
}
