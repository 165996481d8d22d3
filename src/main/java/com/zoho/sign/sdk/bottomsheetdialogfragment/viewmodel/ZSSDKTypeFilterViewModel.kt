/*
 * Starts fetching request types as soon as the view model is created and records only the outcome
 * in networkState. The types themselves come from observeRequestTypes, which returns the
 * repository's LiveData rather than anything this fetch returns. The work runs in a private scope
 * on the main dispatcher, backed by a SupervisorJob that onCleared cancels.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.repository.ZSSDKRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ZSSDKTypeFilterViewModel : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    private val repository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    private val viewModelJob = SupervisorJob()
    /**
     * The main dispatcher lets the coroutine below assign networkState.value directly, without
     * postValue.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    fun observeRequestTypes() = repository.getRequestTypesLiveData()

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    val types = arrayListOf<DomainRequestType>()
    /**
     * This runs after the property initializers above it, so repository and viewModelScope already
     * exist. Moving this block above them would use them before they are set.
     */
    init {
        // The network check happens once, at creation; an offline start records NO_INTERNET and
        // nothing here retries.
        if (isNetworkAvailable()) {
            viewModelScope.launch {
                try {
                    // LOADED is set only after the suspending fetch returns normally. A
                    // ZSSDKFailureException skips it and records the error instead.
                    repository.fetchRequestTypes()
                    _networkState.value = NetworkState.LOADED
                } catch (e: ZSSDKFailureException) {
                    _networkState.value = NetworkState.error(e)
                }
            }
        } else {
            _networkState.value = NetworkState.NO_INTERNET
        }
    }
}
