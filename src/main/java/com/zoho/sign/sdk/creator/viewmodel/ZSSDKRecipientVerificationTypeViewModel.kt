/*
 * Holds the verification-type screen's state: which options to show, the chosen type, the offline
 * code and whether anything was edited.
 */
package com.zoho.sign.sdk.creator.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType

internal class ZSSDKRecipientVerificationTypeViewModel(application: Application) :
    AndroidViewModel(application) {

    var isFromTemplate: Boolean = false

    var showEmailValidationOption: Boolean = false

    var showSMSValidationOption: Boolean = false

    var showKbaValidationOption: Boolean = false

    var showOfflineValidationOption: Boolean = false

    var showWhatsAppValidationOption: Boolean = false


    val isEdited: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Must be assigned before it is first read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var verificationType: DomainVerificationType

    var offlineCode: String = ""
}
