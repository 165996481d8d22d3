package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.database.entity.DatabaseUserContact
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainFieldType
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.views.ChipsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SignSDKDocumentEditorViewModel(
    private val signSDKRepository: SignSDKRepository
) : ViewModel() {

    /**
     * A SupervisorJob lets one failed launch end without cancelling the other requests in this
     * scope. The Main dispatcher lets the coroutines set LiveData values directly.
     */
    private val viewModelJob = SupervisorJob()
    val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val _networkState = SingleLiveEvent<NetworkState>()
    private val _fieldTypes = MutableLiveData<List<DomainFieldType>>()

    private var requestId: String? = null
    private var actionId: String? = null


    fun fetchFieldTypes() {
        // Loading is posted before the launch, so it always comes before the success or error that
        // uses the same key.
        _networkState.value = NetworkState.loading(key = "get_field_types")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.fetchFieldTypes()
                // A null response throws NullPointerException. The catch below only handles
                // SignSDKException, so no error state is posted for it.
                _fieldTypes.value = response!!.data as List<DomainFieldType>
                _networkState.value = NetworkState.success(response.message, "get_field_types")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "get_field_types")
            }
        }
    }

    fun insertAttachmentList(attachments : List<DomainAttachment>,finish : () -> Unit){
        viewModelScope.launch {
            // finish runs on the main thread only after the insert returns. If the insert throws,
            // finish is never called.
            signSDKRepository.insertAttachments(attachments)
            finish.invoke()
        }
    }

    /**
     * Keeps the chips' order. An empty array gives an empty list.
     */
    private fun parseMailIds(mailIds: Array<ChipsView.TagSpan>): ArrayList<String> {
        val list = ArrayList<String>()
        mailIds.forEach { list.add(it.tag.toString()) }
        return list
    }

    fun mailDocument(
        loadingMessage: String,
        mailIds: Array<ChipsView.TagSpan>,
        requestId: String
    ) {
        // The requestId parameter shadows the property, so this call never uses the stored id.
        _networkState.value = NetworkState.loading(loadingMessage, "mail_owner_cocument")
        viewModelScope.launch {
            try {
                val result =
                    signSDKRepository.mailOwnerDocument(requestId, parseMailIds(mailIds))
                _networkState.value =
                    NetworkState.success(result!!.message, "mail_owner_cocument")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "mail_owner_cocument")
            }
        }
    }

    fun mailHostDocument(loadingMessage: String){
        _networkState.value = NetworkState.loading(loadingMessage, "mail_host_document")

        viewModelScope.launch {
            try {
                val result = signSDKRepository.mailHostDocument(
                    requestId = requestId.getStringValue(),
                    actionId = actionId.getStringValue()
                )
                _networkState.value =
                    NetworkState.success(result!!.message, "mail_host_document")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "mail_host_document")
            }
        }
    }


    fun mailGuestDocument(loadingMessage: String) {
        _networkState.value = NetworkState.loading(loadingMessage, "mail_guest_document")
        viewModelScope.launch {
            try {
                val result = signSDKRepository
                    .mailGuestDocument(
                        requestId = requestId.getStringValue(),
                        actionId = actionId.getStringValue()
                    )
                _networkState.value =
                    NetworkState.success(result!!.message, "mail_guest_document")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "mail_guest_document")
            }
        }
    }

    fun insertDeviceUserContacts(databaseUserContact: List<DatabaseUserContact>) {
        // Posts no network state, so callers get no signal on completion or failure.
        viewModelScope.launch {
            signSDKRepository.insertUserContacts(databaseUserContact)
        }
    }
}
