package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

/**
 * Posts the outcome under the fixed apiName "createOthersSignRequest". Recipients, including
 * deleted ones, are read from view model state rather than passed in.
 */
internal suspend fun ZSSDKCreatorViewModel.createOthersSignRequest(
    uploadDocuments: List<DomainUploadDocumentModel>,
    requestName: String,
    expirationDays: String,
    reminderPeriod : Int,
    isEmailReminderEnabled : Boolean,
    selectedDate : String,
    description : String,
    isSequential : Boolean,
    notes : String
) {
    // Type and folder are optional, so null ids are sent when nothing is selected.
    val typeID = selectedType.value?.typeId
    val folderID =  selectedFolder.value?.folderId
    // The selected date is only sent when a validity other than -1 is set
    val finalExpirationDays = if (validity.value.unboxLongOrZero() != -1L){selectedDate}else null
    when(val response = signSDKRepository.createOthersRequest(uploadDocuments,requestName,expirationDays,reminderPeriod,isEmailReminderEnabled,typeID,folderID,finalExpirationDays,description,isSequential,notes,recipientDetailsList.value,deletedRecipientDetailsList)){
        is Success -> networkState.value = NetworkState.success(response.message, "createOthersSignRequest",response.data)
        is Failure -> networkState.value = NetworkState.error(response.e, "createOthersSignRequest")
    }
}
