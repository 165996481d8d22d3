/*
 * Fetches legal-terms content for a terms-and-conditions screen. The caller sets the access code
 * and SMS flag, calls fetchLegalTerms, and then observes legalTerms for the content and
 * networkState for loading, success or error. The request runs in a main-dispatcher coroutine that
 * is cancelled in onCleared.
 */
package com.zoho.sign.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SignSDKTermsAndConditionsViewModel : ViewModel() {

    // Private repository instance
    private val signSDKRepository: SignSDKRepository = SignSDK.getInstance().getSignSdkRepository()

    private val signSDKUtil: SignSDKUtil = SignSDKUtil.getInstance()

    private val _networkState = MutableLiveData<NetworkState>()

    /**
     * Get the status and message of the network request.
     */
    val networkState : LiveData<NetworkState>
        get() {
            return _networkState
        }

    /**
     * Both values are passed to the repository when fetchLegalTerms runs, so they need to be set
     * beforehand; by default the code is empty and the flag is false.
     */
    private var accessCode: String = ""
    private var isFromSMS: Boolean = false
    var showCancelButton: Boolean = false
    var positiveButtonText: String = ""

    fun setAccessCode(accessCode: String) {
        this.accessCode = accessCode
    }

    fun setIsFromSMS(isFromSMS: Boolean) {
        this.isFromSMS = isFromSMS
    }

    private val _legalTerms = MutableLiveData<DomainAccountDetails>()

    /**
     * Get the legal terms content.
     */
    val legalTerms : LiveData<DomainAccountDetails>
        get() {
            return _legalTerms
        }

    fun fetchLegalTerms(){
        _networkState.value = NetworkState.loading(apiName = "get_legal_terms")
        viewModelScope.launch {
            try {
                val dataWrapper = signSDKRepository.fetchLegalTerms(accessCode,isFromSMS)
                // The terms are published before the success state, so an observer reacting to
                // success can already read legalTerms. Only SignSDKException is turned into an
                // error state.
                _legalTerms.value = dataWrapper!!.data as DomainAccountDetails
                _networkState.value = NetworkState.success(dataWrapper.message, apiName = "get_legal_terms")
            } catch (exception: SignSDKException) {
                _networkState.value = NetworkState.error(
                    exception,
                    apiName = "get_legal_terms"
                )
            }
        }
    }

    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        // Cancels a legal-terms request that is still in flight when the ViewModel is cleared.
        viewModelJob.cancel()
    }
}
