/*
 * Creates an organization account off the main thread and exposes its progress as observable
 * state. createSignAccount publishes a loading state, calls the repository's addSignAccount on the
 * IO dispatcher, then posts a success state with the result's message and data or an error state
 * with its exception.
 */
package com.zoho.sign.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.repository.ZSSDKRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZSSDKCreateOrganizationViewModel : ViewModel() {
    private val _networkState = MutableLiveData<NetworkState>()
    private val signSDKRepository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    val networkState: LiveData<NetworkState>
        get() = _networkState

    fun createSignAccount(orgName:String, loadingMessage:String){
        // Assigned with value, so callers must be on the main thread; observers see loading before
        // the request starts.
        _networkState.value = NetworkState.loading(loadingMessage, "create_org")
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = signSDKRepository.addSignAccount(orgName)) {
                is Success -> {
                    // postValue is used because this runs on an IO thread.
                    _networkState.postValue(NetworkState.success(result.message, "create_org", result.data))

                }
                is Failure -> {
                    _networkState.postValue(NetworkState.error(result.e, "create_org"))

                }
            }
        }
    }
}
