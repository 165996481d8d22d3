/*
 * Asks the repository to mail the guest document for the current request and action IDs, then
 * posts the outcome to editorNetworkState, tagged "mail_guest_document" so observers can tell it
 * apart from other editor calls.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

suspend fun ZSSDKEditorViewModel.mailGuestRequest(){
    val networkSate =
        getZssdkRepository().mailGuestRequest(getRequestId().getStringOrDefault(""), getActionId().getStringOrDefault(""))
    // Only Success and Failure are handled, and neither touches other view model state; any other
    // result type posts nothing.
    when(networkSate){
        is Success ->{
            editorNetworkState.postValue(NetworkState.success(networkSate.message, "mail_guest_document"))
        }
        is Failure ->{
            editorNetworkState.postValue(
                NetworkState.error(networkSate.e,
                    "mail_guest_document")
            )
        }
    }
}
