/*
 * Holds the state behind a picker of request types and folders: it exposes the repository's stored
 * lists, starts remote refreshes and creates new entries. Each fetch or add call first sets
 * networkState to a loading value. It then runs the repository call in a main-thread scope and
 * replaces that value with success, carrying apiName, or with an error. Adds also publish the
 * created item through addedFolder or addedType. The selected ids and positions are plain fields
 * that callers read and write, and onCleared cancels the shared job.
 */
package com.zoho.sign.sdk.creator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.repository.SignSDKResponseWrapper
import com.zoho.sign.sdk.util.SignSDKUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignSDKTypeOrFolderSpinnerViewModel : ViewModel() {

    /**
     * Parent of viewModelScope, so cancelling it in onCleared cancels every coroutine launched
     * here.
     */
    private val viewModelJob = Job()
    /**
     * Dispatchers.Main lets the coroutines assign LiveData.value directly, which is only allowed
     * on the main thread.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val signSDKRepository: SignSDKRepository = SignSDK.instance.signSdkRepository
    private val signSDKUtil = SignSDKUtil.instance

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState : LiveData<NetworkState>
    get() = _networkState

    private val _addedFolder = MutableLiveData<DomainRequestFolder>()
    val addedFolder : LiveData<DomainRequestFolder>
        get() = _addedFolder

    private val _addedType = MutableLiveData<DomainRequestType>()
    val addedType : LiveData<DomainRequestType>
        get() = _addedType

    var selectedRequestTypeId: String? = null
    var selectedFolderId: String? = null

    /**
     * Both positions start at -1, before any position has been stored.
     */
    var selectedTypePosition: Int = -1
    var selectedFolderPosition: Int = -1

    /**
     * Returns the repository's LiveData as is.
     */
    fun loadTypes(): LiveData<List<DomainRequestType>> {
        return signSDKRepository.loadTypes()
    }

    fun loadFolders(): LiveData<List<DomainRequestFolder>> = signSDKRepository.loadFolders()
    /**
     * Only SignSDKException is caught. The LOADING value carries no apiName, while the success
     * value does.
     */
    fun fetchRequestTypes(apiName : String) {
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                signSDKRepository.fetchRequestTypes()
                _networkState.value= NetworkState.success(apiName = apiName)
            } catch (exception: SignSDKException) {
                _networkState.value = NetworkState.error(exception)
            }
        }
    }

    fun fetchRequestFolders(apiName: String){
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                signSDKRepository.fetchRequestFolders()
                _networkState.value = NetworkState.success(apiName = apiName)
            }catch (exception: SignSDKException){
                _networkState.value = NetworkState.error(exception)
            }
        }
    }

    fun addFolder(folderName: String, apiName: String, loadingMessage : String) {
        // Unlike the fetch calls, adds show a caller-supplied loading message tagged with apiName.
        _networkState.value = NetworkState.loading(loadingMessage,apiName)
        viewModelScope.launch {
            try{
                val response = signSDKRepository.addFolder(folderName)
                _networkState.value = NetworkState.success(response?.message.getStringValue(), apiName)
                // Success is set before the new folder is emitted, so networkState observers see
                // the outcome first.
                _addedFolder.value = response?.data as DomainRequestFolder
            }catch (exception: SignSDKException){
                // Add errors carry apiName, unlike fetch errors, so observers can tell which
                // request failed.
                _networkState.value = NetworkState.error(exception,apiName = apiName)
            }
        }
    }

    fun addRequestType(requestTypeName: String, apiName: String, loadingMessage : String) {
        _networkState.value = NetworkState.loading(loadingMessage,apiName)
        viewModelScope.launch {
            try{
                val response = signSDKRepository.addType(requestTypeName)
                _networkState.value = NetworkState.success(response?.message.getStringValue(), apiName)
                _addedType.value = response?.data as DomainRequestType
            }catch (exception: SignSDKException){
                _networkState.value = NetworkState.error(exception,apiName = apiName)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops in-flight repository calls so they no longer write to LiveData after the ViewModel
        // is cleared.
        viewModelJob.cancel()
    }
}
