/*
 * Loads the recipients of one signer group by its id. Each fetch cancels the one still running and
 * sets LOADING. On success it stores the recipients in signerGroupRecipientsDetails and posts a
 * success state under "api_sign_group_recipient_details" that carries the data. On failure it
 * posts an error state instead.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientDetails
import com.zoho.sign.sdk.repository.ZSSDKRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZSSDKSignerGroupRecipientViewModel :ViewModel() {
    private val signSDKRepository : ZSSDKRepository
    val networkState = MutableLiveData<NetworkState>()
    private var queryResultFetchJob :  Job? = null
    var signerGroupRecipientsDetails = ArrayList<DomainRecipientDetails>()
        private set

    var isFromDetailsPage = false
        private set

    init {
        signSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    }

    fun fetchSignerGroupDetails(signingGroupId: String) {
        // Offline, the state becomes NO_INTERNET and the recipient list is left unchanged.
        if(!isNetworkAvailable())
        {
            networkState.value = NetworkState.NO_INTERNET
            return
        }
        queryResultFetchJob?.cancel()
        networkState.value = NetworkState.LOADING
        // No dispatcher is given, so the coroutine runs on the viewModelScope default, the main
        // dispatcher.
        queryResultFetchJob = viewModelScope.launch {
            when (val response = signSDKRepository.fetchSignerGroupDetails(signingGroupId)) {
                is Success -> {
                    // The old recipients are cleared only when the response has data. An empty
                    // response leaves the previous list in place, because addAll then adds
                    // nothing.
                    if(response.data.isNotEmpty()){
                        signerGroupRecipientsDetails.clear()
                    }
                    signerGroupRecipientsDetails.addAll(response.data)
                    networkState.postValue(NetworkState.success(response.message,"api_sign_group_recipient_details",response.data))
                }
                is Failure -> {
                    networkState.postValue(
                        NetworkState.error(
                            response.e,"api_sign_group_recipient_details"
                        )
                    )
                }
            }
        }
    }
}
