/*
 * Searches users for a filter bottom sheet; readArguments decides which of two repository searches
 * fetchUserList uses. Each call cancels the previous job, sets a loading state on the caller's
 * thread, and starts a new coroutine in viewModelScope. In the all-users path, device contacts can
 * be appended when the server returns nothing, the permission flag is set, and a keyword is given.
 * Both paths tag their state "api_sign_users" and publish the list through ownerList.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.database.toDomainUserContacts
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getContactEmails
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.repository.ZSSDKRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches users for the filter sheet and exposes the results through ownerList and the request
 * status through networkState. fetchAllUsers selects getUsers or getSignUsers.
 */
class ZSSDKUserFilterViewModel : ViewModel() {

    private val sdkRepository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    var bottomSheetTitle: String? = null
    /**
     * Stays true until readArguments overwrites it, which decides between getUsers and
     * getSignUsers.
     */
    var fetchAllUsers = true
        private set
    var contactsFetchPermitted = false
    var showClearFilter = false
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Holds the last published list alongside ownerList. It is written only on a successful fetch.
     */
    private var _ownerList = listOf<DomainUserContact>()
    val ownerList = MutableLiveData<List<DomainUserContact>>()
    var selectedEmail: String? = null

    private var fetchContactsJob: Job? = null

    fun fetchUserList(
        activity: FragmentActivity,
        searchKeyWord: String?
    ) {
        if (fetchAllUsers) {
            // Copies the permission flag when the call starts, so changing contactsFetchPermitted
            // while the job runs does not alter this search.
            val fetchSystemContacts = contactsFetchPermitted
            fetchContactsJob?.cancel()
            networkState.value = NetworkState.loading()
            fetchContactsJob = viewModelScope.launch {
                when (val response = sdkRepository.getUsers(searchKeyWord)) {
                    is Success -> {
                        // A new list is built so that device contacts can be appended without
                        // modifying response.data.
                        val userList = arrayListOf<DomainUserContact>()
                        userList.addAll(response.data)
                        // No users found on the server: fall back to matching device contacts
                        if (fetchSystemContacts && response.data.isEmpty()) {
                            // With a null or empty keyword, no contacts are read and the empty
                            // server result is published.
                            if (!searchKeyWord.isNullOrEmpty()) {
                                val contacts = getContactEmails(activity.contentResolver).toDomainUserContacts()
                                val filteredContacts = contacts.filter {
                                    it.email.contains(searchKeyWord)
                                            || booleanOrFalse(it.name?.contains(searchKeyWord))
                                }
                                userList.addAll(filteredContacts)
                            }
                        }
                        _ownerList = userList
                        ownerList.postValue(_ownerList)
                        // The success state carries response.data, the server list only, so an
                        // observer of networkState never sees the appended device contacts; those
                        // are only in ownerList.
                        networkState.postValue(
                            NetworkState.success(
                                response.message,
                                "api_sign_users",
                                response.data
                            )
                        )
                    }
                    is Failure -> {
                        networkState.postValue(
                            NetworkState.error(
                                response.e,
                                "api_sign_users"
                            )
                        )
                    }
                }
            }
        } else {
            fetchContactsJob?.cancel()
            networkState.value = NetworkState.loading()
            fetchContactsJob = viewModelScope.launch {
                when (val response = sdkRepository.getSignUsers(searchKeyWord)) {
                    is Success -> {
                        // In this path the server list is published unchanged, and device contacts
                        // are never added.
                        _ownerList = response.data
                        // Assigned directly, because viewModelScope resumes on the main thread
                        // after getSignUsers returns.
                        ownerList.value = _ownerList
                        networkState.postValue(
                            NetworkState.success(
                                response.message,
                                "api_sign_users",
                                response.data
                            )
                        )
                    }
                    is Failure -> {
                        networkState.postValue(
                            NetworkState.error(
                                response.e,
                                "api_sign_users"
                            )
                        )
                    }
                }
            }
        }
    }

    fun readArguments(arguments: Bundle) {
        // A missing key reads as false, which switches the view model to the getSignUsers path
        // even though the field defaults to true.
        fetchAllUsers = arguments.getBoolean(SAVED_STATE_ALL_USERS_ARG_KEY)
    }

    override fun onCleared() {
        super.onCleared()
        fetchContactsJob?.cancel()
    }

    companion object {
        /**
         * Callers must store a boolean under this key for readArguments to select the all-users
         * path.
         */
        const val SAVED_STATE_ALL_USERS_ARG_KEY = "all_users_arg_key"
    }
}
