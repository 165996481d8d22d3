/*
 * Holds the contacts list and a selection flag for the document-forwarding screen, and exposes the
 * repository's contacts as LiveData to observe.
 */
package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.repository.SignSDKRepository

class SignSDKForwardDocumentViewModel : ViewModel() {

    private var domainUserContacts: List<DomainUserContact> = emptyList()
    private var signSDKRepository: SignSDKRepository = SignSDK.instance.signSdkRepository

    @set:JvmName("setIsDataSelected")
    var isDataSelected: Boolean = false

    fun getDomainUserContacts() = domainUserContacts
    /**
     * Replaces the whole list; getDomainUserContacts returns this same reference.
     */
    fun setContactDataItems(domainUserContacts: List<DomainUserContact>) {
        this.domainUserContacts = domainUserContacts
    }

    fun loadUserContacts():LiveData<List<DomainUserContact>> = signSDKRepository.loadUserContacts()

}
