/*
 * Loads the current user once when the recipient action screen's ViewModel is created and keeps a
 * flag for manage-recipients mode.
 */
package com.zoho.sign.sdk.creator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import kotlinx.coroutines.launch

internal class ZSSDKRecipientActionViewModel : ViewModel() {

    private val zssdkRepository =
        ZSSDK.getDefaultInstance().getZSSDKRepository()

    val userDetail: MutableLiveData<DomainUser> =
        MutableLiveData()

    var isFromManageRecipients: Boolean = false

    init {
        // viewModelScope runs on the main dispatcher, so the value can be set directly rather than
        // posted.
        viewModelScope.launch {
            userDetail.value = zssdkRepository.getCurrentUser()
        }
    }
}
