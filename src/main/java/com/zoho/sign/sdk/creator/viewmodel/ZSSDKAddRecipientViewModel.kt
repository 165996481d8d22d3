/*
 * Holds the state for picking recipients. It searches contacts, signer groups and host users
 * through the SDK repository and publishes the results in LiveData for the screen to observe. Each
 * request reports progress through networkState, and each result is tagged with its own key string
 * such as "api_users". Searches started by fetchSignerGroupsAndContacts and getUsers share
 * queryResultFetchJob, so a newer search cancels the older one. For non-guests, init reads the
 * sending options and loads host users once; filterSignUsers then filters that list locally
 * without a network call.
 */
package com.zoho.sign.sdk.creator.viewmodel

import android.app.Application
import android.widget.AutoCompleteTextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientDetails
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainSignerGroup
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.domainmodel.RecipientItem
import com.zoho.sign.sdk.repository.ZSSDKRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * isGuest is fixed at construction and only read in init, where true skips both the
 * sending-options read and the host-user load.
 */
class ZSSDKAddRecipientViewModel(application: Application, private val isGuest: Boolean) : AndroidViewModel(application) {

    /**
     * Taken from the default SDK instance when the view model is built, so ZSSDK must already be
     * set up by then.
     */
    private val signSDKRepository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    /**
     * One stream shared by every request here; observers tell results apart by the key string each
     * success or error carries.
     */
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Mirrors the last list posted to userList by getUsers, device-contact matches included.
     */
    private var _userList = listOf<DomainUserContact>()
    val userList = MutableLiveData<List<DomainUserContact>>()
    val signerGroupAndContactList = MutableLiveData<List<RecipientItem>>()
    val signerGroups = MutableLiveData<List<DomainSignerGroup>>()

    var selectedSignerGroup: DomainSignerGroup? = null
    var isTemplateQuickSendUseCase = false
    var isSignerGroupItemSelected = false
    var isForAddRecipient = false
    var isForWitness1 = false
    var isFromTemplate = false
    var isEdit = false
    var signingOrder = false

    /**
     * Filled by getSignerGroupDetails; kept as a plain list, so changes are not observable.
     */
    val signerGroupRecipientsDetails = arrayListOf<DomainRecipientDetails>()

    val signUserList = MutableLiveData<List<DomainUserContact>>()
    /**
     * Filled once by init and then only read by filterSignUsers.
     */
    val signHostUsers = arrayListOf<DomainUserContact>()

    var currentAutoCompleteTextView: AutoCompleteTextView ?= null

    /**
     * Searched by getUsers only when the server returns nothing for a non-empty query.
     */
    internal var deviceContactDetailList = listOf<DomainUserContact>()

    fun setDeviceContactDetails(deviceDetailList: ArrayList<DomainUserContact>) {
        deviceContactDetailList = deviceDetailList
    }

    /** Drops the last search's contacts before a new search fills them again. */
    fun clearUserList() {
        _userList = listOf()
    }

    var isDataSelected = false

    /** Set while a picked suggestion is written into a field, so that text starts no search. */
    var isSuggestionSelected = false

    /** The pending, delayed suggestion search; a new keystroke cancels it. */
    var suggestionJob: Job? = null

    var modifyPosition = -1

    var isForManageRecipients = false

    /**
     * Written only by the observer on recipientDetails: true whenever the editable details differ
     * from the originals.
     */
    private val isEdited : MutableLiveData<Boolean> = MutableLiveData(false)

    // Marks the details as edited whenever they differ from the original ones
    val recipientDetails: MutableLiveData<RecipientDetails> = MediatorLiveData<RecipientDetails>().apply {
        observeForever {isEdited.value = it != _recipientDetails.value}
    }
    // Copies the original details into the editable ones
    private val _recipientDetails = MediatorLiveData<RecipientDetails>().apply { observeForever {recipientDetails.value = it} }

    /**
     * Stays null for guests, because only init assigns it and only when isGuest is false.
     */
    var userSendingOptions : DomainSendingOptions ?= null
        private set

    /**
     * Returns false when no details are set, because the null-safe chain then compares null
     * against both types.
     */
    fun isSmsOrWhatsAppVerification() : Boolean {
        if(recipientDetails.value?.verificationType?.type == VerificationType.SMS || recipientDetails.value?.verificationType?.type == VerificationType.WHATSAPP){
            return true
        }
        return false
    }


    /**
     * Like the check above, a missing value or any other delivery mode gives false.
     */
    fun isEmailSmsOrWhatsAppDelivery() : Boolean {
        if(recipientDetails.value?.deliveryMode == DeliveryModeType.EMAIL_SMS || recipientDetails.value?.deliveryMode == DeliveryModeType.EMAIL_WHATSAPP){
            return true
        }
        return false
    }

    /**
     * Holds the latest search coroutine so the next search can cancel it; the private setter keeps
     * callers from replacing it.
     */
    var queryResultFetchJob: Job? = null
        private set

    /**
     * Takes one of three paths: guests return at once, offline users get NO_INTERNET, and online
     * users get LOADING followed by the host-user fetch.
     */
    init {
        if (!isGuest) {
            userSendingOptions = signSDKRepository.getSendingOptions()
            if (!isNetworkAvailable()) {
                networkState.setValue(NetworkState.NO_INTERNET)
            } else {
                queryResultFetchJob?.cancel()
                networkState.setValue(NetworkState.LOADING)
                viewModelScope.launch {
                    // The empty query asks for the whole host-user list.
                    when (val fetchSignUsers = signSDKRepository.fetchSignUsers("")) {
                        is Success -> {
                            // New users are appended, not swapped in, so signHostUsers grows with
                            // each successful load.
                            if (fetchSignUsers.data.isNotEmpty())
                                signHostUsers.addAll(fetchSignUsers.data)
                            networkState.setValue(
                                NetworkState.success(
                                    fetchSignUsers.message,
                                    "api_sign_users"
                                )
                            )
                        }
                        is Failure -> {
                            networkState.setValue(
                                NetworkState.error(
                                    fetchSignUsers.e,
                                    "api_sign_users"
                                )
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs the signer-group and contact searches in parallel and merges them into one list with
     * headers. Example: 2 groups and 3 contacts give SignerGroupHeader, G1, G2, UserContactHeader,
     * C1, C2, C3.
     */
    fun fetchSignerGroupsAndContacts(searchName: String?) {
        if (!isNetworkAvailable()) {
            networkState.setValue(NetworkState.NO_INTERNET)
        } else {
            // Only one query runs at a time. Starting a new one cancels whatever
            // queryResultFetchJob holds. The initial sign-users load from init is not held there.
            queryResultFetchJob?.cancel()
            networkState.setValue(NetworkState.LOADING)
            queryResultFetchJob = viewModelScope.launch {

                // Both async calls start before either await, so the two requests overlap instead
                // of running one after the other.
                val signerGroupDeferred = async { signSDKRepository.searchSignerGroups(searchName) }
                val contactListDeferred = async { signSDKRepository.searchContacts(searchName) }

                val signerGroupResponse = signerGroupDeferred.await()
                val contactListResponse = contactListDeferred.await()
                val list = arrayListOf<RecipientItem>()
                // Reports an error only when both searches fail, using the signer-group exception.
                // If one search succeeds, its items are still shown.
                if(signerGroupResponse is Failure && contactListResponse is Failure){
                    networkState.postValue(
                        NetworkState.error(signerGroupResponse.e, "api_sign_groups_and_users")
                    )
                }
                else {
                    // Stays empty when both lists are empty, so the success then carries an empty
                    // message and an empty list.
                    var message = ""
                    val signerGroups = signerGroupResponse as? Success<List<DomainSignerGroup>>
                    if (signerGroups?.data?.isNotEmpty() == true) {
                        // flatMapIndexed puts the header before the first group only, so each
                        // section gets one header.
                        list.addAll(signerGroups.data.flatMapIndexed { index, domainSignerGroup ->
                            if (index == 0)
                                listOf(
                                    RecipientItem.SignerGroupHeader,
                                    RecipientItem.SignerGroupItem(domainSignerGroup)
                                )
                            else
                                listOf(RecipientItem.SignerGroupItem(domainSignerGroup))
                        })
                        message = signerGroups.message
                    }

                    val userList = contactListResponse as? Success<List<DomainUserContact>>
                    if (userList?.data?.isNotEmpty() == true) {
                        list.addAll(userList.data.flatMapIndexed { index, domainUserContact ->
                            if (index == 0)
                                listOf(
                                    RecipientItem.UserContactHeader,
                                    RecipientItem.UserContactItem(domainUserContact)
                                )
                            else
                                listOf(RecipientItem.UserContactItem(domainUserContact))
                        })

                        // This overwrites the signer-group message, so when both lists have items
                        // the contact message is the one reported.
                        message = userList.message
                    }
                    // postValue is used because this runs inside the coroutine; LOADING above used
                    // setValue on the calling thread.
                    networkState.postValue(
                        NetworkState.success(message, "api_sign_groups_and_users", list)

                    )
                    signerGroupAndContactList.postValue(list)
                }
            }
        }
    }

    /**
     * Matching is case-sensitive here, unlike the lowercased matching in getUsers. A null name
     * counts as no match through booleanOrFalse.
     */
    fun filterSignUsers(searchName: String) {
        val items = signHostUsers.filter {
            it.name?.contains(searchName).booleanOrFalse() || it.email.contains(searchName)
        }
        signUserList.postValue(items)
    }

    /**
     * Searches contacts on the server and falls back to local device contacts when the server
     * finds none.
     */
    fun getUsers(searchName: String?) {
        if (!isNetworkAvailable()) {
            networkState.setValue(NetworkState.NO_INTERNET)
        } else {
            queryResultFetchJob?.cancel()
            networkState.setValue(NetworkState.LOADING)
            queryResultFetchJob = viewModelScope.launch {
                when (val fetchUsers = signSDKRepository.searchContacts(searchName)) {
                    is Success -> {
                        val searchList = arrayListOf<DomainUserContact>()
                        searchList.addAll(fetchUsers.data)
                        // Example: for the query "ANN", the server returns nothing, so a device
                        // contact named "Joanne" is added because "joanne" contains "ann". An
                        // empty or null query skips the fallback.
                        if (fetchUsers.data.isEmpty() && !searchName.isNullOrEmpty()) {
                            searchList.addAll(
                                deviceContactDetailList.filter {
                                    // Contact names and emails are lowercased with Locale.ROOT
                                    // before matching, and so is the query.
                                    it.name.getStringOrDefault("").lowercase(Locale.ROOT)
                                        .contains(
                                            searchName.getStringOrDefault("").lowercase(Locale.ROOT)
                                        )
                                            || it.email.getStringOrDefault("")
                                        .lowercase(Locale.ROOT).contains(
                                            searchName.getStringOrDefault("").lowercase(Locale.ROOT)
                                        )
                                }
                            )
                        }
                        // The view-model copy and the observable list are set from the same merged
                        // list, so they always match.
                        _userList = searchList
                        userList.postValue(searchList)
                        // Only the server data rides on this success, so device-contact matches
                        // appear through userList and not here.
                        networkState.postValue(
                            NetworkState.success(fetchUsers.message, "api_users", fetchUsers.data)
                        )
                    }
                    is Failure -> {
                        networkState.postValue(NetworkState.error(fetchUsers.e, "api_users"))
                    }
                }
            }
        }
    }

    /**
     * Loads the members of one signer group into signerGroupRecipientsDetails and reports the
     * result under its own key.
     */
    private fun getSignerGroupDetails(signingGroupId: String?) {
        viewModelScope.launch {
            when (val fetchSignerGroupDetails =
                signSDKRepository.fetchSignerGroupDetails(signingGroupId)
            ) {
                is Success -> {
                    // The old members are cleared only when the new result has items. With an
                    // empty result, the previous members stay and nothing is added.
                    if (fetchSignerGroupDetails.data.isNotEmpty()) {
                        signerGroupRecipientsDetails.clear()
                    }
                    signerGroupRecipientsDetails.addAll(fetchSignerGroupDetails.data)
                    networkState.postValue(
                        NetworkState.success(
                            fetchSignerGroupDetails.message,
                            "api_sign_group_recipient_details",
                            fetchSignerGroupDetails.data
                        )
                    )
                }
                is Failure -> {
                    networkState.postValue(
                        NetworkState.error(
                            fetchSignerGroupDetails.e,
                            "api_sign_group_recipient_details"
                        )
                    )
                }
            }
        }
    }

    /**
     * Passes a null search name so the repository returns signer groups without filtering by name.
     */
    private fun getSignerGroups() {
        viewModelScope.launch {
            when (val fetchSignerGroups = signSDKRepository.searchSignerGroups(null)) {
                is Success -> {
                    // An empty result leaves the earlier signerGroups value unchanged, but the
                    // success below is still posted.
                    if (fetchSignerGroups.data.isNotEmpty()) {
                        signerGroups.postValue(fetchSignerGroups.data)
                    }
                    networkState.postValue(
                        NetworkState.success(
                            fetchSignerGroups.message,
                            "api_sign_groups",
                            fetchSignerGroups.data
                        )
                    )
                }
                is Failure -> {
                    networkState.postValue(NetworkState.error(fetchSignerGroups.e, "api_sign_groups"))
                }
            }
        }
    }
}
