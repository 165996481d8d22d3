/*
 * Backs an email-document sheet where recipients are entered as chips. On creation it starts a
 * contact-list fetch and reports loading, success or error through networkState, while
 * loadUserContacts hands out the repository's contact LiveData. The chip count kept here drives
 * getEmailSearchText, which picks out the word typed after the existing chips, and
 * filterUserContacts narrows the contacts by that text. Device contacts and edited contacts are
 * written through the repository in main-dispatcher coroutines that are cancelled when the
 * ViewModel is cleared.
 */
package com.zoho.sign.sdk.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getDeviceContactDetails
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.isValidEmailPattern
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.domainmodel.asDatabaseModel
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.views.ZSSDKChipsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SignSDKEmailDocumentSheetViewModel : ViewModel() {

    // Private repository instance
    private val signSDKRepository: SignSDKRepository = SignSDK.getInstance().getSignSdkRepository()

    private val signSDKUtil: SignSDKUtil = SignSDKUtil.getInstance()

    private val signSDKDatabase: SignSDKDatabase = SignSDKDatabase.getInstance(signSDKUtil.applicationContext)

    private val _networkState = MutableLiveData<NetworkState>()

    /**
     * Get the status and message of the network request.
     */
    val networkState : LiveData<NetworkState>
        get() {
            return _networkState
        }

    /**
     * The JvmName keeps the generated getter from clashing on the JVM with the explicit
     * getChipCount method below; requestId uses the same approach for getRequestId and
     * setRequestId.
     */
    @get:JvmName("chipCountProp")
    var chipCount = 0

    fun getChipCount(): Int {
        return chipCount
    }

    fun getRequestId(): String {
        return requestId
    }

    /**
     * Despite its name, this overload replaces the count with the given value instead of adding to
     * it.
     */
    fun increaseChipCount(chipCount: Int) {
        this.chipCount = chipCount
    }

    fun increaseChipCount() {
        chipCount++
    }

    fun decreaseChipCount() {
        chipCount--
    }

    @get:JvmName("requestIdProp") @set:JvmName("setRequestIdProp")
    var requestId = ""

    fun setRequestId(requestId: String) {
        this.requestId = requestId
    }

    fun loadUserContacts() : LiveData<List<DomainUserContact>> {
        return signSDKRepository.loadUserContacts()
    }

    /**
     * These must stay declared above the init block, because property initializers and init blocks
     * run in source order and fetchUserContacts launches on this scope during construction.
     */
    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops any contact fetch or database write still running once the
        // ViewModel is gone.
        viewModelJob.cancel()
    }

    /**
     * This method will fetch the contact list of the user from Zoho Sign API.
     */
    private fun fetchUserContacts() {
        _networkState.value = NetworkState.loading(apiName = "get_contact_list")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.fetchUserContacts()
                _networkState.value = NetworkState.success(response!!.message, apiName = "get_contact_list")
            } catch (exception: SignSDKException) {
                _networkState.value = NetworkState.error(
                    exception,
                    apiName = "get_contact_list"
                )
            }
        }
    }

    init {
        fetchUserContacts()
    }

    fun getEmailSearchText(editable: CharSequence?): String {
        var searchText = ""
        val splittedInput = editable.toString().split(" ")
        if(chipCount<splittedInput.size){
            searchText = splittedInput[chipCount]
        }
        return searchText
    }

    fun filterUserContacts(queryEmail: String, userContacts: List<DomainUserContact>): ArrayList<DomainUserContact> {
        val filteredUserContacts = ArrayList<DomainUserContact>()
        if (queryEmail.isNotEmpty()) {
            for (index in userContacts.indices) {
                // Matching is a case-sensitive substring test on the email. An empty query returns
                // every contact in a new list.
                if (userContacts[index].email.getStringValue().contains(queryEmail)
                ) {
                    filteredUserContacts.add(userContacts[index])
                }
            }
        } else {
            filteredUserContacts.addAll(userContacts)
        }
        return filteredUserContacts
    }

    fun checkValidMailOrNot(chips: Array<ZSSDKChipsView.ChipSpan>): Boolean {
        // An empty array counts as valid, and the first chip whose tag fails the email pattern
        // ends the check with false.
        for (chip in chips) {
            if(chip.tag.isValidEmailPattern().not()){
                return false
            }
        }
        return true
    }

    fun fetchDeviceContactDetails(requireActivity: FragmentActivity) {
        viewModelScope.launch {
            val contactDetails = getDeviceContactDetails(requireActivity)
            signSDKRepository.insertUserContacts(contactDetails)
        }
    }

    fun updateUserContactInDB(userContact: DomainUserContact) {
        viewModelScope.launch {
            signSDKRepository.updateUserContact(userContact.asDatabaseModel())
        }
    }

}
