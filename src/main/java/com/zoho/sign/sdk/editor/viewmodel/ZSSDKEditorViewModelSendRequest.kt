/*
 * Sends the request to its recipients with the same editor state that a save uses, plus the
 * scheduled time and time zone. The repository result is posted under the "send_request" tag, and
 * a failure also clears the pending schedule.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

suspend fun ZSSDKEditorViewModel.sendRequest(nameFormatList: List<String>?){

    // The argument order differs from saveOtherSignRequest: isCheckOutConfigured comes right after
    // nameFormatList here, and the schedule values come last.
    val networkSate =
        getZssdkRepository().sendOtherSignRequest(
            getRequestId().getStringOrDefault(""),
            getDocumentDetails()?.requestName.getStringOrDefault(""),
            isSelfSign(), ZSSDKEditorUtil.getDateFormatOrDefault(getUserDetail()?.userProfile?.dateFormat),
            getRecipients(),
            getFieldTypesMap(),
            getPagePositionModelList(),
            isSendButtonClicked(), nameFormatList, isCheckOutConfigured(),
            getUserSettings().visibleSignEnabled,
            getUserSettings().allowVisibleSignReason,getVisibleSignReason(),
            getSignatureImageBitmap(), getInitialImageBitmap(), getScheduledTime(), getScheduledTimeZone())
    when(networkSate){
        is Success ->{
            // The cast lets null data through but throws if data is a non-null value of another
            // type. A success keeps the scheduled time and zone.
            editorNetworkState.postValue(NetworkState.success(networkSate.message, "send_request", networkSate.data as DomainDocumentDetails?))
        }
        is Failure ->{
            // A failed send drops the pending schedule
            setScheduledTime(null)
            setScheduledTimeZone(null)
            // The error is posted after the schedule is cleared, so observers reading the schedule
            // then see null.
            editorNetworkState.postValue(
                NetworkState.error(networkSate.e,
                    "send_request")
            )
        }
    }

}
