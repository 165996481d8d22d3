package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

internal suspend fun ZSSDKCreatorViewModel.createTemplate(
    uploadDocuments: List<DomainUploadDocumentModel>,
    requestName: String,
    expirationDays: String,
    reminderPeriod: Int,
    isEmailReminderEnabled: Boolean,
    description: String,
    isSequential: Boolean,
    notes: String
) {
    // With no recipient list nothing is sent, and networkState is left unchanged, so neither
    // success nor error is posted.
    val recipientList = recipientDetailsList.value ?: return
    // Type and folder ids stay null when nothing is selected. Unlike the others request, no
    // selected expiry date is sent.
    val typeID = selectedType.value?.typeId
    val folderID = selectedFolder.value?.folderId
    when (val response = signSDKRepository.createTemplate(
        uploadDocuments,
        requestName,
        expirationDays,
        reminderPeriod,
        isEmailReminderEnabled,
        typeID,
        folderID,
        description,
        isSequential,
        notes,
        recipientList,
        deletedRecipientDetailsList
    )) {
        is Success -> {
            networkState.value = NetworkState.success(
                response.message,
                "createTemplate",
                response.data
            )
        }

        is Failure -> networkState.value = NetworkState.error(
            response.e,
            "createTemplate"
        )
    }
}
