/*
 * Loads the legal terms for a terms-and-conditions sheet and reports progress through
 * networkState. readArguments has to run before fetchLegalTerms, because the fetch sends the
 * access code and SMS flag taken from the Bundle. The same Bundle also supplies the button text
 * and the cancel flag that the sheet reads. fetchLegalTerms sets a loading state on the caller's
 * thread, then calls the repository on the IO dispatcher and posts success or error, each tagged
 * "get_legal_terms". Only the latest job is tracked, and a new fetch or onCleared cancels it.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.repository.ZSSDKRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZSSDKTermsAndConditionsViewModel : ViewModel() {

    private val signSDKRepository: ZSSDKRepository =
        ZSSDK.getDefaultInstance().getZSSDKRepository()

    private var accessCode: String  = ""
    var positiveButtonText: String = ""
        private set
    var showCancelButton: Boolean = false
        private set
    private var isFromSMS: Boolean = false
    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    /**
     * Holds the running fetch so a later fetch or onCleared can cancel it. It is null until the
     * first online fetch.
     */
    private var legalTermsJob: Job? = null

    fun fetchLegalTerms() {
        if (isNetworkAvailable()) {
            // Cancels any earlier fetch before starting a new one, so only one request is tracked
            // at a time.
            legalTermsJob?.cancel()
            // Set with value rather than postValue, so observers see loading before the background
            // job can post its result. This requires a main-thread caller.
            _networkState.value = NetworkState.loading(apiName = "get_legal_terms")
            legalTermsJob = viewModelScope.launch (Dispatchers.IO){
                when (val response =
                    signSDKRepository.fetchLegalTermsAndConditions(accessCode, isFromSMS)) {
                    is Success -> _networkState.postValue(NetworkState.success(response.message.getStringOrDefault(""), "get_legal_terms", response.data))
                    is Failure -> {
                        // postValue is needed here because this branch runs on an IO thread, where
                        // setting value directly would throw.
                        _networkState.postValue(
                            NetworkState.error(
                                response.e,
                                "get_legal_terms"
                            )
                        )
                    }
                }
            }
        } else {
            // When offline, no request is launched and the previous job is left as it was.
            _networkState.value = NetworkState.NO_INTERNET
        }
    }

    fun readArguments(arguments: Bundle) {
        // If a key is missing, the default is used: an empty access code, an empty button text,
        // and false for both flags.
        accessCode = arguments.getString("access_code", "")
        positiveButtonText = arguments.getString("positiveButtonText", "")
        showCancelButton = arguments.getBoolean("showCancelButton", false)
        isFromSMS = arguments.getBoolean("is_from_sms", false)
    }

    override fun onCleared() {
        legalTermsJob?.cancel()
        super.onCleared()
    }
}
