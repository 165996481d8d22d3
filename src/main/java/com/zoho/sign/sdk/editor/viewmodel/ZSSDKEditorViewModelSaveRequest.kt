/*
 * Saves the request without sending it. It gathers the editor's current state (recipients, field
 * types, page positions, visible-sign settings and signature and initial images) into one
 * repository call, then posts the result under the "save_request" tag.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

suspend fun ZSSDKEditorViewModel.saveRequest(nameFormatList: List<String>?){

    // The date format comes from the user profile, and ZSSDKEditorUtil picks the fallback when the
    // profile or its format is null. The current send-button state is passed through as well.
    val networkSate =
        getZssdkRepository().saveOtherSignRequest(
            getRequestId().getStringOrDefault(""),
            getDocumentDetails()?.requestName.getStringOrDefault(""),
            isSelfSign(), ZSSDKEditorUtil.getDateFormatOrDefault(getUserDetail()?.userProfile?.dateFormat),
            getRecipients(),
            getFieldTypesMap(),
            getPagePositionModelList(),
            isSendButtonClicked(), nameFormatList,
            getUserSettings().visibleSignEnabled,
            getUserSettings().allowVisibleSignReason,getVisibleSignReason(),
            getSignatureImageBitmap(), getInitialImageBitmap(), isCheckOutConfigured())
    when(networkSate){
        is Success ->{
            // The save is marked complete before the success is posted, so observers that react to
            // it already see it as done; a failure leaves it unmarked.
            markSaveCompleted()
            editorNetworkState.postValue(NetworkState.success(networkSate.message, "save_request", networkSate.data))
        }
        is Failure ->{
            editorNetworkState.postValue(
                NetworkState.error(networkSate.e,
                    "save_request")
            )
        }
    }

}
