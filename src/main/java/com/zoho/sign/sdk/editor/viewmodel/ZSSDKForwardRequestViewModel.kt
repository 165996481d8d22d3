/*
 * Searches contacts through the SDK repository and reports progress and outcome through
 * networkState. getUserContacts checks the last key that found nothing and then the network. It
 * cancels any running search and launches a new one on the IO dispatcher. On success, the results
 * replace userContactList on the main thread. When the server finds nothing, matching contacts
 * given earlier through setDeviceUserContactList are added instead, so observers should read the
 * list once the success state arrives.
 */
package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.repository.ZSSDKRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ZSSDKForwardRequestViewModel : ViewModel() {
    private val zsSdkRepository:ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    val userContactList = ArrayList<DomainUserContact>()
    val deviceUserContactList = ArrayList<DomainUserContact>()

    val networkState = MutableLiveData<NetworkState>()
    private var searchJob: Job? = null
    var isDataSelected = false

    /**
     * Holds the key of the most recent search whose server result was empty. An empty string means
     * no key is recorded, which turns the skip check off.
     */
    private var lastInvalidSearchKey: String = ""


    fun getUserContacts(searchKeyword: String, apiName: String) {
        // Skip the request when the key repeats or extends the last search that found nothing
        if (lastInvalidSearchKey.isNotEmpty()) {
            // Example: after "ab" returned nothing, searching "ab" or "abc" matches here, and the
            // call returns without a request as long as userContactList is still empty.
            if (lastInvalidSearchKey == searchKeyword || (searchKeyword.length > lastInvalidSearchKey.length &&
                        searchKeyword.substring(0, lastInvalidSearchKey.length) == lastInvalidSearchKey) ||
                (lastInvalidSearchKey.length > searchKeyword.length && lastInvalidSearchKey.substring(0, searchKeyword.length) == lastInvalidSearchKey)) {
                if (userContactList.isEmpty())
                    return

            }
        }

        // Without a network, only NO_INTERNET is reported and both lists stay as they were.
        if (!isNetworkAvailable()) {
            networkState.value = NetworkState.NO_INTERNET
            return
        }
        // Cancelling the earlier job stops it from delivering its result after a newer key is
        // searched, because withContext checks for cancellation before running its block.
        searchJob?.cancel()
        networkState.value = NetworkState.loading(apiName = apiName)
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            when (val response = zsSdkRepository.searchContacts(searchKeyword)) {
                is Success -> withContext(Dispatchers.Main) {
                    // Only an empty result records the key, and any hit clears it.
                    lastInvalidSearchKey = if (response.data.isEmpty()) {
                        searchKeyword
                    } else {
                        ""
                    }
                    userContactList.clear()
                    userContactList.addAll(response.data)
                    // Fall back to matching device contacts when the server returns none
                    if (response.data.isEmpty() && searchKeyword.isNotEmpty()) {
                        val filerList = ArrayList<DomainUserContact>()
                        deviceUserContactList.forEach {
                            // The test is a case-sensitive substring match on the name, read
                            // through getStringOrDefault with an empty default, or on the email.
                            if (getStringOrDefault(it.name, "").contains(searchKeyword) || it.email.contains(searchKeyword)) {
                                filerList.add(it)
                            }
                        }
                        userContactList.addAll(filerList)
                    }
                    // The lists and key are changed on the main thread; postValue is also safe there.
                    networkState.postValue(NetworkState.success(response.message, apiName = apiName))
                }
                is Failure -> networkState.postValue(
                    NetworkState.error(
                        response.e,
                        apiName = apiName
                    )
                )
            }
        }
    }


    /**
     * Copies the given contacts into the view model's own list. This must happen before a search
     * for the device fallback to find anything.
     */
    fun setDeviceUserContactList(domainUserContactList: ArrayList<DomainUserContact>) {
        deviceUserContactList.clear()
        deviceUserContactList.addAll(domainUserContactList)
    }

    companion object {
        const val API_NAME_SEARCH = "api_name_search"
        const val API_MAIL_SEARCH = "api_mail_search"

    }
}
