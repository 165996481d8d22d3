/*
 * Holds the state of the additional-details form: a checked flag and a selected date string, which
 * observers can watch and change. Both are seeded in init, so they hold values as soon as the
 * ViewModel exists. The class also passes sending options through from the repository and cancels
 * its coroutine job when cleared.
 */
package com.zoho.sign.sdk.creator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.util.SignSDKUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SignSDKAdditionalDetailsViewModel : ViewModel() {
    /**
     * Declared var and public, so callers can swap in a whole new LiveData object as well as
     * change its value.
     */
    var isValidChecked = MutableLiveData<Boolean>()
    var selectedDate = MutableLiveData<String>()
    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val signSDKRepository: SignSDKRepository = SignSDK.getInstance().signSdkRepository
    private val signSDKUtil = SignSDKUtil.getInstance()

    private val _networkState = MutableLiveData<NetworkState?>()
    val networkState: LiveData<NetworkState?>
        get() = _networkState

    fun loadSendingOptions(): LiveData<DomainSendingOptions?> {
        return signSDKRepository.loadSendingOptions()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutine launched in viewModelScope when the ViewModel is cleared.
        viewModelJob.cancel()
    }

    /**
     * The init block runs after the property initializers above it, so both LiveData objects
     * already exist when they are seeded.
     */
    init {
        isValidChecked.value = false
        selectedDate.value = ""
    }
}
