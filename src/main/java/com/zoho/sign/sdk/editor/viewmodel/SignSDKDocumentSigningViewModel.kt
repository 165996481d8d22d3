/*
 * Runs the server calls for signing a document, updating the signer's profile, fetching OTPs and
 * starting payments, using the state held by a shared SignSDKDocumentEditorViewModel. Each action
 * first sets a loading NetworkState, then starts a coroutine on the main dispatcher that calls the
 * SDK repository. It then replaces that state with success or error, tagged with an API name that
 * observers can use to tell the calls apart. All calls report through the single networkState
 * stream, so the tag is the only thing that separates overlapping calls. Clearing the view model
 * cancels the shared job and every call still running.
 */
package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds no signing data of its own; every request is built from fields of dataHolder, which the
 * editor screens fill in before these methods are called.
 */
internal class SignSDKDocumentSigningViewModel(private val dataHolder: SignSDKDocumentEditorViewModel) : ViewModel() {
    /**
     * Every method writes here, moving from loading to success or error; the apiName carried in
     * each state says which call produced it.
     */
    private val _networkState = SingleLiveEvent<NetworkState>()
    val networkState: SingleLiveEvent<NetworkState>
        get() = _networkState

    /**
     * Parent job of viewModelScope, so cancelling it in onCleared stops every coroutine launched
     * below.
     */
    private val viewModelJob: Job = Job()
    /**
     * A scope kept by this class on the main dispatcher, so the state updates after each
     * suspending repository call run on the main thread.
     */
    private val viewModelScope: CoroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private val signSDKRepository = SignSDK.instance.signSdkRepository
    private val signSDKUtil = SignSDKUtil.instance
    private val signSDKPreference = SignSDKPreference.instance

    /**
     * cloudProviderId defaults to -1, and otp and transactionId default to null, for calls that do
     * not go through a cloud signing provider. The dataHolder fields are read inside the
     * coroutine, so they reflect dataHolder when the coroutine runs, not when this method was
     * called.
     */
    fun selfSignDocument(loadingMessage: String, apiName: String, nameFormatList: List<String>, cloudProviderId: Int = -1, otp: String? = null, transactionId: String? = null) {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                val response = signSDKRepository.selfSignDocument(
                    dataHolder.requestId,
                    dataHolder.requestName,
                    dataHolder.isSelfSign,
                    dataHolder.dateFormat,
                    dataHolder.recipientList,
                    dataHolder.fieldTypesMap,
                    dataHolder.pagePositionModelList,
                    dataHolder.signatureImageBitmap,
                    dataHolder.initialImageBitmap,
                    dataHolder.stampImageBitmap,
                    dataHolder.isSendButtonClicked,
                    nameFormatList,
                    cloudProviderId,
                    otp,
                    transactionId
                )
                // A null response or message still produces a success state; getStringValue turns
                // the missing message into a string.
                _networkState.value = NetworkState.success(response?.message.getStringValue(), apiName)
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, apiName)
            }
        }
    }

    /**
     * Uses the same repository call as selfSignDocument but passes no OTP or transaction id. It
     * also attaches response.data to the success state for the caller to use in a later provider
     * step.
     */
    fun selfSignViaEmudhraOrAadhaar(loadingMessage: String, apiName: String, nameFormatList: List<String>, cloudProviderId: Int) {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                val response = signSDKRepository.selfSignDocument(
                    dataHolder.requestId,
                    dataHolder.requestName,
                    dataHolder.isSelfSign,
                    dataHolder.dateFormat,
                    dataHolder.recipientList,
                    dataHolder.fieldTypesMap,
                    dataHolder.pagePositionModelList,
                    dataHolder.signatureImageBitmap,
                    dataHolder.initialImageBitmap,
                    dataHolder.stampImageBitmap,
                    dataHolder.isSendButtonClicked,
                    nameFormatList,
                    cloudProviderId
                    )
                _networkState.value = NetworkState.success(response?.message.getStringValue(), apiName, response?.data)
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, apiName)
            }
        }
    }

    /**
     * Always stores the company on dataHolder. For a host the change stays local. Otherwise the
     * cached profile is updated, and the server is updated only when a sign account is stored in
     * preferences.
     */
    fun updateProfileCompany(inputFieldValue: String) {
        dataHolder.company = inputFieldValue
        if(!dataHolder.isHost) {
            // If userProfileDetails is null, the safe call skips the assignment and null is
            // written back unchanged.
            val userProfile = dataHolder.userProfileDetails
            userProfile?.company = inputFieldValue
            dataHolder.userProfileDetails = userProfile
            if (signSDKPreference.signAccount.isNotEmpty()) {
                updateUserProfile(updateCompany = true, updateJobTitle = false, updateSignature = false, updateInitial = false, updateStamp = false)
            }
        }
    }

    /**
     * Same flow as updateProfileCompany, but for the job title field.
     */
    fun updateProfileJob(inputFieldValue: String) {
        dataHolder.job = inputFieldValue
        if(!dataHolder.isHost) {
            val userProfile = dataHolder.userProfileDetails
            userProfile?.jobTitle = inputFieldValue
            dataHolder.userProfileDetails = userProfile
            if (signSDKPreference.signAccount.isNotEmpty()) {
                updateUserProfile(updateCompany = false, updateJobTitle = true, updateSignature = false, updateInitial = false, updateStamp = false)
            }
        }
    }

    /**
     * Each flag decides whether its dataHolder value is sent or replaced by null. For example,
     * updateCompany = true alone sends (company, null, null, null, null, null, null). The third
     * and fourth arguments are always null here.
     */
    fun updateUserProfile(updateCompany: Boolean = false, updateJobTitle: Boolean = false, updateSignature: Boolean = false, updateInitial: Boolean = false, updateStamp:Boolean = false) {
        // Uses the plain LOADING state with no message or API name. The success and error states
        // below are tagged "profileUpdate".
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                val response = signSDKRepository.updateUserProfileDetails(if(updateCompany) dataHolder.company else null, if(updateJobTitle) dataHolder.jobTitle else null, null, null, if(updateSignature) dataHolder.signatureImageBitmap else null, if(updateInitial) dataHolder.initialImageBitmap else null, if(updateStamp) dataHolder.stampImageBitmap else null)
                _networkState.value = NetworkState.success(response!!.message, "profileUpdate")
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, "profileUpdate")
            }
        }
    }

    /**
     * Signing for an in-person signer; the signer's email comes from dataHolder.inPersonEmail,
     * converted with getStringValue.
     */
    fun signInPersonDocument(loadingMessage: String) {
        _networkState.value = NetworkState.loading(loadingMessage, "in_person_signing_document")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.signInPersonDocument(
                    dataHolder.requestId,
                    dataHolder.actionId,
                    dataHolder.recipientList,
                    dataHolder.inPersonEmail.getStringValue(),
                    dataHolder.signatureImageBitmap,
                    dataHolder.initialImageBitmap,
                    dataHolder.stampImageBitmap
                )
                _networkState.value = NetworkState.success(response!!.message, "in_person_signing_document")
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, "in_person_signing_document")
            }
        }
    }

    /**
     * Guest signing; the defaults match selfSignDocument, with -1 and nulls when no cloud provider
     * OTP step applies.
     */
    fun signGuestDocument(loadingMessage: String, cloudProviderId: Int = -1, otp: String? = null, transactionId: String? = null) {
        _networkState.value = NetworkState.loading(loadingMessage, "guest_signing_document")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.signGuestDocument(
                    dataHolder.requestId,
                    dataHolder.actionId,
                    dataHolder.recipientList,
                    dataHolder.signatureImageBitmap,
                    dataHolder.initialImageBitmap,
                    dataHolder.stampImageBitmap,
                    cloudProviderId,
                    otp,
                    transactionId
                )
                _networkState.value = NetworkState.success(response!!.message, "guest_signing_document")
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, "guest_signing_document")
            }
        }
    }

    /**
     * Needs only the request and action ids. The API name keeps its spelling as written, and
     * observers must match it exactly.
     */
    fun acceptPhysicallySignedDoc(loadingMessage: String) {
        _networkState.value = NetworkState.loading(loadingMessage, "accept_physcially_signed_document")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.acceptPhysicallySignedDoc(
                    dataHolder.requestId,
                    dataHolder.actionId
                )
                // The repository result is turned into the success message with getStringValue.
                _networkState.value = NetworkState.success(response.getStringValue(), "accept_physcially_signed_document")
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, "accept_physcially_signed_document")
            }
        }
    }

    /**
     * Guest counterpart of selfSignViaEmudhraOrAadhaar; response.data is passed on with the
     * success state.
     */
    fun guestSignViaEmudhraOrAadhaar(loadingMessage: String, cloudProviderId: Int, apiName: String) {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                val response = signSDKRepository.guestSignViaEMudhraOrAadhaar(
                    dataHolder.requestId,
                    dataHolder.actionId,
                    dataHolder.recipientList,
                    cloudProviderId,
                    dataHolder.signatureImageBitmap,
                    dataHolder.initialImageBitmap,
                    dataHolder.stampImageBitmap
                )
                _networkState.value = NetworkState.success(response!!.message, apiName, response.data)
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, apiName)
            }
        }
    }

    /**
     * apiName defaults to "api_get_uanataca_otp" whichever provider id is given, so callers that
     * need to tell the providers apart must pass their own name.
     */
    fun fetchGuestSignUanatacaOrInfocertOTP(cloudProviderId: Int, apiName: String = "api_get_uanataca_otp") {
        // Loading is set without a message, since only apiName is given.
        _networkState.value = NetworkState.loading(apiName = apiName)
        viewModelScope.launch {
            try {
                val response = signSDKRepository.fetchGuestSignUanatacaOrInfocertOtp(dataHolder.requestId, dataHolder.actionId, cloudProviderId)
                _networkState.value = NetworkState.success(response?.message.getStringValue(), apiName, response?.data)
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, apiName)
            }
        }
    }

    /**
     * Self-sign variant of the OTP fetch; it sends no action id, unlike the guest version.
     */
    fun fetchSelfSignUanatacaOrInfocertOTP(cloudProviderId: Int, apiName: String = "api_get_uanataca_otp") {
        _networkState.value = NetworkState.loading(apiName = apiName)
        viewModelScope.launch {
            try {
                val response = signSDKRepository.fetchSelfSignUanatacaOrInfocertOtp(dataHolder.requestId, cloudProviderId)
                _networkState.value = NetworkState.success(response?.message.getStringValue(), apiName, response?.data)
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, apiName)
            }
        }
    }

    /**
     * Starts payment for the field in dataHolder.paymentFieldId on the current request and action.
     * response.data is forwarded with the success state.
     */
    fun initiatePayment(loadingMessage: String, apiName: String = "api_initiate_payment") {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                val response = signSDKRepository.initiatePayment(dataHolder.requestId, dataHolder.actionId, dataHolder.paymentFieldId)
                _networkState.value = NetworkState.success(response?.message.getStringValue(), apiName, response?.data)
            } catch (sdkException : SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, apiName)
            }
        }
    }

    /**
     * Cancelling viewModelJob stops any repository call still pending, so no state update arrives
     * after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * The unchecked cast is sound only because create returns an instance when the requested class
     * is this type or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    internal class Factory(private val dataHolder: SignSDKDocumentEditorViewModel): ViewModelProvider.Factory {
        /**
         * Any other requested class raises SignSDKException with code 11 and the
         * unknown-view-model message, instead of returning null.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SignSDKDocumentSigningViewModel::class.java)) {
                return SignSDKDocumentSigningViewModel(dataHolder) as T
            }
            throw SignSDKException(11, SignSDKUtil.instance.getString(R.string.zsign_sdk_error_msg_unknown_viewmodel))
        }
    }

}
