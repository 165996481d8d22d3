/*
 * Creates a sign account for an organization and then loads the current user's details. Each call
 * reports its progress through one LiveData of NetworkState, tagged "create_org" or
 * "get_current_user_details". The requests run on a scope tied to viewModelJob on the main
 * dispatcher, so they can set LiveData directly and are cancelled in onCleared. Clearing
 * preference data runs on its own IO scope and keeps the scope name across the SDK data reset.
 */
package com.zoho.sign.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SignSDKCreateOrganizationViewModel: ViewModel() {

    private val viewModelJob = Job()
    /**
     * The main dispatcher lets the coroutines assign _networkState.value directly, and cancelling
     * viewModelJob stops every request launched here.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val signSDKRepository: SignSDKRepository = SignSDK.getInstance().signSdkRepository

    private val signSDKUtil = SignSDKUtil.instance

    private val signSDKDatabase  = SignSDKDatabase.getInstance(signSDKUtil.getApplicationContext())
    private val signSDKInMemoryDatabase  = SignSDKInMemoryDatabase.getInstance(signSDKUtil.getApplicationContext())
  private val signSDKPreference = SignSDKPreference.getInstance()

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState :LiveData<NetworkState> get () = _networkState

    fun clearAllPreferenceData(){
        // Not in viewModelScope: the dialog is dismissed right after this call, and the clear must
        // still run when the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            // The scope name survives the data reset
            val previousScopeName = signSDKPreference.scopeName
            SignSDK.getInstance().clearAllData()
            signSDKPreference.scopeName = previousScopeName
            // Only the "SignSDK.ZohoSign" scope notifies the host callback, and nothing happens if
            // no callback is registered.
            if (signSDKPreference.scopeName.equals("SignSDK.ZohoSign")){
                val signSDKCallback = signSDKUtil.getSignCallback()
                signSDKCallback?.clearSignAccountData()
            }
        }
    }

    fun createSignAccount(orgName:String,loadingMessage:String){
        // This is set synchronously, so the method must be called on the main thread, and
        // observers see loading before any result.
        _networkState.value = NetworkState.loading(loadingMessage, apiName = "create_org")
        viewModelScope.launch {
            try {
                val responseWrapper = signSDKRepository.addSignAccount(orgName)
                // This only launches and returns without waiting. Observers therefore get
                // create_org loading, user-details loading, create_org success, and then the
                // user-details result.
                getCurrentUserDetails()
                _networkState.value= NetworkState.success(
                    responseWrapper?.message.getStringValue(),"create_org")
            }catch (signException: SignSDKException){
                _networkState.value= NetworkState.error(signException,"create_org")
            }
        }
    }


    private fun getCurrentUserDetails(){
        _networkState.value= NetworkState.loading("", apiName = "get_current_user_details")
        viewModelScope.launch {
            try {
                val responseWrapper = signSDKRepository.getCurrentUserDetails()
                _networkState.value= NetworkState.success(
                    responseWrapper?.message.getStringValue(),"get_current_user_details")
            }catch (signException: SignSDKException){
                _networkState.value= NetworkState.error(signException,"get_current_user_details")
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }




}
