/*
 * Drives a bottom sheet that searches contacts and mails a document to the chosen addresses. On
 * creation it asks the repository to delete stored user contacts and starts a search with no
 * keyword. Each search cancels the previous one and reports loading, success or error through
 * networkState under "get_contact_list", then publishes its matches through userContacts. When the
 * server finds nothing for a non-empty keyword, device contacts given through
 * setDeviceContactDetailList are filtered instead. sendMailDocument sends every chip's tag
 * together with requestId, so requestId should be set before it is called.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.views.ZSSDKChipsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZSSDKSendMailViewModel : ViewModel() {
    /**
     * Changed only by the increment and decrement methods, and used by getCurrentChipText as the
     * index of the word being typed.
     */
    var chipCount = 0
        private set

    private val signSDKRepository: ZSSDKRepository
    /**
     * Holds the running search so that the next fetchContacts call can cancel it before it posts
     * out-of-date results.
     */
    private var fetchContactsJob: Job? = null
    @JvmField var requestId = ""
    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    private var _userContacts: List<DomainUserContact> = emptyList()
    var userContacts = MutableLiveData<List<DomainUserContact>>()
        private set
    /**
     * Stays empty until setDeviceContactDetailList is called, so the device fallback matches
     * nothing before then.
     */
    private var deviceContactDetailList: List<DomainUserContact> = emptyList()
    init {
        signSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
        viewModelScope.launch { signSDKRepository.deleteUserContacts() }
        fetchContacts(null)
    }

    fun decrementChipCount() {
        chipCount = chipCount - 1
    }

    fun incrementChipCount() {
        chipCount = chipCount + 1
    }

    fun fetchContacts(searchKeyWord: String?) {
        // Without a network no new job starts, and any earlier search is left running.
        if (!isNetworkAvailable()) {
            _networkState.value = NetworkState.NO_INTERNET
            return
        }
        fetchContactsJob?.cancel()
        // Set with value on the calling thread, while the coroutine below runs on Dispatchers.IO
        // and so uses postValue for its results.
        _networkState.value = NetworkState.loading(apiName = "get_contact_list")
        fetchContactsJob = viewModelScope
            .launch(Dispatchers.IO) {
                when (val response = signSDKRepository.searchContacts(searchKeyWord)) {
                    is Success -> {
                        val dataSetUserContacts =  ArrayList<DomainUserContact>()
                        dataSetUserContacts.addAll(response.data)
                        // Fall back to matching device contacts when the server returns none
                        if(response.data.isEmpty() && !searchKeyWord.isNullOrEmpty())
                        {
                            val filterDataList = ArrayList<DomainUserContact>()
                            deviceContactDetailList.forEach {
                                if(it.email.contains(searchKeyWord.toString()))
                                {
                                    filterDataList.add(it)
                                }
                            }
                            dataSetUserContacts.addAll(filterDataList)
                        }
                        val contactsLiveData = userContacts
                        _userContacts = dataSetUserContacts
                        contactsLiveData.postValue(dataSetUserContacts)
                        _networkState.postValue(
                            NetworkState.success(
                                response.message,
                                "get_contact_list",
                            )
                        )
                    }
                    is Failure -> {
                        _networkState.postValue(
                            NetworkState.error(
                                response.e,
                                "get_contact_list",
                            )
                        )
                    }
                }
            }
    }

    // Returns the whitespace-separated word at the current chip index, or an empty string
    fun getCurrentChipText(sequence: CharSequence?) : String{

        val sp = sequence.toString()
        val words: List<String> = sp.split("\\s+".toRegex())

        if (chipCount < words.size) {
            return words[chipCount]
        }

        return ""
    }

    fun sendMailDocument(loadingMessage : String, mailIds : Array<ZSSDKChipsView.ChipSpan>){
        if(!isNetworkAvailable()){
            _networkState.value = NetworkState.NO_INTERNET
            return
        }
        _networkState.value = NetworkState.loading(loadingMessage, "mail_owner_cocument")
        viewModelScope.launch(Dispatchers.IO) {
            // Every chip's tag is turned into a string to build the recipient list for the current
            // requestId.
            when(val response = signSDKRepository.mailOwnerRequest(requestId, ArrayList(mailIds.map { it.tag.toString() }))){
                is Success -> {
                    _networkState.postValue(NetworkState.success(response.message, "mail_owner_cocument"))
                }
                is Failure -> {
                    _networkState.postValue(NetworkState.error(response.e, "mail_owner_cocument"))
                }
            }
        }
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to that list show
     * up in the fallback.
     */
    fun setDeviceContactDetailList(deviceDetailList: ArrayList<DomainUserContact>) {
        deviceContactDetailList = deviceDetailList
    }

    fun setRequestId(requestId: String) { this.requestId = requestId }

}
